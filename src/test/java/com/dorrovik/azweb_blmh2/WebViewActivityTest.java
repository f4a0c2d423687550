/*
 * Drives the bookmark dialog of WebViewActivity through adding, rejecting an empty name, deleting
 * and opening rows; each test starts the activity fresh on one fixed page. Results are checked
 * both in the dialog's list and in bookmark.xml in the app's files directory, read back as raw
 * text.
 */
package com.dorrovik.azweb_blmh2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest
{
	private WebViewActivity	mActivity;

	@Before
	public void start()
	{
		Intent intent = new Intent().putExtra("url", "https://www.android.com/");
		mActivity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	private void saveTwo()
	{
		// Writes the bookmarks before the dialog is opened so its list shows them.
		BookMark bookMark = new BookMark(mActivity);
		bookMark.mBookMarkList.add(new BookMarkInfo("One", "2026-01-01  10:00:00", "https://one.example.com/"));
		bookMark.mBookMarkList.add(new BookMarkInfo("Two", "2026-01-02  11:00:00", "https://two.example.com/"));
		bookMark.Save();
	}

	private ListView openList()
	{
		shadowOf(mActivity).clickMenuItem(R.id.webview_tag);
		return Dialogs.latestList();
	}

	private String file() throws IOException
	{
		// Reads the raw file so tests can match attribute text such as name="Android".
		return new String(Files.readAllBytes(mActivity.getFileStreamPath("bookmark.xml").toPath()), "UTF-8");
	}

	private static String name(ListView list, int position)
	{
		return ((TextView) Dialogs.row(list, position).findViewById(R.id.bookmarkname)).getText().toString();
	}

	@Test
	public void addWithANameShowsTheRowAndSavesIt() throws IOException
	{
		ListView list = openList();
		// The dialog holds an add control at index 0 and the list after it, which
		// Dialogs.latestList picks as the last child.
		assertEquals(2, Dialogs.latestView().getChildCount());
		Dialogs.latestView().getChildAt(0).performClick();
		// Clicking the add control opens a new dialog whose view is the name field.
		EditText name = (EditText) Dialogs.latestView().getChildAt(0);
		// The name is prefilled with the page title.
		assertEquals(((WebView) mActivity.findViewById(R.id.webView)).getTitle(), name.getText().toString());
		name.setText("Android");
		Dialogs.clickOk(ShadowAlertDialog.getLatestAlertDialog());

		// The list taken before adding is updated in place, so its adapter already shows the new
		// row.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Android", name(list, 0));
		assertTrue(file().contains("name=\"Android\""));
		assertTrue(file().contains("url=\"https://www.android.com/\""));
	}

	@Test
	public void addWithAnEmptyNameShowsTheHintAndAddsNothing()
	{
		ListView list = openList();
		Dialogs.latestView().getChildAt(0).performClick();
		((EditText) Dialogs.latestView().getChildAt(0)).setText("");
		Dialogs.clickOk(ShadowAlertDialog.getLatestAlertDialog());

		// An empty name opens a hint dialog instead, and the file is never created.
		assertEquals("请输入标签名称后再点确定！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(0, list.getAdapter().getCount());
		assertFalse(mActivity.getFileStreamPath("bookmark.xml").exists());
	}

	@Test
	public void deleteRemovesTheRowAndTheEntry() throws IOException
	{
		saveTwo();
		ListView list = openList();
		// Deleting row 0 shifts Two to position 0 and rewrites the file without One.
		Dialogs.row(list, 0).findViewById(R.id.delbutton).performClick();

		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Two", name(list, 0));
		assertFalse(file().contains("One"));
		assertTrue(file().contains("Two"));
	}

	@Test
	public void tappingARowLoadsItsUrl()
	{
		saveTwo();
		// The row tap reaches the activity's handler as code 10, which loads the URL in the same
		// WebView rather than starting an activity.
		Dialogs.tap(openList(), 1);
		assertEquals("https://two.example.com/", shadowOf((WebView) mActivity.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
