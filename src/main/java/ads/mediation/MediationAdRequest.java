/*
 * Read-only view of request targeting: birth date, gender, keywords, location, child-directed tag,
 * family flag and test mode. Three of these getters are marked deprecated.
 */
package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {

    @Deprecated
    Date getBirthDate();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    @Deprecated
    int getChildDirectedTag();

    boolean isDesignedForFamilies();

    @Deprecated
    boolean isTesting();
}
