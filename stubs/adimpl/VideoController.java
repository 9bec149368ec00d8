// Stand-in for the Google Mobile Ads SDK's VideoController type as a mediation adapter exposes it.
package adimpl;

public class VideoController {
}
