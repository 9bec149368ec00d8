/*
 * Moves the middle ball of BallPulseSyncIndicator to each animated value, then invalidates the
 * view to redraw it.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class BallPulseSyncSecondListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseSyncIndicator owner;

    public BallPulseSyncSecondListener(BallPulseSyncIndicator ballPulseSyncIndicator) {
        this.owner = ballPulseSyncIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast holds because the animator is built with ValueAnimator.ofFloat.
        BallPulseSyncIndicator.setSecondCenterX(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
        BallPulseSyncIndicator.getHostView(this.owner).invalidate();
    }
}
