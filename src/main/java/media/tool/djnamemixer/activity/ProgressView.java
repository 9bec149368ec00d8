/*
 * Draws a horizontal row of dotsCount dots centred in the view, with a highlight that bounces
 * between the two ends. DotsAnimator moves activeDot and reposts itself on handler. onDraw paints
 * from activeDot and the sizes fixed in init, centring against the width onMeasure records. The
 * loop starts in init and again on attach, and it stops on detach.
 */
package media.tool.djnamemixer.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import media.tool.djnamemixer.R;

public class ProgressView extends View {

    public int dotsCount = 5;
    public float dotRadius;
    public float dotSpacing = 2;
    /**
     * Set in onMeasure; onDraw places the dots from the last measurement.
     */
    public int measuredWidth;
    public int measuredHeight;
    public Handler handler = new Handler();
    public int activeDot = 0;
    public int direction = 1;
    public Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Runnable animator = new DotsAnimator();

    // Moves the highlighted dot back and forth across the row every 300 ms.
    class DotsAnimator implements Runnable {

        /**
         * With five dots the highlight visits 0, 1, 2, 3, 4; stepping to 5 bounces it to 3 going
         * left, then 2, 1, 0; stepping to -1 bounces it to 1 going right.
         */
        @Override
        public void run() {
            activeDot += direction;
            if (activeDot < 0) {
                activeDot = 1;
                direction = 1;
            } else if (activeDot > dotsCount - 1) {
                // With one dot the bounce target would be -1, so the highlight stays on 0 and
                // keeps moving right.
                if (dotsCount - 2 >= 0) {
                    activeDot = dotsCount - 2;
                    direction = -1;
                } else {
                    activeDot = 0;
                    direction = 1;
                }
            }
            invalidate();
            // Reschedules itself, so the loop runs until the callbacks are removed from the
            // handler, as they are when the view is detached.
            handler.postDelayed(animator, 300);
        }
    }

    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void startAnimation() {
        // Starting at -1 going right makes the first run step to dot 0. Removing pending callbacks
        // first keeps repeated calls from stacking loops.
        activeDot = -1;
        direction = 1;
        handler.removeCallbacks(animator);
        handler.post(animator);
    }

    public final void init(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Radius is 5 dp, and the spacing field, given in dp, becomes pixels here; at density 2
        // that is 10 px and 4 px.
        dotRadius = 5 * displayMetrics.density;
        dotSpacing = dotSpacing * displayMetrics.density;

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(ContextCompat.getColor(context, R.color
                .pink));
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(ContextCompat.getColor(context, R.color.
                cement));
        startAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        handler.removeCallbacks(animator);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x of the first centre, chosen so the row sits symmetrically: width 200, five dots,
        // radius 10 and spacing 4 give (200 - 80 - 16) / 2 = 52, so the centres are 52, 76, 100,
        // 124, 148 around 100.
        float start = ((measuredWidth - (float) 2 * (dotsCount - 1) * dotRadius - (dotsCount - 1) * dotSpacing) / 2);
        final float y = measuredHeight / 2;
        for (int i = 0; i < dotsCount; i++) {
            // Both branches give the same radius, so the active dot differs only in colour.
            canvas.drawCircle(start, y, i == activeDot ? dotRadius : dotRadius, i == activeDot ? activePaint :
                    inactivePaint);
            start += dotRadius * 2 + dotSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The cast applies before doubling, so a radius of 13.125 px gives 26 px plus padding; the
        // width takes the spec size whatever its mode.
        measuredHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * No redraw is requested; the next animator tick bounces an out-of-range activeDot back into
     * the row.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }
}
