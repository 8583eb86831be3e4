package com.jalreto.mcclient.contacts;

import android.content.Context;

import com.jalreto.mcclient.service.VCard;

import java.io.Serializable;

/**
 * A contact of a favorite slot: its type and its details. An EMPTY contact has no details.
 */
public class Contact implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ContactType type;

	private VCard details;

	/**
	 * The address book's id of a LOCAL contact.
	 */
	long id;

	public Contact(ContactType type, VCard details) {
		this.type = type;
		this.details = details;
	}

	public ContactType getType() {
		return type;
	}

	public String getName() {
		return details != null ? details.getName() : "";
	}

	public VCard getDetails() {
		return details;
	}

	public void setDetails(VCard details) {
		this.details = details;
	}

	/**
	 * A LOCAL contact is read anew from the address book; the stored details serve when it is
	 * gone.
	 */
	public VCard toVCard(Context context) {
		if (type == ContactType.LOCAL) {
			Contact current = ContactLookup.findById(id);
			if (current != null) {
				return current.details;
			}
		}
		return details;
	}
}
