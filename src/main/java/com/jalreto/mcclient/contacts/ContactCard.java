/*
 * Shows a passed VCard as a list of numbers and dials the chosen number, finishing itself
 * afterwards only when the intent asks for it.
 */
package com.jalreto.mcclient.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.jalreto.mcclient.service.VCard;

/**
 * Shows the name and numbers of the VCard in extra "contact"; a chosen number is called through
 * the dialer.
 */
public class ContactCard extends SherlockListActivity {

	private VCard vcard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must pass a VCard under "contact"; both the title and the rows come from it.
		vcard = (VCard) getIntent().getSerializableExtra("contact");
		setTitle(vcard.getName());
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, vcard.getNumbers()));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// The row position indexes the same number list the adapter shows, so row 1 dials the
		// second number, which becomes the tel URI's scheme-specific part.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", vcard.getNumbers().get(position), null)));
		if (getIntent().getBooleanExtra("finish_activity_after_call", false)) {
			finish();
		}
	}
}
