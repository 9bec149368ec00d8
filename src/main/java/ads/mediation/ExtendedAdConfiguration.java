/*
 * Configuration subclass whose constructor takes the nine common request parameters plus a
 * NativeAdRequestOptions.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.internal.NativeAdRequestOptions;

public class ExtendedAdConfiguration extends AdConfiguration {
    public ExtendedAdConfiguration(Context context, String mediationAdUnitId,
            Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location,
            int tfcd, int taguForUnderAgeOfConsent, String contentUrl, NativeAdRequestOptions requestOptions) {
        // Forwards the nine common arguments to AdConfiguration in their declared order.
        super(context, mediationAdUnitId, serverParameters, mediationExtras, isTesting, location,
                tfcd, taguForUnderAgeOfConsent, contentUrl);
    }
}
