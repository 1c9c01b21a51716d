/*
 * Collects every mention position of one entity and groups them by chapter for a layout.
 * loadMentionsLayout runs the occurrence query with the entity id and builds a PositionRange per
 * row in start order. It passes that same list to the chapter grouper and packages both with the
 * book's reading range in a Result. Any exception is logged, reported as a metric and turns into a
 * null return.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.group.ByChapterGrouper;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class AllMentionsLayoutLoader extends BaseLoader {
    private static final Log LOG = Log.getLogger("AllMentionsLayoutLoader");

    /**
     * Parameterised on OCCURRENCES.ENTITY; the value is supplied per call through
     * executeWithValue, so one static instance serves every entity id.
     */
    private static final QueryBuilder mentionsLayoutQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.OCCURRENCES.START,
                                                    DB.OCCURRENCES.LENGTH
                                    })
                    .from(DB.OCCURRENCES)
                    .where(DB.OCCURRENCES.ENTITY)
                    .orderBy((Selectable) DB.OCCURRENCES.START);

    /**
     * Immutable holder whose constructor rejects null for each of its three fields, so a caller
     * that receives a Result can rely on all of them being set.
     */
    public static class Result {
        public final List occurrences;
        public final List groupedOccurrences;
        public final PositionRange readingRange;

        public Result(List occurrences, List groupedOccurrences, PositionRange readingRange) {
            if (null == occurrences) {
                throw new IllegalArgumentException("occurrences cannot be null");
            }
            if (null == groupedOccurrences) {
                throw new IllegalArgumentException("groupedOccurrences cannot be null");
            }
            if (null == readingRange) {
                throw new IllegalArgumentException("readingRange cannot be null");
            }
            this.occurrences = occurrences;
            this.groupedOccurrences = groupedOccurrences;
            this.readingRange = readingRange;
        }
    }

    private final int entityId;
    private final ByChapterGrouper chapterGrouper;

    public AllMentionsLayoutLoader(SidecarDatabaseAdapter adapter, int entityId) {
        super(adapter);
        this.entityId = entityId;
        chapterGrouper = new ByChapterGrouper();
    }

    /**
     * Lets a subclass supply its own ByChapterGrouper instead of the default one.
     */
    protected AllMentionsLayoutLoader(SidecarDatabaseAdapter adapter, int entityId, ByChapterGrouper grouper) {
        super(adapter);
        this.entityId = entityId;
        chapterGrouper = grouper;
    }

    /**
     * A null readingRange in book metadata, or a null from the grouper, makes the Result
     * constructor throw, and the catch below turns that into a null return; an entity with no
     * mentions otherwise yields an empty occurrence list rather than null.
     */
    public Result loadMentionsLayout() {
        try {
            List occurrences = new ArrayList();
            ResultSet rs = mentionsLayoutQuery.executeWithValue(adapter, entityId);
            try {
                if (rs.moveTo(0)) {
                    do {
                        occurrences.add(new PositionRange(mentionsLayoutQuery.getValue(rs, DB.OCCURRENCES.START),
                                        mentionsLayoutQuery.getValue(rs, DB.OCCURRENCES.LENGTH)));
                    } while (rs.next());
                }
            } finally {
                rs.close();
            }
            return new Result(occurrences, chapterGrouper.group(occurrences), adapter.getBookMetadata().readingRange);
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("AllMentionsLayoutLoader", "LoadError");
        }
        return null;
    }
}
