/*
 * Builds a two-pane layout in code: the VOD columns take one part of the width and the current
 * column's movies take two. The first column's movies are shown at once. A click on a column row
 * swaps in a new movie adapter; a click on a movie row passes its id to the host's VOD tips. A
 * long click toggles that movie's favourite row in the database, redraws the movie rows and
 * refreshes the tips. The movies and movieAdapter fields belong to the column last shown, so
 * positions from movie rows index into them.
 */
package cn.com.gartarex.yellowiptv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.gartarex.yellowiptv.GuideActivity;
import cn.com.gartarex.yellowiptv.R;
import cn.com.gartarex.yellowiptv.adapter.MovieAdapter;
import cn.com.gartarex.yellowiptv.adapter.MovieRootColumnAdapter;
import cn.com.gartarex.yellowiptv.entity.ColumnRoot;
import cn.com.gartarex.yellowiptv.entity.MovieItem;
import cn.com.gartarex.yellowiptv.interfaces.ClickInterface;
import cn.com.gartarex.yellowiptv.sql.DBManager;

import java.util.List;

/**
 * The VOD tab: the catalogue's VOD columns on the left, the chosen column's movies on the right. A
 * long click on a movie adds it to the favourites or removes it.
 */
public class VodColumnFragment extends Fragment implements ClickInterface
{
    private List<ColumnRoot> columns;
    private List<MovieItem> movies;
    private ListView movieList;
    private MovieAdapter movieAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        GuideActivity activity = (GuideActivity) getActivity();
        columns = ColumnRoot.fromCatalogue(activity, "vod");
        LinearLayout layout = new LinearLayout(activity);
        ListView columnList = new ListView(activity);
        columnList.setAdapter(new MovieRootColumnAdapter(activity, columns, this));
        movieList = new ListView(activity);
        // Width 0 with weights 1 and 2 splits the width by weight; on 900 px the columns get 300
        // and the movies 600.
        layout.addView(columnList, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(movieList, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 2));
        // With no columns, no movie adapter is set and movies stays null, so the right-hand list
        // is empty.
        if (!columns.isEmpty())
        {
            showMovies(0);
        }
        activity.switchTips("vod");
        return layout;
    }

    /**
     * Each call makes a new adapter and keeps it in a field, because onLongClick must notify that
     * same adapter.
     */
    private void showMovies(int column)
    {
        movies = columns.get(column).getMovies();
        movieAdapter = new MovieAdapter(getActivity(), movies, this);
        movieList.setAdapter(movieAdapter);
    }

    /** A column row (vod_left_item) shows its movies; a movie row updates the tips. */
    @Override
    public void onClick(View v, int position)
    {
        // Both lists report to this one listener, so the view id tells them apart: rows with
        // vod_left_item are columns, and any other row counts as a movie.
        if (v.getId() == R.id.vod_left_item)
        {
            showMovies(position);
        }
        else
        {
            ((GuideActivity) getActivity()).changeTipsVod(movies.get(position).getId());
        }
    }

    @Override
    public void onLongClick(View v, int position)
    {
        String id = movies.get(position).getId();
        DBManager db = DBManager.getInstance(getActivity());
        // Checks first, then writes. The add ignores an id that already exists, so the toggle
        // can't fail on the primary key.
        if (db.isFavoriteMoive(id))
        {
            db.removeFavoriteMovie(id);
        }
        else
        {
            db.addFavoriteMovie(id);
        }
        // Redrawing the rows lets the adapter show the new favourite state; after that the tips
        // are refreshed for the same movie.
        movieAdapter.notifyDataSetChanged();
        ((GuideActivity) getActivity()).changeTipsVod(id);
    }
}
