/*
 * Builds Description objects from one result row. fromRow reads the label plus optional source,
 * excerpt, url and license strings through the database adapter. fromBasicRow reads only the
 * label, with its whitespace normalized. Both return null when the text column is null or empty,
 * and both mark a description as a snippet when its offset column is null.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.util;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Description;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.database.ResultSet;

/**
 * Logic for constructing Descriptions from a table row.
 */
public class DescriptionUtil {

	private static final String PLACEHOLDER = "%s";

	private DescriptionUtil() {}

	public static Description fromRow(final SidecarDatabaseAdapter db, final QueryBuilder qb,
			final ResultSet rs) {
		// A null label and an empty label both give null, so the caller skips the row.
		if (qb.isNull(rs, DB.description.text)) {
			return null;
		}
		final String label = qb.readString(rs, DB.description.text);
		if (StringUtils.isEmpty(label)) {
			// If the label is not valid, then skip this entry.
			return null;
		}
		String excerpt = db.getOptionalString(qb, rs, DB.descriptionStrings.excerpt);
		final String excerptResourceId = qb.readString(rs, DB.description.excerptResourceId);
		// The %s placeholder is filled only when both values are present; otherwise the excerpt is
		// kept unchanged, including null.
		if (excerpt != null && excerptResourceId != null) {
			excerpt = StringUtil.replace(excerpt, PLACEHOLDER, excerptResourceId);
		}
		// A description without an offset is rendered as a snippet.
		final boolean isSnippet = qb.isNull(rs, DB.description.offset);
		// Arguments in order: label, source, excerpt, url, license, snippet flag.
		return new Description(label, db.getOptionalString(qb, rs, DB.descriptionStrings.source), excerpt,
				db.getOptionalString(qb, rs, DB.descriptionStrings.url),
				db.getOptionalString(qb, rs, DB.descriptionStrings.license), isSnippet);
	}

	public static Description readDescription(final SidecarDatabaseAdapter db, final QueryBuilder qb,
			final ResultSet rs) {
		return fromRow(db, qb, rs);
	}

	public static Description readSimpleDescription(final QueryBuilder qb, final ResultSet rs) {
		return fromBasicRow(qb, rs);
	}

	public static Description fromBasicRow(final QueryBuilder qb, final ResultSet rs) {
		if (qb.isNull(rs, DB.description.text)) {
			return null;
		}
		final String label = qb.readString(rs, DB.description.text);
		if (StringUtils.isEmpty(label)) {
			return null;
		}
		final boolean isSnippet = qb.isNull(rs, DB.description.offset);
		// Unlike fromRow, this path normalizes the label's whitespace and leaves source, excerpt,
		// url and license null.
		return new Description(normalizeText(label), null, null, null, null, isSnippet);
	}

	/**
	 * Normalizes the whitespace in the given text.
	 * 
	 */
	public static String normalizeText(final String str) {
		// The text is wrapped in a StringBuffer because normalizeWhitespace takes one; the
		// caller's string is left as it is.
		return StringUtil.normalizeWhitespace(new StringBuffer(str)).toString();
	}

}
