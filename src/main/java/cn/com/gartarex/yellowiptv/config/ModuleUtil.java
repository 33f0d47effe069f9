/*
 * Factory methods that each build a new fragment-type Module with a name, a drawable icon, a
 * fragment class and a fixed id; the ModuleConfig implementations call them to assemble tab lists.
 * Because every call returns a fresh object, a caller may change one module without affecting any
 * other.
 */
package cn.com.gartarex.yellowiptv.config;

import android.content.Context;

import cn.com.gartarex.yellowiptv.R;
import cn.com.gartarex.yellowiptv.fragment.AppLaunchFragment;
import cn.com.gartarex.yellowiptv.fragment.LiveColumnFragment;
import cn.com.gartarex.yellowiptv.fragment.SettingFragment;
import cn.com.gartarex.yellowiptv.fragment.VodColumnFragment;
import cn.com.gartarex.yellowiptv.fragment.yellowiptvFragment;

import java.util.HashMap;
import java.util.Map;

public class ModuleUtil
{
    private static Context CONTEXT;
    private static Map<String, Module> LZ_MAP = new HashMap<String, Module>();

    public static void init(Context context)
    {
        CONTEXT = context;
    }

    public static Module getLiveColumnFragment()
    {
        // Ids run 48 for live, 49 for vod, 50 for app, 51 for setting and 52 for Chinese; they are
        // all distinct, so a module can be identified by its id.
        Module m = new Module("live", Module.MODULE_TYPE_FRAGMENT,
                R.drawable.style1_live);
        m.setFragment(LiveColumnFragment.class);
        m.setId(48);
        return m;
    }

    public static Module getVodColumnFragment()
    {
        Module m = new Module("vod", Module.MODULE_TYPE_FRAGMENT,
                R.drawable.style1_vod);
        m.setFragment(VodColumnFragment.class);
        m.setId(49);
        return m;
    }

    public static Module getApplaunchFragment()
    {
        Module m = new Module("app", Module.MODULE_TYPE_FRAGMENT,
                R.drawable.style1_app);
        m.setFragment(AppLaunchFragment.class);
        m.setId(50);
        return m;
    }

    public static Module getSetttingFragment()
    {
        Module m = new Module("setting", Module.MODULE_TYPE_FRAGMENT, R.drawable.style1_set);
        m.setFragment(SettingFragment.class);
        m.setId(51);
        return m;
    }
    public static Module getChineseApp()
    {
        Module m = new Module("Chinese", Module.MODULE_TYPE_FRAGMENT, R.drawable.chinese);
        m.setFragment(yellowiptvFragment.class);
        m.setId(52);
        return m;
    }

}
