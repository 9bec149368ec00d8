// Stand-in for the Google Mobile Ads SDK's unified native ad implementation (its images and icon).
package adimpl;

import java.util.List;

import nativeads.NativeAdAssets.NativeImage;
import nativeads.NativeAdWrapper;

public abstract class NativeAdDetails extends NativeAdWrapper {
    public List<NativeImage> images;
    public NativeAdImageAsset icon;
}
