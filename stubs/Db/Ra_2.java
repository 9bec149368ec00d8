// Stand-in for the Google Mobile Ads SDK's native ad image, under its obfuscated name: NativeAdImageAsset with field b (drawable).
package Db;

import android.graphics.drawable.Drawable;

import adimpl.NativeAdImageAsset;

public abstract class Ra_2 extends NativeAdImageAsset {
    public Drawable b;
}
