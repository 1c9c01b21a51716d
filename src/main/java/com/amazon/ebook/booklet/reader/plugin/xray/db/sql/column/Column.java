package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table.Table;

/**
 * An entity that can be included in the SELECT part of a SQL query without requiring an AggregateFunction.
 */
public abstract class Column extends Selectable {

	/* instance fields */

	public final Table table;
	public final String name;

	/* constructor */

	public Column(final Table table, final String name) {
		// The table-qualified expression avoids name clashes across joins, e.g. table book and
		// column id give id book__id and expression book.id.
		super(table.name + "__" + name, table.name + "." + name);
		this.table = table;
		this.name = name;
	}

}
