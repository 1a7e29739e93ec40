// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package com.applovin.exoplayer2.a;

/**
 * Stands in for the event store's "record dropped events" step (log source, drop reason, count),
 * which the SDK branches of ResultCallback.execute and ListResponseCallback.apply hand to the
 * store. The app never starts those branches, so this plain stand-in records nothing.
 */
public final class d_2 implements y2.h_2 {
    public d_2(String logSource, Object reason, long count) {
    }

    @Override
    public final Object apply(Object obj) {
        return null;
    }
}
