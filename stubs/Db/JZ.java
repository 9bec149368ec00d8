// Stand-in for the Google Mobile Ads SDK's client registry, whose factory makes ad loader builders.
package Db;

import android.content.Context;

public class JZ {
    public static final JZ a = new JZ();

    public final Factory c = new Factory();

    public static class Factory {
        public SZ a(Context context, String adUnitId, Me adapterCreator) {
            return new SZ(context);
        }
    }
}
