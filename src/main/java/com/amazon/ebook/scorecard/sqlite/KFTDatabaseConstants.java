/*
 * Holds the reading-data schema as CREATE TABLE IF NOT EXISTS statements and the MessageFormat
 * pieces that database code formats and nests into full SQL text. A caller formats a row or
 * condition pattern first, then passes the result as an argument to a statement pattern such as
 * INSERT_OR_REPLACE or SELECT.
 */
package com.amazon.ebook.scorecard.sqlite;

import java.text.MessageFormat;

/**
 * Table definitions and SQL fragments of the reading data (KFT) database. The fragments are
 * MessageFormat patterns the database classes nest into whole statements; in a pattern '' stands
 * for one single quote.
 */
public class KFTDatabaseConstants {

    /** bookinfo; bookcompletezoneoffset and bookcompletefloatingdate are added by the version 1 upgrade. */
    public static final StringBuffer CREATE_BOOK_INFO_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS bookinfo (")
            .append("dsn TEXT, profileid TEXT, asin TEXT, timeread INTEGER DEFAULT 0, lookedupwords INTEGER DEFAULT 0, ")
            .append("LPR INTEGER DEFAULT 0, locationsread TEXT, totallocations INTEGER DEFAULT 0, synced INTEGER DEFAULT 0, ")
            .append("count INTEGER DEFAULT 0, lastaccesstime INTEGER DEFAULT 0, bookcompletetime INTEGER DEFAULT 0, ")
            .append("PRIMARY KEY (dsn, profileid, asin));");

    /**
     * One row per device, profile and access date; reflowablepageswipes is REAL while the other
     * counters are INTEGER.
     */
    public static final StringBuffer CREATE_DAY_INFO_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS dayinfo (")
            .append("dsn TEXT, profileid TEXT, accessdate TEXT, timeread INTEGER DEFAULT 0, goaltime INTEGER DEFAULT 0, ")
            .append("count INTEGER DEFAULT 0, wordsread INTEGER DEFAULT 0, lookedupwords INTEGER DEFAULT 0, ")
            .append("fixedlayoutpageswipes INTEGER DEFAULT 0, reflowablepageswipes REAL DEFAULT 0, ")
            .append("PRIMARY KEY (dsn, profileid, accessdate));");

    /** badgesearned; timezoneoffset and badgeachievedfloatingdate are added by the version 1 upgrade. */
    public static final StringBuffer CREATE_EARNED_BADGE_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS badgesearned (")
            .append("dsn TEXT, profileid TEXT, badgeid TEXT, badgeachievedtime INTEGER DEFAULT 0, badgereason TEXT, ")
            .append("PRIMARY KEY (dsn, profileid, badgeid, badgeachievedtime));");

    public static final StringBuffer CREATE_METADATA_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS metadata (")
            .append("datasetname TEXT PRIMARY KEY NOT NULL, serversynccount INTEGER DEFAULT 0);");

    /**
     * One row of totals per profile, with no device or date column.
     */
    public static final StringBuffer CREATE_AGGREGATED_DAY_INFO_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS aggregateddayinfo (")
            .append("profileid TEXT PRIMARY KEY NOT NULL, timeread INTEGER DEFAULT 0, count INTEGER DEFAULT 0, ")
            .append("wordsread INTEGER DEFAULT 0, lookedupwords INTEGER DEFAULT 0, fixedlayoutpageswipes INTEGER DEFAULT 0, ")
            .append("reflowablepageswipes REAL DEFAULT 0);");

    /**
     * One row per ASIN; its columns have no defaults, and BOOK_METADATA_VALUES_FORMAT fills them.
     */
    public static final StringBuffer CREATE_BOOK_METADATA_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS bookmetadata (")
            .append("asin TEXT PRIMARY KEY NOT NULL, cdetype TEXT, titles TEXT, credits TEXT, publisher TEXT, ")
            .append("publicationdate INTEGER, languages TEXT, displayojbects TEXT, displaytags TEXT);");

    /** VERSION: a dataset id, its name and its version number (read back as "value"). */
    public static final StringBuffer CREATE_VERSION_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS VERSION (")
            .append("id TEXT PRIMARY KEY NOT NULL, dsname TEXT, value INTEGER DEFAULT 0);");

    // Row values; the callers escape the text values (quote) and format the numbers, the formats
    // put the quotes around the text.
    public static final MessageFormat BOOK_INFO_VALUES = new MessageFormat(
            "(''{0}'', ''{1}'', ''{2}'', {3}, {4}, {5}, ''{6}'', {7}, {8}, {9}, {10}, {11}, {12}, ''{13}'')");
    /**
     * The ten placeholders follow the dayinfo columns: three quoted texts, then bare values, which
     * must arrive as strings because MessageFormat would format a raw Number with locale grouping,
     * 12345 becoming 12,345, and split the value list.
     */
    public static final MessageFormat DAY_INFO_VALUES = new MessageFormat(
            "(''{0}'', ''{1}'', ''{2}'', {3}, {4}, {5}, {6}, {7}, {8}, {9})");
    /**
     * Seven placeholders: the five created badgesearned columns, then timezoneoffset ({5}) and
     * badgeachievedfloatingdate ({6}), which the version 1 upgrade appends; BOOK_INFO_VALUES
     * likewise has twelve created columns plus two appended ones.
     */
    public static final MessageFormat EARNED_BADGE_VALUES = new MessageFormat("(''{0}'', ''{1}'', ''{2}'', {3}, ''{4}'', {5}, ''{6}'')");
    /**
     * Profile id quoted, then the six numeric totals in column order.
     */
    public static final MessageFormat AGGREGATED_DAY_INFO_VALUES = new MessageFormat("(''{0}'', {1}, {2}, {3}, {4}, {5}, {6})");
    /**
     * No quotes are added, so each text argument must already be quoted (for example with QUOTE)
     * or be NULL.
     */
    public static final MessageFormat BOOK_METADATA_VALUES_FORMAT = new MessageFormat(
            "({0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8})");
    public static final MessageFormat VERSION_VALUES = new MessageFormat("(''{0}'', ''{1}'', {2})");
    /** Dataset name (unquoted) and sync count. */
    public static final MessageFormat METADATA_VALUES = new MessageFormat("(''{0}'', {1})");

    // Statements
    public static final MessageFormat INSERT_OR_REPLACE = new MessageFormat("INSERT OR REPLACE INTO {0} VALUES {1}");
    /**
     * Keeps the existing row on a primary-key conflict, where INSERT_OR_REPLACE deletes it and
     * writes the new one; INSERT_QUERY_FORMAT is INSERT_OR_REPLACE ending in a semicolon.
     */
    public static final MessageFormat INSERT_OR_IGNORE = new MessageFormat("INSERT OR IGNORE INTO {0} VALUES {1}");
    public static final MessageFormat INSERT_QUERY_FORMAT = new MessageFormat("INSERT OR REPLACE INTO {0} VALUES {1};");
    /** Columns, table and an optional condition that starts with a space (WHERE). */
    public static final MessageFormat SELECT = new MessageFormat("SELECT {0} FROM {1}{2}");
    /**
     * {2} is the optional condition as in SELECT, {3} the sort column and {4} the direction, ASC
     * or DESC.
     */
    public static final MessageFormat SELECT_ORDERED = new MessageFormat("SELECT {0} FROM {1}{2} ORDER BY {3} {4}");
    public static final MessageFormat SELECT_WHERE_ORDERED = new MessageFormat(
            "SELECT * FROM {0} WHERE {1} = ''{2}'' ORDER BY {3} DESC;");
    public static final MessageFormat SELECT_WHERE_BOTH = new MessageFormat(
            "SELECT * FROM {0} WHERE {1} = ''{2}'' AND {3} = ''{4}'';");
    /**
     * {1} takes a WHERE fragment or an empty string; with an empty string every row of the table
     * is deleted.
     */
    public static final MessageFormat DELETE = new MessageFormat("DELETE FROM {0}{1}");
    /**
     * {1} is a column definition, which DEFAULT_VALUE can build: formatting it with x INTEGER and
     * 0 gives x INTEGER DEFAULT 0.
     */
    public static final MessageFormat ALTER_TABLE_ADD_COLUMN = new MessageFormat("ALTER TABLE {0} ADD COLUMN {1}");
    public static final MessageFormat DEFAULT_VALUE = new MessageFormat("{0} DEFAULT {1}");
    public static final MessageFormat STATEMENT = new MessageFormat("{0};");

    // Conditions
    public static final MessageFormat WHERE = new MessageFormat(" WHERE {0}");
    /**
     * Each condition starts with a space so it fits straight into the {2} of SELECT or {1} of
     * DELETE; WHERE_EQUALS with dsn and abc gives WHERE dsn = 'abc'.
     */
    public static final MessageFormat WHERE_EQUALS = new MessageFormat(" WHERE {0} = ''{1}''");
    public static final MessageFormat WHERE_BOTH = new MessageFormat(" WHERE {0} = ''{1}'' AND {2} = ''{3}''");
    /**
     * BETWEEN includes both bounds, and they are compared as quoted text.
     */
    public static final MessageFormat WHERE_DATE_BETWEEN = new MessageFormat(" WHERE {0} BETWEEN ''{1}'' AND ''{2}''");
    public static final MessageFormat EQUALS = new MessageFormat("{0} = ''{1}''");
    public static final MessageFormat EQUALS_AND = new MessageFormat("{0} = ''{1}'' AND {2}");
    public static final MessageFormat COLUMN_VALUE_FORMAT = new MessageFormat("{0} = ''{1}''");
    public static final MessageFormat AND = new MessageFormat("{0} AND {1}");
    public static final MessageFormat TWO_CLAUSE_FORMAT = new MessageFormat("{0} AND {1}");
    public static final MessageFormat BETWEEN = new MessageFormat("{0} BETWEEN {1} AND {2}");
    /**
     * Comparison values go in unquoted, so they should be numbers or column expressions.
     */
    public static final MessageFormat GREATER_THAN = new MessageFormat("{0} > {1}");
    public static final MessageFormat LESS_THAN = new MessageFormat("{0} < {1}");
    public static final MessageFormat GROUP_BY = new MessageFormat("{0} GROUP BY {1}");

    // Expressions
    public static final MessageFormat QUOTE = new MessageFormat("''{0}''");
    public static final MessageFormat QUOTED_VALUE_FORMAT = new MessageFormat("''{0}''");
    /**
     * SQLite's date() turns a date or time value into YYYY-MM-DD text, so a column and a literal
     * can be compared on the day alone.
     */
    public static final MessageFormat DATE_COLUMN = new MessageFormat("date({0})");
    public static final MessageFormat DATE_VALUE = new MessageFormat("date(''{0}'')");
    public static final MessageFormat ALIAS = new MessageFormat("{0} AS {1}");
    public static final MessageFormat SUM = new MessageFormat("SUM({0})");
    public static final MessageFormat COUNT = new MessageFormat("COUNT({0})");
    public static final MessageFormat MAX = new MessageFormat("MAX({0})");
    /**
     * SUM over no rows gives NULL in SQLite; wrapping it here turns that into 0.
     */
    public static final MessageFormat VALUE_OR_ZERO = new MessageFormat("IFNULL({0}, 0)");
    public static final MessageFormat PARENTHESES = new MessageFormat("({0})");
    public static final MessageFormat CONCAT = new MessageFormat("{0} {1}");
    public static final MessageFormat FIVE_COLUMNS = new MessageFormat("{0}, {1}, {2}, {3}, {4}");
    public static final MessageFormat SIX_COLUMNS = new MessageFormat("{0}, {1}, {2}, {3}, {4}, {5}");
}
