/*
 * Plain tests of the customer configuration: codes 1 to 6 map to customer names and an unknown
 * code falls back to the first, the device type is Box, and each module config gives its tab names
 * in order. The second test checks the country names and codes loaded at start, the Korean arrays
 * under BearTV, and null arrays under VideoStrong.
 */
package cn.com.gartarex.yellowiptv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;

import cn.com.gartarex.yellowiptv.config.ATNConfig;
import cn.com.gartarex.yellowiptv.config.BeartvConfig;
import cn.com.gartarex.yellowiptv.config.Config;
import cn.com.gartarex.yellowiptv.config.IptvConfig;
import cn.com.gartarex.yellowiptv.config.Module;
import cn.com.gartarex.yellowiptv.config.ModuleConfig;
import cn.com.gartarex.yellowiptv.config.yellowiptvConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest
{
    static List<String> names(ModuleConfig config)
    {
        List<String> names = new ArrayList<String>();
        // Collects the names in order, so a whole tab set can be compared as one string.
        for (Module m : config.getTabbarModules())
        {
            names.add(m.getName());
        }
        return names;
    }

    @Test
    public void customerNamesAndTabSets()
    {
        Config config = new Config();
        String[] customers = {"yellowiptv", "beartv", "vs", "ATN", "iptv", "googleplay"};
        for (int code = 1; code <= 6; code++)
        {
            assertEquals(customers[code - 1], config.getCustomer(code));
        }
        // 99 matches no customer and gives "yellowiptv", the same as code 1.
        assertEquals("yellowiptv", config.getCustomer(99));
        assertEquals(Config.Type.Box, config.getDeviceType());

        assertEquals("[live, vod, app, setting]", names(new BeartvConfig()).toString());
        String five = names(new yellowiptvConfig()).toString();
        // The five-tab set puts Chinese between live and vod; ATN and Iptv share it, while BearTV
        // has no Chinese tab.
        assertEquals("[live, Chinese, vod, app, setting]", five);
        assertEquals(five, names(new ATNConfig()).toString());
        assertEquals(five, names(new IptvConfig()).toString());
        config.setModuleConfig(new BeartvConfig());
        // After setModuleConfig, the getter returns the BearTV set of four tabs.
        assertEquals(4, config.getModuleConfig().getTabbarModules().size());
    }

    @Test
    public void countriesFollowTheVersionAndAreLoadedAtStart()
    {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // The shared instance was filled in by the application's onCreate, which Robolectric runs
        // before each test.
        assertArrayEquals(res.getStringArray(R.array.countrys), Config.getInstance().getCountrys());
        assertArrayEquals(res.getStringArray(R.array.countrys_code), Config.getInstance().getCountryCodes());

        Config bear = new Config();
        // VERSION is set on the new instance before the loaders run, since they choose their
        // arrays by it.
        bear.VERSION = Config.Customer.BearTV;
        bear.setCountrys(context);
        bear.setCountryCodes(context);
        assertArrayEquals(res.getStringArray(R.array.countrys_korea), bear.getCountrys());
        assertArrayEquals(res.getStringArray(R.array.countrys_code_korea), bear.getCountryCodes());

        Config vs = new Config();
        vs.VERSION = Config.Customer.VideoStrong;
        vs.setCountrys(context);
        vs.setCountryCodes(context);
        // Under VideoStrong neither array is loaded, so both getters give null.
        assertNull(vs.getCountrys());
        assertNull(vs.getCountryCodes());
    }
}
