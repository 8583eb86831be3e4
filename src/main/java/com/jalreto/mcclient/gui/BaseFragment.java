package com.jalreto.mcclient.gui;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * The fragment that the app's screens extend.
 */
public class BaseFragment extends SherlockFragment {
}
