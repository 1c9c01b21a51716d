// Stand-in for the device's reader commons API: what a content update is about (the item and its sidecar folders).
package com.amazon.kindle.reader.commons.content;

public class ContentUpdateAttributes {
    private final String cdeKey;
    private final String cdeType;
    private final String contentPath;

    /**
     * @param contentPath the sidecar folder in use now
     * @param updatePath the sidecar folder of the update (not read by the callers)
     */
    public ContentUpdateAttributes(String cdeKey, String cdeType, String contentPath, String updatePath, String guid) {
        this.cdeKey = cdeKey;
        this.cdeType = cdeType;
        this.contentPath = contentPath;
    }

    public String getCdeKey() { return cdeKey; }
    public String getCdeType() { return cdeType; }
    /** The sidecar folder in use now. */
    public String getContentPath() { return contentPath; }
}
