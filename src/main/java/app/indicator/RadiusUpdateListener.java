/*
 * Passes each Integer frame value to RadiusIndicator.setRadius, then invalidates the view from
 * RadiusIndicator.getView to request a redraw.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class RadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RadiusIndicator owner;

    public RadiusUpdateListener(RadiusIndicator radiusIndicator) {
        this.owner = radiusIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws ClassCastException unless the animator produces Integer values.
        RadiusIndicator.setRadius(this.owner, ((Integer) animation.getAnimatedValue()).intValue());
        RadiusIndicator.getView(this.owner).invalidate();
    }
}
