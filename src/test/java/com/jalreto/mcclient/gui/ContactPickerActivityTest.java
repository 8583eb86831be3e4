/*
 * Robolectric tests of ContactPickerActivity against a stub address book of two contacts and, in
 * some tests, a stub directory server that serves a vCard file. They check the rows listed from
 * each source and the result returned for a local or a directory choice. They also check that a
 * disabled, empty or unreachable directory leaves only the local rows.
 */
package com.jalreto.mcclient.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.widget.ListAdapter;

import com.jalreto.mcclient.AppSettings;
import com.jalreto.mcclient.service.VCard;
import com.jalreto.mcclient.stubs.AddressBookProvider;
import com.jalreto.mcclient.stubs.DirectoryServer;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerActivityTest {

    /**
     * The id the stub gave Marco Bianchi, which the picker must return when his row is chosen.
     */
    private long marco;

    @Before
    public void fillAddressBook() {
        AddressBookProvider.register();
        AddressBookProvider.addContact("Anna Rossi", "+39 02 5550404");
        marco = AddressBookProvider.addContact("Marco Bianchi", "+39 06 5550505");
    }

    private static void setDirectory(boolean enabled, String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(AppSettings.CORPORATE_ENABLED, enabled).putString(AppSettings.CORPORATE_URL, url).commit();
    }

    /** Starts the picker and waits, five seconds at most, until it lists the given number of rows. */
    private static ContactPickerActivity pickerListing(int rows) throws InterruptedException {
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class).setup().get();
        // Each round sleeps 100 ms, then idles the main looper so posted directory rows get added.
        // The loop stops early once the count is reached but never fails, so callers assert the
        // count themselves.
        for (int i = 0; i < 50 && picker.getListAdapter().getCount() < rows; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    private static String[] names(ListAdapter adapter) {
        String[] names = new String[adapter.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) adapter.getItem(i);
        }
        return names;
    }

    @Test
    public void returnsChosenAddressBookContactsId() throws Exception {
        ContactPickerActivity picker = pickerListing(2);
        // Local rows come sorted by display name.
        assertEquals(Arrays.asList("Anna Rossi", "Marco Bianchi"), Arrays.asList(names(picker.getListAdapter())));

        shadowOf(picker.getListView()).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(marco, shadowOf(picker).getResultIntent().getLongExtra(Contacts.People._ID, 0));
    }

    @Test
    public void listsDirectoryAndReturnsChosenVCard() throws Exception {
        DirectoryServer directory = new DirectoryServer(Paths.get("stubs/directory.vcf"));
        try {
            // The enabled flag and the URL must be written before the picker starts, since
            // onCreate reads them only once.
            setDirectory(true, directory.getUrl());
            ContactPickerActivity picker = pickerListing(4);
            // Directory rows follow the local ones, in the order of the vCard file.
            assertEquals(Arrays.asList("Anna Rossi", "Marco Bianchi", "Giulia Verdi", "Paolo Neri"),
                    Arrays.asList(names(picker.getListAdapter())));

            // Row 2 is the first directory entry, returned as a whole VCard rather than an id.
            shadowOf(picker.getListView()).performItemClick(2);
            VCard card = (VCard) shadowOf(picker).getResultIntent().getSerializableExtra("contact");
            assertEquals("Giulia Verdi", card.getName());
            assertEquals(Arrays.asList("+39 02 5550101", "+39 347 5550101"), card.getNumbers());
        } finally {
            // Stopping in finally keeps the server from outliving a failing test.
            directory.stop();
        }
    }

    @Test
    public void listsAddressBookAloneWithoutReachableDirectory() throws Exception {
        setDirectory(true, "");
        // Asking for three rows makes the wait run its full five seconds, and only the two local
        // rows arrive.
        assertEquals(2, pickerListing(3).getListAdapter().getCount());

        DirectoryServer directory = new DirectoryServer(Paths.get("stubs/directory.vcf"));
        String url = directory.getUrl();
        // The URL is taken before stopping, so it points where nothing serves any more and the
        // read fails.
        directory.stop();
        setDirectory(true, url);
        assertEquals(2, pickerListing(3).getListAdapter().getCount());

        setDirectory(false, url);
        ContactPickerActivity picker = pickerListing(2);
        // Backing out sets no result, which leaves RESULT_CANCELED.
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
