/*
 * Builds a new five-tab list on each call: live, Chinese, VOD, app launcher and settings in that
 * order, each Module created fresh by ModuleUtil.
 */
package cn.com.gartarex.yellowiptv.config;

import java.util.ArrayList;
import java.util.List;

public class IptvConfig implements ModuleConfig
{
    public IptvConfig()
    {
    }

    @Override
    public List<Module> getTabbarModules()
    {
        List<Module> modules = new ArrayList<Module>();
        modules.add(ModuleUtil.getLiveColumnFragment());
        modules.add(ModuleUtil.getChineseApp());
        modules.add(ModuleUtil.getVodColumnFragment());
        modules.add(ModuleUtil.getApplaunchFragment());
        modules.add(ModuleUtil.getSetttingFragment());
        return modules;
    }
}
