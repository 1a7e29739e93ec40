/*
 * Applies a late-arriving font to its TextState and notifies the host.
 */
package callbacks;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.text.TextHost;
import app.text.TextState;

/**
 * Hears when a TextState's font arrives late: the paint takes it, the cached width is measured
 * again and the host is told. A font resolved at once is already in the paint.
 */
public final class AppearanceCallback extends TextAppearanceFontCallback {
    public final TextState state;

    /**
     * The kind argument is not kept.
     */
    public AppearanceCallback(TextState state, int kind) {
        this.state = state;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (fontResolvedSynchronously) {
            return;
        }
        this.state.paint.setTypeface(typeface);
        // Only sets the flag; the measuring happens wherever the flag is next read.
        this.state.textWidthDirty = true;
        // The host is fetched through hostRef and may be null, in which case only the paint and
        // the flag change.
        TextHost textHost = (TextHost) this.state.hostRef.get();
        if (textHost != null) {
            textHost.onAppearanceChanged();
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }
}
