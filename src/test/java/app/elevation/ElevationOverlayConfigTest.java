/*
 * Checks that ElevationOverlayConfig reads its flag, three colors and screen density from the
 * theme of the context it is given. It also checks that a platform theme lacking those attributes
 * yields false and zero colors.
 */
package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.qubit.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayConfigTest {
    @Test
    public void readsTheAppTheme() {
        // Wrapping the application in a ContextThemeWrapper makes the config resolve AppTheme's
        // attributes regardless of the application's own theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

        ElevationOverlayConfig config = new ElevationOverlayConfig(context);

        assertTrue(config.enabled);
        assertEquals(0xFF000000, config.overlayColor);
        assertEquals(0xFF008577, config.accentColor);
        assertEquals(0xFFFFFFFF, config.surfaceColor);
        // Density must equal the display metrics value exactly, since the delta is zero.
        assertEquals(context.getResources().getDisplayMetrics().density, config.density, 0f);
    }

    @Test
    public void aThemeWithoutTheAttributesGivesDisabledAndTransparent() {
        // Theme_DeviceDefault is a framework theme, so none of the app's attributes resolve
        // through it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault);

        ElevationOverlayConfig config = new ElevationOverlayConfig(context);

        assertFalse(config.enabled);
        assertEquals(0, config.overlayColor);
        assertEquals(0, config.accentColor);
        assertEquals(0, config.surfaceColor);
    }
}
