package app.indicator;

import android.animation.ValueAnimator;

/**
 * Pushes each animated radius into the first ball and redraws; the Integer cast holds because the
 * animator is built with ofInt.
 */
public class BallPulseFirstListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseIndicator owner;

    public BallPulseFirstListener(BallPulseIndicator ballPulseIndicator) {
        this.owner = ballPulseIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The radius is stored before invalidate, so the redraw this requests reads the new value;
        // this runs once per animation frame.
        BallPulseIndicator.setFirstRadius(this.owner, ((Integer) animation.getAnimatedValue()).intValue());
        BallPulseIndicator.getView(this.owner).invalidate();
    }
}
