package callbacks;

import android.graphics.Typeface;

import app.text.TextHost;
import app.text.TextState;

/**
 * Hears when a TextState's font arrives late: the paint takes it, the cached width is measured
 * again and the host is told.
 */
public final class AppearanceCallback {
    public final TextState state;

    public AppearanceCallback(TextState state, int kind) {
        this.state = state;
    }

    public void onFontRetrieved(Typeface typeface) {
        this.state.paint.setTypeface(typeface);
        this.state.textWidthDirty = true;
        TextHost textHost = (TextHost) this.state.hostRef.get();
        if (textHost != null) {
            textHost.onAppearanceChanged();
        }
    }
}
