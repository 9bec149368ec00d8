// Stand-in for the Google Mobile Ads SDK's unified native ad implementation (its images and icon).
package adimpl;

import java.util.List;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import nativeads.NativeAdAssets.NativeImage;

public abstract class NativeAdDetails extends UnifiedNativeAd {
    public List<NativeImage> images;
    public NativeAdImageAsset icon;
}
