/*
 * Builds a pick list from two sources. Address-book contacts are read synchronously in onCreate,
 * sorted by display name, and corporate directory entries are fetched over HTTP on a background
 * thread, then appended on the UI thread. choices and the adapter grow in step, so a row's
 * position indexes both, and onListItemClick turns the choice at that position into the result
 * intent.
 */
package com.jalreto.mcclient.gui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.jalreto.common.AppUtils;
import com.jalreto.mcclient.AppSettings;
import com.jalreto.mcclient.service.VCard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the address book's contacts and, when the corporate directory is enabled, the
 * directory's. A local choice is returned as its id under Contacts.People._ID, a corporate one
 * as its VCard under "contact".
 */
public class ContactPickerActivity extends SherlockListActivity {

	private static final String TAG = "ContactPickerActivity";

	/**
	 * A Long (local id) or a VCard (corporate contact) a row.
	 */
	private final List<Object> choices = new ArrayList<Object>();

	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		setListAdapter(adapter);

		Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME }, null, null,
				ContactsContract.Contacts.DISPLAY_NAME);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				choices.add(cursor.getLong(0));
				adapter.add(cursor.getString(1));
			}
			cursor.close();
		}

		final String corporateUrl = AppSettings.getCorporateUrl();
		// The thread starts only when the directory is enabled and a URL is set; an unreachable
		// URL is only logged and leaves the local rows as they are.
		if (AppSettings.isCorporateEnabled() && AppUtils.isNotEmpty(corporateUrl)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						final List<VCard> cards = readDirectory(corporateUrl);
						// Both lists are touched only on the UI thread, so adapter updates and
						// clicks never see them out of step.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								for (VCard card : cards) {
									choices.add(card);
									adapter.add(card.getName());
								}
							}
						});
					} catch (IOException e) {
						AppUtils.logException(TAG, "corporate directory not read from " + corporateUrl, e);
					}
				}
			}).start();
		}
	}

	/**
	 * Reads the vCards that the directory serves: FN gives the name, each TEL a number.
	 */
	private static List<VCard> readDirectory(String url) throws IOException {
		List<VCard> cards = new ArrayList<VCard>();
		BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
		try {
			String name = null;
			List<String> numbers = new ArrayList<String>();
			String line;
			while ((line = in.readLine()) != null) {
				// The property is the text before the first ';' or ':', uppercased, so
				// "TEL;TYPE=cell:+39 347 5550101" gives TEL with the value "+39 347 5550101".
				String property = line.split("[;:]", 2)[0].trim().toUpperCase();
				// A line with no ':' gives indexOf -1, so the value is then the whole trimmed
				// line.
				String value = line.substring(line.indexOf(':') + 1).trim();
				if (property.equals("FN")) {
					name = value;
				} else if (property.equals("TEL")) {
					numbers.add(value);
				} else if (line.trim().equalsIgnoreCase("END:VCARD")) {
					cards.add(new VCard(name, numbers));
					name = null;
					// Clearing the list is possible because VCard copies the list it is given.
					numbers.clear();
				}
			}
		} finally {
			in.close();
		}
		return cards;
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		Object choice = choices.get(position);
		Intent result = new Intent();
		if (choice instanceof VCard) {
			result.putExtra("contact", (VCard) choice);
		} else {
			result.putExtra(Contacts.People._ID, (Long) choice);
		}
		setResult(RESULT_OK, result);
		finish();
	}
}
