package cn.com.gartarex.yellowiptv.interfaces;

import android.view.View;

/**
 * Row clicks passed on by the list adapters.
 */
public interface ClickInterface
{
    void onClick(View v, int position);

    void onLongClick(View v, int position);
}
