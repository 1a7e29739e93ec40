/*
 * Tests RippleColors.getColorWithEnhancedAlpha under Robolectric: the alpha of the colour picked
 * for a state is doubled and capped at 255, and a null list gives 0.
 */
package app.ui.color;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleColorsTest {
    @Test
    public void enhancedAlphaDoublesUpTo255() {
        ColorStateList colors = new ColorStateList(
            new int[][] {RippleColors.STATE_PRESSED, new int[0]},
            new int[] {0x40112233, 0xC8445566});

        // For the pressed state the alpha 0x40 doubles to 0x80 and the RGB part is kept.
        assertEquals(0x80112233, RippleColors.getColorWithEnhancedAlpha(colors, RippleColors.STATE_PRESSED));
        // For the empty state the alpha 0xC8, which is 200, doubles to 400 and is capped at 0xFF.
        assertEquals(0xFF445566, RippleColors.getColorWithEnhancedAlpha(colors, new int[0]));
        assertEquals(0, RippleColors.getColorWithEnhancedAlpha(null, RippleColors.STATE_PRESSED));
    }
}
