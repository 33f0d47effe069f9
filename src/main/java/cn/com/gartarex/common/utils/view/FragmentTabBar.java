package cn.com.gartarex.common.utils.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * Joins a RadioGroup to its tabs. Tab i is the i-th registered radio: a checked tab with an intent
 * starts it for result 85, any other shows fragments[i] in the container.
 */
public class FragmentTabBar implements RadioGroup.OnCheckedChangeListener
{
    public static final int REQUEST_TAB_INTENT = 85;

    private FragmentActivity activity;
    private RadioGroup radioGroup;
    private ViewGroup container;
    private Fragment[] fragments;
    private int[] radioIds;
    private String[] names;
    private Intent[] intents;
    private int count;
    private int enterAnim = -1, exitAnim = -1;

    public FragmentTabBar(FragmentActivity activity, int tabCount, RadioGroup radioGroup,
            ViewGroup container, Fragment[] fragments)
    {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.container = container;
        this.fragments = fragments;
        radioIds = new int[tabCount];
        names = new String[tabCount];
        intents = new Intent[tabCount];
        radioGroup.setOnCheckedChangeListener(this);
    }

    /** Registers the next tab; intent may be null. */
    public void addTabIntent(int radioId, String name, Intent intent)
    {
        radioIds[count] = radioId;
        names[count] = name;
        intents[count] = intent;
        count++;
    }

    /** Animation resources for showing a fragment, -1 for none. */
    public void setTabAnimation(int enter, int exit)
    {
        enterAnim = enter;
        exitAnim = exit;
    }

    public void setSelectedItem(int i)
    {
        radioGroup.check(radioIds[i]);
    }

    /** Replaces the intent of the tab with that name. */
    public void upgradeIntent(String name, Intent intent)
    {
        for (int i = 0; i < count; i++)
        {
            if (names[i].equals(name))
            {
                intents[i] = intent;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        for (int i = 0; i < count; i++)
        {
            if (radioIds[i] != checkedId)
            {
                continue;
            }
            if (intents[i] != null)
            {
                activity.startActivityForResult(intents[i], REQUEST_TAB_INTENT);
            }
            else if (container != null && i < fragments.length)
            {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                if (enterAnim != -1)
                {
                    ft.setCustomAnimations(enterAnim, exitAnim);
                }
                ft.replace(container.getId(), fragments[i]).commit();
            }
        }
    }
}
