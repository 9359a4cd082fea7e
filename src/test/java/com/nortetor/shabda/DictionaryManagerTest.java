package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import com.nortetor.shabda.dictionary.DictionaryManager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryManagerTest {

	private DictionaryManager dictionary;

	@Before
	public void openDictionary() {
		dictionary = new DictionaryManager(Robolectric.setupActivity(Activity.class));
	}

	@Test
	public void lookupWordJoinsAllFiveTables() {
		Map<String, String> happy = dictionary.lookupWord("happy");
		assertEquals("happy (adjective)", happy.get("Word"));
		assertEquals("सुखी", happy.get("Hindi"));
		assertTrue(happy.get("Definition").startsWith("enjoying or showing"));
		assertEquals("felicitous, glad, well-chosen", happy.get("Synonym"));
		assertEquals("unhappy", happy.get("Antonym"));
	}

	@Test
	public void randomWordsHaveDefinitions() {
		for (int i = 0; i < 25; i++) {
			Map<String, String> word = dictionary.getRandomWord();
			assertNotNull(word.get("Word"));
			assertNotNull(word.get("Definition"));
		}
	}

	@Test
	public void searchWordsReturnsSortedPrefixMatches() {
		Cursor cursor = dictionary.searchWords(" hap ");
		assertTrue(cursor.getCount() > 10);
		String previous = "";
		while (cursor.moveToNext()) {
			String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
			assertTrue(word, word.toLowerCase().startsWith("hap"));
			assertTrue(previous.compareTo(word) <= 0);
			previous = word;
		}
	}

	@Test
	public void everyCategoryTableHasPairs() {
		for (String table : new String[] { "animal", "bird", "btp", "business", "Cobaa", "cwa", "da", "ffv",
				"foo", "jao", "mi", "mineral", "pob", "proverb", "rel", "sae", "sam", "sorm", "tool", "ttp",
				"war", "official" }) {
			assertTrue(table, dictionary.getWordPairs(table).size() >= 5);
		}
		assertEquals("elephant", dictionary.getWordPairs("animal").get(5).getWord());
		assertEquals("हाथी", dictionary.getWordPairs("animal").get(5).getMeaning());
	}
}
