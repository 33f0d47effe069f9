/*
 * Robolectric tests for the live and VOD tabs and for when the tips line shows, plus helpers that
 * the other test classes also use: a row's text, the tips text, a tab's content view and the image
 * Glide loaded. The live test reads the rows and a rounded icon, marks one channel as a favourite
 * directly in the database, then clicks rows and reads the tips. The VOD test switches columns and
 * toggles a movie's favourite with two long clicks. The last test checks each tab radio in turn
 * and reads the tips' visibility.
 */
package cn.com.gartarex.yellowiptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.gartarex.yellowiptv.sql.DBManager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColumnTabsTest
{
    static String text(ListView list, int row, int id)
    {
        // getChildAt counts only the rows laid out on screen, so row must be visible.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static String tips(GuideActivity guide)
    {
        return ((TextView) guide.findViewById(R.id.top_tips)).getText().toString();
    }

    /** The view of the tab's fragment, inside the frame that the support library wraps it in. */
    static View content(GuideActivity guide)
    {
        return ((ViewGroup) GuideActivityTest.shown(guide).getView()).getChildAt(0);
    }

    /** The image Glide set, behind its cross-fade from the placeholder. */
    static Drawable image(ImageView icon)
    {
        Drawable drawable = icon.getDrawable();
        // Glide's cross-fade leaves a TransitionDrawable whose layer 1 is the loaded image and
        // layer 0 the placeholder.
        return drawable instanceof TransitionDrawable ? ((TransitionDrawable) drawable).getDrawable(1) : drawable;
    }

    /** Waits for Glide, which decodes on its own threads, to set the row's image. */
    static Bitmap loaded(ImageView icon) throws InterruptedException
    {
        // Polls at most 100 times, 50 ms apart (about five seconds), idling the main looper each
        // time so Glide's posted result gets applied; after that the current drawable is drawn
        // either way.
        for (int i = 0; i < 100 && !(image(icon) instanceof GlideDrawable); i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Draws into a 48 x 48 ARGB bitmap so pixels can be read: (24, 24) is the centre and (0,
        // 0) falls inside a rounded corner.
        Bitmap shown = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Drawable drawable = image(icon);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(shown));
        return shown;
    }

    @Test
    public void liveTabListsTheColumnsAndAClickUpdatesTheTips() throws Exception
    {
        GuideActivity guide = GuideActivityTest.openFromTile(R.id.home_live);
        ListView list = (ListView) content(guide);
        assertEquals(3, list.getCount());
        assertEquals("News", text(list, 0, R.id.radio));
        assertEquals("Music", text(list, 2, R.id.radio));
        Bitmap icon = loaded((ImageView) list.getChildAt(0).findViewById(R.id.flag_icon));
        assertEquals(0xFF2161EF, icon.getPixel(24, 24)); // news.png, 0xFF2563EB, in Glide's RGB_565
        assertEquals(Color.TRANSPARENT, icon.getPixel(0, 0)); // round corners

        // Marks channel 102 as a favourite directly in the table; INSERT OR REPLACE keeps this
        // from failing if the row already exists.
        DBManager.getInstance(guide).getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO favorite VALUES ('102')");
        // Row 1 is expected to be the channel just marked and gives tips3; row 0 gives tips2.
        list.getChildAt(1).performClick();
        assertEquals(guide.getString(R.string.tips3), tips(guide));
        list.getChildAt(0).performClick();
        assertEquals(guide.getString(R.string.tips2), tips(guide));
    }

    @Test
    public void vodTabShowsTheChosenColumnsMoviesAndLongClickTogglesTheFavourite()
    {
        GuideActivity guide = GuideActivityTest.openFromTile(R.id.home_movies);
        ViewGroup vod = (ViewGroup) content(guide);
        ListView columns = (ListView) vod.getChildAt(0);
        ListView movies = (ListView) vod.getChildAt(1);
        assertEquals("Action", text(columns, 0, R.id.radio));
        assertEquals("Night Chase", text(movies, 0, R.id.channel_name));

        // Clicking the second column swaps in a new movie adapter; idling lets the list lay out
        // the new rows before they are read.
        columns.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, movies.getCount());
        assertEquals("Two Left Feet", text(movies, 2, R.id.channel_name));

        View movie = movies.getChildAt(2);
        movie.performClick();
        assertEquals(guide.getString(R.string.tips2), tips(guide));
        // The first long click stores the movie as a favourite, which shows its fav mark and
        // tips3; the second removes it again.
        movie.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, movies.getChildAt(2).findViewById(R.id.fav).getVisibility());
        assertEquals(guide.getString(R.string.tips3), tips(guide));
        // The row is fetched again because the list rebuilt its children after
        // notifyDataSetChanged.
        movies.getChildAt(2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, movies.getChildAt(2).findViewById(R.id.fav).getVisibility());
        assertEquals(guide.getString(R.string.tips2), tips(guide));
    }

    @Test
    public void tipsShowOnLiveAndVodOnly()
    {
        GuideActivity guide = GuideActivityTest.openFromTile(R.id.home_live);
        View tips = guide.findViewById(R.id.top_tips);
        // Radio ids checked in turn, each paired by index with the visibility expected after it is
        // checked.
        int[] tabs = {49, 50, 48, 51};
        int[] visibility = {View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE};
        for (int i = 0; i < tabs.length; i++)
        {
            // Checking a radio fires the tab bar's listener, which replaces the fragment; once the
            // looper idles, the new fragment's view is created and it switches the tips.
            GuideActivityTest.tabs(guide).check(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(visibility[i], tips.getVisibility());
        }
    }
}
