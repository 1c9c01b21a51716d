package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table.Table;

/**
 * A string value column in a database table.
 */
public class StringColumn extends Column {

	/**
	 * Read with QueryBuilder.readString, the same getter isNull uses to test for SQL NULL.
	 */
	public StringColumn(final Table table, final String name) {
		super(table, name);
	}

}
