/*
 * Hands each Float frame value to ScaleIndicator.setScaleE; it calls no invalidate, so the value
 * shows only when something else redraws the view.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class ScaleEListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleIndicator owner;

    public ScaleEListener(ScaleIndicator scaleIndicator) {
        this.owner = scaleIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        ScaleIndicator.setScaleE(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
