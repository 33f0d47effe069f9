/*
 * Describes one navigation entry: a display name, a type code from the MODULE_TYPE constants, an
 * icon resource id, a numeric id, and optional targets such as an Activity, Fragment or View
 * class, a Uri class, an Intent and an int auth value. Instances are plain mutable holders, and
 * nothing in the class checks that the target that is set matches the type. ModuleUtil fills in
 * name, type, icon, fragment and id for its tab entries.
 */
package cn.com.gartarex.yellowiptv.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

public class Module
{
    /**
     * Codes stored in type; nothing here ties a code to a particular target field.
     */
    public static final int MODULE_TYPE_ACTIVITY = 0;
    public static final int MODULE_TYPE_FRAGMENT = 1;
    public static final int MODULE_TYPE_VIEW = 2;
    public static final int MODULE_TYPE_URI = 10;


    private String name;

    private int type;

    private Class<? extends Activity> activity;
    private Class<? extends Fragment> fragment;
    private Class<? extends View> view;
    private Class<? extends Uri> uri;
    private int icon;
    private int id;
    private Intent intent;
    private int auth;

    public Module()
    {
    }

    /**
     * Leaves id and auth at 0 and every target field null until a setter fills them.
     */
    public Module(String name, int type, int icon)
    {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    /**
     * Delegates to the three-argument constructor, then sets id.
     */
    public Module(String name, int type, int icon, int id)
    {
        this(name, type, icon);
        this.id = id;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public Class<? extends Activity> getActivity()
    {
        return activity;
    }

    public void setActivity(Class<? extends Activity> activity)
    {
        this.activity = activity;
    }

    public Class<? extends Fragment> getFragment()
    {
        return fragment;
    }

    public void setFragment(Class<? extends Fragment> fragment)
    {
        this.fragment = fragment;
    }

    public Class<? extends View> getView()
    {
        return view;
    }

    public void setView(Class<? extends View> view)
    {
        this.view = view;
    }

    public Class<? extends Uri> getUri()
    {
        return uri;
    }

    public void setUri(Class<? extends Uri> uri)
    {
        this.uri = uri;
    }

    public int getIcon()
    {
        return icon;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public Intent getIntent()
    {
        return intent;
    }

    public void setIntent(Intent intent)
    {
        this.intent = intent;
    }

    public int getAuth()
    {
        return auth;
    }

    public void setAuth(int auth)
    {
        this.auth = auth;
    }
}
