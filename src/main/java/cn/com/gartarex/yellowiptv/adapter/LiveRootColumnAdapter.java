/*
 * Binds a list of ColumnRoot entries to rows inflated from package_item, each showing a rounded
 * icon loaded by Glide and a caption. getView reuses a recycled row when it carries a ViewHolder
 * tag, fills it from getItem, and sets a click listener on the row's vod_left_item layout. A click
 * stores the row index in seleted, asks the list to redraw through notifyDataSetChanged, and then
 * reports the index to the ClickInterface passed in at construction.
 */
package cn.com.gartarex.yellowiptv.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.gartarex.yellowiptv.GuideActivity;
import cn.com.gartarex.yellowiptv.R;
import cn.com.gartarex.yellowiptv.entity.ColumnRoot;
import cn.com.gartarex.yellowiptv.interfaces.ClickInterface;

import com.bumptech.glide.Glide;

import java.util.List;

public class LiveRootColumnAdapter extends BaseAdapter
{
    /**
     * Scratch reference to the entry being bound; getView overwrites it on every call, so it only
     * holds the most recently bound row.
     */
    private ColumnRoot columnroot;
    private LayoutInflater inflater = null;
    private List<ColumnRoot> list = null;

    /**
     * Reassigned on each getView call; the click listener never reads it, so only the bind in
     * progress uses it.
     */
    ViewHolder holder;
    /**
     * Index of the last clicked row, starting at 0; it changes only when a click arrives while
     * clickInterface is non-null.
     */
    private int seleted = 0;
    private Context context;
    private ClickInterface clickInterface;

    public LiveRootColumnAdapter(GuideActivity context, List<ColumnRoot> list, ClickInterface clickInterface)
    {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
        this.clickInterface = clickInterface;
    }

    /**
     * A null list yields 0 rows, so the framework never asks for a row view in that case.
     */
    public int getCount()
    {
        return list == null ? 0 : list.size();
    }



    public Object getItem(int position)
    {
        return list == null ? null : list.get(position);
    }

    /**
     * Row ids are the positions themselves, so an entry's id changes if the list is reordered.
     */
    public long getItemId(int position)
    {
        return position;
    }
 
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused only when it has a tag, and that tag is the ViewHolder set
        // below, which saves repeating the findViewById lookups.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = inflater.inflate(R.layout.package_item, null);
            holder = new ViewHolder(convertView);
            //设置条目可点击
            convertView.setClickable(true);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }


            //加载图片
        columnroot = (ColumnRoot) getItem(position);
        Log.i("AldoRootAdpater", "position="+position);
        // Loads the icon URL, showing channel_laoding while loading and noimage on failure, then
        // crops, fits and rounds it with a GlideRoundTransform built with the argument 10.
        Glide.with(context).load(columnroot.getIcon_url())
                .error(R.drawable.noimage).placeholder(R.drawable.channel_laoding)
                .centerCrop().fitCenter()
                .transform(new GlideRoundTransform(context, 10))
                .into(holder.flaglIcon);


        // For the final row a second load into the same ImageView replaces the first, so that row
        // falls back to the favoite drawable instead of noimage on failure; with 5 entries this
        // happens only at position 4.
        if(position == list.size()-1){
            Log.i("AldoRootAdpater", "rootName="+String.valueOf(list.get((list.size()-1)))+" list"+list.size());
            //加载图片
            Glide.with(context).load(columnroot.getIcon_url())
                    .error(R.drawable.favoite).placeholder(R.drawable.channel_laoding)
                    .centerCrop().fitCenter()
                    .transform(new GlideRoundTransform(context, 10))
                    .into(holder.flaglIcon);

        }

        Log.i("Aldo111", "radio="+holder.radio.hasFocus());
        Log.i("Aldo22222", "flaglIcon="+holder.flaglIcon.hasFocus());
        holder.radio.setText(columnroot.getCaption());
        if (seleted == position)
        {

            holder.vod_left_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radio_button_selector));
        }
        else
        {
            holder.vod_left_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radio_button_selector));

        }

        // A new listener is set on every bind so the captured position matches the row's current
        // index; seleted is updated and a redraw requested before the callback runs, so the
        // handler runs with the new selection already stored.
        holder.vod_left_item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.i("Aldo", "vod_left_item=" + v.getId());
                if (clickInterface != null)
                {
                    seleted  = position;
                    notifyDataSetChanged();
                    clickInterface.onClick(v, position);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the icon, caption and clickable container found by id in package_item; there is one
     * holder per inflated row.
     */
    class ViewHolder
    {
        private ImageView flaglIcon;
        private TextView radio;
        private LinearLayout vod_left_item;
        public ViewHolder(View convertView)
        {
            flaglIcon = (ImageView) convertView
                    .findViewById(R.id.flag_icon);
            radio = (TextView) convertView.findViewById(R.id.radio);
            vod_left_item = (LinearLayout) convertView.findViewById(R.id.vod_left_item);
        }
    }

}
