/*
 * Tests under Robolectric that back on the offer zone screen asks before leaving: no closes the
 * dialog and keeps the screen, while a second back and yes finish it. Each back opens a new
 * dialog, so the latest dialog is fetched again.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class OfferZoneTest extends AppTest {
    @Test
    public void backAsksBeforeLeaving() {
        Offer_zone_Activity screen = Robolectric.buildActivity(Offer_zone_Activity.class).setup().get();
        screen.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave", ((TextView) leave.findViewById(R.id.title)).getText().toString());
        leave.findViewById(R.id.no).performClick();
        assertFalse(leave.isShowing());
        assertFalse(screen.isFinishing());

        // The screen is still open after no, so a second back opens a fresh dialog.
        screen.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.findViewById(R.id.yes).performClick();
        assertFalse(again.isShowing());
        assertTrue(screen.isFinishing());
    }
}
