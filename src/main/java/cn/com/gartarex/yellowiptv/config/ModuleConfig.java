/*
 * Contract for supplying the ordered list of modules shown as tabs.
 */
package cn.com.gartarex.yellowiptv.config;

import java.util.List;

public interface ModuleConfig
{
    public List<Module> getTabbarModules();
}
