/*
 * Builds a LOCAL Contact from the device address book by id, using two queries: one for the
 * display name, then one for every phone number of that contact.
 */
package com.jalreto.mcclient.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.jalreto.mcclient.MCClientApplication;
import com.jalreto.mcclient.service.VCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads contacts from the device's address book.
 */
public final class ContactLookup {

	private ContactLookup() {
	}

	/**
	 * @return the address book's contact with the given id as a LOCAL contact, or null
	 */
	public static Contact findById(long id) {
		ContentResolver resolver = MCClientApplication.getContext().getContentResolver();
		String[] args = { String.valueOf(id) };
		Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts.DISPLAY_NAME }, ContactsContract.Contacts._ID + "=?", args, null);
		// A null cursor and a missing row both mean the contact is gone, and Contact.toVCard then
		// falls back on its stored details.
		if (cursor == null) {
			return null;
		}
		String name;
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			name = cursor.getString(0);
		} finally {
			cursor.close();
		}

		List<String> numbers = new ArrayList<String>();
		// The same id argument filters phone rows by CONTACT_ID; a null cursor leaves the number
		// list empty rather than failing.
		cursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.NUMBER }, Phone.CONTACT_ID + "=?", args, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				numbers.add(cursor.getString(0));
			}
			cursor.close();
		}

		Contact contact = new Contact(ContactType.LOCAL, new VCard(name, numbers));
		// Setting id lets later toVCard calls find this contact again.
		contact.id = id;
		return contact;
	}
}
