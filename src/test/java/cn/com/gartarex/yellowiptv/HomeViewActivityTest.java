/*
 * Robolectric tests of the home screen with native graphics, so bitmaps and drawables hold real
 * pixels that can be read back. They check that the manifest's launcher intent opens
 * HomeViewActivity over the saved background colour, that six tiles carry label bitmaps, that
 * focus swaps a tile's image and scales it, and what the setting and about tiles start. colour
 * reads a drawable's top-left pixel and endScale reads the final horizontal scale of a tile
 * animation.
 */
package cn.com.gartarex.yellowiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gartarex.yellowiptv.data.SharedKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeViewActivityTest
{
    static int colour(Drawable drawable)
    {
        // Throws ClassCastException unless the drawable is a BitmapDrawable; pixel (0, 0) stands
        // for a solid colour fill.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    /** The scale an animation reaches at its end. */
    static float endScale(Animation anim)
    {
        Transformation t = new Transformation();
        // getTransformation needs the animation initialised first; the 100-pixel sizes matter only
        // for pivots, not for the scale read back.
        anim.initialize(100, 100, 100, 100);
        anim.setStartTime(0);
        // Starting at time 0 and sampling at getDuration() gives the transformation at the
        // animation's end.
        anim.getTransformation(anim.getDuration(), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void launcherOpensSixLabelledTilesOverTheSavedBackground()
    {
        Context context = RuntimeEnvironment.getApplication();
        // Saves background index 2 before launch so the activity reads it when it builds its
        // views.
        SharedKit.setBackground(context, 2);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeViewActivity.class.getName(), launch.getComponent().getClassName());
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class, launch).setup().get();
        assertEquals(0xFF3B0764, colour(home.findViewById(R.id.fl_bg).getBackground()));
        int[] tiles = {R.id.home_live, R.id.home_movies, R.id.home_tv_plus, R.id.home_app,
                R.id.home_setting, R.id.home_about};
        for (int id : tiles)
        {
            Bitmap label = ((BitmapDrawable) ((ImageView) home.findViewById(id)).getDrawable()).getBitmap();
            assertEquals(300, label.getWidth());
            assertEquals(Color.TRANSPARENT, label.getPixel(0, 0));
            int white = 0;
            // Counts pure white pixels in rows 100 to 199 across the full 300 columns; more than
            // 200 means label text was drawn, and the bitmap must be at least 200 tall or getPixel
            // throws.
            for (int x = 0; x < 300; x++)
            {
                for (int y = 100; y < 200; y++)
                {
                    white += label.getPixel(x, y) == Color.WHITE ? 1 : 0;
                }
            }
            assertTrue("tile " + id + " has its label", white > 200);
        }
    }

    @Test
    public void focusSwapsToTheSelectImageAndGrowsTheTile()
    {
        // a TV remote, not a touch screen
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // Touch mode was turned off before building, since in touch mode requestFocus fails for
        // views not focusable in touch mode.
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        View live = home.findViewById(R.id.home_live);
        View movies = home.findViewById(R.id.home_movies);
        assertTrue(live.requestFocus());
        assertEquals(0xFF3B82F6, colour(live.getBackground()));
        assertEquals(1.15f, endScale(live.getAnimation()), 0.001f);

        assertTrue(movies.requestFocus());
        assertEquals(0xFFEF4444, colour(movies.getBackground()));
        // When focus moves on, the live tile is expected to change to another image and scale back
        // to 1.0.
        assertEquals(0xFF1E3A8A, colour(live.getBackground()));
        assertEquals(1.0f, endScale(live.getAnimation()), 0.001f);
    }

    @Test
    public void settingTileOpensSystemSettings()
    {
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        home.findViewById(R.id.home_setting).performClick();
        // Setting uses a plain startActivity, so the non-result queue is read, unlike the about
        // tile.
        assertEquals("android.settings.SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutTileShowsNameAndVersion()
    {
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        home.findViewById(R.id.home_about).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AboutActivity.class.getName(), started.intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started.intent).setup().get();
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        // The about screen's first content child is a TextView holding the name and version
        // separated by a newline.
        assertEquals("yellowiptv\n1.0", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
