/*
 * Deprecated NativeAdView subclass adding public asset fields, including price, store and a
 * primitive double star rating.
 */
package ads.mediation;

import java.util.List;

import com.google.android.gms.ads.formats.NativeAd.Image;

@Deprecated
public class NativeAdContent extends NativeAdView {
    public String headline;

    public String body;

    public String callToAction;

    public Image icon;

    public List<Image> images;

    public String price;

    public String store;

    public double starRating;
}
