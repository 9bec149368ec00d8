/*
 * Moves the left ball of BallPulseSyncIndicator to each animated value, then invalidates the view
 * to redraw it.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class BallPulseSyncFirstListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseSyncIndicator owner;

    public BallPulseSyncFirstListener(BallPulseSyncIndicator ballPulseSyncIndicator) {
        this.owner = ballPulseSyncIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast holds because the animator is built with ValueAnimator.ofFloat.
        BallPulseSyncIndicator.setFirstCenterX(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
        BallPulseSyncIndicator.getView(this.owner).invalidate();
    }
}
