package com.amazon.ebook.reader.languagelayer.dictionary.sqlite;

import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionary;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;
import com.ibm.icu.text.BreakIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.IntPredicate;

/**
 * Used for obtaining the phonetics of a Chinese word.
 */
public class SQLitePinyinDictionary implements GlossDictionary {
	private static final Log LOG =
		    Log.getLogger("KLL:SQLitePinyinDictionary");
	// Object replacement character, used whenever no value can be determined.
	private static final String REPLACEMENT_PLACEHOLDER = "\uFFFC";

	/**
	 * Holds one chinesedict row. Difficulty is handed out as a String so it can be appended to the
	 * combined difficulty text.
	 */
	private class PinyinEntry2 {
		private final String pinyin;

		private final long difficulty;

		private final int frequency;

		private final String corpusCount;

		private PinyinEntry2(String pinyin, long difficulty, int frequency, String corpusCount) {
			this.pinyin = pinyin;
			this.difficulty = difficulty;
			this.frequency = frequency;
			this.corpusCount = corpusCount;
		}

		private String getPinyin() {
			return pinyin;
		}

		private String getDifficulty() {
			return Long.toString(difficulty);
		}

		public int getFrequency() {
			return frequency;
		}

		public String getCorpusCount() {
			return corpusCount;
		}
	};

	private static final LogMessage noResultsMessage =
		new LogMessage("NoResultsFound", new String[] { "type", "query_chinese" });
	private static final LogMessage invalidQueryMessage =
		new LogMessage("InvalidQueryString", new String[] { "type", "query_chinese" });
	private static final LogMessage noConnectionMessage =
		new LogMessage("NoConnectionEstablished", new String[] { "type" });
	private static final LogMessage connectionAlreadyMessage =
		new LogMessage("ConnectionAlreadyEstablished", new String[] { "type" });

	private static final String CHINESE_COLUMN = "chinese";
	private static final String PINYIN_COLUMN = "pinyin";
	private static final String DIFFICULTY_COLUMN = "difficulty";
	private static final String CORPUS_COUNT_COLUMN = "corpus_count";
	private static final String PINYIN_FREQUENCY_COLUMN = "pinyin_frequency";

	private final DatabaseAdapter database;
	private final Map metadata;

	public SQLitePinyinDictionary(String chineseDirPinyin, Map metadata) {
		database = ConnectionManager.getDatabase(chineseDirPinyin);
		this.metadata = metadata;
	}

	/**
	 * With no database or metadata, isOpen returns false, close does nothing, and the metadata
	 * getters cannot be used.
	 */
	public SQLitePinyinDictionary() {
		database = null;
		metadata = null;
	}

	/*
	 * Returns contents of SQL database entry for a matching Chinese character (or group of Chinese
	 * characters). See lookupWholeString and lookupCharacterByCharacter for details; the contents
	 * are the same but the format is different depending on what type of match it finds.
	 */
	public List lookupPinyin(String srcPinyin, Map entries) {
		List wholeStringMatch = lookupWholeString(srcPinyin, entries);
		if (!wholeStringMatch.isEmpty()) {
			// Found a match; return it.
			return wholeStringMatch;
		}
		// If there was no matching entry, break srcPinyin into individual characters and
		// check again.
		return lookupCharacterByCharacter(srcPinyin, entries);
	}

	/*
	 * Check for a matching pinyin entry for the string as a whole. Returns a list of 3 lists:
	 * the space-separated pinyin parts, a list with one entry in it (for the difficulty), and
	 * the comma-separated corpus count parts.
	 */
	private List lookupWholeString(String srcPinyin, Map entries) {
		if (StringUtil.isNullOrEmpty(srcPinyin)) {
			return Collections.EMPTY_LIST;
		}

		PinyinEntry2 pinyinEntry = findEntry(srcPinyin, entries);
		if (pinyinEntry == null) {
			return Collections.EMPTY_LIST;
		}

		// For a whole-string match, pinyin is split on spaces and corpus counts on commas. For
		// example, "ni hao" becomes ["ni", "hao"]. Difficulty stays a single item.
		List pinyin = splitBySpace(pinyinEntry.getPinyin());
		List difficulty = new ArrayList();
		difficulty.add(pinyinEntry.getDifficulty());
		List corpusCount = splitByComma(pinyinEntry.getCorpusCount());
		List wholeStringMatch = new ArrayList();
		wholeStringMatch.add(pinyin);
		wholeStringMatch.add(difficulty);
		wholeStringMatch.add(corpusCount);
		return wholeStringMatch;
	}

	/*
	 * Split into individual characters and check for pinyin for each one. Returns a list
	 * of 3 lists: the pinyin of each character, a list with one entry holding the
	 * concatenated difficulties, and the corpus count of each character. Characters
	 * without an entry get REPLACEMENT_PLACEHOLDER.
	 */
	private List lookupCharacterByCharacter(String pageText, Map entries) {
		// A character instance splits on grapheme clusters, so a surrogate pair or a base
		// character with combining marks is looked up as a single key.
		BreakIterator boundary = BreakIterator.getCharacterInstance(Locale.CHINESE);
		boundary.setText(pageText);

		List fullPageResults = new ArrayList();

		StringBuffer difficultyStr = new StringBuffer();

		List pinyinList = new ArrayList();
		List difficultyList = new ArrayList();
		List corpusCountList = new ArrayList();

		int start = boundary.first();
		// For empty text the loop never runs, so the result is empty pinyin and corpus lists plus
		// one empty difficulty string.
		if (start == BreakIterator.DONE) {
			return Collections.EMPTY_LIST;
		}

		for (int end = boundary.next(); end != BreakIterator.DONE; end = boundary.next()) {
			PinyinEntry2 rslt = findEntry(pageText.substring(start, end), entries);
			if (rslt != null) {
				pinyinList.add(rslt.getPinyin());
				// Difficulties are joined with no separator. For example, entries with difficulty
				// 2 and 3 around a character with no entry give "2", U+FFFC, "3" as one string.
				difficultyStr.append(rslt.getDifficulty());
				corpusCountList.add(rslt.getCorpusCount());
			} else {
				// The placeholder keeps the pinyin and corpus lists one item per character, so
				// their indices stay aligned with the text.
				pinyinList.add(REPLACEMENT_PLACEHOLDER);
				difficultyStr.append(REPLACEMENT_PLACEHOLDER);
				corpusCountList.add(REPLACEMENT_PLACEHOLDER);
			}

			start = end;
		}

		difficultyList.add(difficultyStr.toString());
		fullPageResults.add(pinyinList);
		fullPageResults.add(difficultyList);
		fullPageResults.add(corpusCountList);
		return fullPageResults;
	}

    /**
     * Splits S on spaces and returns a list of parts
     *
     */
	private List splitBySpace(String s) {
		return java.util.Arrays.asList(StringUtil.split(s, ' '));
	}

    /**
     * Splits S on commas and returns a list of parts
     *
     */
	private List splitByComma(String s) {
		return java.util.Arrays.asList(StringUtil.split(s, ','));
	}

	/**
	 * Properly quotes a string for use in a SQL expression. S may not be null.
	 *
	 */
	private static String quoteSqlString(String s) { StringBuffer buffer = new StringBuffer();
		buffer.append("'");
		// Single quotes are doubled, SQL-style, so O'x becomes 'O''x'.
		buffer.append(s.replaceAll("'", "''"));
		buffer.append("'");
		return buffer.toString();
	}

	/**
	 * Build a ',' separated string of all the quoted words in words. This will
	 * filter out any word that doesn't contain Han.
	 *
	 */
	static private String buildHanWordList(Set words) {
		if (words == null || words.isEmpty()) {
			return "";
		}

		Iterator it = words.iterator();
		StringBuffer wordList = new StringBuffer();

		while (it.hasNext()) {
			String word = (String)it.next();
			if (word == null) {
				LOG.warning("Word Iterator is behaving badly and returning null for a word - ignored.");
				continue;
			}

			// Words with no Han character never reach the IN list. If every word is skipped, the
			// list is the empty string.
			if (!containsHan(word)) {
				continue;
			}

			if (wordList.length() != 0) {
				wordList.append(",");
			}

			wordList.append(quoteSqlString(word));
		}

		return wordList.toString();
	}

    /**
     * Determine if s contains at least one Han character.
     *
     */
	private static boolean containsHan(String s) {

		// Checks code points rather than chars, so supplementary Han characters also count.
		return s.codePoints().anyMatch(new IntPredicate() {
            @Override
            public boolean test(int c) {
                return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            }
        });
	}

    private static final MessageFormat pinyinQuery = new MessageFormat(
                            "SELECT " +
                            CHINESE_COLUMN + ", " +
                            PINYIN_COLUMN + ", " + DIFFICULTY_COLUMN + ", " +
                            CORPUS_COUNT_COLUMN + ", " +
                            PINYIN_FREQUENCY_COLUMN + " as " + PINYIN_FREQUENCY_COLUMN + " " +
                            "FROM chinesedict " +
                            "WHERE chinese IN ({0})");
    /**
     * Runs one query for the whole page, keyed by the chinese column; if rows repeat a key, the
     * last one wins. This needs the path constructor, because database must be non-null. A null
     * result leaves the immutable empty map.
     */
    public Map getPagePinyins(Set pageWords) {
        Map r = Collections.emptyMap();
        String query = pinyinQuery.format(new Object[] { buildHanWordList(pageWords) });

        Statement stmt = database.createStatement();
        try {
            Profiler q = new Profiler("KLL_getPagePinyins_actualQuery");
            ResultSet rs = stmt.executeQuery(query);
            q.dump();
            if (rs == null) {
                LOG.warning("Pinyin query has no results.");
            } else {
                r = new HashMap(rs.getLength());
                // moveToRow(0) fails when there are no rows, which leaves an empty, mutable map.
                if (rs.moveToRow(0)) {
                    do {
                        String character = rs.getString(CHINESE_COLUMN);
                        int frequency = rs.getInt(PINYIN_FREQUENCY_COLUMN);

                        r.put(character, new PinyinEntry2(rs.getString(PINYIN_COLUMN),
                           rs.getLong(DIFFICULTY_COLUMN), frequency, rs.getString(CORPUS_COUNT_COLUMN)));
                    } while (rs.next());
                }
            }
        } finally {
            stmt.close();
        }
        return r;
    }

	/**
	 * Search for a matching entry for a single Chinese character or a group
	 * of Chinese characters.
	 */
	private PinyinEntry2 findEntry(String accessKey, Map senses) {
		// Lookup is by exact key and returns null when there is no entry.
		return (PinyinEntry2)senses.get(accessKey);
	}

    @Override
    public boolean isOpen() {
		boolean databaseOpen;
		if (database != null && database.exists()) {
			if (database.isOpen()) {
				LOG.logWarning(connectionAlreadyMessage, new String[] { "open" }, "Connection already established, returning true");
				databaseOpen = true;
			} else {
				databaseOpen = database.open(1);
			}
		} else {
			LOG.logError(noConnectionMessage, new String[] { "open" }, "Returning false");
			databaseOpen = false;
		}
		return databaseOpen;
	}

    @Override
    public void close() {
		if (database != null && database.isOpen()) {
		    database.close();
		}
	}

    /**
     * Sense lookups are not supported here; these methods return null, including getWordRelations.
     */
    @Override
    public String getWordAt(int senseId) {
        return null;
    }

    @Override
    public GlossWordSense getWordSense(int senseId) {
        return null;
    }

    @Override
    public Map getWordDetails(int senseId) {
        return null;
    }

    @Override
    public List getWordRelations(int sense) {
        return null;
    }

    @Override
    public String getId() {
		return (String)metadata.get("id");
	}

	@Override
	public String getVersion() {
		return (String)metadata.get("version");
	}

	@Override
	public Integer getSize() {
		try {
			return new Integer((String)metadata.get("revision"));
		} catch (Exception ex) {
			LOG.warning("Could not retrieve/parse revision of dictionary.");
			return null;
		}
	}

	@Override
	public String getDisplayName() {
		return (String)metadata.get("definitionLanguage");
	}

	@Override
	public String getDescription() {
		return (String)metadata.get("lemmaLanguage");
	}
}
