package cn.com.gartarex.common.utils;

import android.content.Context;

public class Tools
{
    /** Converts dp to pixels at the screen's density. */
    public static int dip2px(Context context, float dpValue)
    {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
