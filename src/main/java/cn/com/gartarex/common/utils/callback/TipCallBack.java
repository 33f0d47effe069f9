package cn.com.gartarex.common.utils.callback;

/**
 * The tips line of the tab host, driven by the tab fragments.
 */
public interface TipCallBack
{
    void changeTipsLive(String id);

    void changeTipsVod(String id);

    /** Shows the tips for "live" and "vod", hides them for any other tag. */
    void switchTips(String tag);
}
