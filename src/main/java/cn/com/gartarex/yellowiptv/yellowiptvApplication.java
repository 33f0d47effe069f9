/*
 * Stores itself in a static field when the process starts, so getInstance returns null before
 * onCreate has run. It then loads the module settings, followed by the country names and codes. It
 * also keeps a list of activities that callers add and remove.
 */
package cn.com.gartarex.yellowiptv;

import android.app.Activity;
import android.app.Application;

import cn.com.gartarex.yellowiptv.config.Config;
import cn.com.gartarex.yellowiptv.config.ModuleUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide application: keeps the open activities and loads the customer-build settings at
 * start.
 */
public class yellowiptvApplication extends Application
{
    private static yellowiptvApplication instance;
    /**
     * addActivity appends; finishActivity removes the first entry equal to the one given.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    public static yellowiptvApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        ModuleUtil.init(this);
        Config.getInstance().setCountrys(this);
        Config.getInstance().setCountryCodes(this);
    }

    public void addActivity(Activity activity)
    {
        activities.add(activity);
    }

    /** Drops a destroyed activity from the list. */
    public void finishActivity(Activity activity)
    {
        activities.remove(activity);
    }
}
