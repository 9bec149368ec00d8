// Stand-in for the Google Mobile Ads SDK's AdRequest (default request only) and its Builder.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.AdRequestParams;

public class AdRequest {
    /** The error code every stand-in load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final AdRequestParams params = new AdRequestParams();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
