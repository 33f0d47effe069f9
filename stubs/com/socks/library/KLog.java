/*
 * Stand-in for the KLog logging library (com.socks.library.KLog), which no package registry here
 * serves. It keeps the two calls the app makes and logs them through android.util.Log.
 */
package com.socks.library;

import android.util.Log;

public class KLog
{
    private static final String TAG = "KLog";

    public static void e(String msg)
    {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg)
    {
        Log.i(TAG, String.valueOf(msg));
    }
}
