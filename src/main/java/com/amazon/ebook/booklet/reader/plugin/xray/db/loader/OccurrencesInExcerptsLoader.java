/*
 * Loads, for one entity, the start and length of its occurrences as position ranges ordered by
 * start, by joining entity-excerpt links to excerpts and to that entity's occurrences and
 * filtering with andWithin on the occurrence start against each excerpt's start and length.
 * loadOccurrences binds its two arguments to a single shared query, runs it through a QueryTimer
 * that reports elapsed milliseconds to a metrics callback, then copies every row into a list.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.database.ResultSet;

import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class OccurrencesInExcerptsLoader extends BaseLoader {
    /**
     * Built once and shared by every instance; the two parameter strings in loadOccurrences must
     * follow the order of where then andWhere.
     */
    private static final QueryBuilder occurrenceQuery = new QueryBuilder().select(new Selectable[]{DB.occurrence.start, DB.occurrence.length}).from(DB.entityExcerpt).innerJoin(DB.excerpt, DB.excerpt.id, DB.entityExcerpt.excerpt).innerJoin(DB.occurrence, DB.occurrence.entity, DB.entityExcerpt.entity).where(DB.entityExcerpt.entity).andWhere(DB.excerpt.start).andWithin(DB.occurrence.start, DB.excerpt.start, DB.excerpt.length).orderBy((Selectable) DB.occurrence.start);
    private final QueryTimer timer;

    public OccurrencesInExcerptsLoader(SidecarDatabaseAdapter sidecarDatabaseAdapter) {
        this(sidecarDatabaseAdapter, QueryTimer.DEFAULT);
    }

    /**
     * Lets code in this package supply a QueryTimer with any reporter in place of the device
     * metrics one.
     */
    OccurrencesInExcerptsLoader(SidecarDatabaseAdapter sidecarDatabaseAdapter, QueryTimer queryTimer) {
        super(sidecarDatabaseAdapter);
        this.timer = queryTimer;
    }

    public List<PositionRange> loadOccurrences(int entityID, int excerptListVersion) {
        // Only query execution is timed, not the row reading below.
        final ResultSet executeQuery = timer.time(() -> occurrenceQuery.executeWithParams(adapter, new String[]{Integer.toString(entityID), Integer.toString(excerptListVersion)}), "loadOccurrencesInExcerpts.query");
        List linkedList = new LinkedList();
        try {
            // An empty result makes moveTo(0) false and yields an empty list; otherwise the
            // do-while reads row 0 before next() advances.
            if (executeQuery.moveTo(0)) {
                do {
                    linkedList.add(new PositionRange(occurrenceQuery.getInt(executeQuery, DB.occurrence.start), occurrenceQuery.getInt(executeQuery, DB.occurrence.length)));
                } while (executeQuery.next());
            }
            return linkedList;
        } finally {
            // Runs even if reading a row throws, so the result set is always closed.
            executeQuery.close();
        }
    }

    static class QueryTimer {
        static final QueryTimer DEFAULT = new QueryTimer((s, l) -> DeviceMetricsCapture.captureTimer("Xray.OccurrencesInExcerptsLoader", s, l.longValue(), false));

        private final BiConsumer<String, Long> reporter;

        QueryTimer(BiConsumer<String, Long> reporter) {
            this.reporter = reporter;
        }

        public <T> T time(Supplier<T> query, String queryLabel) {
            final long start = System.currentTimeMillis();
            final T result = query.get();
            // If query.get() throws, nothing is reported and the exception propagates.
            reporter.accept(queryLabel, System.currentTimeMillis() - start);
            return result;
        }
    }
}
