// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener.
package Db;

import adsdk.AdErrorCallback;

public class qZ {
    public final AdErrorCallback a;

    public qZ(AdErrorCallback listener) {
        this.a = listener;
    }
}
