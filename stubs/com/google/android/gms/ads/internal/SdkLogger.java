// Stand-in for the Google Mobile Ads SDK's internal logger (warning and error lines).
package com.google.android.gms.ads.internal;

import android.util.Log;

public class SdkLogger {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
