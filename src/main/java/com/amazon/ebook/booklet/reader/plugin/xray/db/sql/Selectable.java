package com.amazon.ebook.booklet.reader.plugin.xray.db.sql;

/**
 * An entity that can be included in the SELECT part of a SQL query. Includes Columns (without a function), and
 * AggregateFunctions.
 */
public abstract class Selectable {

	/* instance fields */

	public final String id;
	/**
	 * id is the SELECT alias and the result-set key; expression is the SQL text that gets
	 * selected.
	 */
	public final String expression;

	/* constructor */

	public Selectable(final String id, final String expression) {
		this.id = id;
		this.expression = expression;
	}

}
