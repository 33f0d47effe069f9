/*
 * Shows MovieItem entries as rows from channel_item: a Glide-loaded rounded poster, the caption, a
 * selected or unselected background, and a favorite badge read from DBManager. getView recycles
 * rows that carry a ViewHolder tag, then binds click and long-click listeners on the rela layout
 * that forward the row index to the ClickInterface. A click records the index in seleted, runs the
 * callback, then calls notifyDataSetChanged so the visible rows rebind and their backgrounds
 * follow the new selection.
 */
package cn.com.gartarex.yellowiptv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.gartarex.yellowiptv.R;
import cn.com.gartarex.yellowiptv.entity.MovieItem;
import cn.com.gartarex.yellowiptv.interfaces.ClickInterface;
import cn.com.gartarex.yellowiptv.sql.DBManager;

import com.bumptech.glide.Glide;

import java.util.List;

public class MovieAdapter extends BaseAdapter
{
    private MovieItem movieItem;
    private LayoutInflater inflater = null;
    private List<MovieItem> movieItems = null;
    ViewHolder holder;
    /**
     * Selected row index, 0 until a click with a non-null clickInterface changes it; it decides
     * which row gets the pressed background.
     */
    private int seleted = 0;
    private Context context;
    private ClickInterface clickInterface;

    public MovieAdapter(Context context, List<MovieItem> channelItems, ClickInterface clickInterface)
    {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.movieItems = channelItems;
        this.context = context;
        this.clickInterface = clickInterface;
    }

    /**
     * The list must be non-null, since its size is read with no check; each call also prints the
     * size to standard output.
     */
    public int getCount()
    {
        System.out.println("size" + movieItems.size());
        return movieItems.size();
    }

    public Object getItem(int position)
    {
        return movieItems.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Only a tagged recycled view is reused; an untagged or missing one is inflated anew and
        // given a fresh ViewHolder.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = inflater.inflate(R.layout.channel_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        movieItem = (MovieItem) getItem(position);
        // Poster is loaded with channel_laoding as placeholder and noimage on error, then cropped,
        // fitted and rounded by GlideRoundTransform with the argument 10.
        Glide.with(context).load(movieItem.getPoster_url())
                .error(R.drawable.noimage).placeholder(R.drawable.channel_laoding)
                .centerCrop().fitCenter()
                .transform(new GlideRoundTransform(context, 10))
                .into(holder.channelIcon);
        holder.channelName.setText(movieItem.getCaption());
        // The callback runs before notifyDataSetChanged, so while it runs the backgrounds still
        // show the old selection.
        holder.rela.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickInterface != null)
                {
                    seleted = position;
                    clickInterface.onClick(v, position);
                    notifyDataSetChanged();
                }
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire for it;
        // true is returned even when clickInterface is null.
        holder.rela.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                if (clickInterface != null)
                    clickInterface.onLongClick(v, position);
                return true;
            }
        });


        // Example: after a click on row 3, seleted is 3, so row 3 gets radio_button_down and row
        // 0, selected by default, turns back to radio_button_up on the rebind.
        if(seleted == position){
            holder.rela.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radio_button_down));
        }
        else{
            holder.rela.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radio_button_up));
        }

        // Favorite state is queried from DBManager on every bind, so the badge shows the database
        // state at draw time; INVISIBLE keeps the badge's space in the layout, unlike GONE.
        if (DBManager.getInstance(context).isFavoriteMoive(movieItem.getId()))
        {
            holder.fav.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.fav.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the rela container, poster, caption and favorite badge views of one row.
     */
    class ViewHolder
    {
        private RelativeLayout rela;
        ImageView channelIcon;
        TextView channelName;
        ImageView fav;

        public ViewHolder(View convertView)
        {
            rela = (RelativeLayout) convertView
                    .findViewById(R.id.rela);
            channelIcon = (ImageView) convertView
                    .findViewById(R.id.channel_icon);
            channelName = (TextView) convertView.findViewById(R.id.channel_name);
            fav= (ImageView) convertView.findViewById(R.id.fav);
        }
    }
}
