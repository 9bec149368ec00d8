/*
 * Draws three balls in a row whose radii shrink to zero and grow back, each ball driven by its own
 * ValueAnimator. The host calls initSizes to derive maxRadius from the view size, then
 * createAnimators to build the three animators from that radius, then startAnimators. On each
 * frame a listener such as BallPulseThirdListener writes the animated int through a static setter
 * into firstRadius, secondRadius or thirdRadius and invalidates the view. draw then reads those
 * fields to paint the circles.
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

public class BallPulseIndicator extends BaseIndicator {
    /**
     * The animator fields stay null until createAnimators fills them, and startAnimators
     * dereferences them.
     */
    public ValueAnimator firstAnimator;
    public int          firstRadius;
    /**
     * Largest radius, fixed by initSizes; each animator runs from it down to 0.
     */
    public int          maxRadius;
    public ValueAnimator secondAnimator;
    public int          secondRadius;
    public ValueAnimator thirdAnimator;
    public int          thirdRadius;

    /**
     * getView, getHostView and getAnimatedView all return the same inherited view; the listeners
     * use them to invalidate it after changing a radius.
     */
    public static View getView(BallPulseIndicator indicator) {
        return indicator.view;
    }

    public static View getHostView(BallPulseIndicator indicator) {
        return indicator.view;
    }

    public static View getAnimatedView(BallPulseIndicator indicator) {
        return indicator.view;
    }

    public BallPulseIndicator(View host, int ballScaleSize) {
        super(host, ballScaleSize);
    }

    /**
     * Static setters let the listeners write a radius; each returns the value it stored.
     */
    public static int setFirstRadius(BallPulseIndicator indicator, int firstRadius) {
        indicator.firstRadius = firstRadius;
        return firstRadius;
    }

    public static int setSecondRadius(BallPulseIndicator indicator, int secondRadius) {
        indicator.secondRadius = secondRadius;
        return secondRadius;
    }

    public static int setThirdRadius(BallPulseIndicator indicator, int thirdRadius) {
        indicator.thirdRadius = thirdRadius;
        return thirdRadius;
    }

    // Height comes from the dimension resource matching the configured size.
    @Override
    public int getIndicatorHeight() {
        float height_ball_pulse;
        switch (this.scaleSize) {
            case 0:
                height_ball_pulse = this.view.getResources().getDimension(Dimens.height_ball_pulse_vs);
                break;
            case 1:
                height_ball_pulse = this.view.getResources().getDimension(Dimens.height_ball_pulse_s);
                break;
            case 2:
                height_ball_pulse = this.view.getResources().getDimension(Dimens.height_ball_pulse_m);
                break;
            case 3:
                height_ball_pulse = this.view.getResources().getDimension(Dimens.height_ball_pulse_l);
                break;
            case 4:
                height_ball_pulse = this.view.getResources().getDimension(Dimens.height_ball_pulse_el);
                break;
            default:
                height_ball_pulse = 0.0f;
                break;
        }
        // The cast drops the fractional part, so 37.6 px gives 37; a scaleSize outside 0 to 4
        // gives height 0.
        return (int) height_ball_pulse;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Paint secondaryPaint, float width, float height, float centerX, float centerY) {
        // The outer balls sit min(centerX, centerY) in from each edge: for a 120 by 40 area,
        // centerX 60 and centerY 20 put the balls at x 20, 60 and 100.
        canvas.drawCircle(Math.min(centerX, centerY), centerY, (float) this.firstRadius, paint);
        canvas.drawCircle(centerX, centerY, (float) this.secondRadius, paint);
        canvas.drawCircle(width - Math.min(centerX, centerY), centerY, (float) this.thirdRadius, paint);
    }

    @Override
    public void initSizes() {
        // Picks the same height resource as getIndicatorHeight, truncates it to int, then halves
        // it with integer division; with width 120 and height 40 the radius is min(60, 20) = 20,
        // so a ball never exceeds half the height or half the width.
        int min = Math.min(getIndicatorWidth() / 2, ((int) (this.scaleSize == 0 ? this.view.getResources().getDimension(Dimens.height_ball_pulse_vs) : this.scaleSize == 1 ? this.view.getResources().getDimension(Dimens.height_ball_pulse_s) : this.scaleSize == 2 ? this.view.getResources().getDimension(Dimens.height_ball_pulse_m) : this.scaleSize == 3 ? this.view.getResources().getDimension(Dimens.height_ball_pulse_l) : this.scaleSize == 4 ? this.view.getResources().getDimension(Dimens.height_ball_pulse_el) : 0.0f)) / 2);
        this.maxRadius = min;
        int i = min;
        // All three radii start at full size, so the balls are drawn whole before the animators
        // run.
        this.thirdRadius = i;
        this.secondRadius = i;
        this.firstRadius = i;
    }

    @Override
    public List<ValueAnimator> createAnimators() {
        // maxRadius is read here, so initSizes must run first; with maxRadius still 0 the animator
        // would go from 0 to 0 and nothing would move.
        this.firstAnimator = ValueAnimator.ofInt(this.maxRadius, 0);
        this.firstAnimator.setDuration(500);
        // Repeats forever and reverses each cycle, so the ball grows back instead of
        // jumping to full size.
        this.firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.firstAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.firstAnimator.addUpdateListener(new BallPulseFirstListener(this));
        this.secondAnimator = ValueAnimator.ofInt(this.maxRadius, 0);
        // Delays of 0, 250 and 500 ms offset each ball by half of one 500 ms leg, so the shrinking
        // ripples from the left ball to the right one.
        this.secondAnimator.setStartDelay(250);
        this.secondAnimator.setDuration(500);
        this.secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.secondAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.secondAnimator.addUpdateListener(new BallPulseSecondListener(this));
        this.thirdAnimator = ValueAnimator.ofInt(this.maxRadius, 0);
        this.thirdAnimator.setStartDelay(500);
        this.thirdAnimator.setDuration(500);
        this.thirdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.thirdAnimator.setRepeatMode(ValueAnimator.REVERSE);
        this.thirdAnimator.addUpdateListener(new BallPulseThirdListener(this));
        List<ValueAnimator> animators = new ArrayList<>();
        animators.add(this.firstAnimator);
        animators.add(this.secondAnimator);
        animators.add(this.thirdAnimator);
        return animators;
    }

    @Override
    public void startAnimators() {
        // Requires createAnimators to have run first, because the fields are null before it; each
        // start delay counts from these calls.
        this.firstAnimator.start();
        this.secondAnimator.start();
        this.thirdAnimator.start();
    }
}
