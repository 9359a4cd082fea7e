/*
 * Exercises DictionaryManager, opened on a plain Activity, against the app's dictionary data. It
 * covers full lookups that gather word, Hindi, definition, synonym and antonym, and word types
 * spelled out in the display lookup. It also covers the capped recent-word history, random words,
 * cursors being closed, prefix search and the category word-pair tables. Each test gets a fresh
 * manager from the @Before method.
 */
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
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class DictionaryManagerTest {

	private DictionaryManager dictionary;

	@Before
	public void openDictionary() {
		dictionary = new DictionaryManager(Robolectric.setupActivity(Activity.class));
	}

	@Test
	public void lookupWordJoinsAllFiveTables() {
		// lookupWord keys its map with capitalised names such as Word and Hindi, while
		// lookupWordForDisplay below uses upper-case keys such as WORD and ANTONYM.
		Map<String, String> happy = dictionary.lookupWord("happy");
		assertEquals("happy (adjective)", happy.get("Word"));
		assertEquals("सुखी", happy.get("Hindi"));
		assertTrue(happy.get("Definition").startsWith("enjoying or showing"));
		assertEquals("felicitous, glad, well-chosen", happy.get("Synonym"));
		assertEquals("unhappy", happy.get("Antonym"));
	}

	@Test
	public void wordTypesAreSpelledOut() {
		// Each case pairs a stored word with the expected WORD label: common types become full
		// words, while some entries keep abbreviated types such as v. t. and n. pl.
		String[][] cases = { { "dog", "dog (noun)" }, { "admit", "admit (verb)" }, { "quickly", "quickly (adverb)" },
				{ "zymome", "zymome (noun)" }, { "aaronic", "aaronic (adjective)" },
				{ "abandonedly", "abandonedly (adverb)" }, { "aband", "aband (v. t.)" },
				{ "abdominales", "abdominales (n. pl.)" } };
		for (String[] c : cases) {
			assertEquals(c[1], dictionary.lookupWordForDisplay(c[0]).get("WORD"));
		}
		assertEquals("deny, reject, exclude", dictionary.lookupWordForDisplay("admit").get("ANTONYM"));
		// A word with no antonym gives a null Antonym entry.
		assertNull(dictionary.lookupWord("zymome").get("Antonym"));
	}

	@Test
	public void recentWordsAreNewestFirstAndCapped() {
		// With nothing saved, the history is null rather than an empty list.
		assertNull(dictionary.getRecentWords());
		// Saves 105 distinct words: 101 are kept, newest first, so index 0 is word105, index 100
		// is word5, and word1 to word4 are dropped.
		for (int i = 1; i <= 105; i++) {
			dictionary.saveRecentWord("word" + i);
		}
		assertEquals(101, dictionary.getRecentWords().size());
		assertEquals("word105", dictionary.getRecentWords().get(0));
		assertEquals("word5", dictionary.getRecentWords().get(100));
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
	public void everyLookupClosesItsCursors() {
		// A search is opened and closed first, so close-guard errors present at this point form
		// the baseline; the calls after it must add none.
		dictionary.searchWords("a").close();
		int open = ShadowCloseGuard.getErrors().size();
		dictionary.lookupWord("happy");
		dictionary.lookupWordForDisplay("happy");
		dictionary.getRandomWord();
		dictionary.saveRecentWord("happy");
		dictionary.getRecentWords();
		dictionary.getWordPairs("animal");
		assertEquals(open, ShadowCloseGuard.getErrors().size());
	}

	@Test
	public void searchWordsReturnsSortedPrefixMatches() {
		// The query has spaces around it, yet every returned word must start with hap (ignoring
		// case) and come in non-decreasing order; more than ten matches are expected.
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
		// Each of these 22 tables must hold at least five pairs, and row 5 of animal is elephant
		// with its Hindi meaning.
		for (String table : new String[] { "animal", "bird", "btp", "business", "Cobaa", "cwa", "da", "ffv",
				"foo", "jao", "mi", "mineral", "pob", "proverb", "rel", "sae", "sam", "sorm", "tool", "ttp",
				"war", "official" }) {
			assertTrue(table, dictionary.getWordPairs(table).size() >= 5);
		}
		assertEquals("elephant", dictionary.getWordPairs("animal").get(5).getWord());
		assertEquals("हाथी", dictionary.getWordPairs("animal").get(5).getMeaning());
	}
}
