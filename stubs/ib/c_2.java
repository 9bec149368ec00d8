// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its Builder a_2 (field d: the video options).
package ib;

import gb.k_2;

public class c_2 {
    public static class a_2 {
        public k_2 d;

        public c_2 a() {
            return new c_2();
        }
    }
}
