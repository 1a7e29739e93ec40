package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;

import appearance.TextAppearance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStateTest {
    static final class Host implements TextHost {
        final int[] state = {android.R.attr.state_pressed};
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
        ColorStateList colors = new ColorStateList(
            new int[][] {{android.R.attr.state_pressed}, new int[0]}, new int[] {0xFFFF0000, 0xFF0000FF});

        textState.setTextAppearance(new TextAppearance(0, 20f, colors), RuntimeEnvironment.getApplication());

        assertEquals(20f, textState.paint.getTextSize(), 0f);
        assertEquals(0xFFFF0000, textState.paint.getColor());
        assertEquals(1, host.changes);
        assertArrayEquals(host.state, host.reported);
        float width = textState.getTextWidth("abc");
        assertEquals(textState.paint.measureText("abc"), width, 0f);
        assertEquals(width, textState.getTextWidth("a much longer text"), 0f);
    }
}
