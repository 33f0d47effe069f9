/*
 * Decodes an image resource and wraps it in a drawable tied to the given resources, so it takes
 * their density.
 */
package cn.com.gartarex.common.utils;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapTools
{
    /** Decodes the image resource into a drawable. */
    public static Drawable getBitMap(Resources res, int resId)
    {
        // decodeResource gives null when the image can't be decoded, and the drawable then has no
        // bitmap.
        return new BitmapDrawable(res, BitmapFactory.decodeResource(res, resId));
    }
}
