/*
 * A serializable name and number list that travels in intent extras and is stored inside
 * favorites.
 */
package com.jalreto.mcclient.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact's name and phone numbers.
 */
public class VCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final ArrayList<String> numbers;

	public VCard(String name, List<String> numbers) {
		this.name = name;
		// Copies the numbers, so later changes to the caller's list never reach this card; a null
		// list throws.
		this.numbers = new ArrayList<String>(numbers);
	}

	public String getName() {
		return name;
	}

	public List<String> getNumbers() {
		return numbers;
	}
}
