// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd under its obfuscated name; NativeAdWrapper gives its getters their plain names.
package ib;

public abstract class j_2 {
    /** The advertiser. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The price. */
    public abstract String e();

    /** The star rating, null when there is none. */
    public abstract Double f();

    /** The store. */
    public abstract String g();

    /** The video controller. */
    public abstract gb.j_2 h();
}
