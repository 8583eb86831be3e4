/*
 * Robolectric tests that drive the favorites fragment inside MCClient and DialtactsActivity. They
 * cover entering and leaving edit mode through the empty view, the options item and a long click,
 * and filling slots through the contact picker, with the slots saved when edit mode ends. They
 * also cover opening a contact card from a filled slot and following loads, clears, settings and
 * configuration changes. The fragment's edit state and the ContactManager singleton are static and
 * shared across tests, so each test first resets them. After actions, helpers idle the main looper
 * so that posted work has run before the asserts.
 */
package com.jalreto.mcclient.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.jalreto.mcclient.AppSettings;
import com.jalreto.mcclient.contacts.Contact;
import com.jalreto.mcclient.contacts.ContactCard;
import com.jalreto.mcclient.contacts.ContactGroup;
import com.jalreto.mcclient.contacts.ContactManager;
import com.jalreto.mcclient.contacts.ContactType;
import com.jalreto.mcclient.contacts.DialtactsActivity;
import com.jalreto.mcclient.events.EventDispatcher;
import com.jalreto.mcclient.service.VCard;
import com.jalreto.mcclient.stubs.AddressBookProvider;

import it.ixdevex.comunicazioneintegrata.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    /**
     * Id of the options item that toggles edit mode; the tests select it and also look it up,
     * expecting MCClient's menu to hold it and DialtactsActivity's to lack it.
     */
    private static final int EDIT_MENU_ID = 31;

    /**
     * Corporate contact used both as a preset favorite and as a picker result; its name "Luca
     * Galli" is what later checks look for after each round trip.
     */
    private final Contact luca = new Contact(ContactType.CORPORATE, new VCard("Luca Galli", Arrays.asList("+39 02 5550303")));

    /** The edit state and the ContactManager are static: each test starts without them. */
    @Before
    public void resetStatics() throws Exception {
        FavoritesFragment.favorites = null;
        FavoritesFragment.editing = false;
        FavoritesFragment.pendingSave = false;
        FavoritesFragment.pickingIndex = -1;
        FavoritesFragment.resumed = false;
        // actionMode is not reachable directly, so it is cleared by reflection like the singleton
        // below.
        setStatic(FavoritesFragment.class, "actionMode", null);
        // The tests rely on getInstance building a new manager when this is null, which is how
        // they make a manager read back what an earlier one saved.
        setStatic(ContactManager.class, "instance", null);
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, including private ones;
     * passing null to get works because the field is static.
     */
    static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static <T extends Activity> T show(Class<T> type) {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so that views report real visibility.
        T activity = Robolectric.buildActivity(type).setup().visible().get();
        // Runs what the lifecycle posted to the main thread, such as the first favorites load, so
        // callers see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FavoritesFragment favorites(FragmentActivity activity) {
        // The fragment is expected to sit in the activity's content container; the cast fails if
        // another fragment occupies it.
        return (FavoritesFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static ContactManager contactManager() {
        return ContactManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void edit(MCClient activity) {
        // Simulates picking the edit item from the options panel; each call toggles edit mode, as
        // the second test shows.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(EDIT_MENU_ID));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyViewShowsAndStartsEditMode() throws Exception {
        MCClient activity = show(MCClient.class);
        View emptyView = activity.findViewById(R.id.favoritesEdit);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // Before any favorite is set, the adapter still offers six slots, all empty, while the
        // empty view stays visible.
        assertEquals(6, favorites(activity).adapter.getCount());

        emptyView.performClick();
        assertTrue(FavoritesFragment.editing);
        assertTrue(activity.getController().isFavoritesEditMode());
        assertEquals(View.GONE, emptyView.getVisibility());
        // The action mode's title is the "add" string, and with no favorites the first slot
        // renders that same text.
        assertEquals(activity.getString(R.string.favorites_add), ((ActionMode) getStatic(FavoritesFragment.class, "actionMode")).getTitle());
        FavoritesFragment fragment = favorites(activity);
        assertEquals(activity.getString(R.string.favorites_add),
                ((TextView) fragment.adapter.getView(0, null, fragment.favoritesList)).getText().toString());
    }

    @Test
    public void editMenuAndLongClickToggleEditMode() throws Exception {
        MCClient activity = show(MCClient.class);
        edit(activity);
        assertTrue(FavoritesFragment.editing);
        edit(activity);
        assertFalse(FavoritesFragment.editing);
        assertFalse(activity.getController().isFavoritesEditMode());
        assertNull(getStatic(FavoritesFragment.class, "actionMode"));

        FavoritesFragment fragment = favorites(activity);
        // A long click on slot 0, with no view, is enough to re-enter edit mode after the menu has
        // left it.
        fragment.favoritesList.getOnItemLongClickListener().onItemLongClick(fragment.favoritesList, null, 0, 0);
        assertTrue(FavoritesFragment.editing);
    }

    @Test
    public void pickedContactsFillSlotsAndAreSavedOnLeavingEditMode() throws Exception {
        // The registered address book makes Anna Rossi the only row, so row 0 in the picker below
        // is her.
        AddressBookProvider.register();
        AddressBookProvider.addContact("Anna Rossi", "+39 02 5550404");
        MCClient activity = show(MCClient.class);
        FavoritesFragment fragment = favorites(activity);
        edit(activity);

        fragment.favoritesList.performItemClick(null, 2, 2);
        // In edit mode a tap on slot 2 starts ContactPickerActivity for a result instead of
        // opening a card.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactPickerActivity.class.getName(), pick.getComponent().getClassName());
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, pick).setup().get();
        shadowOf(picker.getListView()).performItemClick(0);
        // The picker's own result code and intent are handed back to MCClient, as a real finish
        // would do.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        fragment.favoritesList.performItemClick(null, 4, 4);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Slot 4 is filled without the picker by returning the corporate VCard under the "contact"
        // extra.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", luca.getDetails()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna Rossi", fragment.adapter.getItem(2).getName());

        edit(activity);
        // After edit mode ends and saves, a fresh manager has to load slots 2 and 4 from storage;
        // the local one keeps its address-book number and the corporate one its name.
        setStatic(ContactManager.class, "instance", null);
        Contact local = contactManager().getContacts(ContactGroup.FAVORITES).get(2);
        Contact corporate = contactManager().getContacts(ContactGroup.FAVORITES).get(4);
        assertEquals(ContactType.LOCAL, local.getType());
        assertEquals(Arrays.asList("+39 02 5550404"), local.getDetails().getNumbers());
        assertEquals(ContactType.CORPORATE, corporate.getType());
        assertEquals("Luca Galli", corporate.getName());
    }

    @Test
    public void pickFinishedAfterEditModeEndedIsIgnored() throws Exception {
        MCClient activity = show(MCClient.class);
        edit(activity);
        favorites(activity).favoritesList.performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        edit(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", luca.getDetails()));
        // Edit mode ended before the result came back, so slot 1 stays EMPTY even though RESULT_OK
        // carried a contact.
        assertEquals(ContactType.EMPTY, contactManager().getContacts(ContactGroup.FAVORITES).get(1).getType());
    }

    @Test
    public void tapOnFilledSlotOpensContactCard() {
        contactManager().setFavorite(1, luca);
        MCClient activity = show(MCClient.class);
        assertEquals(View.GONE, activity.findViewById(R.id.favoritesEdit).getVisibility());

        // Outside edit mode a filled slot opens ContactCard with its VCard, and MCClient itself
        // stays open.
        favorites(activity).favoritesList.performItemClick(null, 1, 1);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactCard.class.getName(), card.getComponent().getClassName());
        assertEquals("Luca Galli", ((VCard) card.getSerializableExtra("contact")).getName());
        assertFalse(activity.isFinishing());

        favorites(activity).favoritesList.performItemClick(null, 0, 0);
        // An empty slot tapped outside edit mode starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dialtactsOffersNoEditAndClosesAfterOpeningCard() {
        contactManager().setFavorite(0, luca);
        DialtactsActivity activity = show(DialtactsActivity.class);
        RoboMenu menu = new RoboMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // DialtactsActivity's menu has no edit item, and opening a card there finishes the
        // activity.
        assertNull(menu.findItem(EDIT_MENU_ID));

        favorites(activity).favoritesList.performItemClick(null, 0, 0);
        assertEquals(ContactCard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favoritesFollowLoadClearSettingsAndLayoutEvents() throws Exception {
        MCClient activity = show(MCClient.class);
        FavoritesFragment fragment = favorites(activity);
        RoboMenu menu = new RoboMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertNotNull(menu.findItem(EDIT_MENU_ID));

        contactManager().setFavorite(0, luca);
        // A favorite set directly on the manager appears in slot 0 once a setting is written and
        // the looper idles; the empty view then hides.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(AppSettings.BLUSTAR_WEB_URL, "x").commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Luca Galli", fragment.adapter.getItem(0).getName());
        assertEquals(View.GONE, activity.findViewById(R.id.favoritesEdit).getVisibility());

        contactManager().setFavorite(3, luca);
        // A configuration change also refreshes the slots, picking up slot 3.
        activity.onConfigurationChanged(new Configuration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Luca Galli", fragment.adapter.getItem(3).getName());

        contactManager().saveFavorites();
        setStatic(ContactManager.class, "instance", null);
        // A manager built after the save hands out the very list the fragment holds in its static
        // field, so the fragment follows reloads without copying.
        assertSame(contactManager().getContacts(ContactGroup.FAVORITES), FavoritesFragment.favorites);

        contactManager().clearContacts(ContactGroup.FAVORITES);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favoritesEdit).getVisibility());
        // Clearing leaves zero slots rather than six empty ones and brings the empty view back.
        assertEquals(0, fragment.adapter.getCount());

        // Once its view is gone, the fragment no longer listens for settings and layouts.
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // EventDispatcher keeps its listeners in a static set, read here by reflection.
        assertFalse(((Set<?>) getStatic(EventDispatcher.class, "listeners")).contains(fragment));
    }
}
