package cachedads;

/**
 * A loaded ad other than a rewarded one, as kept in an AdCache.
 */
public class CachedAd {
}
