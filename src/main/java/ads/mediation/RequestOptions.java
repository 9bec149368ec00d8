/*
 * Interface adding no members to MediationAdRequest.
 */
package ads.mediation;

public interface RequestOptions extends MediationAdRequest {
}
