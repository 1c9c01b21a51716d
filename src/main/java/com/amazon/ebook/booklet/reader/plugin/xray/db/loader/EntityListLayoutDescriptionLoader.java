/*
 * Loads the plain description of one entity for the entity list layout. loadDescription queries
 * DESCRIPTIONS by entity id, reads only the first row through
 * DescriptionUtil.readSimpleDescription and closes the cursor. It returns null both when no row
 * exists and when an exception is logged and reported.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Description;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DescriptionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;

public class EntityListLayoutDescriptionLoader extends BaseLoader {
    private static final Log LOG = Log.getLogger("EntityListLayoutDescriptionLoader");

    /**
     * Selects only text and source, not the source labels or license columns that the detail
     * loaders fetch through their joins.
     */
    private static final QueryBuilder descriptionQuery = new QueryBuilder()
                    .select(new Selectable[] { DB.DESCRIPTIONS.TEXT,
                                                    DB.DESCRIPTIONS.SOURCE })
                    .from(DB.DESCRIPTIONS)
                    .where(DB.DESCRIPTIONS.ENTITY);

    private final int entityId;

    public EntityListLayoutDescriptionLoader(SidecarDatabaseAdapter adapter, int entityId) {
        super(adapter);
        this.entityId = entityId;
    }

    public Description loadDescription() {
        try {
            Description result = null;
            ResultSet cursor = descriptionQuery.executeWithValue(adapter, entityId);
            try {
                // Any further description rows for the same entity are ignored.
                if (cursor.moveTo(0)) {
                    result = DescriptionUtil.readSimpleDescription(descriptionQuery, cursor);
                }
            } finally {
                cursor.close();
            }
            return result;
        } catch (Exception e) {
            LOG.warning("Exception reading database", e);
            MetricUtil.getInstance().reportError("EntityListLayoutDescriptionLoader", "LoadError");
        }
        return null;
    }
}
