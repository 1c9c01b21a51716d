/*
 * Loads every excerpt that has an image, ordered by start position, and wraps them with the book's
 * reading range. loadExcerpts runs one static query through the adapter and turns each row into an
 * Excerpt. It closes the cursor whether or not reading succeeds, and returns null after logging
 * and reporting a metric if anything throws.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Excerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.ExcerptLoaderResult;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.Column;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves all image excerpts of the book.
 */
public class AllImagesExcerptLoader extends BaseLoader {
    private static final Log LOG = Log.getLogger("AllImagesExcerptLoader");

    /**
     * Built once per class and shared by all instances; it selects only rows whose IMAGE column is
     * not null, sorted by START, so the resulting list is in reading order.
     */
    private static final QueryBuilder allImagesExcerptQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.EXCERPTS.ID, DB.EXCERPTS.IMAGE, DB.EXCERPTS.START, DB.EXCERPTS.LENGTH, DB.EXCERPTS.GO_TO })
                    .from(DB.EXCERPTS)
                    .whereNotNull(DB.EXCERPTS.IMAGE)
                    .orderBy((Selectable) DB.EXCERPTS.START);

    public AllImagesExcerptLoader(SidecarDatabaseAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns null rather than an empty result on any failure, including a null book metadata
     * object; with no matching rows it returns a result holding an empty list.
     */
    public ExcerptLoaderResult loadExcerpts() {
        try {
            List excerpts = new ArrayList();
            ResultSet rs = allImagesExcerptQuery.execute(adapter);
            try {
                // moveTo(0) is false on an empty cursor, so the do/while body runs only when at
                // least one row exists; next() then advances until the last row.
                if (rs.moveTo(0)) {
                    do {
                        // Without its own value the excerpt start is used.
                        int sourceType = allImagesExcerptQuery.isNull(rs, (Column) DB.EXCERPTS.GO_TO)
                                ? allImagesExcerptQuery.getValue(rs, DB.EXCERPTS.START)
                                : allImagesExcerptQuery.getValue(rs, DB.EXCERPTS.GO_TO);
                        Excerpt excerpt = new Excerpt(allImagesExcerptQuery.getValue(rs, DB.EXCERPTS.ID),
                                        allImagesExcerptQuery.getValue(rs, DB.EXCERPTS.IMAGE), allImagesExcerptQuery.getValue(rs, DB.EXCERPTS.START),
                                        allImagesExcerptQuery.getValue(rs, DB.EXCERPTS.LENGTH), sourceType, null);
                        excerpts.add(excerpt);
                    } while (rs.next());
                }
            } finally {
                rs.close();
            }

            return new ExcerptLoaderResult(excerpts, adapter.getBookMetadata().readingRange);
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("AllImagesExcerptLoader", "LoadError");
        }
        return null;
    }

}
