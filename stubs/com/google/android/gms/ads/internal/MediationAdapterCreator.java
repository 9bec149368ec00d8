// Stand-in for the Google Mobile Ads SDK's mediation adapter creator handed to the ad loader builder.
package com.google.android.gms.ads.internal;

public class MediationAdapterCreator {
}
