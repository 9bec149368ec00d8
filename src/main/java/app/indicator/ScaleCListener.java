/*
 * Hands each Float frame value to ScaleIndicator.setScaleC; it calls no invalidate, so the value
 * shows only when something else redraws the view.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class ScaleCListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleIndicator owner;

    public ScaleCListener(ScaleIndicator scaleIndicator) {
        this.owner = scaleIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        ScaleIndicator.setScaleC(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
