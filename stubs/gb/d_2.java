// Stand-in for the Google Mobile Ads SDK's AdRequest (default request only) and its Builder a_2.
package gb;

import adsdk.AdRequestParams;

public class d_2 {
    /** The error code every stand-in load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final AdRequestParams a = new AdRequestParams();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
