/*
 * Static helpers for ripple colors built around Android state sets. The four arrays are state
 * combinations for color lookups. The helpers derive a stronger-alpha color for a state, replace a
 * null ColorStateList with a transparent one, and test whether a state set is both enabled and
 * active. Nothing is stored between calls.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public abstract class RippleColors {

  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED_PRESSED = {
    android.R.attr.state_selected, android.R.attr.state_pressed
  };
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_ENABLED_PRESSED = {
    android.R.attr.state_enabled, android.R.attr.state_pressed
  };
  public static final String TAG = RippleColors.class.getSimpleName();

  /**
   * Takes the color for stateSet, falling back to the default color, and doubles its alpha up to a
   * cap of 255: alpha 64 becomes 128, and 200 becomes 255. A null list gives 0, which stays fully
   * transparent.
   */
  public static int getColorWithEnhancedAlpha(ColorStateList color, int[] stateSet) {
    int colorForState = 0;
    if (color != null) {
      colorForState = color.getColorForState(stateSet, color.getDefaultColor());
    }
    return ColorUtils.setAlphaComponent(colorForState, Math.min(2 * Color.alpha(colorForState), 255));
  }

  /**
   * Returns the given color unchanged, or a transparent color when it is null. On API 27 and
   * lower, warns when the default color is transparent while the enabled-pressed color is not.
   */
  public static ColorStateList sanitizeRippleColor(ColorStateList color) {
    if (color != null) {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(color.getDefaultColor()) == 0
          && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
        Log.w(
            TAG,
            "Use a non-transparent color for the default color"
                + " as it will be used to finish ripple animations.");
      }
      return color;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  /**
   * True only when state_enabled and at least one of focused, pressed or hovered are present;
   * order does not matter, and an empty set gives false.
   */
  public static boolean hasEnabledAndActiveState(int[] stateSet) {
    boolean enabled = false;
    boolean active = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        active = true;
      }
    }
    return enabled && active;
  }
}
