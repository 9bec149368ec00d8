/*
 * Widens each Float frame value to double and hands it to ScaleIndicator.setScaleEDouble. It then
 * invalidates the view from ScaleIndicator.getView, so a redraw follows each frame.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class ScaleEFloatListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleIndicator owner;

    public ScaleEFloatListener(ScaleIndicator scaleIndicator) {
        this.owner = scaleIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        ScaleIndicator.setScaleEDouble(this.owner, (double) ((Float) animation.getAnimatedValue()).floatValue());
        ScaleIndicator.getView(this.owner).invalidate();
    }
}
