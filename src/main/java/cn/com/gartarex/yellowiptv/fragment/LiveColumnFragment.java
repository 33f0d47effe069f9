/*
 * Loads the catalogue's live columns and shows them through the live-column adapter, which reports
 * row clicks back here. A click passes that column's id to the host's live tips; long clicks do
 * nothing.
 */
package cn.com.gartarex.yellowiptv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.gartarex.yellowiptv.GuideActivity;
import cn.com.gartarex.yellowiptv.adapter.LiveRootColumnAdapter;
import cn.com.gartarex.yellowiptv.entity.ColumnRoot;
import cn.com.gartarex.yellowiptv.interfaces.ClickInterface;

import java.util.List;

/**
 * The live tab: the catalogue's live columns.
 */
public class LiveColumnFragment extends Fragment implements ClickInterface
{
    private List<ColumnRoot> columns;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        GuideActivity activity = (GuideActivity) getActivity();
        // Read again each time the view is created; if the catalogue can't be read, the list is
        // empty.
        columns = ColumnRoot.fromCatalogue(activity, "live");
        ListView list = new ListView(activity);
        list.setAdapter(new LiveRootColumnAdapter(activity, columns, this));
        activity.switchTips("live");
        return list;
    }

    /**
     * The position indexes columns, the same list the adapter was given.
     */
    @Override
    public void onClick(View v, int position)
    {
        ((GuideActivity) getActivity()).changeTipsLive(columns.get(position).getId());
    }

    @Override
    public void onLongClick(View v, int position)
    {
    }
}
