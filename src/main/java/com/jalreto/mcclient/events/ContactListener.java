/*
 * Told by ContactManager of loads and clears, and by EventDispatcher of changed setting keys.
 */
package com.jalreto.mcclient.events;

import com.jalreto.mcclient.contacts.ContactGroup;

public interface ContactListener {

	void onContactsLoaded(ContactGroup contactGroup);

	void onContactsCleared(ContactGroup contactGroup);

	void onSettingsChanged(String key);
}
