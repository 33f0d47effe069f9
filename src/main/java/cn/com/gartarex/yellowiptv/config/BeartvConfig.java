/*
 * Returns a new four-tab list on each call: live, VOD, app launcher and settings, built fresh by
 * ModuleUtil; unlike the five-tab lists it has no Chinese tab.
 */
package cn.com.gartarex.yellowiptv.config;

import java.util.ArrayList;
import java.util.List;

public class BeartvConfig implements ModuleConfig
{
    public BeartvConfig()
    {
    }

    @Override
    public List<Module> getTabbarModules()
    {
        List<Module> modules = new ArrayList<Module>();
        modules.add( ModuleUtil.getLiveColumnFragment());
        modules.add( ModuleUtil.getVodColumnFragment());
        modules.add( ModuleUtil.getApplaunchFragment());
        modules.add( ModuleUtil.getSetttingFragment());
        return modules;
    }
}
