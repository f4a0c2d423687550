/*
 * Shows saved bookmarks in a dialog where the user can open one, delete one, or add the current
 * page. Each instance creates its own BookMark, which loads from the file, and the adapter shows
 * that same list object. Deletes and adds change it directly, save it and call
 * notifyDataSetChanged. Opening a row posts a message carrying the row's URL to the Handler given
 * to Show and then dismisses the dialog. Show sets mHandler and dialog, so it must run before any
 * row can be clicked.
 */
package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrovik.azweb_blmh2.BookMarkDialog.OnBookMarkAddedListener;

import java.util.ArrayList;

public class BookMarkListDialog
{
	protected Activity				mActivity;
	private AlertDialog				dialog;
	private BookMark				mBookMark;
	private BookMarkItemAdapter		mBookmarkAdapter;
	private String					mTitle;
	private String					mUrl;
	public static final LinearLayout.LayoutParams fillparent_params	= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	private Handler					mHandler;

	/**
	 * Leaves mUrl null, so Show adds no add button.
	 */
	public BookMarkListDialog(Activity activity)
	{
		mActivity = activity;
		mBookMark = new BookMark(activity);
		// Does nothing when the BookMark constructor already found entries; otherwise it reads the
		// file a second time.
		mBookMark.LoadData();
	}
	
	public BookMarkListDialog(Activity activity, String title, String url)
	{
		mActivity = activity;
		mTitle = title;
		mUrl = url;
		mBookMark = new BookMark(activity);
		mBookMark.LoadData();
	}
	
	public void Show(Handler handler)
	{
		mHandler = handler;
		LinearLayout mainLayout = new LinearLayout(mActivity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(fillparent_params);

		// The add button appears only for a non-null, non-empty URL.
		if (mUrl != null && mUrl.length() > 0)
		{
			Button addButton = new Button(mActivity);
			addButton.setText(mActivity.getString(R.string.ui_tag_add));
			addButton.setOnClickListener(onButtonClickListener);
			mainLayout.addView(addButton, fillparent_params);
		}

		// Holds the very list inside mBookMark, so changes made through mBookMark appear after
		// notifyDataSetChanged.
		mBookmarkAdapter = new BookMarkItemAdapter(mBookMark.mBookMarkList, mActivity);

		ListView listView = new ListView(mActivity);
		listView.setAdapter(mBookmarkAdapter);
		listView.setOnItemClickListener(onItemClickListener);
		
		LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// A weight of 1 lets the list take the height left under the optional button.
		listLayoutParams.weight = 1.0f;
		
		mainLayout.addView(listView, listLayoutParams);

		Builder listDialogBuilder = new AlertDialog.Builder(mActivity);
		listDialogBuilder.setTitle(mActivity.getString(R.string.ui_tag_title));
		listDialogBuilder.setView(mainLayout);

		// Kept in a field so that a row click can dismiss it.
		dialog = listDialogBuilder.create();
		dialog.show();
	}

	/**
	 * Caches one row's views and the URL it is showing. It is stored as the row view's tag, which
	 * the item click listener reads back.
	 */
	public final class ViewHolder
	{
		public TextView	nameView;
		public TextView	timeView;
		public Button	button;
		public String	url;
	}

	public class BookMarkItemAdapter extends BaseAdapter
	{
		private LayoutInflater		mInflater;
		private ArrayList<BookMarkInfo>	mBookMarkList;

		public BookMarkItemAdapter(ArrayList<BookMarkInfo> bookmarkList, Context context)
		{
			this.mBookMarkList = bookmarkList;
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return mBookMarkList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				// Runs only for a new row; a recycled row brings its holder along in its tag.
				convertView = mInflater.inflate(R.layout.bookmark, null);
				holder = new ViewHolder();
				holder.nameView = convertView.findViewById(R.id.bookmarkname);
				holder.timeView = convertView.findViewById(R.id.bookmarktime);
				holder.button = convertView.findViewById(R.id.delbutton);
				holder.button.setText(mActivity.getString(R.string.ui_tag_del));
				holder.nameView.setPadding(10, 10, 10, 10);
				holder.timeView.setPadding(10, 10, 10, 10);
				holder.button.setPadding(10, 10, 10, 10);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			// Every holder field is rewritten on each bind, so a recycled row keeps nothing from
			// its earlier position.
			holder.nameView.setText(mBookMarkList.get(position).name);
			holder.timeView.setText(mBookMarkList.get(position).time);
			holder.url = mBookMarkList.get(position).url;
			// The tag is the position at bind time. Removing an entry calls notifyDataSetChanged,
			// which rebinds the rows. So after deleting index 1 of 3, the entry that was at 2 is
			// re-tagged 1.
			holder.button.setTag(Integer.valueOf(position));
			holder.button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					int index = Integer.parseInt(v.getTag().toString());

					// Removes from the shared list, which the adapter also reads, and then
					// rewrites the file before refreshing.
					mBookMark.mBookMarkList.remove(index);
					mBookMark.Save();
					
					mBookmarkAdapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}
	}

	private OnItemClickListener onItemClickListener = new OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			if (position < 0)
				return;

			Toast.makeText(mActivity, mActivity.getString(R.string.ui_tag_goto), Toast.LENGTH_LONG).show();

			// view is the row root that getView tagged with its ViewHolder.
			ViewHolder holder = (ViewHolder) view.getTag();

			Message message = new Message();
			// The handler receives what 10, with the bookmark's URL string as obj, 10 ms later.
			message.what = 10;
			message.obj = holder.url;
			mHandler.sendMessageDelayed(message, 10);
			
			dialog.dismiss();
		}
	};

	private OnBookMarkAddedListener	onBookMarkAddedListener	= new OnBookMarkAddedListener()
															{
																@Override
																public void bookMarkAdded(BookMarkInfo bookMark)
																{
																	// The new entry is already in the adapter's list, so
																	// only a redraw is needed.
																	mBookmarkAdapter.notifyDataSetChanged();
																}
															};

	private OnClickListener					onButtonClickListener	= new OnClickListener()
																	{
																		@Override
																		public void onClick(View view)
																		{
																			// Passes the same BookMark, so the added entry lands
																			// in the list this adapter shows.
																			BookMarkDialog bookMarkDialog = new BookMarkDialog(mActivity, mBookMark, mTitle, mUrl, onBookMarkAddedListener);
																			bookMarkDialog.show();
																		}
																	};
}
