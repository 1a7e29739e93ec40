/*
 * Tests under Robolectric that TextState applies a TextAppearance to its paint and reports to its
 * host. Host exposes an empty drawable state, counts onAppearanceChanged calls and keeps the array
 * passed to onStateChange.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.google.android.material.resources.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStateTest {
    static final class Host implements TextHost {
        // not enabled: the appearance below colours that state apart from its default
        final int[] state = {};
        int changes;
        int[] reported;

        @Override
        public int[] getState() {
            return state;
        }

        @Override
        public void onAppearanceChanged() {
            changes++;
        }

        @Override
        public void onStateChange(int[] state) {
            reported = state;
        }
    }

    @Test
    public void appliesTheAppearanceAndCachesTheWidth() {
        Host host = new Host();
        TextState textState = new TextState(host);
        Context context = RuntimeEnvironment.getApplication();
        TextAppearance appearance =
            new TextAppearance(context, androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored);
        // For this style the colour for an empty state differs from the default colour, so the
        // paint colour check shows the host's state was used.
        int stateColor = appearance.textColor.getColorForState(host.state, 0);
        assertNotEquals(appearance.textColor.getDefaultColor(), stateColor);

        textState.setTextAppearance(appearance, context);

        assertEquals(appearance.textSize, textState.paint.getTextSize(), 0f);
        assertEquals(stateColor, textState.paint.getColor());
        assertEquals(1, host.changes);
        // setTextAppearance calls the appearance callback exactly once and hands the host back its
        // own state array.
        assertArrayEquals(host.state, host.reported);
        float width = textState.getTextWidth("abc");
        assertEquals(textState.paint.measureText("abc"), width, 0f);
        // A longer text returns the same width as abc: the width is computed once after the
        // appearance is set and reused whatever text is passed later.
        assertEquals(width, textState.getTextWidth("a much longer text"), 0f);
    }
}
