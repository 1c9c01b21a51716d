/*
 * Builds the grouped entity list shown for one entity type, or for all entities when the type's id
 * is 0. loadEntityList resolves the type and reads the matching entity rows, skipping id 0, into
 * Entity objects with their counts. Depending on the sort setting from SortingUtil, it then either
 * hands them to the label grouper or builds two relevance groups. The relevance path asks the SDK
 * for the current position range and runs a padded occurrence query to pick the entities mentioned
 * there. Any exception, including an unknown type id, is logged, reported and yields null.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.group.ByLabelEntityGrouper;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.LabeledGroup;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.SortBy;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.EntityUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.plugin.xray.util.sorting.SortingUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EntityListLayoutLoader extends BaseLoader {
    private static final Log LOG = Log.getLogger("EntityListLayoutLoader");

    /**
     * Used only by the relevance path; parameterised with a lower and an upper bound on
     * OCCURRENCES.START.
     */
    private final static QueryBuilder mentionsQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.OCCURRENCES.START,
                                                    DB.OCCURRENCES.LENGTH,
                                                    DB.OCCURRENCES.ENTITY })
                    .from(DB.OCCURRENCES)
                    .whereBetween(DB.OCCURRENCES.START);

    /**
     * Unfiltered; used when the list covers all entity types.
     */
    private static final QueryBuilder entityQuery = new QueryBuilder()
                    .select(new Selectable[] {
                                                    DB.ENTITIES.ID,
                                                    DB.ENTITIES.TYPE,
                                                    DB.ENTITIES.LABEL,
                                                    DB.ENTITIES.ALT_LABEL,
                                                    DB.ENTITIES.COUNT })
                    .from(DB.ENTITIES);

    private static final QueryBuilder entityTypeQuery = new QueryBuilder()
                    .select(new Selectable[] {
                                                    DB.ENTITIES.ID,
                                                    DB.ENTITIES.TYPE,
                                                    DB.ENTITIES.LABEL,
                                                    DB.ENTITIES.ALT_LABEL,
                                                    DB.ENTITIES.COUNT })
                    .from(DB.ENTITIES)
                    .where(DB.ENTITIES.TYPE);

    /**
     * Lets mentions that begin up to 200 positions before the current range still be fetched, so
     * one that starts earlier and runs into the range is found; longer lead-ins are missed.
     */
    private static final int RANGE_PADDING = 200;

    private final int entityTypeId;
    private final ByLabelEntityGrouper labelGrouper;

    public EntityListLayoutLoader(SidecarDatabaseAdapter adapter, int entityTypeId) {
        super(adapter);
        this.entityTypeId = entityTypeId;
        labelGrouper = new ByLabelEntityGrouper();
    }

    /**
     * Lets a subclass supply its own ByLabelEntityGrouper.
     */
    protected EntityListLayoutLoader(SidecarDatabaseAdapter adapter, int entityTypeId, ByLabelEntityGrouper labelGrouper) {
        super(adapter);
        this.entityTypeId = entityTypeId;
        this.labelGrouper = labelGrouper;
    }

    public List loadEntityList() {
        try {
            final EntityType entityType = adapter.getEntityType(entityTypeId);
            if (null == entityType) {
                // Thrown inside the try, so an unknown id ends in the catch and the method returns
                // null rather than propagating the exception.
                throw new IllegalArgumentException("EntityType not found [id=" + entityTypeId + "]");
            }

            // Decided from the resolved type's id, not from entityTypeId directly.
            final boolean isAllEntitiesList = (entityType.id == 0);
            ResultSet entitiesCursor;
            final QueryBuilder query;
            if (isAllEntitiesList) {
                query = entityQuery;
                entitiesCursor = query.execute(adapter);
            } else {
                query = entityTypeQuery;
                entitiesCursor = query.executeWithValue(adapter, entityTypeId);
            }

            List entities;
            try {
                // Sized from the cursor's row count, which may exceed the final size because rows
                // with id 0 are dropped.
                entities = new ArrayList(entitiesCursor.getLength());
                if (entitiesCursor.moveTo(0)) {
                    do {
                        int entityId = query.getValue(entitiesCursor, DB.ENTITIES.ID);
                        // Entity rows with id 0 never become list entries.
                        if (entityId != 0) {
                            Entity entity = new Entity(entityId,
                                    EntityUtil.readLabel(adapter, query, entitiesCursor),
                                    isAllEntitiesList ? adapter.getEntityType(query.getValue(entitiesCursor, DB.ENTITIES.TYPE)) : entityType,
                                    null,
                                    query.getValue(entitiesCursor, DB.ENTITIES.COUNT));
                            entities.add(entity);
                        }
                    } while (entitiesCursor.next());
                }
            } finally {
                entitiesCursor.close();
            }

            SortBy sortOrder = SortingUtil.getInstance().getSortBy();
            // Any sort order other than RELEVANCE falls through to label grouping.
            if (sortOrder == SortBy.RELEVANCE) {
                return buildRelevanceGroups(entities);
            }
            return groupByLabel(entities);
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("EntityListLayoutLoader", "LoadError");
        }
        return null;
    }

    private List groupByLabel(List entities) {
        return labelGrouper.group(entities);
    }

    // Builds a list of two groups: entities in the current range and all entities in this book.
    // Both groups are sorted by name.
    private List buildRelevanceGroups(List entities) {
        List result = new ArrayList(2);
        ResourceLoader resourceLoader = createResourceLoader();
        String currentPageTitle = resourceLoader.getString("xray.relevance.current.page");
        String inBookTitle = resourceLoader.getString("xray.relevance.in.book");

        // Copied from a HashSet into a list so it can be sorted; the set has already collapsed
        // entities mentioned more than once into one entry.
        List entitiesInCurrentRange = new ArrayList(findEntitiesInCurrentRange(entities));
        if (!entitiesInCurrentRange.isEmpty()) {
            Collections.sort(entitiesInCurrentRange, Entity.NAME_COMPARATOR);
        }
        result.add(new LabeledGroup(currentPageTitle, entitiesInCurrentRange));

        // The second group always holds every loaded entity, including those already in the first
        // group.
        List allEntitiesInThisBook = new ArrayList(entities);
        Collections.sort(allEntitiesInThisBook, Entity.NAME_COMPARATOR);
        result.add(new LabeledGroup(inBookTitle, allEntitiesInThisBook));
        return result;
    }

    /**
     * Subclasses can override this to supply another ResourceLoader for the group titles.
     */
    protected ResourceLoader createResourceLoader() {
        return new ResourceLoader();
    }

    private Set findEntitiesInCurrentRange(List entities) {
        PositionRange range = Xray.sdkUtil.getCurrentRange();
        // Without a current range the first group is empty and no occurrence query runs.
        if (null == range) {
            return Collections.EMPTY_SET;
        }

        // Indexed by id so each mention's ENTITY value maps back to an already loaded Entity;
        // mentions of entities not in the list, such as other types when the list is filtered, are
        // dropped by the lookup below.
        Map entitiesMap = new HashMap(entities.size());
        for (int i = 0; i < entities.size(); i++) {
            Entity e = (Entity) entities.get(i);
            entitiesMap.put(new Integer(e.id), e);
        }

        Set entitiesInCurrentRange = new HashSet();
        ResultSet mentionsRs = mentionsQuery.executeWithArgs(adapter, new String[] { Integer.toString(range.start - RANGE_PADDING), Integer.toString(range.getEnd()) });

        try {
            if (mentionsRs.moveTo(0)) {
                do {
                    int mentionStart = mentionsQuery.getValue(mentionsRs, DB.OCCURRENCES.START);
                    int mentionEnd = mentionStart + mentionsQuery.getValue(mentionsRs, DB.OCCURRENCES.LENGTH);

                    // Filter out the mentions that we are not interested in.
                    if (mentionStart >= range.getEnd() || mentionEnd <= range.start) {
                        // In a do/while, continue jumps to the while test, so the cursor still
                        // advances.
                        continue;
                    }
                    Integer entityId = new Integer(mentionsQuery.getValue(mentionsRs, DB.OCCURRENCES.ENTITY));
                    Entity entity = (Entity) entitiesMap.get(entityId);
                    if (entity != null) {
                        entitiesInCurrentRange.add(entity);
                    }
                } while (mentionsRs.next());
            }
        } finally {
            mentionsRs.close();
        }
        return entitiesInCurrentRange;
    }
}
