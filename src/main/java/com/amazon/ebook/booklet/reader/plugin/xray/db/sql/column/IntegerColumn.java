package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table.Table;

/**
 * An integer value column in a database table.
 */
public class IntegerColumn extends Column {

	/**
	 * The column type decides which QueryBuilder read method accepts it.
	 */
	public IntegerColumn(final Table table, final String name) {
		super(table, name);
	}

}
