package ads.mediation;

import java.util.List;

import nativeads.NativeAdAssets.NativeImage;

@Deprecated
public class NativeAdContentLite extends NativeAdView {
    public String headline;

    public String body;

    public String callToAction;

    public NativeImage icon;

    public List<NativeImage> images;

    public String advertiser;
}
