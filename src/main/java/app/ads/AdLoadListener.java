/*
 * Callback pair through which an ad load reports either a failure or a loaded result.
 */
package app.ads;

public interface AdLoadListener {
    void onAdFailed(LoadFailure failure);

    void onAdLoaded(LoadResult result);
}
