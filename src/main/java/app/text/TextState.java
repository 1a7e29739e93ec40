/*
 * Keeps the paint, text appearance and cached text width for one TextHost. setTextAppearance
 * applies a new appearance to the paint for measuring and drawing, copies the host's drawable
 * state into the paint, marks the width stale and then notifies the host. getTextWidth measures
 * again only when the width is stale. The host is held through a WeakReference, so the host steps
 * are skipped once it has been collected.
 */
package app.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

import java.lang.ref.WeakReference;

import callbacks.AppearanceCallback;

public final class TextState {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final AppearanceCallback appearanceCallback = new AppearanceCallback(this, 1);
    public TextAppearance appearance;

    public float textWidth;

    // set when the cached textWidth has to be measured again
    public boolean textWidthDirty = true;

    /**
     * The reference is weak so this state does not keep its host alive, and every use checks get()
     * for null.
     */
    public WeakReference hostRef = new WeakReference(null);

    public TextState(TextHost host) {
        this.hostRef = new WeakReference(host);
    }

    /**
     * Returns the cached width until textWidthDirty is set, ignoring text on a cache hit. Callers
     * must mark the width dirty when the text changes. A null string measures as 0.
     */
    public final float getTextWidth(String text) {
        if (!this.textWidthDirty) {
            return this.textWidth;
        }
        float width = text == null ? 0.0f : this.paint.measureText((CharSequence) text, 0, text.length());
        this.textWidth = width;
        this.textWidthDirty = false;
        return width;
    }

    public final void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Setting the same appearance again does nothing. Passing null clears the appearance and
        // still notifies the host, but leaves the paint and cached width unchanged.
        if (this.appearance != textAppearance) {
            this.appearance = textAppearance;
            if (textAppearance != null) {
                TextPaint textPaint = this.paint;
                AppearanceCallback appearanceCallback = this.appearanceCallback;
                textAppearance.updateMeasureState(context, textPaint, appearanceCallback);
                TextHost textHost = (TextHost) this.hostRef.get();
                if (textHost != null) {
                    // The host's drawable state is copied in before updateDrawState, so colours
                    // that depend on state resolve for the host's current state.
                    textPaint.drawableState = textHost.getState();
                }
                textAppearance.updateDrawState(context, textPaint, appearanceCallback);
                this.textWidthDirty = true;
            }
            TextHost textHost = (TextHost) this.hostRef.get();
            if (textHost != null) {
                textHost.onAppearanceChanged();
                textHost.onStateChange(textHost.getState());
            }
        }
    }
}
