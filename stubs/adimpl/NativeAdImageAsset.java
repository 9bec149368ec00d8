// Stand-in for the Google Mobile Ads SDK's native ad image (its drawable).
package adimpl;

import android.graphics.drawable.Drawable;

import nativeads.NativeAdAssets;

public abstract class NativeAdImageAsset extends NativeAdAssets.NativeImage {
    public Drawable drawable;
}
