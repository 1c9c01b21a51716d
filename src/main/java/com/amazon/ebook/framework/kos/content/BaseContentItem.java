/*
 * Gives every ContentItem accessor a neutral default, so that subclasses override only the
 * properties they hold. Object getters return null, flags return false and counters return 0. The
 * setters discard their argument, so an item that does not override them keeps no last-read
 * position, excluded transport methods or forced flag.
 */
package com.amazon.ebook.framework.kos.content;

import com.amazon.ebook.framework.device.comm.ws.LastRead;
import com.amazon.ebook.framework.device.comm.ws.ReadingPosition;

import java.net.URI;
import java.util.List;

/**
 * A content item that knows nothing yet: every property is unset (null, false or 0). Items
 * (catalog entries, groups, collections, search results) extend it and override what they hold.
 */
public abstract class BaseContentItem implements ContentItem {

    public String getFileAlias() { return null; }
    public String getHash() { return null; }
    public String getTitle() { return null; }
    public String getAsin() { return null; }
    /**
     * getAsin and getASIN are separate methods; a subclass that overrides only one still answers
     * null from the other.
     */
    public String getASIN() { return null; }
    public String getCdeKey() { return null; }
    public String getCdeType() { return null; }
    public String getContentId() { return null; }
    public String getContentCategory() { return null; }
    public Object getProperty(ContentRequest key) { return null; }
    public String getSource() { return null; }
    public int getChangeCount() { return 0; }
    /**
     * Returns false for any since value, so an item that does not override this never counts as
     * changed.
     */
    public boolean hasMetadataChanged(long since) { return false; }
    public boolean isLocal() { return false; }
    public boolean isDownloaded() { return false; }
    public boolean isArchived() { return false; }
    public boolean isDeleted() { return false; }
    public boolean isOutdated() { return false; }
    public boolean isUnreadable() { return false; }
    public boolean isSample() { return false; }
    public boolean isFavorite() { return false; }
    public boolean isPurgeable() { return false; }
    public boolean isNews() { return false; }
    public boolean isNewspaper() { return false; }
    public boolean isMagazine() { return false; }
    public boolean isRffItem() { return false; }
    public boolean isPendingRff() { return false; }
    public String getAction() { return null; }
    /**
     * Returns 0, not a missing marker, so a caller cannot tell an unset sequence from sequence 0.
     */
    public long getSequence() { return 0; }
    public String getReferenceId() { return null; }
    public boolean isLastRead() { return false; }
    public LastRead getLastRead() { return null; }
    public void setLastRead(LastRead lastRead) { }
    public ReadingPosition getReadingPosition() { return null; }
    public void setExcludedTransportMethods(List methods) { }
    public void setForced(Boolean forced) { }
}
