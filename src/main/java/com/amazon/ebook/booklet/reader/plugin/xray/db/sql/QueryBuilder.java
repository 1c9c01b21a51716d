/*
 * Builds one SQL statement by appending text fragments to a shared buffer through chained calls,
 * then runs it and reads typed values back from the rows. Calls must come in SQL clause order
 * (select, from, joins, conditions, group by, order by, limit), because each call appends its text
 * as is. The condition methods share the hasConditions flag, so the first condition starts with
 * WHERE and each later one with AND. Select aliases each item by its id, and the read methods look
 * values up by that same id.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.sql;

import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.BooleanColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.Column;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.IntegerColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.StringColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.function.AggregateFunction;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.table.Table;
import com.amazon.ebook.booklet.reader.plugin.xray.util.SqlUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

/**
 * Builder for SQL queries. Also provides typed methods for reading values from result sets.
 */
public class QueryBuilder {

	private static final Log LOG = Log.getLogger("QueryBuilder");

	private static final String FROM_CLAUSE = "FROM ";
	private static final String LEFT_JOIN_CLAUSE = "LEFT JOIN ";
	private static final String INNER_JOIN_CLAUSE = "INNER JOIN ";
	private static final String SELECT_KEYWORD = "SELECT ";
	private static final String WHERE_KEYWORD = "WHERE ";
	private static final String ORDER_BY_CLAUSE = "ORDER BY ";
	private static final String GROUP_BY_CLAUSE = "GROUP BY ";
	private static final String LIMIT_CLAUSE = "LIMIT ";
	private static final String CREATE_INDEX_PREFIX = "CREATE INDEX IF NOT EXISTS ";
	private static final String ON_KEYWORD = " ON ";
	private static final String AS_KEYWORD = " AS ";
	private static final String EQUALS_OPERATOR = " = ";
	private static final String EQUALS_PLACEHOLDER = " = ? ";
	private static final String IN_KEYWORD = " IN ";
	private static final String PLACEHOLDER = "?";
	private static final String BETWEEN_CLAUSE = " BETWEEN ? AND ? ";
	private static final String IS_NOT_NULL_CLAUSE = " IS NOT NULL ";
	private static final String ASC_KEYWORD = " ASC";
	private static final String SPACE = " ";
	private static final String COMMA_SEPARATOR = ", ";
	private static final String AND_KEYWORD = "AND ";
	private static final String OPEN_PAREN = "(";
	private static final String CLOSE_PAREN = ")";

	/* instance fields */

	private final StringBuffer sql = new StringBuffer();
	/**
	 * Set by every condition method and never reset, so the first condition gets WHERE and all
	 * later ones get AND; one builder holds one statement.
	 */
	private boolean hasConditions = false;

	public QueryBuilder select(final Selectable selectable) {
		return select(new Selectable[] { selectable });
	}

	public QueryBuilder select(final Selectable[] selectables) {
		sql.append(SELECT_KEYWORD);
		for (int i = 0; i < selectables.length; i++) {
			// Each item is aliased by its id so the read methods can find it by name; a column
			// "id" of table "book" becomes "book.id AS book__id". The last item ends with a space
			// instead of a comma.
			sql.append(selectables[i].expression).append(AS_KEYWORD).append(selectables[i].id)
					.append(i < selectables.length - 1 ? COMMA_SEPARATOR : SPACE);
		}
		return this;
	}

	public QueryBuilder from(final Table table) {
		sql.append(FROM_CLAUSE).append(table.name).append(SPACE);
		return this;
	}

	public QueryBuilder leftJoin(final Table otherTable, final Column thisColumn, final Column otherColumn) {
		// Joins on equality of the two column expressions, e.g. "LEFT JOIN b ON a.x = b.y ".
		sql.append(LEFT_JOIN_CLAUSE).append(otherTable.name).append(ON_KEYWORD).append(thisColumn.expression)
				.append(EQUALS_OPERATOR).append(otherColumn.expression).append(SPACE);
		return this;
	}

	public QueryBuilder innerJoin(final Table otherTable, final Column thisColumn, final Column otherColumn) {
		sql.append(INNER_JOIN_CLAUSE).append(otherTable.name).append(ON_KEYWORD).append(thisColumn.expression)
				.append(EQUALS_OPERATOR).append(otherColumn.expression).append(SPACE);
		return this;
	}

	public QueryBuilder where(final Column column) {
		return where(new Column[] { column });
	}

	/** One more equality condition (where does the AND). */
	public QueryBuilder andWhere(final Column column) {
		// Adds no AND itself; where() picks AND over WHERE from hasConditions.
		return where(column);
	}

	/**
	 * Keeps rows whose column lies in the range that starts at the start column and runs for the
	 * length column: start <= column < start + length.
	 */
	public QueryBuilder andWithin(final Column column, final Column start, final Column length) {
		// With start 100 and length 20 this gives "c >= s AND c < s + l", which keeps values 100
		// through 119. The AND inside the range is always written, whatever hasConditions is.
		sql.append(hasConditions ? AND_KEYWORD : WHERE_KEYWORD).append(column.expression).append(" >= ")
				.append(start.expression).append(SPACE).append(AND_KEYWORD).append(column.expression).append(" < ")
				.append(start.expression).append(" + ").append(length.expression).append(SPACE);
		hasConditions = true;
		return this;
	}

	/**
	 * AND with other parameters in where clause
	 */
	public QueryBuilder where(final Column[] columns) {
		// An empty array appends only the WHERE or AND keyword.
		sql.append(hasConditions ? AND_KEYWORD : WHERE_KEYWORD);
		for (int i = 0; i < columns.length; i++) {
			// Each column becomes "expr = ? ", and columns are joined by AND; two columns on a
			// first call give "WHERE t.a = ? AND t.b = ? ".
			sql.append(columns[i].expression).append(EQUALS_PLACEHOLDER);
			if (i < columns.length - 1) {
				sql.append(AND_KEYWORD);
			}
		}
		hasConditions = true;
		return this;
	}

	/**
	 * AND with other parameters in where clause
	 */
	public QueryBuilder whereBetween(final Column column) {
		// Uses two placeholders, which take the lower bound and then the upper bound, in that
		// order.
		sql.append(hasConditions ? AND_KEYWORD : WHERE_KEYWORD).append(column.expression).append(BETWEEN_CLAUSE);
		hasConditions = true;
		return this;
	}

	/**
	 * AND with other parameters in where clause
	 */
	public QueryBuilder whereIn(final Column column, final int count) {
		sql.append(hasConditions ? AND_KEYWORD : WHERE_KEYWORD).append(column.expression).append(IN_KEYWORD)
				.append(OPEN_PAREN);
		// Writes count placeholders; a count of 3 gives "IN (?, ?, ?)", so args must hold exactly
		// that many values at this point.
		for (int i = 0; i < count; i++) {
			sql.append(PLACEHOLDER);
			if (i < count - 1) {
				sql.append(COMMA_SEPARATOR);
			}
		}
		sql.append(CLOSE_PAREN);
		hasConditions = true;
		return this;
	}

	/**
	 * AND with other parameters in where clause
	 */
	public QueryBuilder whereNotNull(final Column column) {
		// Adds no placeholder, so it takes up none of the args.
		sql.append(hasConditions ? AND_KEYWORD : WHERE_KEYWORD).append(column.expression).append(IS_NOT_NULL_CLAUSE);
		hasConditions = true;
		return this;
	}

	public QueryBuilder orderBy(final Selectable selectable) {
		return orderBy(new Selectable[] { selectable });
	}

	public QueryBuilder orderBy(final Selectable[] selectables) {
		sql.append(ORDER_BY_CLAUSE);
		for (int i = 0; i < selectables.length; i++) {
			// Orders by the full expression with no direction keyword, so the database default
			// order applies.
			sql.append(selectables[i].expression).append(i < selectables.length - 1 ? COMMA_SEPARATOR : SPACE);
		}
		return this;
	}

	public QueryBuilder groupBy(final Column column) {
		return groupBy(new Column[] { column });
	}

	public QueryBuilder groupBy(final Column[] columns) {
		sql.append(GROUP_BY_CLAUSE);
		for (int i = 0; i < columns.length; i++) {
			sql.append(columns[i].expression).append(i < columns.length - 1 ? COMMA_SEPARATOR : SPACE);
		}
		return this;
	}

	public QueryBuilder limit(final int limit) {
		// The number goes straight into the text, not through a placeholder.
		sql.append(LIMIT_CLAUSE).append(limit).append(SPACE);
		return this;
	}

	public QueryBuilder createIndex(final String indexName, final Table table, final Column[] columns) {
		// Makes a separate statement to be run with executeUpdate; the column list uses each
		// column's bare name, each followed by ASC.
		sql.append(CREATE_INDEX_PREFIX).append(indexName).append(ON_KEYWORD).append(table.name).append(OPEN_PAREN);
		for (int i = 0; i < columns.length; i++) {
			sql.append(columns[i].name).append(ASC_KEYWORD).append(i < columns.length - 1 ? COMMA_SEPARATOR : "");
		}
		sql.append(CLOSE_PAREN);

		return this;
	}

	public ResultSet executeQuery(final SidecarDatabaseAdapter db) {
		// Passes null args, for SQL that has no placeholders.
		return executeQuery(db, null);
	}

	public ResultSet executeQuery(final SidecarDatabaseAdapter db, final int arg) {
		// The single int is turned into the only string argument.
		return executeQuery(db, new String[] { Integer.toString(arg) });
	}

	public ResultSet executeQuery(final SidecarDatabaseAdapter db, final String[] args) {
		// Whatever SqlUtil.substituteArgs returns for the trimmed SQL and args is both the text
		// logged and the text executed.
		final String sqlStr = SqlUtil.substituteArgs(toSql(), args);
		if (Log.isDebugEnabled()) {
			LOG.debug("Executing query: \"" + sqlStr);
		}
		return db.getStatement().executeQuery(sqlStr);
	}

	public void executeUpdate(final SidecarDatabaseAdapter db) {
		if (Log.isDebugEnabled()) {
			LOG.debug("Executing statement: \"" + toSql() + "\"");
		}
		db.getStatement().executeUpdate(toSql());

	}

	private String toSql() {
		// Trimming drops the trailing space that every fragment leaves behind.
		return sql.toString().trim();
	}

	public boolean readBoolean(final ResultSet rs, final BooleanColumn column) {
		// Only 1 reads as true; 0, 2 or any other value reads as false.
		return rs.getInt(column.id) == 1;
	}

	public int readInt(final ResultSet rs, final IntegerColumn column) {
		// Reads by the alias id, so the column must have been selected through select() in this
		// statement.
		return rs.getInt(column.id);
	}

	public String readString(final ResultSet rs, final StringColumn column) {
		return rs.getString(column.id);
	}

	public int readAggregate(final ResultSet rs, final AggregateFunction aggregate) {
		// The alias of an aggregate is its own id, e.g. COUNT__book__id for a COUNT over book.id.
		return rs.getInt(aggregate.id);
	}

	public boolean isNull(final ResultSet rs, final Column column) {
		// Null is detected through getString, so it works for a column of any type.
		return rs.getString(column.id) == null;
	}

	/**
	 * Aliases that each delegate to a method above. The readInt overload for a BooleanColumn
	 * returns a boolean, and the compile-time type of the column decides which overload runs.
	 */
	public QueryBuilder selectColumns(final Selectable[] selectables) { return select(selectables); }
	public QueryBuilder join(final Table otherTable, final Column thisColumn, final Column otherColumn) { return leftJoin(otherTable, thisColumn, otherColumn); }
	public ResultSet execute(final SidecarDatabaseAdapter db) { return executeQuery(db); }
	public ResultSet executeWithValue(final SidecarDatabaseAdapter db, final int arg) { return executeQuery(db, arg); }
	public ResultSet executeWithId(final SidecarDatabaseAdapter db, final int arg) { return executeQuery(db, arg); }
	public ResultSet executeWithArgs(final SidecarDatabaseAdapter db, final String[] args) { return executeQuery(db, args); }
	public ResultSet executeWithParams(final SidecarDatabaseAdapter db, final String[] args) { return executeQuery(db, args); }
	public ResultSet executeQuery4(final SidecarDatabaseAdapter db, final String[] args) { return executeQuery(db, args); }
	public void executeUpdate2(final SidecarDatabaseAdapter db) { executeUpdate(db); }
	public boolean getValue(final ResultSet rs, final BooleanColumn column) { return readBoolean(rs, column); }
	public int getValue(final ResultSet rs, final IntegerColumn column) { return readInt(rs, column); }
	public boolean readInt(final ResultSet rs, final BooleanColumn column) { return readBoolean(rs, column); }
	public String getValue(final ResultSet rs, final StringColumn column) { return readString(rs, column); }
	public int getInt(final ResultSet rs, final IntegerColumn column) { return readInt(rs, column); }
	public String getString(final ResultSet rs, final StringColumn column) { return readString(rs, column); }

}
