// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem: the reward a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

/**
 * Empty, unlike the SDK's, which has getAmount and getType.
 */
public interface RewardItem {
}
