// Stand-in for the Google Mobile Ads SDK's client registry, whose factory makes ad loader builders.
package com.google.android.gms.ads.internal;

import android.content.Context;

public class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final AdLoaderBuilderFactory builderFactory = new AdLoaderBuilderFactory();

    public static class AdLoaderBuilderFactory {
        public AdLoaderBuilder create(Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
            return new AdLoaderBuilder(context);
        }
    }
}
