/*
 * EMPTY marks a vacant slot; LOCAL contacts are re-read by address-book id.
 */
package com.jalreto.mcclient.contacts;

public enum ContactType {
	EMPTY, LOCAL, CORPORATE
}
