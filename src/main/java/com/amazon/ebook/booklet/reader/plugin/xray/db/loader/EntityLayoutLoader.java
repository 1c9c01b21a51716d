/*
 * Gathers what an entity detail layout needs: the entity with label, type and description, an
 * optional full entity list, a title string, and three flags from book metadata. loadEntityLayout
 * runs one joined query for the entity id and reads only its first row. It then picks the list and
 * title by whether the id is 0 and returns everything in a Result. The cursor is closed in a
 * finally block; any exception is logged, reported and turns into null.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.BookMetadata;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DescriptionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.EntityUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

import java.util.List;

public class EntityLayoutLoader extends BaseLoader {
    private static final Log LOG = Log.getLogger("EntityLayoutLoader");

    /**
     * Joins ENTITIES to DESCRIPTIONS and SOURCES so label, description text and source attribution
     * come back together for a single entity id.
     */
    private static final QueryBuilder entityLayoutQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.ENTITIES.ID,
                                                    DB.ENTITIES.LABEL,
                                                    DB.ENTITIES.ALT_LABEL,
                                                    DB.ENTITIES.TYPE,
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

    public static class Result {

        public final Entity entity;

        public final List entityList;
        /**
         * flagOne, flagTwo and flagThree hold the same values as hasImages, hasTopMentions and
         * interactive respectively; the constructor copies each argument into both fields.
         */
        public final boolean flagOne;
        public final boolean flagTwo;
        public final boolean flagThree;
        public final String title;
        /**
         * The flags the entity layout reads: images, excerpts (the top mentions /
         * notable clips tab) and whether spoilers show by default (the layout's "interactive", which
         * it passes to SpoilerUtil.isShowingSpoilers as the default).
         */
        public final boolean hasImages;
        public final boolean hasTopMentions;
        public final boolean interactive;

        /**
         * Private, so only loadEntityLayout creates Results; entity and entityList may be null
         * here, unlike the null-checked Result in AllMentionsLayoutLoader.
         */
        private Result(Entity entity, List entityList, boolean flagOne, boolean flagTwo,
                        boolean flagThree, String title) {
            this.entity = entity;
            this.entityList = entityList;
            this.flagOne = flagOne;
            this.flagTwo = flagTwo;
            this.flagThree = flagThree;
            this.title = title;
            this.hasImages = flagOne;
            this.hasTopMentions = flagTwo;
            this.interactive = flagThree;
        }
    }

    private final int entityId;

    public EntityLayoutLoader(SidecarDatabaseAdapter adapter, int entityId) {
        super(adapter);
        this.entityId = entityId;
    }

    public Result loadEntityLayout() {
        try {
            Entity entity = null;

            ResultSet rs = entityLayoutQuery.executeWithValue(adapter, entityId);
            try {
                // With no row the entity stays null, and the method still returns a Result
                // carrying the list, title and flags.
                if (rs.moveTo(0)) {
                    // entityType holds the value of the ID column and becomes the Entity's id
                    // argument; the type itself is read separately through readEntityType.
                    int entityType = entityLayoutQuery.getValue(rs, DB.ENTITIES.ID);

                    entity = new Entity(entityType,
                                    EntityUtil.readLabel(adapter, entityLayoutQuery, rs),
                                    adapter.readEntityType(entityLayoutQuery, rs, DB.ENTITIES.TYPE),
                                    DescriptionUtil.readDescription(adapter, entityLayoutQuery, rs),
                                    0);
                }

                // Id 0 also loads the entity list and uses a different title string.
                String title;
                // Stays null for any id other than 0.
                List entityList = null;

                if (entityId == 0) {
                    entityList = adapter.getEntityList();
                    title = adapter.getString(1000);

                } else {
                    title = adapter.getString(1001);
                }

                // A null metadata object throws on the next line, and the outer catch converts
                // that into a null return.
                BookMetadata metadata = adapter.getBookMetadata();

                return new Result(entity, entityList, metadata.flagOne, metadata.flagTwo, metadata.flagThree, title);
            } finally {
                rs.close();
            }
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("EntityLayoutLoader", "LoadError");
        }
        return null;
    }
}
