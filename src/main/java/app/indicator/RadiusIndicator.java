package app.indicator;

import android.view.View;

import base.BaseIndicator;

/**
 * Indicator whose radius is animated by RadiusUpdateListener; its drawing and animators come from
 * the concrete indicator that extends it.
 */
public abstract class RadiusIndicator extends BaseIndicator {
    public int radius;

    public RadiusIndicator(View host, int scaleSize) {
        super(host, scaleSize);
    }

    public static View getView(RadiusIndicator indicator) {
        return indicator.view;
    }

    /**
     * Returns the value it stored, so a caller can set the field and use the radius in one
     * expression.
     */
    public static int setRadius(RadiusIndicator indicator, int radius) {
        indicator.radius = radius;
        return radius;
    }
}
