package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.function;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.Column;

/**
 * An entity that can be included in the SELECT part of a SQL query as a function, without being a Column.
 */
public abstract class AggregateFunction extends Selectable {

	/* instance fields */

	public final String name;
	public final Column column;

	/* constructor */

	public AggregateFunction(final String name, final Column column) {
		// Builds on the column's alias and expression, e.g. COUNT over book.id gives id
		// COUNT__book__id and expression COUNT(book.id).
		super(name + "__" + column.id, name + "(" + column.expression + ")");
		this.name = name;
		this.column = column;
	}

}
