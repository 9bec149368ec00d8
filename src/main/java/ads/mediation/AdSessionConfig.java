/*
 * Type whose only member is a constructor taking AdRequestParams and an extras Bundle.
 */
package ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.internal.AdRequestParams;

public class AdSessionConfig {
    public AdSessionConfig(AdRequestParams requestParams, Bundle extras) {
    }
}
