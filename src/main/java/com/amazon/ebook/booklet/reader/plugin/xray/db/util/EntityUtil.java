/*
 * Reads an entity's display name from a result row. It prefers the localized label that the
 * adapter may return and falls back to the plain label column.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.util;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.kindle.database.ResultSet;

/**
 * Utilities for tables holding entity information.
 */
public class EntityUtil {

	private EntityUtil() {}

	public static String readEntityName(final SidecarDatabaseAdapter db, final QueryBuilder qb,
			final ResultSet rs) {
		final String fuzzyValue = db.getOptionalString(qb, rs, DB.entity.localizedLabel);
		// The fallback is also read with readString, so it is null if that column is null too.
		return (fuzzyValue != null) ? fuzzyValue : qb.readString(rs, DB.entity.label);
	}

	public static String readLabel(final SidecarDatabaseAdapter db, final QueryBuilder qb, final ResultSet rs) {
		return readEntityName(db, qb, rs);
	}

}
