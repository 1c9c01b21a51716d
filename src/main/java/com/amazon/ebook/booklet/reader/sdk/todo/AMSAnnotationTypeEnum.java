/*
 * Annotation kinds, each with its type name and whether it covers a range. NOTE, HIGHLIGHT,
 * CLIPPING and GRAPHICAL_HIGHLIGHT are ranges; bookmarks and the last-read, most-recent-read and
 * continuous-read marks are single points.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

public enum AMSAnnotationTypeEnum {
    NOTE("kindle.note", true),
    HIGHLIGHT("kindle.highlight", true),
    BOOKMARK("kindle.bookmark", false),
    CLIPPING("kindle.clipping", true),
    LPR("kindle.last_read", false),
    MRPR("kindle.most_recent_read", false),
    GRAPHICAL_HIGHLIGHT("kindle.graphical_highlight", true),
    CONTINUOUS_READ("kindle.continuous_read", false);
    private final String annotationTypeName;
    private final boolean rangeAnnotation;

    AMSAnnotationTypeEnum(String annotationTypeName, boolean rangeAnnotation) {
        this.annotationTypeName = annotationTypeName;
        this.rangeAnnotation = rangeAnnotation;
    }

    public String getAnnotationTypeName() {
        return this.annotationTypeName;
    }

    public boolean isRangeAnnotation() {
        return this.rangeAnnotation;
    }

    /**
     * getValue returns the same type name, and hasEndPosition the same flag as isRangeAnnotation.
     */
    public String getValue() {
        return getAnnotationTypeName();
    }

    /** Range annotations have an end position. */
    public boolean hasEndPosition() {
        return isRangeAnnotation();
    }
}
