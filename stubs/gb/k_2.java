// Stand-in for the Google Mobile Ads SDK's VideoOptions and its Builder a_2.
package gb;

public class k_2 {
    public static class a_2 {
        public k_2 a() {
            return new k_2();
        }
    }
}
