// Stand-in for the Google Mobile Ads SDK's internal marker annotation on ad classes.
package com.google.android.gms.ads.internal;

public @interface AdAnnotation {
}
