/*
 * Sets the right ball's radius in BallPulseIndicator to each animated value, then invalidates the
 * view so it is redrawn at that size.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class BallPulseThirdListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseIndicator owner;

    public BallPulseThirdListener(BallPulseIndicator ballPulseIndicator) {
        this.owner = ballPulseIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The Integer cast matches the ValueAnimator.ofInt animator built in createAnimators.
        BallPulseIndicator.setThirdRadius(this.owner, ((Integer) animation.getAnimatedValue()).intValue());
        BallPulseIndicator.getAnimatedView(this.owner).invalidate();
    }
}
