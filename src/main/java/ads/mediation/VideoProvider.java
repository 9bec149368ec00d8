/*
 * Single-method interface for types that hand out a VideoController.
 */
package ads.mediation;

import com.google.android.gms.ads.VideoController;

public interface VideoProvider {
    VideoController getVideoController();
}
