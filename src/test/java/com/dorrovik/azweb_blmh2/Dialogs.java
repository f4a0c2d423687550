package com.dorrovik.azweb_blmh2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Finds the views of the dialogs that the app builds in code, and taps their rows.
 */
class Dialogs
{
	static ViewGroup latestView()
	{
		return (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	static ListView latestList()
	{
		ViewGroup view = latestView();
		if (view instanceof ListView)
			return (ListView) view;
		return (ListView) view.getChildAt(view.getChildCount() - 1);
	}

	static View row(ListView list, int position)
	{
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a row and runs what it posts to the main looper. */
	static void tap(ListView list, int position)
	{
		list.performItemClick(row(list, position), position, position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void clickOk(AlertDialog dialog)
	{
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
