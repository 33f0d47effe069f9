/*
 * Asks the package manager for the activities that answer MAIN with LAUNCHER, shows their labels
 * in the same order, and keeps the query result so a clicked position maps back to its entry.
 * Creating the view also switches the host's tips to "app". A click launches the chosen activity
 * by explicit class name.
 */
package cn.com.gartarex.yellowiptv.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.gartarex.yellowiptv.GuideActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app tab: lists the launchable installed apps; a click starts one.
 */
public class AppLaunchFragment extends Fragment implements AdapterView.OnItemClickListener
{
    private List<ResolveInfo> apps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        GuideActivity activity = (GuideActivity) getActivity();
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The query runs again each time the view is created, so apps installed in the meantime
        // appear when the tab is shown again.
        apps = pm.queryIntentActivities(launcher, 0);
        List<CharSequence> labels = new ArrayList<CharSequence>();
        for (ResolveInfo app : apps)
        {
            // The labels list and the apps list share their indices, and onItemClick relies on
            // that when it reads apps at the clicked position.
            labels.add(app.loadLabel(pm));
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<CharSequence>(activity,
                android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
        activity.switchTips("app");
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ResolveInfo app = apps.get(position);
        // Setting the package and class targets exactly the chosen activity. NEW_TASK starts it in
        // a task of its own.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
