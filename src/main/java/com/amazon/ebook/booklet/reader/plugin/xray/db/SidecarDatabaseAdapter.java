/*
 * Wraps one book's sidecar SQLite database file. getDatabase opens the connection lazily on its
 * first call, checks the file's user_version, runs any upgrade and creates three indexes. A
 * failure during that preparation closes the adapter and asks SidecarDatabaseManager to delete the
 * sidecar, so later calls fail with "Adapter is closed". After close the adapter stays closed, and
 * isClosed also reports true once the connection itself is no longer open. String and entity-type
 * columns store integer ids, which are turned into values through per-adapter caches.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db;

import com.amazon.ebook.booklet.reader.plugin.xray.db.cache.BookMetadataCache;
import com.amazon.ebook.booklet.reader.plugin.xray.db.cache.EntityTypeCache;
import com.amazon.ebook.booklet.reader.plugin.xray.db.cache.LocalizedStringCache;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.BookMetadata;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.QueryBuilder;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.Column;
import com.amazon.ebook.booklet.reader.plugin.xray.db.sql.column.IntegerColumn;
import com.amazon.ebook.booklet.reader.plugin.xray.db.util.DatabaseUpgradeUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ConnectionManager;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.io.File;
import java.util.List;

public class SidecarDatabaseAdapter {
    /**
     * Index definitions shared by all adapters and executed each time getDatabase prepares a new
     * connection.
     */
    private static final QueryBuilder entityExcerptIndex = new QueryBuilder().createIndex("idx_entity_excerpt", DB.entityExcerptTable, new Column[]{DB.entityExcerptTable.entityColumn});
    private static final QueryBuilder entityTypeIndex = new QueryBuilder().createIndex("idx_entity_type", DB.entityTable, new Column[]{DB.entityTable.typeColumn});
    private static final Log LOG = Log.getLogger("SidecarDatabaseAdapter");
    public static final int SCHEMA_VERSION = 1;
    private static final QueryBuilder occurrenceStartIndex = new QueryBuilder().createIndex("idx_occurrence_start", DB.occurrenceTable, new Column[]{DB.occurrenceTable.startColumn});
    private final BookMetadataCache bookMetadataCache;
    private final Book book;
    /**
     * Never reset once true, so a closed adapter cannot reopen.
     */
    private boolean closed;
    private DatabaseAdapter database;
    private final EntityTypeCache entityTypeCache;
    private final File file;
    protected int lastKnownVersion = 0;
    private final LocalizedStringCache stringCache;

    /**
     * Takes the caches from the caller instead of building them.
     */
    protected SidecarDatabaseAdapter(Book book, File file, LocalizedStringCache stringCache, EntityTypeCache entityTypeCache, BookMetadataCache bookMetadataCache) {
        this.file = file;
        this.book = book;
        this.stringCache = stringCache;
        this.entityTypeCache = entityTypeCache;
        this.bookMetadataCache = bookMetadataCache;
    }

    /**
     * Builds caches that read through this adapter.
     */
    protected SidecarDatabaseAdapter(Book book, File file) {
        this.file = file;
        this.book = book;
        this.stringCache = new LocalizedStringCache(this);
        this.entityTypeCache = new EntityTypeCache(this);
        this.bookMetadataCache = new BookMetadataCache(this);
    }

    /**
     * The first call connects and prepares the file; later calls return the same connection while
     * the adapter is not closed.
     */
    public synchronized DatabaseAdapter getDatabase() throws DatabaseException {
        // Checked first, so no new connection is made after close or after the connection was
        // closed elsewhere.
        if (isClosed()) {
            throw new DatabaseException("Adapter is closed");
        } else if (this.database != null) {
            return this.database;
        } else {
            try {
                this.database = openConnection(this.file.getAbsolutePath());
                this.database.setMode(2);
                ResultSet set = this.database.createStatement().executeQuery("PRAGMA user_version");
                // Only user_version 1, equal to SCHEMA_VERSION, is accepted. Example: a file that
                // reports 2 throws here, and the catch below handles it like any other failure, so
                // the adapter closes and the sidecar is deleted.
                if (set.getInt(0) != 1) {
                    throw new DatabaseException("Unsupported database version [version=" + set.getInt(0) + "]");
                }
                upgradeIfNeeded();
                occurrenceStartIndex.executeUpdate2(this);
                entityExcerptIndex.executeUpdate2(this);
                entityTypeIndex.executeUpdate2(this);
                return this.database;
            } catch (Exception cause) {
                // Any failure while opening means the sidecar is unusable; drop it
                close();
                SidecarDatabaseManager.getInstance().deleteSidecar(this.book);
                // The caller receives the original failure as the cause.
                throw new DatabaseException("Exception opening or preparing database; assuming corrupt", cause);
            }
        }
    }

    protected DatabaseAdapter openConnection(String fileName) {
        return ConnectionManager.getConnection(fileName);
    }

    /**
     * Synchronized with getDatabase, so a close cannot interleave with opening.
     */
    public synchronized void close() {
        this.closed = true;
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
    }

    public boolean isClosed() {
        // True after close, or when a connection exists but reports that it is no longer open.
        return this.closed || (this.database != null && !this.database.isOpen());
    }

    public Book getBook() {
        return this.book;
    }

    /**
     * The column holds an integer string id that the string cache resolves. A null here is an
     * error: it raises IllegalArgumentException naming the column expression.
     */
    public String getRequiredString(QueryBuilder queryBuilder, ResultSet set, IntegerColumn column) {
        if (!queryBuilder.isNull(set, (Column) column)) {
            return this.stringCache.get(queryBuilder.readInt(set, column));
        }
        throw new IllegalArgumentException("Null value in non-nullable string column [column=" + column.expression + "]");
    }

    /**
     * Same lookup as getRequiredString, but a null column yields null.
     */
    public String getOptionalString(QueryBuilder queryBuilder, ResultSet set, IntegerColumn column) {
        return queryBuilder.isNull(set, (Column) column) ? null : this.stringCache.get(queryBuilder.readInt(set, column));
    }

    public String getString(int stringId) {
        return this.stringCache.findString(stringId);
    }

    /**
     * Reads a type id and resolves it through the entity type cache; a null column yields null.
     */
    public EntityType getEntityType(QueryBuilder queryBuilder, ResultSet set, IntegerColumn column) {
        return queryBuilder.isNull(set, (Column) column) ? null : this.entityTypeCache.getType(queryBuilder.readInt(set, column));
    }

    public EntityType readEntityType(QueryBuilder queryBuilder, ResultSet set, IntegerColumn column) {
        return getEntityType(queryBuilder, set, column);
    }

    public EntityType getEntityType(int typeId) { return getEntityTypeById(typeId); }

    /** The entity types, the list the root entry (id 0) shows. */
    public List getEntityList() { return getEntityTypes(); }

    public EntityType getEntityTypeById(int typeId) {
        return this.entityTypeCache.getType(typeId);
    }

    public List getEntityTypes() {
        return this.entityTypeCache.get();
    }

    public BookMetadata getBookMetadata() {
        return this.bookMetadataCache.getMetadata();
    }

    /**
     * Reads the connection field directly, so getDatabase must have opened it first; otherwise
     * this throws NullPointerException.
     */
    public Statement getStatement() {
        return this.database.createStatement();
    }

    /**
     * Does nothing until a connection exists; getDatabase calls it after the version check.
     */
    protected void upgradeIfNeeded() {
        if (this.database != null) {
            DatabaseUpgradeUtil.upgradeIfNeeded(this.database);
        }
    }
}
