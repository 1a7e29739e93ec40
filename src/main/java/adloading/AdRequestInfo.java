/*
 * Immutable carrier for one placement id, stored exactly as it was passed in.
 */
package adloading;

/**
 * What an ad load asked for.
 */
public final class AdRequestInfo {
    public final String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
