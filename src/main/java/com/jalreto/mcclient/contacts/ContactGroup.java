/*
 * The one group that ContactManager and its listeners refer to.
 */
package com.jalreto.mcclient.contacts;

public enum ContactGroup {
	FAVORITES
}
