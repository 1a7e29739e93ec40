package rewarded;

/**
 * A loaded rewarded ad, as kept in an AdCache.
 */
public class RewardedAdEntry {
}
