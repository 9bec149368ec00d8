/*
 * Holds float and double scale values that outside code writes through static setters, and gives
 * those callers the host view. Each setter stores its argument into the given indicator and
 * returns the same value, so a call can sit inside a larger expression.
 */
package app.indicator;

import android.view.View;

import base.BaseIndicator;

/**
 * Indicator whose scales are animated by the Scale*Listener classes; ScaleEFloatListener's update
 * redraws the view. Its drawing and animators come from the concrete indicator that extends it.
 */
public abstract class ScaleIndicator extends BaseIndicator {
    /**
     * Public and unbounded: the setters store any value, and nothing here clamps or checks the
     * range.
     */
    public float scaleA;
    public float scaleC;
    public float scaleD;
    public float scaleE;
    /**
     * Double fields kept beside the floats; nothing here converts between the two kinds.
     */
    public double scaleDDouble;
    public double scaleEDouble;

    public ScaleIndicator(View host, int scaleSize) {
        super(host, scaleSize);
    }

    /**
     * Returns the view given to the constructor, so a listener can redraw after changing a scale.
     */
    public static View getView(ScaleIndicator indicator) {
        return indicator.view;
    }

    /**
     * Returns its argument unchanged: setScaleA(indicator, 0.5f) stores 0.5f and yields 0.5f.
     */
    public static float setScaleA(ScaleIndicator indicator, float scaleA) {
        indicator.scaleA = scaleA;
        return scaleA;
    }

    public static float setScaleC(ScaleIndicator indicator, float scaleC) {
        indicator.scaleC = scaleC;
        return scaleC;
    }

    public static float setScaleD(ScaleIndicator indicator, float scaleD) {
        indicator.scaleD = scaleD;
        return scaleD;
    }

    public static float setScaleE(ScaleIndicator indicator, float scaleE) {
        indicator.scaleE = scaleE;
        return scaleE;
    }

    public static double setScaleDDouble(ScaleIndicator indicator, double scaleDDouble) {
        indicator.scaleDDouble = scaleDDouble;
        return scaleDDouble;
    }

    public static double setScaleEDouble(ScaleIndicator indicator, double scaleEDouble) {
        indicator.scaleEDouble = scaleEDouble;
        return scaleEDouble;
    }
}
