package com.dorrovik.azweb_blmh2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookMarkTest
{
	@Test
	public void aNewBookMarkReadsWhatSaveWrote()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BookMark bookMark = new BookMark(activity);
		bookMark.mBookMarkList.add(new BookMarkInfo("One", "2026-01-01  10:00:00", "https://one.example.com/"));
		bookMark.mBookMarkList.add(new BookMarkInfo("Two", "2026-01-02  11:00:00", "https://two.example.com/?a=1&b=2"));
		bookMark.Save();

		BookMark read = new BookMark(activity);
		assertEquals(2, read.mBookMarkList.size());
		assertEquals("One", read.mBookMarkList.get(0).name);
		assertEquals("2026-01-01  10:00:00", read.mBookMarkList.get(0).time);
		assertEquals("https://one.example.com/", read.mBookMarkList.get(0).url);
		assertEquals("Two", read.mBookMarkList.get(1).name);
		assertEquals("https://two.example.com/?a=1&b=2", read.mBookMarkList.get(1).url);

		// A name the serializer refuses, such as one holding a vertical tab, leaves the file as it was.
		read.mBookMarkList.add(new BookMarkInfo("Three\u000B", "2026-01-03  12:00:00", "https://three.example.com/"));
		read.Save();
		assertEquals(2, new BookMark(activity).mBookMarkList.size());
	}
}
