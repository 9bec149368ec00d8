// Stand-in for the Google Mobile Ads SDK's wrapper of a native ad loaded listener.
package Db;

import nativeads.NativeAdWrapper;

public class Vb_2 {
    public Vb_2(NativeAdWrapper.NativeAdWrapperCallback callback) {
    }
}
