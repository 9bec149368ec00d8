/*
 * Single-method callback that receives a Context.
 */
package ads.mediation;

import android.content.Context;

public interface ContextListener {
    void onContextReady(Context context);
}
