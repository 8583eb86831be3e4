package com.jalreto.mcclient.contacts;

public interface ListLayoutListener {

	/**
	 * @param layout the new orientation, one of Configuration.ORIENTATION_*
	 */
	void onLayoutChanged(int layout);
}
