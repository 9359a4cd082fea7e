/*
 * Pairs a title with its text for one entry of a DefinitionAdapter, kept as owner; both strings
 * stay writable within the package.
 */
package com.nortetor.shabda.adapter;

class DefinitionItem {

	String title;
	String text;

	final DefinitionAdapter owner;

	public DefinitionItem(DefinitionAdapter owner, String title, String text) {
		this.owner = owner;
		this.title = title;
		this.text = text;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
