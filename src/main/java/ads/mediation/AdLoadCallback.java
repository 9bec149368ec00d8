/*
 * Generic load callback whose only method reports a failure as an error string.
 */
package ads.mediation;

public interface AdLoadCallback<MediationAdT, MediationAdCallbackT> {
    void onFailure(String error);
}
