/*
 * Loads every entity type row from a sidecar database once, ordered by id. It serves the rows both
 * as an ordered list and by id. Either accessor triggers the single load, which fills both
 * collections in the same loop, so they hold the same entries.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.cache;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DatabaseStringUtil;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityTypeCache
{

    /**
     * Ordering by id keeps the list returned by get() in ascending id order.
     */
    private static final QueryBuilder QUERY = new QueryBuilder()
            .selectColumns(new Selectable[]{DB.typeTable.id, DB.typeTable.label, DB.typeTable.description,
                    DB.typeTable.icon, DB.typeTable.topMentionedEntities})
            .from(DB.typeTable)
            .orderBy((Selectable) DB.typeTable.id);

    private final SidecarDatabaseAdapter adapter;
    /**
     * Both are null until loadTypes runs, which then fills them together.
     */
    private List types;
    private Map typesById;

    public EntityTypeCache(SidecarDatabaseAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * Returns the cached list itself, so all callers share one instance.
     */
    public synchronized List get()
    {
        if (types == null)
        {
            loadTypes();
        }
        return types;
    }

    /**
     * Returns null for an id with no row; the id is boxed to an Integer to match the map keys.
     */
    public synchronized EntityType getType(int id)
    {
        if (typesById == null)
        {
            loadTypes();
        }
        return (EntityType) typesById.get(new Integer(id));
    }

    private void loadTypes()
    {
        ResultSet it = QUERY.execute(adapter);
        try
        {
            // Sized from the row count; an empty result leaves both collections empty but
            // non-null, so the query is not run again.
            types = new ArrayList(it.getLength());
            typesById = new HashMap(it.getLength());
            if (it.moveToPosition(0))
            {
                do
                {
                    int id = QUERY.readInt(it, DB.typeTable.id);
                    // The label is read through the adapter's getRequiredString and the
                    // description through getOptionalString; topMentionedEntities is a string
                    // parsed into an int list.
                    EntityType type = new EntityType(id,
                            adapter.getRequiredString(QUERY, it, DB.typeTable.label),
                            adapter.getOptionalString(QUERY, it, DB.typeTable.description),
                            QUERY.readInt(it, DB.typeTable.icon),
                            DatabaseStringUtil.parseIntList(
                                    QUERY.readString(it, DB.typeTable.topMentionedEntities)));
                    types.add(type);
                    // If an id repeats, both rows stay in the list, but the map keeps only the
                    // later one.
                    typesById.put(new Integer(id), type);
                } while (it.next());
            }
        }
        finally
        {
            // Closed even when a read throws partway through the rows.
            it.close();
        }
    }
}
