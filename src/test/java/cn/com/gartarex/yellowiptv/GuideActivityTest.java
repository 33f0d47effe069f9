/*
 * Robolectric tests that drive GuideActivity the way the home screen opens it, then check which
 * tab is checked and which fragment fills the container. openFromTile builds HomeViewActivity,
 * clicks a tile, checks the started-for-result request code, builds GuideActivity from that same
 * intent, and idles the main looper so queued fragment transactions have run. shown and tabs read
 * back the fragment in R.id.container and the tab RadioGroup for the assertions. Tests share the
 * static yellowiptvConstant.IS_DESKTOP, so each test that depends on it sets it first, and one
 * test expects the app tile to flip it from "true" to "false".
 */
package cn.com.gartarex.yellowiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.gartarex.common.utils.view.FragmentTabBar;
import cn.com.gartarex.yellowiptv.data.yellowiptvConstant;
import cn.com.gartarex.yellowiptv.fragment.AppLaunchFragment;
import cn.com.gartarex.yellowiptv.fragment.LiveColumnFragment;
import cn.com.gartarex.yellowiptv.fragment.SettingFragment;
import cn.com.gartarex.yellowiptv.fragment.VodColumnFragment;
import cn.com.gartarex.yellowiptv.fragment.yellowiptvFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest
{
    /** Clicks a home tile and opens the GuideActivity that it starts, as Android would. */
    static GuideActivity openFromTile(int tile)
    {
        HomeViewActivity home = Robolectric.buildActivity(HomeViewActivity.class).setup().get();
        home.findViewById(tile).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started.intent).setup().get();
        // Fragment commits are posted to the main looper, so without this idle shown() could still
        // return no fragment or the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    static Fragment shown(GuideActivity guide)
    {
        return guide.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static RadioGroup tabs(GuideActivity guide)
    {
        return (RadioGroup) guide.findViewById(R.id.tabbar);
    }

    @Test
    public void tilesOpenTheirTabs()
    {
        // The field is static and another test leaves it changed, so it is reset here to get the
        // tab bar path rather than the first-entry one.
        yellowiptvConstant.IS_DESKTOP = "false";
        int[] tiles = {R.id.home_live, R.id.home_movies, R.id.home_tv_plus, R.id.home_app};
        // Paired by index with tiles and fragments, e.g. home_tv_plus expects id 51 and
        // SettingFragment; this order differs from the tab order in the next test's ids array.
        int[] checked = {48, 49, 51, 50};
        Class<?>[] fragments = {LiveColumnFragment.class, VodColumnFragment.class,
                SettingFragment.class, AppLaunchFragment.class};
        for (int i = 0; i < tiles.length; i++)
        {
            GuideActivity guide = openFromTile(tiles[i]);
            assertEquals(checked[i], tabs(guide).getCheckedRadioButtonId());
            assertSame(fragments[i], shown(guide).getClass());
        }
    }

    @Test
    public void firstAppEntryHidesTheTabBarAndLaterEntriesShowIt()
    {
        yellowiptvConstant.IS_DESKTOP = "true";
        GuideActivity first = openFromTile(R.id.home_app);
        assertEquals("false", yellowiptvConstant.IS_DESKTOP);
        assertEquals(View.GONE, tabs(first).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tab_line).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.navigation_content).getVisibility());

        GuideActivity second = openFromTile(R.id.home_app);
        assertEquals(View.VISIBLE, tabs(second).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tab_line).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.navigation_content).getVisibility());
    }

    @Test
    public void oneTabPerModuleAndCheckingATabShowsItsFragment()
    {
        GuideActivity guide = openFromTile(R.id.home_live);
        RadioGroup group = tabs(guide);
        // Both arrays follow the group's child order, so the second child is the "Chinese" tab
        // with id 52, which the loop expects to be hidden.
        String[] names = {"live", "Chinese", "vod", "app", "setting"};
        int[] ids = {48, 52, 49, 50, 51};
        assertEquals(names.length, group.getChildCount());
        for (int i = 0; i < names.length; i++)
        {
            RadioButton radio = (RadioButton) group.getChildAt(i);
            assertEquals(names[i], radio.getText().toString());
            assertEquals(ids[i], radio.getId());
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, radio.getVisibility());
            // Index 1 of getCompoundDrawables is the top drawable; its bounds, not the bitmap
            // size, are expected to be 40 wide.
            assertEquals(40, radio.getCompoundDrawables()[1].getBounds().width());
        }
        // Selecting id 49, the "vod" tab, is expected to swap the container to VodColumnFragment
        // once the looper idles.
        group.check(49);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(VodColumnFragment.class, shown(guide).getClass());
    }

    @Test
    public void chineseTabHoldsTheLaunchIntentOfTheInstalledAppLookedUpAgainOnReturn()
    {
        GuideActivity guide = openFromTile(R.id.home_live);
        // without com.elinkway.tvlive2 the tab holds no intent and shows its fragment
        tabs(guide).check(52);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(yellowiptvFragment.class, shown(guide).getClass());
        assertNull(shadowOf(guide).getNextStartedActivityForResult());

        // Registers a launcher activity for com.elinkway.tvlive2 in the shadow package manager so
        // the app now looks installed.
        ComponentName tvlive = new ComponentName("com.elinkway.tvlive2", "com.elinkway.tvlive2.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(guide.getPackageManager()).addActivityIfNotPresent(tvlive);
        shadowOf(guide.getPackageManager()).addIntentFilterForActivity(tvlive, launcher);
        // Calling onActivityResult with request 85 is what the test expects to make the tab look
        // the package up again; installing it alone is not enough.
        guide.onActivityResult(85, 0, null);
        // RadioGroup.check does nothing for the id already checked, so the tab is switched away to
        // 48 before 52 is checked again.
        tabs(guide).check(48);
        tabs(guide).check(52);
        ShadowActivity.IntentForResult started = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(85, started.requestCode);
        assertEquals(tvlive, started.intent.getComponent());
    }

    @Test
    public void tabBarShowsNothingForATabPastItsFragmentsAndUpgradesIntentsByName()
    {
        GuideActivity guide = openFromTile(R.id.home_live);
        // A separate two-button group with ids 1 and 2, so the bar has two tabs but only one
        // fragment.
        RadioGroup group = new RadioGroup(guide);
        for (int id = 1; id <= 2; id++)
        {
            RadioButton radio = new RadioButton(guide);
            radio.setId(id);
            group.addView(radio);
        }
        FrameLayout container = (FrameLayout) guide.findViewById(R.id.container);
        FragmentTabBar bar = new FragmentTabBar(guide, 2, group, container,
                new Fragment[] {new SettingFragment()});
        // Both tabs start with a null intent; only their names matter for upgradeIntent later.
        bar.addTabIntent(1, "one", null);
        bar.addTabIntent(2, "two", null);
        bar.setSelectedItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Tab index 1 has no fragment, so the container is expected to keep the LiveColumnFragment
        // the activity already showed.
        assertSame(LiveColumnFragment.class, shown(guide).getClass());

        Intent settings = new Intent("android.settings.SETTINGS");
        // Replaces the intent of the tab named "two" by name; selecting index 1 afterwards is
        // expected to start this exact instance with request 85.
        bar.upgradeIntent("two", settings);
        // Moves selection to index 0 first, so selecting index 1 again counts as a change.
        bar.setSelectedItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(SettingFragment.class, shown(guide).getClass());
        bar.setSelectedItem(1);
        ShadowActivity.IntentForResult started = shadowOf(guide).getNextStartedActivityForResult();
        assertSame(settings, started.intent);
        assertEquals(85, started.requestCode);
    }
}
