// Stand-in for the device's content catalog: an entry's fields, kept in a property map.
package com.amazon.kindle.content.catalog;

import com.amazon.ebook.util.text.LString;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CatalogItem implements CatalogEntry {
    protected final Map properties = new HashMap();

    public CatalogItem(String uuid) {
        properties.put("uuid", uuid);
    }

    /** The property of the name; an entry is visible on the home (isVisibleInHome) unless set otherwise. */
    public Object getProperty(String name) {
        return "isVisibleInHome".equals(name) ? Boolean.valueOf(isVisibleInHome()) : properties.get(name);
    }

    private String str(String name) { return (String) properties.get(name); }
    private int num(String name) {
        Number n = (Number) properties.get(name);
        return n == null ? 0 : n.intValue();
    }
    private boolean flag(String name) { return Boolean.TRUE.equals(properties.get(name)); }

    public com.amazon.ebook.util.lang.UUID getUUID() { return str("uuid") == null ? null : new com.amazon.ebook.util.lang.UUID(str("uuid")); }
    public String getCdeKey() { return str("cdeKey"); }
    public String getCDEKey() { return getCdeKey(); }
    public String getCDEType() { return str("cdeType"); }
    public String getCompanionCdeKey() { return str("companionCdeKey"); }
    public String getEntryType() { return str("type"); }
    public String getLocation() { return str("location"); }
    public String getMimeType() { return str("mimeType"); }
    public String getGUID() { return str("guid"); }
    public String getVersion() { return str("version"); }
    public String getThumbnailLocation() { return str("thumbnail"); }
    public String getPVCState() { return str("pvcState"); }
    public int getOriginType() { return num("originType"); }
    public int getOwnershipType() { return num("ownershipType"); }
    public com.amazon.ebook.util.content.catalog.ReadState getReadState() {
        Object v = properties.get("readState");
        return v instanceof Number ? com.amazon.ebook.util.content.catalog.ReadState.fromValue(((Number) v).intValue())
                : (com.amazon.ebook.util.content.catalog.ReadState) v;
    }
    /** Records the item's read state (the read-state service applies its records here). */
    public void setReadState(com.amazon.ebook.util.content.catalog.ReadState state) { properties.put("readState", state); }
    public int getContentSize() { return num("contentSize"); }
    public float getPercentFinished() {
        Number n = (Number) properties.get("percentFinished");
        return n == null ? 0f : n.floatValue();
    }
    public Date getLastAccessDate() { return (Date) properties.get("lastAccess"); }
    public Date getExpirationDate() { return (Date) properties.get("expiration"); }
    public Date getPublicationDate() { return (Date) properties.get("publicationDate"); }
    public LString[] getTitles() { return (LString[]) properties.get("titles"); }
    public LString getPublisher() { return (LString) properties.get("publisher"); }
    public Credit[] getCredits() { return (Credit[]) properties.get("credits"); }
    public String[] getLanguages() { return (String[]) properties.get("languages"); }
    public String[] getDisplayTags() { return (String[]) properties.get("displayTags"); }
    /** The entry's display objects (none: an empty list). */
    public Map[] getDisplayObjects() {
        Map[] objects = (Map[]) properties.get("displayObjects");
        return objects == null ? new Map[0] : objects;
    }
    public boolean isArchived() { return flag("archived"); }
    public boolean isDictionary() { return "Dictionary".equals(getCDEType()) || flag("dictionary"); }
    public boolean isVisibleInHome() { return !properties.containsKey("isVisibleInHome") || flag("isVisibleInHome"); }
}
