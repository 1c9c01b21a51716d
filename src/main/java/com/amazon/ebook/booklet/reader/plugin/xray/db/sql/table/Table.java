package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table;

/**
 * A database table, identified by its name.
 */
abstract public class Table {

	/* instance fields */

	public final String name;

	/* constructor */

	public Table(final String name) {
		// The name goes verbatim into FROM, JOIN and index SQL, and into every column id.
		this.name = name;
	}

}
