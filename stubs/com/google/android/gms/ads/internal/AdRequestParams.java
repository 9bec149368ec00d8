// Stand-in for the Google Mobile Ads SDK's internal request data that an AdRequest carries.
package com.google.android.gms.ads.internal;

public class AdRequestParams {
}
