// Stand-in for the Google Mobile Ads SDK's ad loader builder; it keeps only the ad listener.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class AdLoaderBuilder {
    public final Context context;
    public AdListener listener;

    public AdLoaderBuilder(Context context) {
        this.context = context;
    }

    public void addNativeAdListener(NativeAdLoadedListenerWrapper nativeAdLoadedListener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeAdRequestOptions nativeAdOptions) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        listener = adListener.listener;
    }

    /** Builds the loader: here the builder itself carries everything the stand-in loader needs. */
    public AdLoaderBuilder build() throws RemoteException {
        return this;
    }
}
