package cn.com.gartarex.yellowiptv.data;

/**
 * Values the home screen hands to GuideActivity.
 */
public class yellowiptvConstant
{
    /** The home tile last clicked: live, movies, tv_plus, app or about. */
    public static String HOME_CLICK = "live";
    /** "true" until the first app entry of the process, which came from the desktop. */
    public static String IS_DESKTOP = "true";
}
