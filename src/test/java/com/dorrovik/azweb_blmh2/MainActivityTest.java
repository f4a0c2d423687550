/*
 * Starts MainActivity under Robolectric and checks it against the entries of the app's config.xml.
 * It covers the top-level titles, a folder's dialog, and a URL row and a saved bookmark each
 * starting WebViewActivity with the right "url" extra. It also checks that the language choice is
 * stored and applied on the next start. Taps go through Dialogs, which idles the main looper so
 * posted work runs before the asserts.
 */
package com.dorrovik.azweb_blmh2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static MainActivity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Joins the adapter's items, each followed by ';', so three rows give "Search;News;Android;"
	 * and an empty list gives "".
	 */
	private static String titles(ListView list)
	{
		Adapter adapter = list.getAdapter();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++)
		{
			titles.append(adapter.getItem(i)).append(';');
		}
		return titles.toString();
	}

	private static ListView topList(MainActivity activity)
	{
		// The launcher list is the first child added to mainLayout.
		return (ListView) ((LinearLayout) activity.findViewById(R.id.mainLayout)).getChildAt(0);
	}

	@Test
	public void startListsTopLevelTitles()
	{
		assertEquals("Search;News;Android;", titles(topList(start())));
	}

	@Test
	public void folderShowsItsEntries()
	{
		// Row 0, Search, is a folder, so a dialog with its entries opens instead of an activity.
		Dialogs.tap(topList(start()), 0);
		assertEquals("Wikipedia;DuckDuckGo;", titles(Dialogs.latestList()));
	}

	@Test
	public void urlOpensWebViewActivity()
	{
		MainActivity activity = start();
		// Row 2, Android, is a URL.
		Dialogs.tap(topList(activity), 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("https://www.android.com/", started.getStringExtra("url"));
		// Feeding the captured intent to WebViewActivity checks that the extra is the page it
		// loads.
		WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
		assertEquals("https://www.android.com/", shadowOf((WebView) webView.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void bookmarkFromLauncherOpensWebViewActivity()
	{
		MainActivity activity = start();
		BookMark bookMark = new BookMark(activity);
		bookMark.mBookMarkList.add(new BookMarkInfo("Saved", "2026-01-01  10:00:00", "https://saved.example.com/"));
		// Written before the menu is opened so the list shows it.
		bookMark.Save();

		shadowOf(activity).clickMenuItem(R.id.action_tag);
		// From the launcher the dialog holds only the list, with no add control above it.
		assertEquals(1, Dialogs.latestView().getChildCount());
		Dialogs.tap(Dialogs.latestList(), 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("https://saved.example.com/", started.getStringExtra("url"));
	}

	@Test
	public void languageIsStoredAndAppliedAtTheNextStart()
	{
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.action_language);
		Dialogs.tap(Dialogs.latestList(), 0);
		// Row 0 stores "english" in the preference file named after the app with a "_PREF" suffix.
		assertEquals("english", activity.getSharedPreferences(activity.getString(R.string.app_name) + "_PREF", Context.MODE_PRIVATE).getString("language", null));
		Intent relaunch = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
		// The language dialog restarts MainActivity with CLEAR_TOP rather than changing the
		// running one.
		assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// The next start begins from the system's locale, here the other language.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		MainActivity english = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
		assertEquals("Bookmarks", english.getString(R.string.action_tag));

		shadowOf(english).clickMenuItem(R.id.action_language);
		Dialogs.tap(Dialogs.latestList(), 1);
		// The system locale is again set to the other language, so reading the Chinese string
		// shows that the stored value won.
		RuntimeEnvironment.setQualifiers("en-rUS");
		MainActivity chinese = Robolectric.buildActivity(MainActivity.class, shadowOf(english).getNextStartedActivity()).setup().get();
		assertEquals("标签", chinese.getString(R.string.action_tag));
	}
}
