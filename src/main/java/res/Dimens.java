/*
 * Gives the ball-pulse and ball-pulse-sync height resources under short names, with five size
 * steps for each, from vs to el.
 */
package res;

import media.tool.djnamemixer.R;

/**
 * Heights of the loading indicators for each size step.
 */
public class Dimens {
    /**
     * These are resource ids, not pixel sizes; they have to be resolved through Resources before
     * use.
     */
    public static final int height_ball_pulse_vs = R.dimen.height_ball_pulse_vs;
    public static final int height_ball_pulse_s = R.dimen.height_ball_pulse_s;
    public static final int height_ball_pulse_m = R.dimen.height_ball_pulse_m;
    public static final int height_ball_pulse_l = R.dimen.height_ball_pulse_l;
    public static final int height_ball_pulse_el = R.dimen.height_ball_pulse_el;
    /**
     * A second set with the same five steps, for the sync variant.
     */
    public static final int height_ball_pulse_sync_vs = R.dimen.height_ball_pulse_sync_vs;
    public static final int height_ball_pulse_sync_s = R.dimen.height_ball_pulse_sync_s;
    public static final int height_ball_pulse_sync_m = R.dimen.height_ball_pulse_sync_m;
    public static final int height_ball_pulse_sync_l = R.dimen.height_ball_pulse_sync_l;
    public static final int height_ball_pulse_sync_el = R.dimen.height_ball_pulse_sync_el;
}
