package com.amazon.ebook.booklet.reader.plugin.xray.db.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUpgradeUtil {

	private static Log LOG = Log.getLogger("DatabaseUpgradeUtil");

	private DatabaseUpgradeUtil() {}

	/**
	 * Apply upgrade to database metadata table if needed.
	 */
	public static void upgradeIfNeeded(final DatabaseAdapter db) {
		final List columns = readColumnNames(db);
		if (needsUpgrade(columns)) {
			addMetadataColumns(db, columns);
		}
	}

	/**
	 * Check to see if metadata table doesn't have all expected columns.
	 */
	private static boolean needsUpgrade(final List columns) {
		// Null means the schema could not be read, and that case is treated as needing no upgrade.
		if (columns == null) {
			return false;
		}
		return (!(columns.contains("num_people") && columns.contains("num_terms")
				&& columns.contains("num_images") && columns.contains("preview_images")));
	}

	/**
	 * Reads the column names of the metadata table, or null if they cannot be read.
	 */
	private static List readColumnNames(final DatabaseAdapter db) {
		try {
			ResultSet rs = null;
			try {
				rs = db.getStatement().executeQuery("pragma table_info(book_metadata)");
				final List columns = new ArrayList();
				// With no rows the list stays empty, and needsUpgrade then reports that an upgrade
				// is needed.
				if (rs.moveTo(0)) {
					do {
						columns.add(rs.getString(rs.findColumn("name")));
					} while (rs.next());
				}
				return columns;
			} finally {
				// The result set is closed in finally, so it is released even when reading fails.
				// The exception is then caught below and null is returned.
				if (rs != null) {
					rs.close();
				}
			}
		} catch (Exception ee) {
			LOG.warning("Error checking book_metadata table schema", ee);
		}
		return null;
	}

	private static void addMetadataColumns(final DatabaseAdapter db, final List columns) {
		LOG.info("Upgrading book_metadata table (adding columns: num_people, num_terms, num_images, preview_images)...");
		// Each column is checked on its own, so a table that has some of them gets only the
		// missing ones. Errors from an ALTER are not caught here and go back to the caller.
		if (!columns.contains("num_people")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD num_people INTEGER DEFAULT 0");
		}
		if (!columns.contains("num_terms")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD num_terms INTEGER DEFAULT 0");
		}
		if (!columns.contains("num_images")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD num_images INTEGER DEFAULT 0");
		}
		if (!columns.contains("preview_images")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD preview_images TEXT DEFAULT ''");
		}
		LOG.info("Upgrade successful");
	}

}
