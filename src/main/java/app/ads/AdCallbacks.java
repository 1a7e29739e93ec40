/*
 * Implements several SDK callback interfaces in one class, where kind decides how the untyped
 * payload is read. As an ad-load callback the payload is a Triple of ad, request info and cache,
 * and the loaded ad is stored in the cache under the request's placement id. As a reward listener
 * it forwards to the handler's callback, and as the file-channel source it opens the payload as a
 * file. The constructors without a kind argument set kind to 6 and hold a connection pool.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import org.chromium.net.c_2;

import adcache.AdCache;
import adloading.AdLoadCallback;
import adloading.AdRequestInfo;
import cachedads.CachedAd;
import holders.Triple;
import kotlin.jvm.internal.Intrinsics;
import pool.ConnectionPoolImpl;
import rewarded.RewardedAdEntry;
import rewarded.RewardedAdHandler;
import tasks.TaskScheduler;

public final class AdCallbacks implements InitializationListener, AdLoadCallback, OnUserEarnedRewardListener, c_2
    {
        /**
         * 1 marks a rewarded ad in onAdLoaded and 6 marks the connection-pool form; onAdLoaded
         * reads every kind other than 1 as a cached ad.
         */
        public int kind;
        public Object payload;

        public AdCallbacks(final Object payload, final int kind) {
            this.kind = kind;
            this.payload = payload;
        }

        public AdCallbacks(final TimeUnit timeUnit) {
            this.kind = 6;
            Intrinsics.checkNotNull(timeUnit, "timeUnit");
            // The pool uses the default scheduler with the given unit, so the no-argument
            // constructor yields a pool timed in minutes.
            this.payload = new ConnectionPoolImpl(TaskScheduler.DEFAULT, timeUnit);
        }

        public AdCallbacks(final ConnectionPoolImpl pool) {
            this.kind = 6;
            this.payload = pool;
        }

        public AdCallbacks() {
            this(TimeUnit.MINUTES);
        }

        @Override
        public final void onAdLoaded() {
            switch (this.kind) {
                case 1: {
                    final Triple holder = (Triple)this.payload;
                    ((AdCache) holder.third).entries.put(((AdRequestInfo) holder.second).placementId, (RewardedAdEntry)holder.first);
                    return;
                }
                default: {
                    final Triple holder = (Triple)this.payload;
                    ((AdCache) holder.third).entries.put(((AdRequestInfo)holder.second).placementId, (CachedAd)holder.first);
                }
            }
        }

        @Override
        public final void onError(final VungleError error) {
            Log.d("vungle", "onError() " + error.getErrorMessage());
        }

        @Override
        public final FileChannel a() throws FileNotFoundException {
            // Each call opens a new stream; the caller owns the returned channel, and closing it
            // also closes that stream.
            return new FileInputStream((File)this.payload).getChannel();
        }

        @Override
        public final void onSuccess() {
            Log.d("vungle", "Vungle SDK init onSuccess()");
        }

        @Override
        public final void onUserEarnedReward(final RewardItem item) {
            ((RewardedAdHandler)this.payload).callback.onUserEarnedReward();
        }
    }
