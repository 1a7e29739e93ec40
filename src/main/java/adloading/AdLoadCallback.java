/*
 * Declares one no-argument notification, with no result or error path.
 */
package adloading;

/**
 * Told when an ad has loaded.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
