// Stand-in for the Google Mobile Ads SDK's native ad options as a mediation configuration sees them.
package adsdk;

public class NativeAdRequestOptions {
}
