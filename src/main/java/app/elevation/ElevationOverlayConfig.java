/*
 * Reads the theme's elevation-overlay settings once, at construction: whether the overlay is
 * enabled, the overlay, accent and surface colors, and the display density.
 */
package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;
import com.qubit.network.R;

public final class ElevationOverlayConfig {
    /**
     * Math.round returns the long 5, which the cast makes an int.
     */
    public static final int roundedFive = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        TypedValue enabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Enabled only when the attribute resolves to a boolean with nonzero data. A missing or
        // non-boolean value means disabled.
        this.enabled = enabledValue != null && enabledValue.type == TypedValue.TYPE_INT_BOOLEAN && enabledValue.data != 0;
        TypedValue overlayValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
        // An unresolved attribute leaves the color 0, which is fully transparent in ARGB; the
        // accent and surface colors below follow the same rule.
        this.overlayColor = overlayValue != null ? overlayValue.data : 0;
        TypedValue accentValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayAccentColor);
        this.accentColor = accentValue != null ? accentValue.data : 0;
        TypedValue surfaceValue = MaterialAttributes.resolve(context, R.attr.colorSurface);
        this.surfaceColor = surfaceValue != null ? surfaceValue.data : 0;
        // Density is the dp-to-pixel factor, dpi divided by 160, e.g. 2.0 on a 320-dpi screen.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
