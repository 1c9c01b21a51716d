// Stand-in for the device's content catalog: one entry (book, periodical, document) as the catalog describes it.
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.util.text.LString;
import java.util.Date;

public interface CatalogEntry {
    com.amazon.ebook.util.lang.UUID getUUID();
    String getCdeKey();
    String getCDEType();
    String getEntryType();
    String getLocation();
    String getMimeType();
    int getOriginType();
    int getOwnershipType();
    float getPercentFinished();
    Date getLastAccessDate();
    String getThumbnailLocation();
    LString[] getTitles();
    Credit[] getCredits();
    boolean isVisibleInHome();
    Object getProperty(String name);
    /** What a full-text query matched in the entry, by index name; null: this catalog keeps no text index. */
    default java.util.Map getMatchInfo() { return null; }
    /** The entry's content state as stored under "contentState" (0 when unset). */
    default int getContentState() {
        Object state = getProperty("contentState");
        return state instanceof Number ? ((Number) state).intValue() : 0;
    }
}
