// Stand-in for the Google Mobile Ads SDK's unified native ad, under its obfuscated name: NativeAdDetails with fields b (images) and c (icon).
package Db;

import java.util.List;

import adimpl.NativeAdDetails;
import nativeads.NativeAdAssets.NativeImage;

public abstract class Ob_2 extends NativeAdDetails {
    public List<NativeImage> b;
    public Ra_2 c;
}
