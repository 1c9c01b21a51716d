package com.amazon.ebook.vocabbuilder.serviceimpl.sqlite.datasets;

import com.amazon.ebook.vocabbuilder.service.types.Category;

import java.text.MessageFormat;

/**
 * File includes VBSqlConstants class. Provides a collection of string constants
 * used by implementation of Vocab Builder sqlite service. This includes types
 * names, table names and column names for SQL statement creation.
 * 
 */
public class VBSqlConstants {

    /**
     * On-device directory for the vocabulary database; DATABASE_PATH adds the file name, giving
     * "/mnt/us/system/vocabulary/vocab.db".
     */
    public static final String DIRECTORY_PATH = "/mnt/us/system/vocabulary/";
    public static final String DATABASE_PATH = DIRECTORY_PATH + "vocab.db";

    /** WORDS Constants **/
    public static final String WORDS_TABLE = "WORDS";
    /**
     * Schema version of WORDS, kept per table: WORDS and METADATA are at 1, LOOKUPS, BOOK_INFO and
     * DICT_INFO at 0.
     */
    public static final int WORDS_TABLE_VERSION = 1;

    /**
     * Column names of WORDS. They are listed in a different order from the table itself, so use
     * the WORDS_IDX_* constants for positions.
     */
    public static final String WORDS_COL_ID = "id";
    public static final String WORDS_COL_WORD = "word";
    public static final String WORDS_COL_STEM = "stem";
    public static final String WORDS_COL_LANG = "lang";
    public static final String WORDS_COL_PROFILE_ID = "profileid";
    public static final String WORDS_COL_CATEGORY = "category";
    public static final String WORDS_COL_TIMESTAMP = "timestamp";

    /**
     * Zero-based column positions in a WORDS row. They follow WORDS_CREATE_SQL and
     * INSERT_OR_REPLACE_COLUMNS_FORMAT, with category at 4, timestamp at 5 and profileid last at
     * 6. Keep all three in step when adding a column.
     */
    public static final int WORDS_IDX_ID = 0;
    public static final int WORDS_IDX_WORD = 1;
    public static final int WORDS_IDX_STEM = 2;
    public static final int WORDS_IDX_LANG = 3;
    public static final int WORDS_IDX_CATEGORY = 4;
    public static final int WORDS_IDX_TIMESTAMP = 5;
    public static final int WORDS_IDX_PROFILE_ID = 6;

    /**
     * Name of the index over WORDS.profileid, created by WORDS_PROFILE_INDEX_SQL.
     */
    public static final String WORDS_PROFILE_INDEX = "wordprofileid";

    /**
     * IF NOT EXISTS makes this do nothing when WORDS already exists, so it never adds columns to
     * an older table. This is one shared mutable buffer, and appending to it changes the statement
     * for every later user, CREATE_WORDS_TABLE included.
     */
    public static final StringBuffer WORDS_CREATE_SQL = new StringBuffer(
        "CREATE TABLE IF NOT EXISTS ").append(WORDS_TABLE)
        .append(" (")
        .append(WORDS_COL_ID).append(" TEXT PRIMARY KEY NOT NULL, ")
        .append(WORDS_COL_WORD).append(" TEXT, ")
        .append(WORDS_COL_STEM).append(" TEXT, ")
        .append(WORDS_COL_LANG).append(" TEXT, ")
        .append(WORDS_COL_CATEGORY).append(" INTEGER DEFAULT 0, ")
        .append(WORDS_COL_TIMESTAMP).append(" INTEGER DEFAULT 0, ")
        .append(WORDS_COL_PROFILE_ID).append(" TEXT);");

    /**
     * SQLite places an added column after all existing ones, so an upgraded table also has
     * profileid at index 6. Rows already present read it as '', while a table made by
     * WORDS_CREATE_SQL has no default there. SQLite rejects the statement when the column already
     * exists.
     */
    public static final StringBuffer WORDS_ADD_PROFILE_COLUMN_SQL = new StringBuffer(
        "ALTER TABLE ").append(WORDS_TABLE)
        .append(" ADD COLUMN ")
        .append(WORDS_COL_PROFILE_ID).append(" TEXT DEFAULT '';");

    // SQL to create the WORDS_PROFILE_INDEX
    public static final String WORDS_PROFILE_INDEX_SQL = "CREATE INDEX IF NOT EXISTS " + WORDS_PROFILE_INDEX + " ON " + WORDS_TABLE + " (" + WORDS_COL_PROFILE_ID + ");";

    /** Format for sql 'insert or replace' into database **/
    public static final MessageFormat INSERT_OR_REPLACE_FORMAT = new MessageFormat(
        "INSERT OR REPLACE INTO {0} VALUES {1}");

    /**
     * Names the columns, so value {0}..{6} of WORDS_VALUES_FORMAT goes to id, word, stem, lang,
     * category, timestamp, profileid whatever the stored order. A row with the same id is deleted
     * and the new one inserted.
     */
    public static final MessageFormat INSERT_OR_REPLACE_COLUMNS_FORMAT = new MessageFormat(
        "INSERT OR REPLACE INTO {0} (id, word, stem, lang, category, " +
            "timestamp, profileid) VALUES {1}");

    /** Format for sql 'insert or ignore' into database **/
    public static final MessageFormat INSERT_OR_IGNORE_FORMAT = new MessageFormat(
        "INSERT OR IGNORE INTO {0} VALUES {1}");

    /** Format for a set of word values to add to database **/
    public static final MessageFormat WORDS_VALUES_FORMAT = new MessageFormat(
        "(''{0}'', ''{1}'',  ''{2}'',  ''{3}'',  ''{4}'', ''{5}'', ''{6}'')");

    /** Format for setting values in SQL statements, i.e. key = value **/
    public static final MessageFormat ASSIGNMENT_FORMAT = new MessageFormat(
        "{0} = \"{1}\"");

    /** LOOKUPS Constants **/
    public static final String LOOKUPS_TABLE = "LOOKUPS";
    /**
     * Schema version of LOOKUPS.
     */
    public static final int LOOKUPS_TABLE_VERSION = 0;

    /**
     * Column names of LOOKUPS; word_key and book_key each have an index.
     */
    public static final String LOOKUPS_COL_ID = "id";
    public static final String LOOKUPS_COL_WORD_KEY = "word_key";
    public static final String LOOKUPS_COL_BOOK_KEY = "book_key";
    public static final String LOOKUPS_COL_DICT_KEY = "dict_key";
    public static final String LOOKUPS_COL_POS = "pos";
    public static final String LOOKUPS_COL_USAGE = "usage";
    public static final String LOOKUPS_COL_TIMESTAMP = "timestamp";

    /**
     * Zero-based column positions in a LOOKUPS row, in the same order as LOOKUPS_CREATE_SQL and
     * LOOKUPS_VALUES_FORMAT.
     */
    public static final int LOOKUPS_IDX_ID = 0;
    public static final int LOOKUPS_IDX_WORD_KEY = 1;
    public static final int LOOKUPS_IDX_BOOK_KEY = 2;
    public static final int LOOKUPS_IDX_DICT_KEY = 3;
    public static final int LOOKUPS_IDX_POS = 4;
    public static final int LOOKUPS_IDX_USAGE = 5;
    public static final int LOOKUPS_IDX_TIMESTAMP = 6;

    /**
     * Only timestamp is INTEGER, defaulting to 0; every other column is TEXT.
     */
    public static final StringBuffer LOOKUPS_CREATE_SQL = new StringBuffer(
        "CREATE TABLE IF NOT EXISTS ").append(LOOKUPS_TABLE)
        .append(" (")
        .append(LOOKUPS_COL_ID).append(" TEXT PRIMARY KEY NOT NULL, ")
        .append(LOOKUPS_COL_WORD_KEY).append(" TEXT, ")
        .append(LOOKUPS_COL_BOOK_KEY).append(" TEXT, ")
        .append(LOOKUPS_COL_DICT_KEY).append(" TEXT, ")
        .append(LOOKUPS_COL_POS).append(" TEXT, ")
        .append(LOOKUPS_COL_USAGE).append(" TEXT, ")
        .append(LOOKUPS_COL_TIMESTAMP).append(" INTEGER DEFAULT 0);");

    /**
     * Index names over LOOKUPS.word_key and LOOKUPS.book_key. IF NOT EXISTS in the matching
     * *_INDEX_SQL makes running them again do nothing.
     */
    public static final String LOOKUPS_WORD_KEY_INDEX = "lookupwordkey";
    public static final String LOOKUPS_BOOK_KEY_INDEX = "lookupbookkey";

    // SQL to create the LOOKUPS_WORD_KEY_INDEX
    public static final String LOOKUPS_WORD_KEY_INDEX_SQL = "CREATE INDEX IF NOT EXISTS " + LOOKUPS_WORD_KEY_INDEX + " ON " + LOOKUPS_TABLE + " (" + LOOKUPS_COL_WORD_KEY + ");";

    // SQL to create the LOOKUPS_BOOK_KEY_INDEX
    public static final String LOOKUPS_BOOK_KEY_INDEX_SQL = "CREATE INDEX IF NOT EXISTS " + LOOKUPS_BOOK_KEY_INDEX + " ON " + LOOKUPS_TABLE + " (" + LOOKUPS_COL_BOOK_KEY + ");";

    /** Format for a set of LOOKUPS values to add to database **/
    public static final MessageFormat LOOKUPS_VALUES_FORMAT = new MessageFormat(
        "(''{0}'', ''{1}'', ''{2}'', ''{3}'',  ''{4}'', ''{5}'', ''{6}'')");

    /** BOOK_INFO Constants **/
    public static final String BOOK_INFO_TABLE = "BOOK_INFO";
    public static final int BOOK_INFO_TABLE_VERSION = 0;

    /**
     * Column names of BOOK_INFO.
     */
    public static final String BOOK_INFO_COL_ID = "id";
    public static final String BOOK_INFO_COL_ASIN = "asin";
    public static final String BOOK_INFO_COL_GUID = "guid";
    public static final String BOOK_INFO_COL_LANG = "lang";
    public static final String BOOK_INFO_COL_TITLE = "title";
    public static final String BOOK_INFO_COL_AUTHORS = "authors";

    /**
     * Zero-based column positions in a BOOK_INFO row, in the same order as BOOK_INFO_CREATE_SQL
     * and BOOK_INFO_VALUES_FORMAT.
     */
    public static final int BOOK_INFO_IDX_ID = 0;
    public static final int BOOK_INFO_IDX_ASIN = 1;
    public static final int BOOK_INFO_IDX_GUID = 2;
    public static final int BOOK_INFO_IDX_LANG = 3;
    public static final int BOOK_INFO_IDX_TITLE = 4;
    public static final int BOOK_INFO_IDX_AUTHORS = 5;

    public static final StringBuffer BOOK_INFO_CREATE_SQL = new StringBuffer(
        "CREATE TABLE IF NOT EXISTS ").append(BOOK_INFO_TABLE)
        .append(" (")
        .append(BOOK_INFO_COL_ID).append(" TEXT PRIMARY KEY NOT NULL, ")
        .append(BOOK_INFO_COL_ASIN).append(" TEXT, ")
        .append(BOOK_INFO_COL_GUID).append(" TEXT, ")
        .append(BOOK_INFO_COL_LANG).append(" TEXT, ")
        .append(BOOK_INFO_COL_TITLE).append(" TEXT, ")
        .append(BOOK_INFO_COL_AUTHORS).append(" TEXT);");

    /** Format for a set of BOOK_INFO values to add to database **/
    public static final MessageFormat BOOK_INFO_VALUES_FORMAT = new MessageFormat(
        "(''{0}'', ''{1}'', ''{2}'', ''{3}'',  ''{4}'', ''{5}'')");

    /** DICT_INFO Constants **/
    public static final String DICT_INFO_TABLE = "DICT_INFO";
    public static final int DICT_INFO_TABLE_VERSION = 0;

    /**
     * Column names of DICT_INFO; langin and langout are separate text columns.
     */
    public static final String DICT_INFO_COL_ID = "id";
    public static final String DICT_INFO_COL_ASIN = "asin";
    public static final String DICT_INFO_COL_LANG_IN = "langin";
    public static final String DICT_INFO_COL_LANG_OUT = "langout";

    /**
     * Zero-based column positions in a DICT_INFO row, in the same order as DICT_INFO_CREATE_SQL.
     */
    public static final int DICT_INFO_IDX_ID = 0;
    public static final int DICT_INFO_IDX_ASIN = 1;
    public static final int DICT_INFO_IDX_LANG_IN = 2;
    public static final int DICT_INFO_IDX_LANG_OUT = 3;

    public static final StringBuffer DICT_INFO_CREATE_SQL = new StringBuffer(
        "CREATE TABLE IF NOT EXISTS ").append(DICT_INFO_TABLE)
        .append(" (")
        .append(DICT_INFO_COL_ID).append(" TEXT PRIMARY KEY NOT NULL, ")
        .append(DICT_INFO_COL_ASIN).append(" TEXT, ")
        .append(DICT_INFO_COL_LANG_IN).append(" TEXT, ")
        .append(DICT_INFO_COL_LANG_OUT).append(" TEXT);");

    /** Format for a set of DICT_INFO values to add to database **/
    public static final MessageFormat DICT_INFO_VALUES_FORMAT = new MessageFormat(
        "(''{0}'', ''{1}'', ''{2}'', ''{3}'')");

    /** Second format for a set of DICT_INFO values, same as DICT_INFO_VALUES_FORMAT.**/
    public static final MessageFormat DICT_INFO_VALUES_FORMAT_ALT = new MessageFormat(
        "(''{0}'', ''{1}'', ''{2}'', ''{3}'')");

    /** METADATA Constants **/
    public static final String METADATA_TABLE = "METADATA";
    /**
     * Schema version of METADATA.
     */
    public static final int METADATA_TABLE_VERSION = 1;

    /**
     * Column names of METADATA; sscnt is the only INTEGER column.
     */
    public static final String METADATA_COL_ID = "id";
    public static final String METADATA_COL_DSNAME = "dsname";
    public static final String METADATA_COL_SSCNT = "sscnt";
    public static final String METADATA_COL_PROFILE_ID = "profileid";

    /**
     * Zero-based column positions in a METADATA row, in the same order as METADATA_CREATE_SQL and
     * METADATA_VALUES.
     */
    public static final int METADATA_IDX_ID = 0;
    public static final int METADATA_IDX_DSNAME = 1;
    public static final int METADATA_IDX_SSCNT = 2;
    public static final int METADATA_IDX_PROFILE_ID = 3;

    public static final StringBuffer METADATA_CREATE_SQL = new StringBuffer(
        "CREATE TABLE IF NOT EXISTS ").append(METADATA_TABLE)
        .append(" (")
        .append(METADATA_COL_ID).append(" TEXT PRIMARY KEY NOT NULL, ")
        .append(METADATA_COL_DSNAME).append(" TEXT, ")
        .append(METADATA_COL_SSCNT).append(" INTEGER, ")
        .append(METADATA_COL_PROFILE_ID).append(" TEXT);");

    /**
     * Drops METADATA together with all its rows. IF EXISTS keeps it from failing when the table is
     * absent.
     */
    public static final StringBuffer METADATA_DROP_SQL = new StringBuffer(
            "DROP TABLE IF EXISTS  ").append(METADATA_TABLE)
            .append(";");

    /** Format for a set of METADATA values to add to database **/
    public static final MessageFormat METADATA_VALUES_FORMAT = new MessageFormat(
        "(''{0}'', ''{1}'', ''{2}'')");

    /** VERSION Constants**/
    public static final String VERSION_TABLE = "VERSION";
    /**
     * Column names of VERSION; value is the only INTEGER column.
     */
    public static final String VERSION_COL_ID = "id";
    public static final String VERSION_COL_DSNAME = "dsname";
    public static final String VERSION_COL_VALUE = "value";

    /**
     * Zero-based column positions in a VERSION row, in the same order as VERSION_CREATE_SQL and
     * VERSION_VALUES.
     */
    public static final int VERSION_IDX_ID = 0;
    public static final int VERSION_IDX_DSNAME = 1;
    public static final int VERSION_IDX_VALUE = 2;

    public static final StringBuffer VERSION_CREATE_SQL = new StringBuffer(
            "CREATE TABLE IF NOT EXISTS ").append(VERSION_TABLE)
            .append(" (")
            .append(VERSION_COL_ID).append(" TEXT PRIMARY KEY NOT NULL, ")
            .append(VERSION_COL_DSNAME).append(" TEXT, ")
            .append(VERSION_COL_VALUE).append(" INTEGER);");

    /** Format for 'SELECT * FROM "ITEM" where "--" >= "" ORDER BY "--" ASC;' **/
    public static final MessageFormat SELECT_ASC_LIMIT_FORMAT = new MessageFormat(
    		"SELECT * FROM {0} WHERE {1} ORDER BY {2} ASC LIMIT {3} OFFSET {4}");

    /** Format for 'SELECT --,... FROM "ITEM" ORDER BY --,... DESC;' **/
    public static final MessageFormat SELECT_DESC_LIMIT_COLUMNS_FORMAT = new MessageFormat(
    		"SELECT {0} FROM {1} ORDER BY {2} DESC LIMIT {3} OFFSET {4}");

    /** Format for 'SELECT * FROM "ITEM" where "--" >= "" ORDER BY "--" DESC;' **/
    public static final MessageFormat SELECT_DESC_LIMIT_FORMAT = new MessageFormat(
    		"SELECT * FROM {0} WHERE {1} ORDER BY {2} DESC LIMIT {3} OFFSET {4}");

    /** Format for 'SELECT * FROM "ITEM";' type sql statements **/
    public static final MessageFormat SELECT_ALL_FORMAT = new MessageFormat(
            "SELECT * FROM {0}");

    /** Format for 'SELECT * FROM "ITEM" order by "--" DESC;' type sql statements **/
    public static final MessageFormat SELECT_ORDER_DESC_FORMAT = new MessageFormat(
            "SELECT * FROM {0} ORDER BY {1} DESC");

    /** Format for 'SELECT --,... FROM "ITEM" group by --,... */
    public static final MessageFormat SELECT_GROUP_BY_FORMAT = new MessageFormat(
            "SELECT {0} FROM {1} GROUP BY {2}");

    /** Format for 'SELECT --,... FROM (SELECT... ...) group by --,... */
    public static final MessageFormat SELECT_SUBQUERY_GROUP_BY_FORMAT = new MessageFormat(
    		"SELECT {0} FROM ({1}) GROUP BY {2}");

    /** Format for '-- ---'. Ex: 'ITEM c' */
    public static final MessageFormat ALIAS_FORMAT = new MessageFormat(
            "{0} {1}");

    /** Expression for 'SELECT COUNT(*)...' */
    public static final String COUNT_ALL_EXPRESSION = "COUNT(*)";

    /** Format for 'c.*' */
    public static final MessageFormat ALL_COLUMNS_FORMAT = new MessageFormat(
            "{0}.*");

    /** Format for 'JOIN l on l.WORD_ID = c.ID' */
    public static final MessageFormat JOIN_FORMAT = new MessageFormat(
            "JOIN {0} on {1}.{2} = {3}.{4}");

    /** Format for 'c.ID' */
    public static final MessageFormat QUALIFIED_COLUMN_FORMAT = new MessageFormat(
            "{0}.{1}");

    /** Category filter for use in SQL expression, i.e. category=&lt;id&gt;. */
    public static final StringBuffer CATEGORY_FILTER_SQL = new StringBuffer();
    static {
        // Built at class load with no spaces or quotes, so an id n yields "category=n" and is
        // compared as a number.
        CATEGORY_FILTER_SQL.append(WORDS_COL_CATEGORY)
                .append('=').append(Category.LEARNING.getId());
            //WARNING: If you're adding a column that begins with the
            // same characters as an existing column, check
            // category filtering.
    }

    /** Format for 'SELECT * FROM "ITEM" where "--" = ""; **/
    public static final MessageFormat SELECT_WHERE_FORMAT = new MessageFormat(
    		"SELECT * FROM {0} WHERE {1}");

    /** Format for 'SELECT --,... FROM "ITEM" where "--" = "" type sql statements **/
    public static final MessageFormat SELECT_COLUMNS_WHERE_FORMAT = new MessageFormat(
            "SELECT {0} FROM {1} WHERE {2}");

    /** Format for 'UPDATE {table} SET {assignments...} WHERE "--" = "--" type sql statements **/
    public static final MessageFormat UPDATE_FORMAT = new MessageFormat(
            "UPDATE {0} SET {1} WHERE {2}");

    /** Format for 'DELETE FROM "ITEM" type sql statements **/
    public static final MessageFormat DELETE_ALL_FORMAT = new MessageFormat(
            "DELETE FROM {0}");

    /** Format for 'DELETE FROM "ITEM" where "--" = "" type sql statements **/
    public static final MessageFormat DELETE_WHERE_FORMAT = new MessageFormat(
            "DELETE FROM {0} WHERE {1}");

    /** Format for 'x in () clause **/
    public static final MessageFormat IN_CLAUSE_FORMAT = new MessageFormat(
            "{0} IN ({1})");

    /** Format for SQL 'Where' with equals operator. Ex: WHERE c.ID = '1' **/
    public static final MessageFormat WHERE_EQUALS_FORMAT = new MessageFormat(
            "WHERE {0}.{1} = ''{2}''");

    /**
     * These are second names for the objects above, not copies. CREATE_WORDS_TABLE is the same
     * buffer as WORDS_CREATE_SQL, so a change made through either shows in both.
     */
    public static final StringBuffer CREATE_WORDS_TABLE = WORDS_CREATE_SQL;
    public static final StringBuffer CREATE_LOOKUPS_TABLE = LOOKUPS_CREATE_SQL;
    public static final StringBuffer CREATE_BOOK_INFO_TABLE = BOOK_INFO_CREATE_SQL;
    public static final StringBuffer CREATE_DICT_INFO_TABLE = DICT_INFO_CREATE_SQL;
    public static final StringBuffer UPGRADE_WORDS_TABLE = WORDS_ADD_PROFILE_COLUMN_SQL;
    public static final StringBuffer CREATE_METADATA_TABLE = METADATA_CREATE_SQL;
    public static final StringBuffer DROP_METADATA_TABLE = METADATA_DROP_SQL;
    public static final StringBuffer CREATE_VERSION_TABLE = VERSION_CREATE_SQL;
    /**
     * Without a column list, {1} must give a value for every column in the table's stored order.
     */
    public static final MessageFormat REPLACE_INTO = INSERT_OR_REPLACE_FORMAT;
    /** Row insert of the adapters: '{1}' values into table {0}, replacing a row with the same key. */
    public static final MessageFormat INSERT_FORMAT = INSERT_OR_REPLACE_FORMAT;
    /**
     * In MessageFormat '' yields one quote, so every argument lands inside single quotes, e.g.
     * ('a', 'b', ...). An argument is copied unchanged, so any quote in it must be escaped before
     * formatting. Give numbers as strings, because a Long is formatted with grouping, e.g. 1234567
     * becomes "1,234,567".
     */
    public static final MessageFormat LOOKUP_VALUES_FORMAT = LOOKUPS_VALUES_FORMAT;
    /**
     * The quoted category and timestamp are still stored as integers, since SQLite converts
     * numeric text put into an INTEGER column.
     */
    public static final MessageFormat WORD_VALUES_FORMAT = WORDS_VALUES_FORMAT;
    /** Word insert, naming the WORDS columns. */
    public static final MessageFormat WORD_INSERT_FORMAT = INSERT_OR_REPLACE_COLUMNS_FORMAT;
    /**
     * Example: {"LOOKUPS l", "l", "word_key", "w", "id"} gives "JOIN LOOKUPS l on l.word_key =
     * w.id".
     */
    public static final MessageFormat JOIN_ON = JOIN_FORMAT;
    /**
     * Example: {"w", "id"} gives "w.id".
     */
    public static final MessageFormat QUALIFIED_COLUMN = QUALIFIED_COLUMN_FORMAT;
    /**
     * Example: {"w"} gives "w.*".
     */
    public static final MessageFormat SELECT_COLUMNS_OF = ALL_COLUMNS_FORMAT;
    /**
     * Refers to the subquery form, not to SELECT_GROUP_BY_FORMAT. {1} is placed inside parentheses
     * and must be a complete SELECT, e.g. "SELECT word_key, COUNT(*) FROM (SELECT ...) GROUP BY
     * word_key".
     */
    public static final MessageFormat SELECT_GROUP_BY = SELECT_SUBQUERY_GROUP_BY_FORMAT;
    /**
     * {1} is the condition without the WHERE keyword, unlike SELECT_FORMAT.
     */
    public static final MessageFormat SELECT_ALL_WHERE = SELECT_WHERE_FORMAT;
    public static final MessageFormat SELECT_COLUMN_WHERE = SELECT_COLUMNS_WHERE_FORMAT;
    /**
     * {1} is the condition without the WHERE keyword, unlike DELETE_FORMAT.
     */
    public static final MessageFormat DELETE_FROM = DELETE_WHERE_FORMAT;
    /**
     * Example: {"id", "'a', 'b'"} gives "id IN ('a', 'b')"; the list arrives already joined and
     * quoted.
     */
    public static final MessageFormat WHERE_IN = IN_CLAUSE_FORMAT;
    /** 'WHERE table.column = value' */
    public static final MessageFormat FILTER_BY_TABLE_COLUMN = WHERE_EQUALS_FORMAT;
    /** Skips the newest {4} rows (by {2}) and selects up to {3} older ones. */
    public static final MessageFormat SUBSELECT_OLDEST = SELECT_DESC_LIMIT_COLUMNS_FORMAT;
    /** Two clauses one after the other. */
    public static final MessageFormat CONCAT = ALIAS_FORMAT;

    /** Format for 'SELECT * FROM "ITEM" WHERE ...', with the where clause (WHERE included) given whole. */
    public static final MessageFormat SELECT_FORMAT = new MessageFormat("SELECT * FROM {0} {1}");

    /** Format for 'DELETE FROM "ITEM" WHERE ...', with the where clause (WHERE included) given whole. */
    public static final MessageFormat DELETE_FORMAT = new MessageFormat("DELETE FROM {0} {1}");

    /** Format for 'SELECT --,... FROM ... ORDER BY --,...' */
    public static final MessageFormat SELECT_ORDER_BY = new MessageFormat("SELECT {0} FROM {1} ORDER BY {2}");

    /** Format for 'INSERT INTO "ITEM" VALUES (...)' */
    public static final MessageFormat INSERT_INTO = new MessageFormat("INSERT INTO {0} VALUES {1}");

    /** Format for 'column = value' */
    public static final MessageFormat COLUMN_EQUALS = new MessageFormat("{0} = ''{1}''");

    /** A METADATA row: id, dataset name (escaped text), sync count, profile id (escaped text). */
    public static final MessageFormat METADATA_VALUES = new MessageFormat("(''{0}'', ''{1}'', {2}, ''{3}'')");

    /** A VERSION row: id, dataset name (escaped text), version. */
    public static final MessageFormat VERSION_VALUES = new MessageFormat("(''{0}'', ''{1}'', {2})");
}
