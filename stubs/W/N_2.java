// Stand-in for the Google Mobile Ads SDK's bundled Preconditions (checkNotNull).
package W;

public class N_2 {
    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
