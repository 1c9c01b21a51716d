package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table.Table;

/**
 * A boolean value column in a database table, represented as an integer 0/1.
 */
public class BooleanColumn extends Column {

	/**
	 * Stored as an integer; QueryBuilder.readBoolean treats only 1 as true.
	 */
	public BooleanColumn(final Table table, final String name) {
		super(table, name);
	}

}
