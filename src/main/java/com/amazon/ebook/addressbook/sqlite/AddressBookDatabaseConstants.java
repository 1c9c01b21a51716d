/*
 * Holds the database file location, the single table's name, column names and schema, and the
 * MessageFormat patterns that AddressBookDatabase and EnumEmailPredicate fill in to build SQL
 * text. In these patterns '' prints one literal quote, so values placed in quoted slots appear in
 * SQL single quotes.
 */
package com.amazon.ebook.addressbook.sqlite;

import java.text.MessageFormat;

public interface AddressBookDatabaseConstants
{
    public static final String DB_DIRECTORY = "/var/local/";

    public static final String DB_FILE_NAME = "addressbook.db";

    public static final String ALL_COLUMNS = "*";

    public static final String TABLE_NAME = "EmailAddresses";

    public static final String ID_COLUMN = "id";

    public static final String EMAIL_COLUMN = "EmailAddress";

    public static final String DATE_CREATE_COLUMN = "DateCreate";

    public static final String LAST_REFERENCED_COLUMN = "LastReferenced";

    public static final String SENT_COUNTER_COLUMN = "SentCounter";

    public static final String INTEGER_TYPE = "INTEGER";

    public static final String TEXT_TYPE = "TEXT";

    public static final String DATE_TYPE = "DATE";

    public static final String DESC_ORDER = "DESC";

    public static final String ASC_ORDER = "ASC";

    /**
     * Expands to "CREATE TABLE IF NOT EXISTS EmailAddresses (id INTEGER PRIMARY KEY, EmailAddress
     * TEXT NOT NULL, SentCounter INTEGER NOT NULL, DateCreate LONG NOT NULL, LastReferenced LONG
     * NOT NULL);". The column order fixes the positions in VALUES_ROW_FORMAT. EmailAddress has no
     * UNIQUE constraint, so duplicates are blocked only by the check in canInsertEmailAddress.
     */
    public static final StringBuffer CREATE_TABLE_SQL = new StringBuffer(
            "CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (").append(
            ID_COLUMN).append(" ").append(INTEGER_TYPE).append(
            " PRIMARY KEY, ").append(EMAIL_COLUMN).append(" ").append(
            TEXT_TYPE).append(" NOT NULL, ").append(SENT_COUNTER_COLUMN).append(
            " ").append(INTEGER_TYPE).append(" NOT NULL, ").append(
            DATE_CREATE_COLUMN).append(" ").append("LONG").append(
            " NOT NULL, ").append(LAST_REFERENCED_COLUMN).append(" ").append(
            "LONG").append(" NOT NULL);");

    public static final MessageFormat SELECT_FROM_FORMAT = new MessageFormat(
            "SELECT {0} FROM {1}");

    public static final MessageFormat ORDER_BY_FORMAT = new MessageFormat(
            "ORDER BY {0} {1}");

    /**
     * Produces a complete clause ending in a semicolon, e.g. " where id='5';", so it has to be the
     * last part of a statement.
     */
    public static final MessageFormat WHERE_EQUALS_FORMAT = new MessageFormat(
            " where {0}=''{1}'';");

    public static final MessageFormat WHERE_FORMAT = new MessageFormat(
            "WHERE {0} ");

    public static final MessageFormat BETWEEN_FORMAT = new MessageFormat(
            "{0} BETWEEN {1} AND {2}");

    public static final MessageFormat SUM_FORMAT = new MessageFormat(
            "SUM({0})");

    public static final MessageFormat TOTAL_FORMAT = new MessageFormat(
            "TOTAL({0})");

    public static final MessageFormat MAX_FORMAT = new MessageFormat(
            "MAX({0})");

    public static final MessageFormat COUNT_FORMAT = new MessageFormat(
            "COUNT({0})");

    public static final MessageFormat TOP_FORMAT = new MessageFormat(
            "TOP {0}");

    /**
     * An empty {2} gives "SELECT * FROM EmailAddresses ;"; a non-empty one adds an ORDER BY or
     * WHERE clause.
     */
    public static final MessageFormat SELECT_FORMAT = new MessageFormat(
            "SELECT {0} FROM {1} {2};");

    public static final MessageFormat IN_FORMAT = new MessageFormat(
            "{0} IN {1}");

    public static final MessageFormat INSERT_IGNORE_FORMAT = new MessageFormat(
            "INSERT OR IGNORE INTO {0} VALUES {1};");

    public static final MessageFormat INSERT_REPLACE_FORMAT = new MessageFormat(
            "INSERT OR REPLACE INTO {0} VALUES {1};");

    public static final MessageFormat DELETE_FORMAT = new MessageFormat(
            "DELETE FROM {0} {1};");

    /**
     * Only {1}, the address, is quoted. The other four slots must already be valid SQL literals,
     * such as null or a number.
     */
    public static final MessageFormat VALUES_ROW_FORMAT = new MessageFormat(
            "({0}, ''{1}'', {2}, {3}, {4})");

    public static final MessageFormat UPDATE_FORMAT = new MessageFormat(
            "UPDATE {0} SET {1} {2}");

    public static final MessageFormat EQUALS_QUOTED_FORMAT = new MessageFormat(
            "{0} = ''{1}''");

    public static final MessageFormat EQUALS_FORMAT = new MessageFormat(
            "{0} = {1}");

    /**
     * {0} appears twice, so "SentCounter" and "1" give "SentCounter = SentCounter + 1".
     */
    public static final MessageFormat INCREMENT_FORMAT = new MessageFormat(
            "{0} = {0} + {1}");
}
