// Stand-in for the device's webservices host API (webservices.coverart): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.coverart;

public class CoverArtUpdatedEvent {
    public static final Object CoverArtEventType = null;
    public boolean cNP() { return false; }
    public String getImagePath() { return null; }
}
