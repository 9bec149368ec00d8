/*
 * Common parent whose constructor the banner, interstitial, native and extended configurations
 * call with the same nine request parameters.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class AdConfiguration {
    public AdConfiguration(Context context, String mediationAdUnitId, Bundle serverParameters,
            Bundle mediationExtras, boolean isTesting, Location location, int tfcd,
            int taguForUnderAgeOfConsent, String contentUrl) {
    }
}
