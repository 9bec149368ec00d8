/*
 * Draws three balls that bounce up and down in a staggered wave, each moved by its own float
 * ValueAnimator. initSizes derives the radius and the vertical travel from the indicator size,
 * createAnimators builds animators between animStart and animEnd, and startAnimators starts them.
 * On each frame a listener such as BallPulseSyncFirstListener writes the animated value into
 * firstCenterX, secondCenterX or thirdCenterX and invalidates the view. draw then paints the
 * circles from those fields.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import res.Dimens;
import base.BaseIndicator;
import java.util.ArrayList;
import java.util.List;

public class BallPulseSyncIndicator extends BaseIndicator {
    /**
     * Radius shared by all three balls, set once in initSizes.
     */
    public float radius;
    /**
     * animStart keeps a ball touching the bottom edge and animEnd keeps it touching the top.
     */
    public float animStart;
    public float animEnd;
    /**
     * These three fields hold vertical centers, not horizontal ones: draw passes them as the y
     * coordinate.
     */
    public float firstCenterX;
    public float secondCenterX;
    public float thirdCenterX;
    public ValueAnimator firstAnimator;
    public ValueAnimator secondAnimator;
    public ValueAnimator thirdAnimator;

    /**
     * All three accessors return the same inherited view, which the listeners invalidate.
     */
    public static View getView(BallPulseSyncIndicator indicator) {
        return indicator.view;
    }

    public static View getHostView(BallPulseSyncIndicator indicator) {
        return indicator.view;
    }

    public static View getAnimatedView(BallPulseSyncIndicator indicator) {
        return indicator.view;
    }

    public BallPulseSyncIndicator(View host, int ballScaleSize) {
        super(host, ballScaleSize);
    }

    /**
     * Static setters for the listeners; each returns the value it stored.
     */
    public static float setFirstCenterX(BallPulseSyncIndicator indicator, float firstCenterX) {
        indicator.firstCenterX = firstCenterX;
        return firstCenterX;
    }

    public static float setSecondCenterX(BallPulseSyncIndicator indicator, float secondCenterX) {
        indicator.secondCenterX = secondCenterX;
        return secondCenterX;
    }

    public static float setThirdCenterX(BallPulseSyncIndicator indicator, float thirdCenterX) {
        indicator.thirdCenterX = thirdCenterX;
        return thirdCenterX;
    }

    // Height comes from the dimension resource matching the configured size.
    @Override
    public int getIndicatorHeight() {
        float height_ball_pulse_sync;
        switch (this.scaleSize) {
            case 0:
                height_ball_pulse_sync = this.view.getResources().getDimension(Dimens.height_ball_pulse_sync_vs);
                break;
            case 1:
                height_ball_pulse_sync = this.view.getResources().getDimension(Dimens.height_ball_pulse_sync_s);
                break;
            case 2:
                height_ball_pulse_sync = this.view.getResources().getDimension(Dimens.height_ball_pulse_sync_m);
                break;
            case 3:
                height_ball_pulse_sync = this.view.getResources().getDimension(Dimens.height_ball_pulse_sync_l);
                break;
            case 4:
                height_ball_pulse_sync = this.view.getResources().getDimension(Dimens.height_ball_pulse_sync_el);
                break;
            default:
                height_ball_pulse_sync = 0.0f;
                break;
        }
        // Truncated to whole pixels; a scaleSize outside 0 to 4 yields 0.
        return (int) height_ball_pulse_sync;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Paint secondaryPaint, float width, float height, float centerX, float centerY) {
        // x is fixed at radius, centerX and width minus radius, so the outer balls touch the side
        // edges; only y moves.
        canvas.drawCircle(this.radius, this.firstCenterX, this.radius, paint);
        canvas.drawCircle(centerX, this.secondCenterX, this.radius, paint);
        canvas.drawCircle(width - this.radius, this.thirdCenterX, this.radius, paint);
    }

    @Override
    public void initSizes() {
        // The half height is divided by 1.7 so a ball leaves room to travel: with height 34 and a
        // wide view the radius is 34 / 2 / 1.7 = 10, and the ball moves between y 24 and y 10.
        this.radius = Math.min(getIndicatorWidth() / 2, (((float) getIndicatorHeight()) / 2.0f) / 1.7f);
        this.animStart = ((float) getIndicatorHeight()) - this.radius;
        this.animEnd = this.radius;
        // Every ball starts resting at the bottom, matching animStart, so the first frame does not
        // jump.
        this.firstCenterX = ((float) getIndicatorHeight()) - this.radius;
        this.secondCenterX = ((float) getIndicatorHeight()) - this.radius;
        this.thirdCenterX = ((float) getIndicatorHeight()) - this.radius;
    }

    @Override
    public List<ValueAnimator> createAnimators() {
        // animStart and animEnd are read here, so initSizes must run first.
        this.firstAnimator = ValueAnimator.ofFloat(this.animStart, this.animEnd);
        this.firstAnimator.setDuration(400);
        // Repeats forever in reverse mode, so each ball rises and falls rather than snapping
        // back to the bottom.
        this.firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.firstAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.firstAnimator.addUpdateListener(new BallPulseSyncFirstListener(this));
        this.secondAnimator = ValueAnimator.ofFloat(this.animStart, this.animEnd);
        // Delays of 0, 150 and 300 ms make the balls rise one after another from left to right,
        // each taking 400 ms up and 400 ms down.
        this.secondAnimator.setStartDelay(150);
        this.secondAnimator.setDuration(400);
        this.secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.secondAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.secondAnimator.addUpdateListener(new BallPulseSyncSecondListener(this));
        this.thirdAnimator = ValueAnimator.ofFloat(this.animStart, this.animEnd);
        this.thirdAnimator.setStartDelay(300);
        this.thirdAnimator.setDuration(400);
        this.thirdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.thirdAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.thirdAnimator.addUpdateListener(new BallPulseSyncThirdListener(this));
        List<ValueAnimator> animators = new ArrayList<>();
        animators.add(this.firstAnimator);
        animators.add(this.secondAnimator);
        animators.add(this.thirdAnimator);
        return animators;
    }

    @Override
    public void startAnimators() {
        // The animator fields are null until createAnimators runs.
        this.firstAnimator.start();
        this.secondAnimator.start();
        this.thirdAnimator.start();
    }
}
