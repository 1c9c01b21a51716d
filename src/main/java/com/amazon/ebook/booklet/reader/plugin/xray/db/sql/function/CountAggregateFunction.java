/*
 * A COUNT aggregate over one column, written as COUNT(table.col) with the alias COUNT__table__col.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.sql.function;

import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.Column;

public class CountAggregateFunction extends AggregateFunction {

	public CountAggregateFunction(final Column column) {
		super("COUNT", column);
	}

}
