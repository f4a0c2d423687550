/*
 * Asks for a name for the page at mUrl and, on OK, appends it to the shared BookMark list and
 * saves it. The text field is created in show, so show must run before the OK listener can fire.
 * OK rejects an empty name with a tip dialog. Otherwise it stamps the current time, adds the
 * entry, saves the whole list and then notifies the listener, so the caller's refresh already sees
 * the new entry. Cancel only dismisses.
 */
package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import java.text.SimpleDateFormat;

public class BookMarkDialog
{
	protected Activity				mActivity;
	private String					mTitle;
	private String					mUrl;
	private BookMark				mBookMark;
	public static final LinearLayout.LayoutParams fillparent_params	= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	/**
	 * Created afresh in each show call and read back by the OK listener.
	 */
	private EditText				mEditText;
	/**
	 * Called only after the new entry is in the list and the file has been rewritten.
	 */
	private OnBookMarkAddedListener	mListener;

	public BookMarkDialog(Activity activity, BookMark bookMark, String title, String url, OnBookMarkAddedListener listener)
	{
		mActivity = activity;
		mListener = listener;
		mBookMark = bookMark;
		mTitle = title;
		mUrl = url;
	}

	/**
	 * 标签添加后的监听接口
	 */
	public interface OnBookMarkAddedListener
	{
		/**
		 * Gets the same object that was just appended to the BookMark list.
		 */
		public void bookMarkAdded(BookMarkInfo bookMark);
	}

	/**
	 * 对话框【确定】的监听
	 */
	private OnClickListener	dialogClickListenerOk		= new OnClickListener()
														{
															@Override
															public void onClick(DialogInterface dialogInterface, int whichButton)
															{
																String biaoqian = mEditText.getText().toString();
																// Only length is tested, so a name made of spaces
																// passes.
																if (biaoqian.length() == 0)
																{
																	AlertDialog.Builder tipsDialog = new AlertDialog.Builder(mActivity);
																	tipsDialog.setTitle("提 示");
																	tipsDialog.setMessage("请输入标签名称后再点确定！");
																	tipsDialog.setCancelable(true);
																	tipsDialog.setPositiveButton(mActivity.getString(R.string.ui_ok),
																			new DialogInterface.OnClickListener()
																			{
																				public void onClick(DialogInterface dialogInterface, int whichButton)
																				{
																					dialogInterface.dismiss();
																				}
																			});
																	tipsDialog.create().show();
																}
																else
																{
																	//获取当前日期时间
																	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
																	// java.sql.Date serves here only as a java.util.Date
																	// holding the current millis. The pattern above puts
																	// two spaces between date and time and formats in
																	// the device's default time zone.
																	java.sql.Date curDate = new java.sql.Date(System.currentTimeMillis());//获取当前时间
																	String timestr = formatter.format(curDate);
																	
																	BookMarkInfo bookmark = new BookMarkInfo(biaoqian, timestr, mUrl);
																	// Order matters: Save writes the list including this
																	// entry, and the listener runs afterwards so its
																	// refresh shows it.
																	mBookMark.mBookMarkList.add(bookmark);
																	mBookMark.Save();

																	mListener.bookMarkAdded(bookmark);

																	dialogInterface.dismiss();
																}
															}
														};
	/**
	 * 对话框【取消】的监听
	 */
	private OnClickListener	dialogClickListenerCancel	= new OnClickListener()
														{
															@Override
															public void onClick(DialogInterface dialogInterface, int whichButton)
															{
																dialogInterface.dismiss();
															}
														};

	/**
	 * Builds a new layout and text field each time, prefilled with the page title given to the
	 * constructor.
	 */
	public void show()
	{
		LinearLayout mainLayout = new LinearLayout(mActivity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(fillparent_params);

		mEditText = new EditText(mActivity);
		mEditText.setText(mTitle);
		mainLayout.addView(mEditText, fillparent_params);

		Builder dialogBuilder = new AlertDialog.Builder(mActivity);
		dialogBuilder.setTitle(mActivity.getString(R.string.ui_tag_add_title));
		dialogBuilder.setView(mainLayout);
		dialogBuilder.setPositiveButton(mActivity.getString(R.string.ui_ok), dialogClickListenerOk);
		dialogBuilder.setNegativeButton(mActivity.getString(R.string.ui_cancel), dialogClickListenerCancel);
		dialogBuilder.create().show();
	}

}
