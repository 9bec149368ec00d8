// Stand-in for the Google Mobile Ads SDK's base interface of mediation adapters.
package ads.mediation;

public interface AdLifecycleBase {
}
