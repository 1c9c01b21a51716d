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
}
