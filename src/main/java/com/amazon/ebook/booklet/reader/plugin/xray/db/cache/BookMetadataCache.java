/*
 * Loads the single book-metadata row from a sidecar database on first request and keeps it for the
 * life of the cache. getMetadata runs the shared query through the adapter, reads nine columns
 * into a BookMetadata, and returns that same object on later calls.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.cache;

import com.amazon.ebook.booklet.reader.plugin.xray.db.DB;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.BookMetadata;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.Selectable;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DatabaseStringUtil;
import com.amazon.kindle.database.ResultSet;

public class BookMetadataCache
{

    /**
     * Shared by all instances; with limit(1) the query returns at most one row, even if the table
     * holds more.
     */
    private static final QueryBuilder QUERY = new QueryBuilder()
            .selectColumns(new Selectable[]{DB.bookMetadataTable.startLocation,
                    DB.bookMetadataTable.endLocation, DB.bookMetadataTable.hasImages,
                    DB.bookMetadataTable.hasExcerpts, DB.bookMetadataTable.showSpoilersDefault,
                    DB.bookMetadataTable.numPeople, DB.bookMetadataTable.numTerms,
                    DB.bookMetadataTable.numImages, DB.bookMetadataTable.previewExcerptIds})
            .from(DB.bookMetadataTable)
            .limit(1);

    private final SidecarDatabaseAdapter adapter;
    /**
     * Stays null until a load finds a row.
     */
    private BookMetadata metadata;

    public BookMetadataCache(SidecarDatabaseAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    /**
     * If the table is empty, metadata stays null, so this returns null and runs the query again on
     * each later call.
     */
    public synchronized BookMetadata getMetadata()
    {
        if (metadata == null)
        {
            loadMetadata();
        }
        return metadata;
    }

    private void loadMetadata()
    {
        ResultSet it = QUERY.execute(adapter);
        try
        {
            if (it.moveToPosition(0))
            {
                // The argument order must match the BookMetadata constructor; previewExcerptIds is
                // stored as a string and parsed into an int list.
                metadata = new BookMetadata(QUERY.readInt(it, DB.bookMetadataTable.startLocation),
                        QUERY.readInt(it, DB.bookMetadataTable.endLocation),
                        QUERY.readInt(it, DB.bookMetadataTable.hasImages),
                        QUERY.readInt(it, DB.bookMetadataTable.hasExcerpts),
                        QUERY.readInt(it, DB.bookMetadataTable.showSpoilersDefault),
                        QUERY.readInt(it, DB.bookMetadataTable.numPeople),
                        QUERY.readInt(it, DB.bookMetadataTable.numTerms),
                        QUERY.readInt(it, DB.bookMetadataTable.numImages),
                        DatabaseStringUtil.parseIntList(
                                QUERY.readString(it, DB.bookMetadataTable.previewExcerptIds)));
            }
        }
        finally
        {
            // The result set is closed even if a read or parse throws; in that case metadata is
            // never assigned, so the next call tries again.
            it.close();
        }
    }

}
