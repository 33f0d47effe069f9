/*
 * Lists the background drawables by their resource entry names, in BACKGROUNDS order, so a row's
 * position is also the index that gets stored. A click saves that index and sends a broadcast;
 * screens listening for it can reload their background.
 */
package cn.com.gartarex.yellowiptv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.gartarex.yellowiptv.GuideActivity;
import cn.com.gartarex.yellowiptv.data.SharedKit;

import java.util.ArrayList;
import java.util.List;

/**
 * The setting tab: lists the backgrounds; a click saves the choice and tells the open screens.
 */
public class SettingFragment extends Fragment implements AdapterView.OnItemClickListener
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        GuideActivity activity = (GuideActivity) getActivity();
        List<String> names = new ArrayList<String>();
        for (int background : SharedKit.BACKGROUNDS)
        {
            // Entry names such as "bg_forest" are shown exactly as they are, untranslated.
            names.add(getResources().getResourceEntryName(background));
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                names));
        list.setOnItemClickListener(this);
        activity.switchTips("setting");
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // commit writes synchronously, so the new index is stored before the broadcast goes out.
        SharedKit.setBackground(getActivity(), position);
        // The action string must match the one the receivers register for, or no screen reloads.
        getActivity().sendBroadcast(new Intent("com.forcetech.android.BG"));
    }
}
