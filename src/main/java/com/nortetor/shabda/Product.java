/*
 * Holds one product's name, drawable resource id and description behind read-only getters, and
 * keeps a reference to the DesktopApps instance that created it.
 */
package com.nortetor.shabda;

class Product {

	private final String name;
	private final int imageResId;
	private final String description;

	final DesktopApps owner;

	public Product(DesktopApps owner, String name, int imageResId, String description) {
		this.owner = owner;
		this.name = name;
		this.imageResId = imageResId;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public int getImageResId() {
		return imageResId;
	}

	public String getDescription() {
		return description;
	}
}
