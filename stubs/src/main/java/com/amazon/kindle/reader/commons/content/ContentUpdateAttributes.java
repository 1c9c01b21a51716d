// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

public class ContentUpdateAttributes {
    public String getCdeKey() { return null; }
    public String getCdeType() { return null; }
    public String getContentPath() { return null; }
}
