/*
 * Exercises AdCallbacks in four kinds. Kinds 1 and 2 store a loaded ad in the shared AdCache under
 * its request name, kind 3 forwards an earned reward, and kind 4 opens a file channel.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import adcache.AdCache;
import adloading.AdRequestInfo;
import cachedads.CachedAd;
import holders.Triple;
import rewarded.RewardedAdEntry;
import rewarded.RewardedAdHandler;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class AdCallbacksTest {
    @Test
    public void cachesLoadedAdsForwardsRewardsAndOpensFiles() throws Exception {
        AdCache cache = new AdCache();
        RewardedAdEntry rewardedAd = new RewardedAdEntry();
        CachedAd interstitial = new CachedAd();
        // Both ads go into one cache, so the assertions check that distinct names keep distinct
        // entries and that each stored object is the very instance loaded.
        new AdCallbacks(new Triple(rewardedAd, new AdRequestInfo("rewarded_1"), cache), 1).onAdLoaded();
        new AdCallbacks(new Triple(interstitial, new AdRequestInfo("interstitial_1"), cache), 2).onAdLoaded();
        assertSame(rewardedAd, cache.entries.get("rewarded_1"));
        assertSame(interstitial, cache.entries.get("interstitial_1"));

        int[] rewards = {0};
        // A one-element array lets the lambda count calls, with null passed as the argument;
        // exactly one count proves the reward was forwarded once.
        new AdCallbacks(new RewardedAdHandler(() -> rewards[0]++), 3).onUserEarnedReward(null);
        assertEquals(1, rewards[0]);

        File file = File.createTempFile("cached_ad", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // Eight bytes exceed the three written, so after the read, position equals the byte count,
        // 3, which bounds the decoded string.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // try-with-resources closes the channel when the read ends, even if it throws.
        try (FileChannel channel = new AdCallbacks(file, 4).a()) {
            channel.read(buffer);
        }
        assertEquals("abc", new String(buffer.array(), 0, buffer.position(), StandardCharsets.UTF_8));
    }
}
