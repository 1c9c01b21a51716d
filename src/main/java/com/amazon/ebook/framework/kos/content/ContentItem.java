package com.amazon.ebook.framework.kos.content;

import com.amazon.ebook.framework.device.comm.ws.LastRead;
import com.amazon.ebook.framework.device.comm.ws.ReadingPosition;

import java.net.URI;
import java.util.List;

/**
 * One item of the content catalog (a book, document, periodical issue, collection) or of the
 * server's to-do list for it: where its file is, what it is, and its properties by
 * {@link ContentKeys} key.
 */
public interface ContentItem {

    URI getUri();

    String getFilePath();

    /** The name the file also goes by in the catalog, or null. */
    String getFileAlias();

    String getHash();

    String getTitle();

    String getAsin();

    /** Same as getAsin. */
    String getASIN();

    String getCdeKey();

    String getCdeType();

    String getContentId();

    String getContentCategory();

    ContentTypes.ContentType getContentType();

    /** Loads the given attributes ahead of use; items that hold their attributes do nothing. */
    default void loadAttributes(ContentKeys.Key[] keys) { }

    int getVersion();

    Object getProperty(ContentRequest key);

    /** The group or feed the item came from, or null. */
    String getSource();

    /** The number of changes made to the item since it was loaded. */
    int getChangeCount();

    boolean hasMetadataChanged(long since);

    boolean isLocal();

    boolean isDownloaded();

    boolean isArchived();

    boolean isDeleted();

    boolean isOutdated();

    boolean isUnreadable();

    boolean isSample();

    boolean isFavorite();

    boolean isPurgeable();

    boolean isNews();

    boolean isNewspaper();

    boolean isMagazine();

    /** Whether the item came through the read-for-free programme. */
    boolean isRffItem();

    boolean isPendingRff();

    // The server's to-do entry for the item.

    /** The action the server asked for (download, delete, ...). */
    String getAction();

    long getSequence();

    String getReferenceId();

    boolean isLastRead();

    LastRead getLastRead();

    void setLastRead(LastRead lastRead);

    ReadingPosition getReadingPosition();

    void setExcludedTransportMethods(List methods);

    default Object getValue(ContentRequest key) { return getProperty(key); }
    default Object getMetadata(ContentRequest key) { return getProperty(key); }
}
