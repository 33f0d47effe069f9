package cn.com.gartarex.yellowiptv.data;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.gartarex.yellowiptv.R;

/**
 * The chosen background, kept in SharedPreferences as an index into BACKGROUNDS.
 */
public class SharedKit
{
    public static final int[] BACKGROUNDS = {R.drawable.bg_navy, R.drawable.bg_forest,
            R.drawable.bg_plum};
    private static final String BACKGROUND = "background";

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences("yellowiptv", Context.MODE_PRIVATE);
    }

    /** Gives the drawable id of the chosen background. */
    public static int getBackground(Context context)
    {
        return BACKGROUNDS[getPreferences(context).getInt(BACKGROUND, 0)];
    }

    public static void setBackground(Context context, int index)
    {
        getPreferences(context).edit().putInt(BACKGROUND, index).commit();
    }
}
