/*
 * Hands each Float frame value to ScaleIndicator.setScaleA; it calls no invalidate, so the value
 * shows only when something else redraws the view.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class ScaleAListener implements ValueAnimator.AnimatorUpdateListener {
   public final ScaleIndicator owner;

    public ScaleAListener(ScaleIndicator scaleIndicator) {
        this.owner = scaleIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        ScaleIndicator.setScaleA(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
