/*
 * Loads the excerpts linked to one entity, in start order, together with the book's reading range.
 * loadExcerpts runs a join from the entity-excerpt link table to EXCERPTS for the entity id and
 * converts each row into an Excerpt that includes its related entities. It closes the cursor
 * before wrapping the list in a result. Any exception is logged, reported as a metric and gives a
 * null return.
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

public class ExcerptLoader extends BaseLoader {
    private static final Log LOG = Log.getLogger("ExcerptLoader");

    /**
     * The link table drives the query, so only excerpts tied to the entity through ENTITY_EXCERPTS
     * are returned; unlike the all-images query there is no image filter, so excerpts without an
     * image are included.
     */
    private static final QueryBuilder excerptQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.EXCERPTS.ID,
                                                    DB.EXCERPTS.IMAGE,
                                                    DB.EXCERPTS.START,
                                                    DB.EXCERPTS.LENGTH,
                                                    DB.EXCERPTS.RELATED_ENTITIES,
                                                    DB.EXCERPTS.GO_TO })
                    .from(DB.ENTITY_EXCERPTS)
                    .join(DB.EXCERPTS, DB.EXCERPTS.ID, DB.ENTITY_EXCERPTS.EXCERPT)
                    .where(DB.ENTITY_EXCERPTS.ENTITY)
                    .orderBy((Selectable) DB.EXCERPTS.START);

    private final int entityId;

    public ExcerptLoader(SidecarDatabaseAdapter adapter, int entityId) {
        super(adapter);
        this.entityId = entityId;
    }

    public ExcerptLoaderResult loadExcerpts() {
        try {
            ResultSet rs = excerptQuery.executeWithValue(adapter, entityId);
            List excerpts;
            try {
                // Presized from the cursor's row count; each row becomes exactly one Excerpt, so
                // the list ends at that size.
                excerpts = new ArrayList(rs.getLength());
                if (rs.moveTo(0)) {
                    do {
                        // Without its own value the excerpt start is used.
                        int sourceType = excerptQuery.isNull(rs, (Column) DB.EXCERPTS.GO_TO)
                                        ? excerptQuery.getValue(rs, DB.EXCERPTS.START)
                                        : excerptQuery.getValue(rs, DB.EXCERPTS.GO_TO);
                        Excerpt excerpt =  new Excerpt(excerptQuery.getValue(rs, DB.EXCERPTS.ID),
                                                        excerptQuery.getValue(rs, DB.EXCERPTS.IMAGE),
                                                        excerptQuery.getValue(rs, DB.EXCERPTS.START),
                                                        excerptQuery.getValue(rs, DB.EXCERPTS.LENGTH),
                                                        sourceType,
                                                        excerptQuery.getValue(rs, DB.EXCERPTS.RELATED_ENTITIES));
                        excerpts.add(excerpt);

                    } while (rs.next());
                }
            } finally {
                rs.close();
            }

            // An entity with no linked excerpts still gets a result with an empty list.
            return new ExcerptLoaderResult(excerpts, adapter.getBookMetadata().readingRange);
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("ExcerptLoader", "LoadError");
        }
        return null;
    }
}
