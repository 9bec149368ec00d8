/*
 * Banner variant of AdConfiguration with no fields or methods of its own.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class BannerAdConfiguration extends AdConfiguration {
    public BannerAdConfiguration(Context context, String mediationAdUnitId, Bundle serverParameters,
            Bundle mediationExtras, boolean isTesting, Location location, int tfcd,
            int taguForUnderAgeOfConsent, String contentUrl) {
        // Passes all nine arguments to the parent unchanged and in their declared order.
        super(context, mediationAdUnitId, serverParameters, mediationExtras, isTesting, location,
                tfcd, taguForUnderAgeOfConsent, contentUrl);
    }
}
