package app.indicator;

import android.animation.ValueAnimator;

/**
 * Pushes each animated radius into the middle ball and redraws; the Integer cast holds because the
 * animator is built with ofInt.
 */
public class BallPulseSecondListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseIndicator owner;

    public BallPulseSecondListener(BallPulseIndicator ballPulseIndicator) {
        this.owner = ballPulseIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Same order as the first ball: store, then invalidate, so the next draw of the middle
        // ball uses this frame's radius.
        BallPulseIndicator.setSecondRadius(this.owner, ((Integer) animation.getAnimatedValue()).intValue());
        BallPulseIndicator.getHostView(this.owner).invalidate();
    }
}
