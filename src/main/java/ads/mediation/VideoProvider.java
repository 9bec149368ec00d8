package ads.mediation;

import adimpl.VideoController;

/**
 * Exposes the video controller for the ad.
 */
public interface VideoProvider {
    VideoController getVideoController();
}
