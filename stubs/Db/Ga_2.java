// Stand-in for the Google Mobile Ads SDK's wrapper of native ad options.
package Db;

public class Ga_2 {
    public Ga_2(ib.c_2 nativeAdOptions) {
    }
}
