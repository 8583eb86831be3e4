/*
 * Keeps the favorite slots in memory in one process-wide instance and persists them as a single
 * serialized list in private file storage. getInstance creates the instance and loads the file
 * once. setFavorite and clearContacts change only the in-memory slots, and nothing reaches the
 * file until saveFavorites runs. Listeners registered before the first getInstance hear of the
 * load, and clears are reported each time.
 */
package com.jalreto.mcclient.contacts;

import android.content.Context;

import com.jalreto.common.AppUtils;
import com.jalreto.mcclient.events.ContactListener;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the favorite slots, kept in the app's private storage.
 */
public class ContactManager {

	private static final String TAG = "ContactManager";

	private static final String FAVORITES_FILE = "favorites";

	/**
	 * After loading there are at least this many slots; a longer saved list is kept whole.
	 */
	private static final int FAVORITES_SLOTS = 6;

	private static ContactManager instance;

	private static final CopyOnWriteArrayList<ContactListener> listeners = new CopyOnWriteArrayList<ContactListener>();

	private final Context context;

	private final List<Contact> favorites = new ArrayList<Contact>();

	private ContactManager(Context context) {
		// Keeps the application context, so the singleton holds no activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * The favorites are read on the first call, after which the listeners are told.
	 */
	public static synchronized ContactManager getInstance(Context context) {
		if (instance == null) {
			instance = new ContactManager(context);
			instance.loadFavorites();
		}
		return instance;
	}

	public static void addListener(ContactListener listener) {
		listeners.addIfAbsent(listener);
	}

	public static void removeListener(ContactListener listener) {
		listeners.remove(listener);
	}

	public List<Contact> getContacts(ContactGroup contactGroup) {
		// The group is not consulted and the live list is returned, so changes made through it
		// alter the slots directly.
		return favorites;
	}

	public void setFavorite(int index, Contact contact) {
		// The index must lie within the current slot count, 0 to 5 after a fresh load, or
		// ArrayList throws.
		favorites.set(index, contact);
	}

	public void clearContacts(ContactGroup contactGroup) {
		for (int i = 0; i < favorites.size(); i++) {
			favorites.set(i, new Contact(ContactType.EMPTY, null));
		}
		for (ContactListener listener : listeners) {
			listener.onContactsCleared(contactGroup);
		}
	}

	public void saveFavorites() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FAVORITES_FILE, Context.MODE_PRIVATE));
			try {
				out.writeObject(favorites);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			AppUtils.logException(TAG, "saveFavorites() - favorites not saved", e);
		}
	}

	@SuppressWarnings("unchecked")
	private void loadFavorites() {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(FAVORITES_FILE));
			try {
				// The slots are filled only after readObject succeeds, so an unreadable file
				// leaves them empty before padding.
				favorites.addAll((List<Contact>) in.readObject());
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			// nothing saved yet
		} catch (Exception e) {
			AppUtils.logException(TAG, "loadFavorites() - favorites not read", e);
		}
		// Pads to six slots: a saved list of four gets two EMPTY contacts, and a missing file
		// gives six.
		while (favorites.size() < FAVORITES_SLOTS) {
			favorites.add(new Contact(ContactType.EMPTY, null));
		}
		for (ContactListener listener : listeners) {
			listener.onContactsLoaded(ContactGroup.FAVORITES);
		}
	}
}
