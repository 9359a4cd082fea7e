package com.nortetor.shabda;

/**
 * One English word and its Hindi meaning from a category table.
 */
public class WordPair {

	private final String word;
	private final String meaning;

	/**
	 * Both values are stored exactly as given; null is not checked.
	 */
	public WordPair(String word, String meaning) {
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}
}
