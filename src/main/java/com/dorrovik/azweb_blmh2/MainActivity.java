/*
 * Builds the launcher list from ConfigInfo's folder tree, after applying any stored language to
 * the resources before the layout is inflated. NewListView makes one ListView per folder level and
 * calls itself when a folder row is tapped, so each nested folder opens in its own dialog. URL
 * rows go to OpenUrl, and so do URLs that the bookmark dialog sends back through mHandler as
 * message code 10. OpenUrl starts WebViewActivity with the URL as the "url" extra. The options
 * menu opens the bookmark list or the language dialog.
 */
package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Launcher screen. It lists the top-level entries of config.xml; a folder shows its entries in a
 * dialog, and a URL opens WebViewActivity.
 */
public class MainActivity extends Activity
{
	/**
	 * Code 10 from BookMarkListDialog carries the URL of the tapped bookmark.
	 */
	private Handler	mHandler	= new Handler(Looper.getMainLooper())
								{
									@Override
									public void handleMessage(Message msg)
									{
										// Any other message code is ignored.
										if (msg.what == 10)
											OpenUrl((String) msg.obj);
									}
								};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Applies the language stored by LanguageDialog, as the dialog applies it.
		String language = new LanguageDialog(this).GetPref().getString("language", null);
		// With no stored value the system locale stays. "english" picks English, and any other
		// stored value picks Simplified Chinese. This runs before setContentView, so the layout
		// and menu are read with the chosen locale.
		if (language != null)
		{
			Resources resources = getResources();
			Configuration config = resources.getConfiguration();
			config.locale = language.equals("english") ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
			resources.updateConfiguration(config, resources.getDisplayMetrics());
		}

		setContentView(R.layout.activity_main);

		LinearLayout mainLayout = findViewById(R.id.mainLayout);
		// Only the top level of the tree is listed here; deeper levels are built when a folder row
		// is tapped.
		mainLayout.addView(NewListView(ConfigInfo.LoadData(this).mFolderList), LanguageDialog.fillparent_params);
	}

	/**
	 * Lists the titles of folderList. Tapping a folder shows its entries in a dialog; tapping a URL
	 * opens it.
	 */
	private ListView NewListView(final ArrayList<ConfigFolder> folderList)
	{
		List<String> titles = new ArrayList<String>();
		for (ConfigFolder folder : folderList)
		{
			titles.add(folder.title);
		}

		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Rows and folderList share the same order, so position indexes the tapped entry
				// directly.
				ConfigFolder folder = folderList.get(position);
				if (folder.isFolder)
				{
					AlertDialog.Builder folderDialogBuilder = new AlertDialog.Builder(MainActivity.this);
					folderDialogBuilder.setTitle(folder.title);
					folderDialogBuilder.setView(NewListView(folder.folderList));
					folderDialogBuilder.create().show();
				}
				else
				{
					// Entries not marked as folders are read as ConfigUrl.
					OpenUrl(((ConfigUrl) folder).url);
				}
			}
		});
		return listView;
	}

	private void OpenUrl(String url)
	{
		Intent intent = new Intent(this, WebViewActivity.class);
		// The key must match the one WebViewActivity reads.
		intent.putExtra("url", url);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.action_tag)
		{
			// Unlike WebViewActivity, no page title or URL is passed, since no page is shown here.
			new BookMarkListDialog(this).Show(mHandler);
			return true;
		}
		if (item.getItemId() == R.id.action_language)
		{
			new LanguageDialog(this).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
