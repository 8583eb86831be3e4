package com.jalreto.mcclient.events;

import com.jalreto.mcclient.contacts.ListLayoutListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hands changed settings to each ContactListener and changed layouts to each ListLayoutListener.
 * Listeners are held weakly, so one that is never removed does not stay alive.
 */
public final class EventDispatcher {

	private static final Set<Object> listeners = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

	private EventDispatcher() {
	}

	public static synchronized void addListener(Object listener) {
		listeners.add(listener);
	}

	public static synchronized void removeListener(Object listener) {
		listeners.remove(listener);
	}

	private static synchronized ArrayList<Object> getListeners() {
		return new ArrayList<Object>(listeners);
	}

	public static void settingsChanged(String key) {
		for (Object listener : getListeners()) {
			if (listener instanceof ContactListener) {
				((ContactListener) listener).onSettingsChanged(key);
			}
		}
	}

	public static void layoutChanged(int layout) {
		for (Object listener : getListeners()) {
			if (listener instanceof ListLayoutListener) {
				((ListLayoutListener) listener).onLayoutChanged(layout);
			}
		}
	}
}
