/*
 * Builds a new list of five tab modules on each call, in the order live, Chinese, VOD, app
 * launcher and settings, each a fresh Module from ModuleUtil.
 */
package cn.com.gartarex.yellowiptv.config;

import java.util.ArrayList;
import java.util.List;

public class ATNConfig implements ModuleConfig
{
    public ATNConfig()
    {
    }

    @Override
    public List<Module> getTabbarModules()
    {
        List<Module> modules = new ArrayList<Module>();
        modules.add( ModuleUtil.getLiveColumnFragment());
        modules.add( ModuleUtil.getChineseApp());
        modules.add(ModuleUtil.getVodColumnFragment());
        modules.add( ModuleUtil.getApplaunchFragment());
        modules.add( ModuleUtil.getSetttingFragment());
        return modules;
    }
}
