package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the URL it was started with. Its menu opens the bookmark list for the page
 * shown.
 */
public class WebViewActivity extends Activity
{
	private WebView	mWebView;

	/**
	 * Code 10 from BookMarkListDialog carries the URL of the tapped bookmark.
	 */
	private Handler	mHandler	= new Handler(Looper.getMainLooper())
								{
									@Override
									public void handleMessage(Message msg)
									{
										if (msg.what == 10)
											mWebView.loadUrl((String) msg.obj);
									}
								};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		mWebView = findViewById(R.id.webView);
		// Links open in this view, not in another browser.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.webview, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.webview_tag)
		{
			new BookMarkListDialog(this, mWebView.getTitle(), mWebView.getUrl()).Show(mHandler);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
