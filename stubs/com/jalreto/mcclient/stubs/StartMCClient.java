/*
 * The start, standing in for a device: runs MCClient in Robolectric with the address book and
 * corporate directory stand-ins, filled with sample entries and with the settings pointing at
 * this machine, and prints what the first screen shows. Run it with
 * `mvn -q test -Dtest=StartMCClient`; the normal test run leaves it out.
 */
package com.jalreto.mcclient.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.jalreto.mcclient.AppSettings;
import com.jalreto.mcclient.contacts.Contact;
import com.jalreto.mcclient.gui.MCClient;

import it.ixdevex.comunicazioneintegrata.R;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartMCClient {

    @Test
    public void start() throws Exception {
        AddressBookProvider.register();
        AddressBookProvider.addContact("Anna Rossi", "+39 02 5550404");
        AddressBookProvider.addContact("Marco Bianchi", "+39 06 5550505", "+39 333 5550505");
        DirectoryServer directory = new DirectoryServer(Paths.get("stubs/directory.vcf"));
        try {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean(AppSettings.CORPORATE_ENABLED, true)
                    .putString(AppSettings.CORPORATE_URL, directory.getUrl())
                    .putString(AppSettings.BLUSTAR_WEB_URL, directory.getUrl()).commit();
            MCClient activity = Robolectric.buildActivity(MCClient.class).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            ActionBar bar = activity.getSupportActionBar();
            for (int i = 0; i < bar.getTabCount(); i++) {
                System.out.println("Tab: " + bar.getTabAt(i).getText() + (i == bar.getSelectedNavigationIndex() ? " (selected)" : ""));
            }
            TextView emptyView = (TextView) activity.findViewById(R.id.favoritesEdit);
            if (emptyView.getVisibility() == View.VISIBLE) {
                System.out.println("Favorites: " + emptyView.getText());
            } else {
                ListView slots = (ListView) activity.findViewById(R.id.favoritesList1);
                for (int i = 0; i < slots.getCount(); i++) {
                    System.out.println("Slot " + (i + 1) + ": " + ((Contact) slots.getItemAtPosition(i)).getName());
                }
            }
        } finally {
            directory.stop();
        }
    }
}
