/*
 * Reads the catalogue asset as one string, parses the array under the given key, and builds one
 * column per element; each column parses its own nested movies. Fields that are missing become
 * empty strings through optString. A column with no movies array gets an empty list.
 */
package cn.com.gartarex.yellowiptv.entity;

import android.content.Context;

import com.socks.library.KLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A live or VOD column of the catalogue (assets/catalogue.json); a VOD column holds its movies.
 */
public class ColumnRoot
{
    private String id;
    private String caption;
    private String icon_url;
    private List<MovieItem> movies = new ArrayList<MovieItem>();

    public ColumnRoot(JSONObject json)
    {
        id = json.optString("id");
        caption = json.optString("caption");
        icon_url = json.optString("icon_url");
        JSONArray items = json.optJSONArray("movies");
        // Because the null check sits in the loop condition, the loop ends at once when "movies"
        // is absent or is not an array.
        for (int i = 0; items != null && i < items.length(); i++)
        {
            movies.add(new MovieItem(items.optJSONObject(i)));
        }
    }

    /**
     * The columns listed under key ("live" or "vod") in the catalogue; none if it can't be read.
     */
    public static List<ColumnRoot> fromCatalogue(Context context, String key)
    {
        List<ColumnRoot> columns = new ArrayList<ColumnRoot>();
        try
        {
            InputStream in = context.getAssets().open("catalogue.json");
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty file makes next() throw, and the catch below handles
            // it.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // getJSONArray throws when the key is missing or is not an array; getJSONObject throws
            // on an element that is not an object.
            JSONArray items = new JSONObject(text).getJSONArray(key);
            for (int i = 0; i < items.length(); i++)
            {
                columns.add(new ColumnRoot(items.getJSONObject(i)));
            }
        }
        catch (Exception e)
        {
            // Any failure is logged and the columns built before it are kept, so callers get an
            // empty or partial list, never null.
            KLog.e(e.getMessage());
        }
        return columns;
    }

    public String getId()
    {
        return id;
    }

    public String getCaption()
    {
        return caption;
    }

    public String getIcon_url()
    {
        return icon_url;
    }

    public List<MovieItem> getMovies()
    {
        return movies;
    }
}
