/*
 * Holds one title and text pair for a DescriptionAdapter row, created with the adapter as owner
 * and read back through its getters.
 */
package com.nortetor.shabda.adapter;

class DescriptionItem {

	String title;
	String text;

	final DescriptionAdapter owner;

	public DescriptionItem(DescriptionAdapter owner, String title, String text) {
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
