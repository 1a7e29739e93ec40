package appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

import callbacks.AppearanceCallback;

/**
 * Text size, colour and font for a TextPaint. A font resource loads asynchronously: until it
 * arrives the default typeface is used, then the callback hears of it.
 */
public final class TextAppearance {
    public final int fontResId;
    public final float textSize;
    public final ColorStateList textColor;
    public Typeface font;

    public TextAppearance(int fontResId, float textSize, ColorStateList textColor) {
        this.fontResId = fontResId;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /**
     * Sets what changes the text's width: typeface and size.
     */
    public void applyMeasureState(Context context, TextPaint paint, final AppearanceCallback callback) {
        if (this.font == null && this.fontResId != 0) {
            ResourcesCompat.getFont(context, this.fontResId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance.this.font = typeface;
                    callback.onFontRetrieved(typeface);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                }
            }, null);
        }
        paint.setTypeface(this.font != null ? this.font : Typeface.DEFAULT);
        paint.setTextSize(this.textSize);
    }

    /**
     * Sets the colour for the paint's drawableState, after applyMeasureState.
     */
    public void applyDrawState(Context context, TextPaint paint, AppearanceCallback callback) {
        if (this.textColor != null) {
            paint.setColor(this.textColor.getColorForState(paint.drawableState, this.textColor.getDefaultColor()));
        }
    }
}
