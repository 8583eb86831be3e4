/*
 * Robolectric tests of ContactCard. Each test builds the activity with a two-number VCard and a
 * chosen finish flag, clicks a row, and checks the dial intent started and whether the card
 * finishes.
 */
package com.jalreto.mcclient.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalreto.mcclient.service.VCard;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactCardTest {

    private static ContactCard show(boolean finishAfterCall) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactCard.class)
                .putExtra("contact", new VCard("Anna Rossi", Arrays.asList("+39 02 5550404", "+39 333 5550404")))
                .putExtra("finish_activity_after_call", finishAfterCall);
        // setup drives the activity through create, start and resume, so the list adapter exists
        // before any click.
        return Robolectric.buildActivity(ContactCard.class, intent).setup().get();
    }

    @Test
    public void showsVCardAndDialsChosenNumberThenCloses() {
        ContactCard card = show(true);
        assertEquals("Anna Rossi", card.getTitle().toString());
        assertEquals(2, card.getListAdapter().getCount());
        assertEquals("+39 333 5550404", card.getListAdapter().getItem(1));

        // The click is recorded on the shadow as a started activity instead of launching a real
        // dialer.
        shadowOf(card.getListView()).performItemClick(1);
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getScheme());
        assertEquals("+39 333 5550404", dial.getData().getSchemeSpecificPart());
        // The flag was true, so the click also finished the card.
        assertTrue(card.isFinishing());
    }

    @Test
    public void staysOpenAfterCallUnlessAsked() {
        ContactCard card = show(false);
        // Row 0 maps to the first number in the VCard's list.
        shadowOf(card.getListView()).performItemClick(0);
        assertEquals("+39 02 5550404", shadowOf(card).getNextStartedActivity().getData().getSchemeSpecificPart());
        assertFalse(card.isFinishing());
    }
}
