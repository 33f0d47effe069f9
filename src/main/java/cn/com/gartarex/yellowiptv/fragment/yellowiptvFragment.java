package cn.com.gartarex.yellowiptv.fragment;

import android.support.v4.app.Fragment;

/**
 * Behind the hidden Chinese tab, whose job is the launch intent it holds; it shows nothing.
 */
public class yellowiptvFragment extends Fragment
{
}
