/*
 * Robolectric tests for the app and setting tabs, each opened on the guide screen from a home
 * tile. The first test registers an extra launchable activity in the shadow package manager, then
 * checks the listed labels and which component a click starts. The second picks a background and
 * checks its colour on both screens and on a freshly built home screen.
 */
package cn.com.gartarex.yellowiptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;

import cn.com.gartarex.yellowiptv.data.yellowiptvConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSettingTabsTest
{
    /**
     * Sends an item click for the row's view, then runs the main looper's pending tasks so posted
     * work is done before the assertions.
     */
    static void click(ListView list, int position)
    {
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appTabListsLaunchableAppsAndStartsTheChosenOne()
    {
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A static field, so it is set before the home screen is built, and its value stays for
        // the rest of the process.
        yellowiptvConstant.IS_DESKTOP = "false";
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        // nonLocalizedLabel is what loadLabel returns for the added activity, here "Player".
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(player).nonLocalizedLabel = "Player";
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(player, launcher);

        GuideActivity guide = GuideActivityTest.openFromTile(R.id.home_app);
        ListView apps = (ListView) ColumnTabsTest.content(guide);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < apps.getCount(); i++)
        {
            labels.add(apps.getItemAtPosition(i).toString());
        }
        // Two launchable entries: the app itself first, then the added player, which is therefore
        // at position 1.
        assertEquals("[yellowiptv, Player]", labels.toString());
        click(apps, 1);
        assertEquals(player, shadowOf(guide).getNextStartedActivity().getComponent());
    }

    @Test
    public void chosenBackgroundIsSavedAndBothScreensReloadIt()
    {
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        GuideActivity guide = GuideActivityTest.openFromTile(R.id.home_tv_plus);
        ListView backgrounds = (ListView) ColumnTabsTest.content(guide);
        assertEquals("bg_forest", backgrounds.getItemAtPosition(1));
        click(backgrounds, 1);
        // The colour the bg_forest drawable is expected to paint; it is compared with the
        // backgrounds of both screens.
        int forest = 0xFF052E16;
        assertEquals(forest, HomeViewActivityTest.colour(guide.findViewById(R.id.gudie_bg).getBackground()));
        assertEquals(forest, HomeViewActivityTest.colour(home.findViewById(R.id.fl_bg).getBackground()));
        // A new home screen reads the stored index, which shows the choice survives in
        // SharedPreferences.
        HomeViewActivity restarted = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        assertEquals(forest, HomeViewActivityTest.colour(restarted.findViewById(R.id.fl_bg).getBackground()));
    }
}
