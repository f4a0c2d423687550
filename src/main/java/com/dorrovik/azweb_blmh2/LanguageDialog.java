/*
 * Offers English and Simplified Chinese in a list and switches the app's locale to the one picked.
 * A pick changes the locale in the resources' configuration and applies it. It stores the choice
 * under the key "language" in a preferences file named from the app label, then restarts the app's
 * launch activity so screens rebuild in the new language. Position 0 means English and any other
 * position means Chinese, so getData's order must match that branch.
 */
package com.dorrovik.azweb_blmh2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageDialog
{
	protected Activity				mActivity;
	public static final LinearLayout.LayoutParams fillparent_params	= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

	public LanguageDialog(Activity activity)
	{
		mActivity = activity;
	}

	public void show()
	{
		LinearLayout mainLayout = new LinearLayout(mActivity);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(fillparent_params);

		ListView listView = new ListView(mActivity);
		listView.setOnItemClickListener(onItemClickListener);
		// A new adapter is built from getData on each show.
		listView.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, getData()));
		LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		listLayoutParams.weight = 1.0f;
		mainLayout.addView(listView, listLayoutParams);

		Builder listDialogBuilder = new AlertDialog.Builder(mActivity);
		listDialogBuilder.setTitle("语言");
		listDialogBuilder.setView(mainLayout);

		AlertDialog dialog = listDialogBuilder.create();
		dialog.show();
	}

	private OnItemClickListener onItemClickListener = new OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			if (position < 0)
				return;

			Toast.makeText(mActivity, "正在切换语言...", Toast.LENGTH_LONG).show();
			
            Resources resources = mActivity.getResources();
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Only two rows exist, so position 0 is English and 1 takes the else branch.
            if (position == 0)
            {
                config.locale = Locale.ENGLISH;
                // commit writes synchronously, so the choice is stored before the app relaunches.
                GetPref().edit().putString("language", "english").commit();
            }
            else
            {
            	config.locale = Locale.SIMPLIFIED_CHINESE;
            	GetPref().edit().putString("language", "简体中文").commit();
            }
            // Applies the changed locale to this Resources object; the relaunch below picks it up
            // as screens are recreated.
            resources.updateConfiguration(config, dm);
            
            // 重新启动应用以使语言设置生效
            Intent i = mActivity.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( mActivity.getBaseContext().getPackageName() );
            // With CLEAR_TOP, if the launch activity is already in the task, the activities above
            // it are finished.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(i);

		}
	};
	
	private List<String> getData()
	{
		List<String> data = new ArrayList<String>();

		data.add("English");
		data.add("简体中文");

		return data;
	}
	
	public SharedPreferences GetPref()
	{
		// The file name is the app label plus "_PREF"; an app labelled Demo would use Demo_PREF.
		int labelRes = mActivity.getApplicationInfo().labelRes;
		final String appName = mActivity.getResources().getString(labelRes);
		return mActivity.getSharedPreferences((appName + "_PREF"), mActivity.MODE_PRIVATE);
	}
}
