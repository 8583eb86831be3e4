/*
 * Shows a fixed number of favourite contact slots in a list and lets the user fill them in an edit
 * mode. The list, the edit and pending-save flags and the slot being picked are static, so every
 * instance shares them and they survive view recreation. After the first layout pass,
 * refreshFavorites copies the slots into the adapter and sizes the dividers from the view height.
 * In edit mode, a tapped slot opens a contact picker; its result is stored through ContactManager
 * and saved when edit mode ends.
 */
package com.jalreto.mcclient.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Contacts;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalreto.common.AppUtils;
import com.jalreto.mcclient.AppSettings;
import com.jalreto.mcclient.events.ContactListener;
import com.jalreto.mcclient.events.EventDispatcher;
import com.jalreto.mcclient.contacts.Contact;
import com.jalreto.mcclient.contacts.ContactCard;
import com.jalreto.mcclient.contacts.ContactGroup;
import com.jalreto.mcclient.contacts.ContactLookup;
import com.jalreto.mcclient.contacts.ContactManager;
import com.jalreto.mcclient.contacts.ContactType;
import com.jalreto.mcclient.contacts.DialtactsActivity;
import com.jalreto.mcclient.contacts.ListLayoutListener;
import com.jalreto.mcclient.service.Logger;
import com.jalreto.mcclient.service.VCard;

import it.ixdevex.comunicazioneintegrata.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements ContactListener, ListLayoutListener {

    /**
     * Matched in onActivityResult to tell a picker result apart from other results.
     */
    private static final int PICK_CONTACT_REQUEST = 123;

	/**
	 * Shared favourites list, possibly null; it is shown only when it holds at least
	 * favoritesSlots entries, and only that many are read.
	 */
	static List<Contact> favorites;

	private View emptyView;

	ListView favoritesList;

    FavoritesAdapter adapter;
    
	private static ActionMode actionMode;

	// Number of favorite slots
	private static int favoritesSlots = 6;

	/**
	 * Static, so onCreateView can re-enter edit mode for a new view through setEditMode(editing).
	 */
	static boolean editing = false;
	
	/**
	 * Set after a slot is filled; setEditMode(false) saves through ContactManager only when this
	 * is true.
	 */
	static boolean pendingSave = false;

	/**
	 * Slot position tapped in edit mode, read when the picker returns; -1 when no pick is running.
	 */
	static int pickingIndex = -1;
	
	/**
	 * Made true by the first layout pass and false in onDestroyView; refreshFavorites does nothing
	 * while it is false.
	 */
	static volatile boolean resumed = false;

	private static final int EDIT_MENU_ID = 31;

	/**
	 * Filled on the first dpToPixels call and reused afterwards.
	 */
	private DisplayMetrics displayMetrics;

	private Contact pendingContact = null;

	boolean corporateEnabled;

	static final String TAG = "FavoritesFragment";

	/**
	 * Pixel gap between rows, set by updateDividerHeights and refreshFavorites.
	 */
	int dividerHeight = 0;

	/**
	 * True while setEditMode runs; finishing the action mode calls setEditMode again from
	 * onDestroyActionMode, and this flag makes that nested call return at once.
	 */
	private boolean handlingEditToggle = false;

	/**
	 * Starts edit mode for Favorites.
	 * @param on start/stop
	 */
	private void setEditMode(boolean on) {
		if (handlingEditToggle) {
			// Prevent multiple calls from adding several action mode menus
			return;
		}

		// Edit mode is supported only under MCClient; under any other host the call does nothing.
		if (!(getActivity() instanceof MCClient)) {
			return;
		}

		handlingEditToggle = true;

		if (on) {
			editing = true;
			
			emptyView.setVisibility(View.GONE);

			// Redraws the rows now that the editing flag has changed.
			adapter.notifyDataSetChanged();

			// The action bar mode is started only once; a second request to enter edit mode keeps
			// the existing one.
			if (actionMode == null) {
				// Start the CAB
				actionMode = getSherlockActivity().startActionMode(new ActionMode.Callback() {
					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {
						return true;
					}

					@Override
					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						return false;
					}

					@Override
					public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
						return false;
					}

					@Override
					public void onDestroyActionMode(ActionMode mode) {
						// Edit mode was stopped through the action mode
						setEditMode(false);
					}
				});
				actionMode.setTitle(R.string.favorites_add);
			}
		} else {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				// editing is still true only when edit mode is actually being left, so a redundant
				// call to turn it off never saves.
				if (editing != on) {
					if (pendingSave) {
						FragmentActivity activity = getActivity();
						if (activity != null) {
							ContactManager.getInstance(activity).saveFavorites();
						} else {
							Logger.error(TAG, "editFavorites(): no Activity context available!!!");
						}
					}
				}
			} else {
				Logger.error(TAG, "adapters are null!!!");
			}

			// The empty view is only touched when the list holds all slots. For example, six slots
			// that are all null or EMPTY show it, and one filled slot hides it.
			if (emptyView != null && favorites != null && favorites.size() >= favoritesSlots) {
				boolean hasFavoriteData = false;
				int index = 0;
				while(index < favoritesSlots) {
					if (favorites.get(index) != null && favorites.get(index).getType() != ContactType.EMPTY) {
						hasFavoriteData = true;
					}
					index++;
				}
				if (hasFavoriteData) {
					// contact info to show
					emptyView.setVisibility(View.GONE);
				} else {
					// no contact info to show
					emptyView.setVisibility(View.VISIBLE);
				}
			}

			pendingSave = false;
			editing = false;
			// The field is cleared before finish() so that the nested onDestroyActionMode call
			// finds no mode left to finish.
			if (actionMode != null) {
				ActionMode actionModeToFinish = actionMode;
				actionMode = null;
				actionModeToFinish.finish();
			}
		}

		// The controller is told the new state both when entering and when leaving edit mode.
		if (getActivity() != null && getActivity() instanceof MCClient) {
			((MCClient) getActivity()).getController().setFavoritesEditMode(on);
		}

		handlingEditToggle = false;
	}

	/**
	 * Converts a DP (Density independent Pixel) value into the corresponding number of pixels on the current screen.
	 * The DP is converted using the current ydpi. 
	 * 
	 * @param dp the DP value to convert.
	 * @return the equivalent number of pixels for the given DP on the current screen.
	 */
	private int dpToPixels(int dp) {
		// Needs the fragment to be attached, because the display comes from the activity.
		if (displayMetrics == null) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			displayMetrics = new DisplayMetrics();
			display.getMetrics(displayMetrics);
		}

		// Uses the vertical physical dpi rather than the density bucket. For example, 16 dp at a
		// ydpi of 320 gives round(16*320/160) = 32 px.
		return Math.round(dp*displayMetrics.ydpi/160);
	}

	final void refreshFavorites() {
		// Skips work before the first layout pass and after the fragment has left its activity.
		if (!resumed || !isAdded()) {
			return;
		}

		boolean hasFavoriteData = false;
		// Null entries are passed to the adapter as they are; only non-null, non-EMPTY contacts
		// count as data for the empty view.
		if (favorites != null && favorites.size() >= favoritesSlots) {
			adapter.clear();
			for (int i = 0; i < favoritesSlots; i++) {
				Contact contact = favorites.get(i);
				adapter.addContact(contact);
				if (contact != null && contact.getType() != ContactType.EMPTY) {
					hasFavoriteData = true;
				}
			}

			// Calculate divider height
			int numItems = favoritesList.getCount() + 1;
			if (numItems <= 2) {
				dividerHeight = dpToPixels(16);
			} else {
				int itemsPerColumn = numItems / 2;
				int listHeight = getListHeight() - dpToPixels(32);
				int itemHeight = (int)getResources().getDimension(R.dimen.list_item_height);
				int dividerHeightCalc = (listHeight - itemHeight*itemsPerColumn) / (itemsPerColumn - 1);
				// Use the calculated height only if it is greater than 4
				if (dividerHeightCalc > 4) {
					dividerHeight = dividerHeightCalc;
				} else {
					dividerHeight = dpToPixels(16);
				}
				Logger.debug(TAG, "setDividerHeights() - items: " + itemsPerColumn + ", divider height: " + dividerHeight);
			}

		} else {
			adapter.clear();
		}

		// While editing, the empty view stays hidden as setEditMode left it.
		if (!editing) {
			if (hasFavoriteData) {
				// contact info to show
				emptyView.setVisibility(View.GONE);
			} else {
				// no contact info to show
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Show contact card for the given contact.
	 * @param contact the contact to show
	 */
	private void showContactCard(Contact contact) {
		Logger.debug(TAG, "show contact card - " + contact);
		if (contact != null) {
			VCard vcard = contact.toVCard(getActivity());
			Intent intent = new Intent(getActivity(), ContactCard.class);
			// Both extras go to ContactCard: the contact is passed as a VCard produced by
			// Contact.toVCard.
			intent.putExtra("finish_activity_after_call", true);
			intent.putExtra("contact", vcard);
			startActivity(intent);

			// When hosted by DialtactsActivity, the host is closed once the card has been started.
			if (getActivity() instanceof DialtactsActivity) {
				getActivity().finish();
			}
		}
	}

	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns false when no detector exists, which leaves the touch to the list's own
			// handling.
			return gestureDetector !=null ? gestureDetector.onTouchEvent(event) : false;
		}
	};

	final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
			Logger.debug(TAG,"onFling: " + event1.toString() + event2.toString());
			// Only horizontal distance counts: a press at x=100 released at x=180 moves 80 px,
			// which is more than 50, so edit mode toggles.
			if (Math.abs(event1.getX() - event2.getX()) > 50) {
				setEditMode(!editing);
				return true;
			}

			return false;
		}
    });
        
	private final AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
		        int position, long id) 
        {
                // Returning true consumes the long press, so no item click follows it.
                setEditMode(!editing);
                return true;
        }
        
	};

    /**
	 * Initializes the Favorites list.
	 * @param parent The parent View to search for the <code>ListView</code>
	 */
	private void initList(View parent) {
        // Starts with an empty list; refreshFavorites fills it once the layout is known.
        adapter = new FavoritesAdapter(this, getActivity(), new ArrayList<Contact>());
	    favoritesList = (ListView) parent.findViewById(R.id.favoritesList1);
	    favoritesList.setAdapter(adapter);
	    favoritesList.setOnItemClickListener(itemClickListener);
		favoritesList.setOnItemLongClickListener(itemLongClickListener);
		favoritesList.setOnTouchListener(touchListener);
	}

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
			// In edit mode a tap chooses the slot to replace and opens the picker; otherwise a tap
			// on a filled slot opens its contact card.
			if (editing) {
				pickingIndex = position;
				startActivityForResult(new Intent(getActivity(), ContactPickerActivity.class), PICK_CONTACT_REQUEST);
			} else {
				Contact selectedContact = adapter.getItem(position);
				if (selectedContact != null && selectedContact.getType() != ContactType.EMPTY) {
					showContactCard(selectedContact);
				}
			}

		}
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_CONTACT_REQUEST) {
        	Logger.debug(TAG, "pick result ok");
        	
        	// The result is dropped if edit mode ended while the picker was open, or if the list
        	// no longer reaches the picked slot.
        	if (editing && data != null && favorites != null && favorites.size() > pickingIndex) {
        		Contact contactPicked = null;
        		// The picker returns either a local contact id, which is looked up, or a
        		// serialized VCard, which is wrapped as a CORPORATE contact. A failure while
        		// reading the VCard is logged and leaves the slot unchanged.
        		if (data.hasExtra(Contacts.People._ID)) { 
        			contactPicked = ContactLookup.findById(data.getLongExtra(Contacts.People._ID, 0));
        		} else if (data.hasExtra("contact")) {
        			try {
        				contactPicked = new Contact(ContactType.CORPORATE, (VCard) data.getSerializableExtra("contact"));
        			} catch (Exception e) {
        				AppUtils.logException(TAG, "onActivityResult() - exception occoured trying to obtain a VCard", e);
        			}
        		}

        		if (contactPicked != null) {
        			Logger.debug(TAG, "has contact extra - pickingIndex=" + pickingIndex + ", name="
        					+ contactPicked.getName());

        			if (contactPicked.getType().equals(ContactType.LOCAL)) {
        				contactPicked.setDetails(contactPicked.getDetails());
        			}

        			ContactManager.getInstance(getActivity()).setFavorite(pickingIndex, contactPicked);
            
        			// The save is deferred until edit mode ends, so several picks are written
        			// together.
        			pendingSave = true;
        			pickingIndex = -1;
            
        			refreshFavorites();
        		}
        	}
        }

        // Force-hide the soft keyboard
		try {
			// Runs for every result, including cancelled picks; a failure is only logged.
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception e) {
			AppUtils.logException(TAG, "Exception trying to force-hide the soft keyboard", e);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Editing is only offered when hosted by MCClient
		if (getActivity() instanceof MCClient) {
			// Menu group 4, with the same id that onOptionsItemSelected checks.
			menu.add(4, EDIT_MENU_ID, 0, R.string.edit).setIcon(R.drawable.ic_ab_edit);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		switch (item.getItemId()) {
			case EDIT_MENU_ID:
				setEditMode(!editing);
				break;

			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}

		return handled;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.favorites_fragment, container, false);
		// Corporate contacts count as enabled only when the setting is on and a corporate URL is
		// configured.
		corporateEnabled = AppSettings.isCorporateEnabled() && AppUtils.isNotEmpty(AppSettings.getCorporateUrl());

		emptyView = parent.findViewById(R.id.favoritesEdit);

		setHasOptionsMenu(true);

		initList(parent);

		// Reapplies the static edit state to the new view, restarting the action mode if the
		// previous view was being edited.
		setEditMode(editing);

		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setEditMode(true);
			}
		});

		// Fires on the first layout pass, which posts a divider and list refresh; the refresh
		// changes the list, so a listener left in place would start another pass every time.
		// resumed is set first so that refreshFavorites does not return early.
		parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

			@Override
			public void onGlobalLayout() {
				parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				resumed = true;
				favoritesList.post(new Runnable() {
					@Override
					public void run() {
						updateDividerHeights();
						refreshFavorites();
					}
				});
			}

		});

		ContactManager.addListener(this);
		EventDispatcher.addListener(this);
		// Loaded before the layout pass happens, so the first refresh already sees the list.
		FavoritesFragment.favorites = ContactManager.getInstance(getActivity()).getContacts(ContactGroup.FAVORITES);

		return parent;
	}

	private int getListHeight() {
		// Returns 0 before layout or without a view. The divider calculation then goes negative (0
		// - 64 px at ydpi 320) and falls back to 16 dp.
		return getView() != null ? getView().getHeight() : 0;
	}

	private void updateDividerHeights() {
		// The +1 means a count of 6 gives 7 and 3 items per column; a count of 0 or 1 uses the
		// fixed 16 dp gap.
		int numItems = favoritesList.getCount() + 1;
		if (numItems <= 2) {
			dividerHeight = dpToPixels(16);
		} else {
			int itemsPerColumn = numItems / 2;
			int listHeight = getListHeight() - dpToPixels(32);
			int itemHeight = (int)getResources().getDimension(R.dimen.list_item_height);
			int dividerHeightCalc = (listHeight - itemHeight*itemsPerColumn) / (itemsPerColumn - 1);
			// Use the calculated height only if it is greater than 4
			if (dividerHeightCalc > 4) {
				dividerHeight = dividerHeightCalc;
			} else {
				dividerHeight = dpToPixels(16);
			}
			Logger.debug(TAG, "setDividerHeights() - items: " + itemsPerColumn + ", divider height: " + dividerHeight);
		}
	}

	@Override
	public void onLayoutChanged(int layout) {
		if (favoritesList != null) {
			// Posted to the list's message queue, so the height is measured after the current
			// layout work.
			favoritesList.post(new Runnable() {
				@Override
				public void run() {
					FavoritesFragment.this.updateDividerHeights();
					FavoritesFragment.this.refreshFavorites();
				}
			});
		}
	}

	@Override
	public void onContactsLoaded(ContactGroup contactGroup) {
		// Only changes to the favourites group matter here; other groups are ignored.
		if (contactGroup == ContactGroup.FAVORITES) {
			favorites = ContactManager.getInstance(getActivity()).getContacts(ContactGroup.FAVORITES);
			refreshFavorites();
		}
	}

	@Override
	public void onSettingsChanged(String key) {
		if (favoritesList != null) {
			favoritesList.post(new Runnable() {
				@Override
				public void run() {
					FavoritesFragment.this.updateDividerHeights();
					FavoritesFragment.this.refreshFavorites();
				}
			});
		}
	}

	@Override
	public void onContactsCleared(ContactGroup contactGroup) {
		if (contactGroup == ContactGroup.FAVORITES) {
			FavoritesFragment.favorites = null;
			// With the list null, the refresh clears the adapter and, outside edit mode, shows the
			// empty view.
			refreshFavorites();
		}
	}

	@Override
	public void onDestroyView() {
		// Leaving edit mode first saves any pending picks and finishes the action mode before the
		// view goes away.
		if (editing) {
			setEditMode(false);
		}
		ContactManager.removeListener(this);
		EventDispatcher.removeListener(this);
        // Stops refreshFavorites until the next view's first layout pass.
        resumed = false;
        pendingContact = null;
		super.onDestroyView();
	}
}
