/*
 * Fans events out to one shared set of listeners of any type and picks receivers by interface, so
 * an object implementing both interfaces gets both kinds of event.
 */
package com.jalreto.mcclient.events;

import com.jalreto.mcclient.contacts.ListLayoutListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands changed settings to each ContactListener and changed layouts to each ListLayoutListener.
 */
public final class EventDispatcher {

	/**
	 * The copy-on-write set ignores duplicate adds and lets listeners add or remove themselves
	 * during a dispatch without disturbing the loop.
	 */
	private static final Set<Object> listeners = new CopyOnWriteArraySet<Object>();

	private EventDispatcher() {
	}

	public static void addListener(Object listener) {
		listeners.add(listener);
	}

	public static void removeListener(Object listener) {
		listeners.remove(listener);
	}

	public static void settingsChanged(String key) {
		for (Object listener : listeners) {
			if (listener instanceof ContactListener) {
				((ContactListener) listener).onSettingsChanged(key);
			}
		}
	}

	public static void layoutChanged(int layout) {
		for (Object listener : listeners) {
			if (listener instanceof ListLayoutListener) {
				((ListLayoutListener) listener).onLayoutChanged(layout);
			}
		}
	}
}
