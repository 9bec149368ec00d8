/*
 * Moves the right ball of BallPulseSyncIndicator to each animated value, then invalidates the view
 * to redraw it.
 */
package app.indicator;

import android.animation.ValueAnimator;

public class BallPulseSyncThirdListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseSyncIndicator owner;

    public BallPulseSyncThirdListener(BallPulseSyncIndicator ballPulseSyncIndicator) {
        this.owner = ballPulseSyncIndicator;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // The Float cast holds because the animator is built with ValueAnimator.ofFloat.
        BallPulseSyncIndicator.setThirdCenterX(this.owner, ((Float) animation.getAnimatedValue()).floatValue());
        BallPulseSyncIndicator.getAnimatedView(this.owner).invalidate();
    }
}
