package com.amazon.ebook.booklet.reader.plugin.xray.db.util;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

public class DatabaseUpgradeUtil {

	private static Log LOG = Log.getLogger("DatabaseUpgradeUtil");

	private DatabaseUpgradeUtil() {}

	/**
	 * Apply upgrade to database metadata table if needed.
	 */
	public static void upgradeIfNeeded(final DatabaseAdapter db) {
		if (needsUpgrade(db)) {
			addMetadataColumns(db);
		}
	}

	/**
	 * Check to see if metadata table doesn't have all expected columns.
	 */
	private static boolean needsUpgrade(final DatabaseAdapter db) {
		boolean foundNumPeople = false;
		boolean foundNumTerms = false;
		boolean foundNumImages = false;
		boolean foundPreviewImages = false;

		try {
			ResultSet rs = null;
			try {
				rs = db.getStatement().executeQuery("pragma table_info(book_metadata)");
				if (rs.moveTo(0)) {
					do {
						final String column = rs.getString(rs.findColumn("name"));
						if (column.equals("num_people")) {
							foundNumPeople = true;
						} else if (column.equals("num_terms")) {
							foundNumTerms = true;
						} else if (column.equals("num_images")) {
							foundNumImages = true;
						} else if (column.equals("preview_images")) {
							foundPreviewImages = true;
						}
					} while (rs.next());
				}
			} finally {
				if (rs != null) {
					// Closed even when reading a row throws, before the outer catch logs the
					// error.
					rs.close();
				}
			}
			// An upgrade is needed when any one of the four columns is missing.
			return (!(foundNumPeople && foundNumTerms && foundNumImages && foundPreviewImages));
		} catch (Exception ee) {
			LOG.warning("Error checking book_metadata table schema", ee);
		}
		// On any error no upgrade is reported, so a failed check leaves the schema untouched.
		return false;
	}

	private static void addMetadataColumns(final DatabaseAdapter db) {
		LOG.info("Upgrading book_metadata table (adding columns: num_people, num_terms, num_images, preview_images)...");
		// Existing rows get the defaults: 0 for the three counts and an empty string for
		// preview_images.
		if (!hasColumn(db, "num_people")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD num_people INTEGER DEFAULT 0");
		}
		if (!hasColumn(db, "num_terms")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD num_terms INTEGER DEFAULT 0");
		}
		if (!hasColumn(db, "num_images")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD num_images INTEGER DEFAULT 0");
		}
		if (!hasColumn(db, "preview_images")) {
			db.getStatement().executeUpdate("ALTER TABLE book_metadata ADD preview_images TEXT DEFAULT ''");
		}
		LOG.info("Upgrade successful");
	}

	private static boolean hasColumn(final DatabaseAdapter db, final String name) {
		try {
			ResultSet rs = null;
			try {
				rs = db.getStatement().executeQuery("pragma table_info(book_metadata)");
				if (rs.moveTo(0)) {
					do {
						if (name.equals(rs.getString(rs.findColumn("name")))) {
							return true;
						}
					} while (rs.next());
				}
			} finally {
				if (rs != null) {
					rs.close();
				}
			}
		} catch (Exception ee) {
			LOG.warning("Error checking book_metadata table schema", ee);
		}
		return false;
	}

}
