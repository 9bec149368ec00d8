/*
 * Widens each Float frame value to double and hands it to ScaleIndicator.setScaleDDouble, without
 * invalidating, so it shows on the next redraw made elsewhere.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class ScaleDoubleListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleIndicator owner;

    public ScaleDoubleListener(ScaleIndicator scaleIndicator) {
        this.owner = scaleIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        ScaleIndicator.setScaleDDouble(this.owner, (double) ((Float) animation.getAnimatedValue()).floatValue());
    }
}
