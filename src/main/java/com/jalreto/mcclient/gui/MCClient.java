/*
 * The main activity has two action-bar tabs, Favorites at index 0 and BluStar Web at index 1. Each
 * tab is bound to a TabListener that adds, attaches or detaches its fragment. The selected tab
 * index is saved and restored across recreation, and orientation changes the activity receives are
 * forwarded to EventDispatcher. brandName is a mutable static that is read at the moment of each
 * call.
 */
package com.jalreto.mcclient.gui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jalreto.mcclient.events.EventDispatcher;

import it.ixdevex.comunicazioneintegrata.R;

/**
 * The main activity: a tab for the Favorites screen and one for the BluStar Web screen.
 */
public class MCClient extends SherlockFragmentActivity {

	/**
	 * This build's brand, by which BuildInfo and AppUtils pick their texts.
	 */
	public static String brandName = "ixdevex";

	private static final String SELECTED_TAB_KEY = "selected_tab";

	/**
	 * Each activity instance gets its own Controller, so edit mode starts off again after
	 * recreation.
	 */
	private final Controller controller = new Controller();

	/**
	 * Records the state of MCClient's screens.
	 */
	public static class Controller {

		private boolean favoritesEditMode = false;

		public void setFavoritesEditMode(boolean on) {
			favoritesEditMode = on;
		}

		public boolean isFavoritesEditMode() {
			return favoritesEditMode;
		}
	}

	public Controller getController() {
		return controller;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		addTab(bar, R.string.favorites, FavoritesFragment.class);
		addTab(bar, R.string.blustar_web, BlustarWebFragment.class);
		// Tab order fixes the indices, so the index saved before recreation picks the same tab
		// again.
		if (savedInstanceState != null) {
			bar.setSelectedNavigationItem(savedInstanceState.getInt(SELECTED_TAB_KEY));
		}
	}

	private void addTab(ActionBar bar, int text, Class<? extends Fragment> fragmentClass) {
		bar.addTab(bar.newTab().setText(text).setTabListener(new TabListener(fragmentClass.getName())));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(SELECTED_TAB_KEY, getSupportActionBar().getSelectedNavigationIndex());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// This runs only when the platform hands the change to this activity instead of recreating
		// it.
		EventDispatcher.layoutChanged(newConfig.orientation);
	}

	/**
	 * Shows its tab's fragment in android.R.id.content, tagged with the fragment's class name. A
	 * fragment restored after recreation keeps its attached or detached state.
	 */
	private class TabListener implements ActionBar.TabListener {

		private final String fragmentClass;

		TabListener(String fragmentClass) {
			this.fragmentClass = fragmentClass;
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass);
			// The tag is the class name, so after recreation the restored fragment is found and
			// reattached rather than a second one being added.
			if (fragment == null) {
				ft.add(android.R.id.content, Fragment.instantiate(MCClient.this, fragmentClass), fragmentClass);
			} else {
				ft.attach(fragment);
			}
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass);
			if (fragment != null) {
				// Detaching keeps the fragment and its state in the manager for the next
				// selection.
				ft.detach(fragment);
			}
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}
	}
}
