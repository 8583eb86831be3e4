/*
 * Hosts a lone FavoritesFragment in the content area.
 */
package com.jalreto.mcclient.contacts;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jalreto.mcclient.gui.FavoritesFragment;

/**
 * Shows the favorites without editing.
 */
public class DialtactsActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment itself, so adding it again
		// would show two.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FavoritesFragment()).commit();
		}
	}
}
