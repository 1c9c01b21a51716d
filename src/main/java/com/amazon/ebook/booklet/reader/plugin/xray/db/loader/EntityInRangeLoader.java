/*
 * Finds the entity whose mention encloses a given position range and loads its details.
 * loadEntityInRange fetches candidate occurrences whose start lies in a window reaching
 * RANGE_PADDING positions before the range, and tests each one for full containment of the range.
 * For each match it looks up the entity with its description and source, and returns the first
 * candidate whose details row is flagged HAS_DETAILS. Both cursors are closed in finally blocks
 * even on an early return, and any exception yields null after a log line and a metric.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DescriptionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

public class EntityInRangeLoader {

    private final static Log LOG = Log.getLogger("EntityInRangeLoader");

    private static final QueryBuilder mentionsInRangeQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.OCCURRENCES.START,
                                                    DB.OCCURRENCES.LENGTH,
                                                    DB.OCCURRENCES.ENTITY })
                    .from(DB.OCCURRENCES)
                    .whereBetween(DB.OCCURRENCES.START);

    private static final QueryBuilder entityDetailsQuery = new QueryBuilder()
                    .select(new Selectable[] {
                                                    DB.ENTITIES.ID,
                                                    DB.ENTITIES.LABEL,
                                                    DB.ENTITIES.ALT_LABEL,
                                                    DB.ENTITIES.TYPE,
                                                    DB.ENTITIES.HAS_DETAILS,
                                                    DB.DESCRIPTIONS.TEXT,
                                                    DB.DESCRIPTIONS.DETAIL,
                                                    DB.DESCRIPTIONS.SOURCE,
                                                    DB.SOURCES.LABEL,
                                                    DB.SOURCES.URL,
                                                    DB.SOURCES.LICENSE_LABEL,
                                                    DB.SOURCES.LICENSE_URL })
                    .from(DB.ENTITIES)
                    .join(DB.DESCRIPTIONS, DB.DESCRIPTIONS.ENTITY, DB.ENTITIES.ID)
                    .join(DB.SOURCES, DB.SOURCES.ID, DB.DESCRIPTIONS.SOURCE)
                    .where(DB.ENTITIES.ID);

    /**
     * How far before rangeStart a candidate mention may begin; a mention starting more than this
     * many positions earlier is never fetched, even if it would enclose the range.
     */
    private static final int RANGE_PADDING = 200;

    /**
     * Held here directly because this class does not extend BaseLoader.
     */
    private SidecarDatabaseAdapter adapter;
    private final int rangeStart;
    private final int rangeEnd;

    public EntityInRangeLoader(SidecarDatabaseAdapter adapter, int rangeStart, int rangeEnd) {
        this.adapter = adapter;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public Entity loadEntityInRange() {
        try {
            // For rangeStart 1000 and rangeEnd 1010 the query is bounded by 800 and 1010, so only
            // mentions starting in that window are considered.
            ResultSet mentionsRs = mentionsInRangeQuery.executeWithArgs(adapter, new String[] { Integer.toString(rangeStart - RANGE_PADDING), Integer.toString(rangeEnd) });

            try {
                if (mentionsRs.moveTo(0)) {
                    do {
                        // We must iterate through all candidates that are close to the
                        // range, because entity details may not be present for every
                        // entity.
                        int startRange = mentionsInRangeQuery.getValue(mentionsRs, DB.OCCURRENCES.START);
                        int endRange = startRange + mentionsInRangeQuery.getValue(mentionsRs, DB.OCCURRENCES.LENGTH);
                        // Containment test: the mention must start at or before rangeStart and end
                        // at or after rangeEnd. A mention at 990 with length 30 ends at 1020 and
                        // encloses 1000 to 1010; one starting at 1005 does not.
                        if (rangeStart >= startRange && rangeEnd <= endRange) {
                            int entityId = mentionsInRangeQuery.getValue(mentionsRs, DB.OCCURRENCES.ENTITY);
                            ResultSet entityRs = entityDetailsQuery.executeWithValue(adapter, entityId);
                            try {
                                // Returning from inside this block still runs both finally blocks,
                                // closing entityRs and then mentionsRs.
                                if (entityRs.moveTo(0) && entityDetailsQuery.getValue(entityRs, DB.ENTITIES.HAS_DETAILS)) {
                                    return new Entity(entityId, entityDetailsQuery.getValue(entityRs, DB.ENTITIES.LABEL),
                                                    adapter.readEntityType(entityDetailsQuery, entityRs, DB.ENTITIES.TYPE),
                                                    DescriptionUtil.readDescription(adapter, entityDetailsQuery, entityRs), 0);
                                }
                            } finally {
                                entityRs.close();
                            }
                        }
                    } while (mentionsRs.next());
                }
            } finally {
                mentionsRs.close();
            }
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("EntityInRangeLoader", "LoadError");
        }
        // Reached when no candidate matched or when a query threw.
        return null;
    }

}
