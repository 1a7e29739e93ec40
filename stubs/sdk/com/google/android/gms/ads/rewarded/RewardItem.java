// Stand-in for Google Mobile Ads' RewardItem (ad SDK not rebuilt): handed to OnUserEarnedRewardListener; nothing reads it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
