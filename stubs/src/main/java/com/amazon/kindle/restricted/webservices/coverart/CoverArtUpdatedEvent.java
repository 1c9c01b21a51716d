// Stand-in for the device's cover art service (fetches covers from the store's servers; no network here): a cover changed.
package com.amazon.kindle.restricted.webservices.coverart;

public class CoverArtUpdatedEvent {

    /** What happened to the cover. */
    public enum CoverArtEventType {
        UPDATED, FAILED;

        public static final CoverArtEventType kSp = UPDATED;
        public static final CoverArtEventType mlh = UPDATED;
    }

    private final CoverArtEventType type;
    private final String imagePath;

    public CoverArtUpdatedEvent(CoverArtEventType type, String imagePath) {
        this.type = type;
        this.imagePath = imagePath;
    }

    public CoverArtEventType getType() { return type; }
    public CoverArtEventType cNP() { return type; }
    public CoverArtEventType dhY() { return type; }
    public String getImagePath() { return imagePath; }
}
