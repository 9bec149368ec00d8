// Stand-in for the Google Mobile Ads SDK's internal request data that an AdRequest carries.
package adsdk;

public class AdRequestParams {
}
