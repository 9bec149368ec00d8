// Stand-in for the Google Mobile Ads SDK's internal marker annotation on ad classes.
package adimpl;

public @interface AdAnnotation {
}
