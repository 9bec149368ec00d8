// Stand-in for the Google Mobile Ads SDK's ad loader builder; it keeps only the ad listener.
package Db;

import android.content.Context;
import android.os.RemoteException;

import adsdk.AdErrorCallback;

public class SZ {
    public final Context context;
    public AdErrorCallback listener;

    public SZ(Context context) {
        this.context = context;
    }

    public void a(Vb_2 nativeAdLoadedListener) throws RemoteException {
    }

    public void a(Ga_2 nativeAdOptions) throws RemoteException {
    }

    public void b(qZ adListener) throws RemoteException {
        listener = adListener.a;
    }

    /** Builds the loader: here the builder itself carries everything the stand-in loader needs. */
    public SZ ba() throws RemoteException {
        return this;
    }
}
