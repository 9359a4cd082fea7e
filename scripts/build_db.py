#!/usr/bin/env python3
"""Builds src/main/assets/shabda.db, the dictionary the app ships, from Debian's free dictionaries.

Reads wordnet-base (/usr/share/wordnet), dict-gcide and dict-freedict-eng-hin (/usr/share/dictd).
Run from the project's root: python3 scripts/build_db.py [output]
"""
import collections
import gzip
import os
import re
import sqlite3
import sys

WORDNET = "/usr/share/wordnet/"
DICTD = "/usr/share/dictd/"
POS_FILES = [("n", "noun"), ("v", "verb"), ("a", "adj"), ("adv", "adv")]
SS_TYPE_CLASS = {"1": "n", "2": "v", "3": "a", "4": "adv", "5": "a"}
BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

# Category tables of MainActivity.onItemClick: English words whose Hindi is taken from FreeDict.
CATEGORIES = {
    "animal": "lion tiger horse camel monkey elephant cow dog cat",
    "bird": "parrot peacock pigeon owl hen cuckoo",
    "btp": "roof wall door window staircase kitchen chimney",
    "business": "profit trade tax cash shop debt partner",
    "Cobaa": "fever cough headache wound jaundice itch",
    "cwa": "shirt coat cap shoe turban trousers blanket",
    "da": "bucket broom pillow mirror lamp cup knife spoon",
    "ffv": "lotus mango banana apple potato onion tomato carrot jasmine",
    "foo": "barber carpenter potter tailor blacksmith cobbler weaver",
    "jao": "necklace ring bangle pearl diamond ruby emerald",
    "mi": "drum flute harmonium trumpet bugle violin",
    "mineral": "iron gold silver copper coal mica salt",
    "pob": "head hand eye nose ear finger tooth tongue heart knee",
    "proverb": "birds_of_a_feather bite_the_hand_that_feeds flog_a_dead_horse fit_as_a_fiddle "
               "flat_as_a_pancake as_the_crow_flies",
    "rel": "mother father brother sister son daughter husband wife",
    "sae": "rice wheat sugar milk flour salt oil butter tea",
    "sam": "pepper turmeric ginger garlic clove cinnamon mustard coriander",
    "sorm": "pen pencil paper ink envelope eraser",
    "tool": "hammer saw axe spade sickle needle chisel plough",
    "ttp": "tree leaf root branch bark seed bamboo",
    "war": "army soldier sword gun bomb arrow fort enemy",
    "official": "office officer clerk salary meeting department",
}


def read_wordnet():
    """Returns the (lemma, pos, synset offsets) of the index files and the synsets by (pos, offset)."""
    index, synsets = [], {}
    for pos, name in POS_FILES:
        for line in open(WORDNET + "index." + name, encoding="utf-8"):
            if line.startswith("  "):
                continue
            f = line.split()
            p_cnt = int(f[3])
            synset_cnt = int(f[2])
            index.append((f[0], pos, f[6 + p_cnt:6 + p_cnt + synset_cnt]))
        for line in open(WORDNET + "data." + name, encoding="utf-8"):
            if line.startswith("  "):
                continue
            head, gloss = line.split(" | ", 1) if " | " in line else (line, "")
            f = head.split()
            w_cnt = int(f[3], 16)
            words = [re.sub(r"\(\w+\)$", "", f[4 + 2 * i]) for i in range(w_cnt)]
            at = 4 + 2 * w_cnt
            pointers = [f[at + 1 + 4 * i:at + 5 + 4 * i] for i in range(int(f[at]))]
            synsets[(pos, f[0])] = (words, pointers, gloss.strip())
    return index, synsets


def sense_counts():
    """Tag counts from cntlist.rev by (lemma, pos, sense number)."""
    counts = {}
    for line in open(WORDNET + "cntlist.rev", encoding="utf-8"):
        key, sense, count = line.split()
        lemma, rest = key.split("%")
        counts[(lemma, SS_TYPE_CLASS[rest[0]], sense)] = int(count)
    return counts


def dictd_entries(name):
    """Yields (headword, entry text) for each index line of a dictd dictionary."""
    data = gzip.open(DICTD + name + ".dict.dz").read()

    def number(digits):
        n = 0
        for c in digits:
            n = n * 64 + BASE64.index(c)
        return n

    for line in open(DICTD + name + ".index", encoding="utf-8"):
        word, offset, length = line.rstrip("\n").split("\t")
        start = number(offset)
        yield word, data[start:start + number(length)].decode("utf-8", "replace")


GCIDE_HEAD = re.compile(r"(?:[^\\\[\]{}.;]{0,60}\\[^\\\n]*\\\s*(?:\([^()]*\))?\s*,?\s*)+?"
                        r"((?:[a-z]{1,8}\.\s?){1,4})")
SOURCE = re.compile(r"\[(?:1913 Webster|Webster[^\]]*|WordNet[^\]]*|PJC|Century[^\]]*|[A-Z]{2,4})\]")
LABEL = re.compile(r"\[[A-Z][^\]\[]{0,24}\.\]")
ACCENT = re.compile(r"\[([^\]\s]{1,5})\]")


def skip_group(text, i, opening, closing):
    """Index after the balanced group that starts at text[i]."""
    depth = 0
    for j in range(i, len(text)):
        depth += {opening: 1, closing: -1}.get(text[j], 0)
        if depth == 0:
            return j + 1
    return len(text)


def gcide_definition(text, start):
    """The first sense of an entry, from the end of its part of speech, as plain text."""
    i = start
    while True:
        while i < len(text) and text[i] in " \n,.;:":
            i += 1
        if text.startswith("[", i):
            i = skip_group(text, i, "[", "]")
        elif text.startswith("(", i):
            i = skip_group(text, i, "(", ")")
        else:
            break
    body = text[i:]
    body = re.split(r"\n\s*\n|\[1913 Webster\]|\n\s*2\. |\n\s*\(b\) ", body)[0]
    body = re.sub(r"^(?:1\.|\(a\))\s*", "", body.strip())
    body = re.sub(r"^(?:\([^()]*\)\s*)+", "", body)
    body = SOURCE.sub("", body)
    body = LABEL.sub("", body)
    body = ACCENT.sub(lambda m: re.sub(r"[^A-Za-z]", "", m.group(1)), body)
    body = re.sub(r"\s+", " ", body.replace("{", "").replace("}", ""))
    body = re.sub(r"--[A-Z][\w.']*(?: (?:&|[A-Z][\w.']*))*", "", body)
    body = re.sub(r"\([A-Z][a-z]+\.(?: ?(?:&|[A-Z][a-z]*\.?))*\) ?", "", body)
    return body.strip()


def read_gcide(known):
    """Head words that are not in `known`: {word: [(part of speech, definition)]} in index order."""
    words = collections.OrderedDict()
    for word, text in dictd_entries("gcide"):
        if word.lower() in known or not text.startswith(word + " \\") or re.search(r"[\[\]\"*\\]", word):
            continue
        m = GCIDE_HEAD.match(text)
        if not m or m.group(1).startswith("etc"):
            continue
        definition = gcide_definition(text, m.end(1))
        if definition:
            words.setdefault(word.lower(), []).append((m.group(1).strip(), definition))
    return words


def read_freedict():
    """{headword: [(part of speech, [meanings])]} from the FreeDict English-Hindi dictionary."""
    entries = collections.OrderedDict()
    for word, text in dictd_entries("freedict-eng-hin"):
        if not word or word.startswith("00database"):
            continue
        pos = re.search(r"<(\w+)>", text.split("\n", 1)[0])
        meanings = [m.replace("~", " ").strip() for m in re.findall(r"^\d+\. (.*)$", text, re.M)]
        entries.setdefault(word, []).append((pos.group(1) if pos else "", [m for m in meanings if m != "?"]))
    return entries


def main():
    out = sys.argv[1] if len(sys.argv) > 1 else "src/main/assets/shabda.db"
    index, synsets = read_wordnet()
    counts = sense_counts()
    order = {pos: i for i, (pos, _) in enumerate(POS_FILES)}

    by_lemma = collections.OrderedDict()
    for lemma, pos, offsets in sorted(index):
        by_lemma.setdefault(lemma, []).append((pos, offsets))
    for lemma, entries in by_lemma.items():
        # Most frequent part of speech first: the tag count of its first sense, then n, v, a, adv.
        entries.sort(key=lambda e: (-counts.get((lemma, e[0], "1"), 0), order[e[0]]))

    english, definitions, synonyms, antonyms = [], [], [], []
    for lemma, entries in by_lemma.items():
        word = lemma.replace("_", " ")
        english.extend((word, pos) for pos, _ in entries)
        first_pos, first_offsets = entries[0]
        definitions.append((word, synsets[(first_pos, first_offsets[0])][2]))
        seen_synonyms, seen_antonyms = {lemma}, set()
        for pos, offsets in entries:
            for offset in offsets:
                words, pointers, _ = synsets[(pos, offset)]
                lower = [w.lower() for w in words]
                for w in words:
                    if w.lower() not in seen_synonyms:
                        seen_synonyms.add(w.lower())
                        synonyms.append((word, w.replace("_", " ")))
                if lemma not in lower:
                    continue
                source = lower.index(lemma) + 1
                for symbol, target, target_pos, numbers in pointers:
                    if symbol == "!" and int(numbers[:2], 16) == source:
                        target_pos = "a" if target_pos == "s" else {"r": "adv"}.get(target_pos, target_pos)
                        antonym = synsets[(target_pos, target)][0][int(numbers[2:], 16) - 1]
                        if antonym.lower() not in seen_antonyms:
                            seen_antonyms.add(antonym.lower())
                            antonyms.append((word, antonym.replace("_", " ")))

    for word, entries in read_gcide({l.replace("_", " ") for l in by_lemma}).items():
        for pos in dict.fromkeys(p for p, _ in entries):
            english.append((word, pos))
        definitions.append((word, entries[0][1]))

    freedict = read_freedict()
    eng_hin = []
    for word, entries in freedict.items():
        meanings = list(dict.fromkeys(m for _, ms in entries for m in ms))
        if meanings:
            eng_hin.append((word, ", ".join(meanings)))

    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.executescript("""
        CREATE TABLE english_word(_id INTEGER PRIMARY KEY, word TEXT, word_type TEXT);
        CREATE TABLE word_defination(word TEXT, definition TEXT);
        CREATE TABLE word_synonym(word TEXT, synonym TEXT);
        CREATE TABLE word_antonym(word TEXT, antonym TEXT);
        CREATE TABLE eng_hin(eng TEXT, hin TEXT);
        CREATE TABLE recent_word(_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, date TEXT);
    """)
    db.executemany("INSERT INTO english_word(word, word_type) VALUES (?, ?)", english)
    db.executemany("INSERT INTO word_defination VALUES (?, ?)", definitions)
    db.executemany("INSERT INTO word_synonym VALUES (?, ?)", synonyms)
    db.executemany("INSERT INTO word_antonym VALUES (?, ?)", antonyms)
    db.executemany("INSERT INTO eng_hin VALUES (?, ?)", eng_hin)
    for table, words in CATEGORIES.items():
        db.execute("CREATE TABLE %s(_id INTEGER PRIMARY KEY, EngWord TEXT, HindiWord TEXT)" % table)
        for word in words.split():
            word = word.replace("_", " ")
            entries = freedict[word]
            meanings = next((ms for pos, ms in entries if pos == "N"), entries[0][1])
            hindi = re.sub(r"\{[^}]*\}|\[[^\]]*\]", "", meanings[0]).strip()
            db.execute("INSERT INTO %s(EngWord, HindiWord) VALUES (?, ?)" % table, (word, hindi))
    # NOCASE indexes let SQLite use them for the app's case-insensitive LIKE lookups.
    for table, column in [("english_word", "word"), ("word_defination", "word"), ("word_synonym", "word"),
                          ("word_antonym", "word"), ("eng_hin", "eng")]:
        db.execute("CREATE INDEX %s_%s ON %s(%s COLLATE NOCASE)" % (table, column, table, column))
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()
    print("english_word %d, word_defination %d, word_synonym %d, word_antonym %d, eng_hin %d"
          % (len(english), len(definitions), len(synonyms), len(antonyms), len(eng_hin)))


if __name__ == "__main__":
    main()
