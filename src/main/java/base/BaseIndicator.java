package base;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Common base of the loading indicators: the view they draw into and the size step (0 very small
 * to 4 extra large) that picks their height.
 */
public abstract class BaseIndicator {
    public View view;
    public int scaleSize;

    /**
     * Neither argument is checked here; keeping scaleSize within 0 to 4 is up to the caller.
     */
    public BaseIndicator(View view, int scaleSize) {
        this.view = view;
        this.scaleSize = scaleSize;
    }

    /**
     * Follows the host view's width, which is 0 until the view has been laid out.
     */
    public int getIndicatorWidth() {
        return view.getWidth();
    }

    public abstract int getIndicatorHeight();

    public abstract void draw(Canvas canvas, Paint paint, Paint secondaryPaint, float width, float height, float centerX, float centerY);

    public abstract void initSizes();

    public abstract List<ValueAnimator> createAnimators();

    public abstract void startAnimators();
}
