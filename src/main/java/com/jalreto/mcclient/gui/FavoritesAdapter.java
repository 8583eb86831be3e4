package com.jalreto.mcclient.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalreto.mcclient.contacts.Contact;
import com.jalreto.mcclient.contacts.ContactType;

import it.ixdevex.comunicazioneintegrata.R;

import java.util.List;

/**
 * A row for a favorite slot: the contact's name, or for an empty slot a hint while editing.
 */
public class FavoritesAdapter extends ArrayAdapter<Contact> {

	private final FavoritesFragment fragment;

	public FavoritesAdapter(FavoritesFragment fragment, Context context, List<Contact> contacts) {
		super(context, R.layout.favorites_item, contacts);
		this.fragment = fragment;
	}

	public void addContact(Contact contact) {
		add(contact);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.favorites_item, parent, false));
		Contact contact = getItem(position);
		if (contact != null && contact.getType() != ContactType.EMPTY) {
			row.setText(contact.getName());
		} else {
			row.setText(FavoritesFragment.editing ? getContext().getString(R.string.favorites_add) : "");
		}
		// Rows are spaced by the divider height that the fragment works out.
		if (fragment.favoritesList.getDividerHeight() != fragment.dividerHeight) {
			fragment.favoritesList.setDividerHeight(fragment.dividerHeight);
		}
		return row;
	}
}
