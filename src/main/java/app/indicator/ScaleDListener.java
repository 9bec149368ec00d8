/*
 * Hands each Float frame value to ScaleIndicator.setScaleD; it calls no invalidate, so the value
 * shows only when something else redraws the view.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class ScaleDListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleIndicator owner;

    public ScaleDListener(ScaleIndicator scaleIndicator) {
        this.owner = scaleIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        ScaleIndicator.setScaleD(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
