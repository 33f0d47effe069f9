/*
 * Keeps one set of scale values and a duration, and each createAnimation call builds a new
 * ScaleAnimation from them. setAttributs must therefore run first; before it, every scale and the
 * duration are 0.
 */
package cn.com.gartarex.yellowiptv;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Builds scale animations about the view's centre from the values last set.
 */
public class ScaleAnimEffect
{
    private float fromXScale, toXScale, fromYScale, toYScale;
    private long duration;

    public void setAttributs(float fromXScale, float toXScale, float fromYScale, float toYScale,
            long duration)
    {
        this.fromXScale = fromXScale;
        this.toXScale = toXScale;
        this.fromYScale = fromYScale;
        this.toYScale = toYScale;
        this.duration = duration;
    }

    public Animation createAnimation()
    {
        // Pivoting at half the view's own width and height keeps its centre still, so 1.0 to 1.1
        // grows it by 5% on each side. Fill-after leaves the view at the end scale once the
        // animation stops.
        ScaleAnimation anim = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(duration);
        return anim;
    }
}
