/*
 * Serves word-sense lookups from a SQLite gloss database whose path and metadata map are given at
 * construction. Callers call isOpen first, which opens the connection on demand. Each query method
 * checks that the connection is open, fills a SQL template with the sense id as a literal, runs it
 * on a fresh statement that is closed in a finally block, and maps the rows to strings or
 * GlossWordSense objects. Text columns pass through decodeText, which Base64-decodes them as UTF-8
 * when the metadata marks the database as encoded. The identity getters read fixed keys from the
 * same metadata map.
 */
package com.amazon.ebook.reader.languagelayer.dictionary.sqlite;

import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionary;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.Base64;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SQLiteGlossDictionary implements GlossDictionary {
	/**
	 * The adapter from ConnectionManager is not opened here. The encoded flag is computed once, so
	 * changing the map's encoding entry later does not affect decoding.
	 */
	public SQLiteGlossDictionary(String glossDatabasePath, Map metadata) {
		this.database = ConnectionManager.getDatabase(glossDatabasePath);
		this.metadata = metadata;
		encoded = isEncoded(metadata);
	}

	private boolean isEncoded(Map metadata) {
		// Decoding is on only when the encoding entry equals "1"; a missing key or any other value
		// leaves text as stored. A non-String value would throw ClassCastException from the cast.
		return metadata.containsKey(ENCODING_KEY) && ((String)metadata.get(ENCODING_KEY)).equals(ENCODED_VALUE);
	}

	//BEGIN GLOSS DICTIONARY INTERFACE
	@Override
	public boolean isOpen() {
		// A null adapter or a missing database file yields false without trying to open anything.
		if (database == null || database.exists() == false) {
			LOG.error("Failed to open SQLite database since it doesn't exists");
			return false;
		}

		// This method does the opening: an already open connection is logged and counted as
		// success, otherwise the result of open(1) is returned.
		if (database.isOpen()) {
			LOG.warning("Opening an already open database.");
			return true;
		} else {
			return database.open(1);
		}
	}

	@Override
	public void close() {
		if (database != null && database.isOpen()) {
			database.close();
		}
	}

	@Override
	public Map getWordDetails(int senseId) {
		Map senses = null;
		if (database != null && database.isOpen()) {
			Profiler q = new Profiler("KLL_getWordSenses");
			Statement stmt = database.createStatement();
			try {
				// The template uses {0} three times, so the target id fills the outer filter, the
				// part-of-speech distance and the tie-break. It returns every sense sharing the
				// target's term_lemma_id, nearest pos_type first, then the target itself (since
				// {0} != s.id is 0 for it), then by sense_number.
				String query = wordSensesQuery.format(new Object[] { DatabaseUtils.toSqlLiteral(senseId) });
				if (Log.isDebugEnabled()) {
					LOG.debug("wordSensesQuery: " + query);
				}
				ResultSet rs = stmt.executeQuery(query);
				// Only a null result set is logged; an empty one returns null silently. In both
				// cases callers get null rather than an empty map.
				if (rs == null || rs.getLength() == 0) {
					if (rs == null) {
						LOG.logWarning(noResultsMessage, new String[] {"getWordSenses", Integer.toString(senseId)}, "Returning null");
					}
					return null;
				}

				// A LinkedHashMap keeps the query's order. Senses with an empty short definition
				// are dropped by createGlossWordSense, and a repeated sense id would replace the
				// earlier value but keep its original position.
				senses = new LinkedHashMap();
				for (int i = 0; i < rs.getLength(); i++) {
					GlossWordSense gws = createGlossWordSense(rs);
					if (gws != null) {
						senses.put(new Integer(gws.getSenseId()), gws);
					}
					// The cursor is advanced after each read, so the loop relies on the result set
					// starting on its first row.
					rs.next();
				}
			} finally {
				// Because this runs in finally, the statement is also released on the early null
				// return.
				stmt.close();
				q.dump();
			}
			return senses;
		}
		LOG.error("Failed to get sense ids because dictionary has not been opened");
		return null;
	}


	@Override
	public List getWordRelations(int senseId) {
		List similarWords;
		if (database != null && database.isOpen()) {
			Profiler q = new Profiler("KLL_getSimilarWords");
			Statement stmt = database.createStatement();
			try {
				// The query finds other senses in the target's synset, skipping the target and any
				// sense with the target's term_lemma_id. It orders them by corpus_count, highest
				// first, and keeps at most three. Only the lemma text is collected.
				String query = similarWordsQuery.format(new Object[] { DatabaseUtils.toSqlLiteral(senseId) });
				if (Log.isDebugEnabled()) {
					LOG.debug("similarWordsQuery: " + query);
				}
				ResultSet rs = stmt.executeQuery(query);
				if (rs == null || rs.getLength() == 0) {
					if (Log.isDebugEnabled())
						LOG.logDebug(noResultsMessage, new String[] {"getSimilarWords", Integer.toString(senseId)}, "Returning empty list");
					// This is the shared immutable empty list, so callers must not add to it.
					return Collections.EMPTY_LIST;
				}

				similarWords = new ArrayList(rs.getLength());
				for (int i = 0; i < rs.getLength(); i++) {
					similarWords.add(rs.getString("lemmas_lemma"));
					rs.next();
				}
			} finally {
				stmt.close();
				q.dump();
			}
			return similarWords;
		}
		LOG.error("Failed to get gloss word sense because dictionary has not been opened");
		return Collections.EMPTY_LIST;
	}

	@Override
	public String getWordAt(int senseId) {
		String text = null;
		if (database != null && database.isOpen()) {
			Statement stmt = database.createStatement();
			try {
				// Only short_def is selected, so this path builds no GlossWordSense and does not
				// reject empty definitions.
				String query = glossQuery.format(new Object[] { DatabaseUtils.toSqlLiteral(senseId) });
				if (Log.isDebugEnabled()) {
					LOG.debug("glossQuery: " + query);
				}
				ResultSet rs = stmt.executeQuery(query);
				if (rs == null || rs.getLength() == 0) {
					LOG.logWarning(noResultsMessage, new String[] {"getShortDefinition", Integer.toString(senseId)},
					        "Returning null");
					return null;
				}

				// Only the current row is read, since an id matches at most one sense row.
				text = decodeText(rs.getString("short_def"));
			} finally {
				stmt.close();
			}
			return text;

		}
		LOG.error("Failed to get gloss text because dictionary has not been opened");
		return text;
	}
	@Override
	public GlossWordSense getWordSense(int senseId) {
		GlossWordSense glossWordSense = null;
		if (database != null && database.isOpen()) {
			Profiler q = new Profiler("KLL_getGlossWordSense");
			Statement stmt = database.createStatement();
			try {
				// The query joins one sense to its display lemma, part-of-speech label and source
				// label. The inner joins drop the sense if any of those rows is missing, which
				// gives the empty-result null.
				String query = glossWordSenseQuery.format(new Object[] { DatabaseUtils.toSqlLiteral(senseId) });
				if (Log.isDebugEnabled()) {
					LOG.debug("glossWordSenseQuery: " + query);
				}
				ResultSet rs = stmt.executeQuery(query);
				if (rs == null || rs.getLength() == 0) {
					LOG.logWarning(noResultsMessage, new String[] {"getGlossWordSense", Integer.toString(senseId)},
					        "Returning null");
					return null;
				}

				// This can also return null when the sense's decoded short definition is empty.
				glossWordSense = createGlossWordSense(rs);
			} finally {
				stmt.close();
				q.dump();
			}
			return glossWordSense;

		}
		LOG.error("Failed to get gloss word sense because dictionary has not been opened");
		return glossWordSense;
	}
	//END GLOSS DICTIONARY INTERFACE


    private GlossWordSense createGlossWordSense(ResultSet rs) {
    	// Columns are read by their SQL aliases, so both templates that feed this method must keep
    	// these alias names.
    	int resultSenseId = rs.getInt("s_id");
    	// TODO: Shouldn't this be synset ID instead?
    	int resultTermLemmaId = rs.getInt("s_term_id");
    	String resultShortDef = decodeText(rs.getString("s_short_def"));
    	String resultFullDef = decodeText(rs.getString("s_full_def"));
    	String resultPos = rs.getString("pos_types_label");
    	String resultLemma = rs.getString("lemmas_lemma");
    	String exampleSentence = decodeText(rs.getString("s_example_sentence"));
    	String source = rs.getString("sources_label");
    	// The check runs after decoding, so a value that decodes to an empty string also rejects
    	// the sense.
    	if (StringUtil.isNullOrEmpty(resultShortDef)) {
    		LOG.logWarning(noShortDefMessage, new String[] { Integer.toString(resultSenseId) }, "Not creating GlossWordSense");
    		return null;
    	}
    	return new GlossWordSense(
    	        resultSenseId,
                resultTermLemmaId,
    	        resultShortDef,
    	        resultFullDef,
    	        exampleSentence,
    	        resultPos,
    	        resultLemma,
    	        source);
    }

	private String decodeText(String input) {
		// Unencoded dictionaries and null columns pass through unchanged.
		if (encoded == false || input == null) {
			return input;
		}
		try {
			byte[] decodedStr = Base64.decode(input);
			// Every Java platform must support UTF-8, so the catch is there only because this
			// String constructor declares the checked exception.
			return new String(decodedStr, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			LOG.error("Unable to decode dictionary string", ex);
			return null;
		}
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
			// Any failure, whether a missing key (a null argument throws NumberFormatException),
			// non-numeric text or a non-String value, is logged and returns null.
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


	private static final Log LOG =
	    Log.getLogger("KLL:SQLiteGlossDatabase");
	/**
	 * Each template's placeholders are filled, in order, from the string array passed at the log
	 * call: a method label and the sense id.
	 */
	private static final LogMessage noResultsMessage =
		new LogMessage("NoResultsFound", new String[] { "type", "sense_id" });
	private static final LogMessage noShortDefMessage =
		new LogMessage("NoShortDef", new String[] { "sense_id" });
	private static final MessageFormat glossWordSenseQuery = new MessageFormat("SELECT s.id as s_id, " +
	            															"s.term_id as s_term_id, " +
	            															"s.short_def as s_short_def, " +
	            															"s.full_def as s_full_def, " +
	            															"pos_types.label as pos_types_label, " +
	            															"lemmas.lemma as lemmas_lemma, " +
	            															"s.example_sentence as s_example_sentence, " +
	            															"sources.label as sources_label " +
	            															"FROM (SELECT * FROM senses WHERE id = {0}) s " +
	            															"INNER JOIN lemmas ON s.display_lemma_id = lemmas.id " +
	        															    "INNER JOIN pos_types ON s.pos_type = pos_types.id " +
	        															    "INNER JOIN sources ON s.source_id = sources.id;");
	private static final MessageFormat wordSensesQuery = new MessageFormat("SELECT s.id as s_id, " +
	        															"s.term_id as s_term_id, " +
	    	        															    "s.short_def as s_short_def, " +
	    	        															    "s.full_def as s_full_def, " +
	    	        															    "pos_types.label as pos_types_label, " +
	    	        															    "lemmas.lemma as lemmas_lemma, " +
	    	        															    "s.example_sentence as s_example_sentence, " +
	    	        															    "sources.label as sources_label " +
	    	        															    "FROM (SELECT * FROM senses WHERE term_lemma_id = (SELECT term_lemma_id FROM senses WHERE id = {0})) s " +
	    	        															    "INNER JOIN lemmas ON s.display_lemma_id = lemmas.id " +
	    	        															    "INNER JOIN pos_types ON s.pos_type = pos_types.id " +
	    	        															    "INNER JOIN sources ON s.source_id = sources.id " +
	        																        "ORDER BY ABS((SELECT pos_type FROM senses WHERE id = {0}) - s.pos_type), " +
	                                                                                "{0} != s.id, " +
	                                                                                "s.sense_number;");
	private static final MessageFormat similarWordsQuery =
		        new MessageFormat(
		        "SELECT DISTINCT(s.term_lemma_id) " +
		        "as term_lemma_id, " +
		        "lemmas.lemma as lemmas_lemma " +
		        "FROM (SELECT * FROM senses WHERE synset_id = (SELECT synset_id from senses WHERE id = {0})) s " +
		        "INNER JOIN lemmas ON s.display_lemma_id = lemmas.id " +
		        "WHERE s.id != {0} " +
		        "AND s.term_lemma_id != (SELECT term_lemma_id from senses WHERE id = {0})" +
		        "ORDER BY s.corpus_count DESC " +
		        "LIMIT 3;");

	/**
	 * The only template without joins; it returns the raw, possibly encoded short_def, which
	 * getWordAt decodes.
	 */
	private static final MessageFormat glossQuery = new MessageFormat("SELECT short_def FROM senses WHERE id = {0};");

	private static final String ENCODING_KEY = "encoding";
	private static final String ENCODED_VALUE = "1";

	/**
	 * All query methods share this adapter. It may be null if ConnectionManager returned none, so
	 * each method checks for null before using it.
	 */
	private final DatabaseAdapter database;
	private final Map metadata;
	private final boolean encoded;
}
