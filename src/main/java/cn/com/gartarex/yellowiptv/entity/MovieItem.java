/*
 * Copies a movie's id, caption and poster URL out of its JSON object; any field that is missing
 * becomes an empty string.
 */
package cn.com.gartarex.yellowiptv.entity;

import org.json.JSONObject;

/**
 * One movie of a VOD column.
 */
public class MovieItem
{
    private String id;
    private String caption;
    private String poster_url;

    public MovieItem(JSONObject json)
    {
        id = json.optString("id");
        caption = json.optString("caption");
        poster_url = json.optString("poster_url");
    }

    public String getId()
    {
        return id;
    }

    public String getCaption()
    {
        return caption;
    }

    public String getPoster_url()
    {
        return poster_url;
    }
}
