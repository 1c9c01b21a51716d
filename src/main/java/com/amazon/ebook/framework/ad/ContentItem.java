/*
 * Describes one content record: identity, version, type, priority, size, times, title, its local
 * files, and URL and MIME details. The with methods each take one or a few values and return a
 * ContentItem, so calls can be chained. The comparators in this package read only getId,
 * getPriorityOverride, getDefaultPriority and getTimestamp.
 */
package com.amazon.ebook.framework.ad;

public interface ContentItem
{
    /**
     * IdComparator orders items by this string's natural order, so it must be non-null for sorting
     * to work.
     */
    String getId();
    
    long getVersion();
    
    ContentType getType();
    
    /**
     * PriorityComparator uses this only when getPriorityOverride returns null, and a larger value
     * sorts earlier.
     */
    int getDefaultPriority();
    
    /**
     * Boxed so that null can mean there is no override; a non-null value replaces
     * getDefaultPriority in PriorityComparator, even when it is lower.
     */
    Integer getPriorityOverride();
    
    long getSizeBytes();
    
    /**
     * Breaks priority ties in PriorityComparator, where the smaller timestamp sorts first.
     */
    long getTimestamp();
    
    long getExpiry();
    
    String getTitle();
    
    LocalFile getPrimaryFile();
    
    LocalFile getSecondaryFile();
    
    LocalFile getThumbnailFile();
    
    LocalFile getDataFile();
    
    LocalFile getCoverFile();
    
    String getDescription();
    
    String getUrl();
    
    String getMimeType();
    
    ContentKind getKind();
    
    boolean isInstalled();
    
    boolean isAfter(final long p0);
    
    boolean isBefore(final long p0);
    
    boolean isCurrent(final long p0);
    
    String formatRange(final int p0, final int p1);
    
    long computeRange(final int p0, final int p1);
    
    void copyFrom(final ContentItem p0);
    
    boolean isLocal();
    
    boolean isDirty();
    
    void setFlags(final int p0);
    
    int getFlags();
    
    void setTimestamp(final long p0);
    
    long getLastUpdated();
    
    void resetState();
    
    void save();
    
    boolean isPending();
    
    boolean hasFile(final String p0);
    
    boolean isInRange(final int p0, final int p1);
    
    boolean overlaps(final int p0, final int p1);
    
    boolean contains(final int p0, final int p1);
    
    ContentItem withName(final String p0);
    
    ContentItem withVersion(final long p0);
    
    ContentItem withType(final ContentType p0);
    
    ContentItem withFileInfo(final String p0, final String p1, final String p2);
    
    ContentItem withMeta(final String p0, final String p1, final String p2);
    
    ContentItem withFlags(final int p0);
    
    ContentItem withPriority(final Integer p0);
    
    ContentItem withExpiry(final long p0);
    
    ContentItem withCreated(final long p0);
    
    ContentItem withUpdated(final long p0);
    
    ContentItem withTitle(final String p0);
    
    ContentItem withDescription(final String p0);
    
    ContentItem withUrl(final String p0);
    
    ContentItem withLocation(final String p0, final String p1, final String p2);
    
    ContentItem withDataFile(final LocalFile p0);
    
    ContentItem withMetadata(final String p0, final String p1, final String p2);
    
    ContentItem withThumbnail(final LocalFile p0);
    
    ContentItem withPaths(final String p0, final String p1, final String p2);
    
    ContentItem withPrimaryFile(final LocalFile p0);
    
    ContentItem withSecondaryFile(final LocalFile p0);
    
    ContentItem withTertiaryFile(final LocalFile p0);
    
    ContentItem withMime(final String p0);
    
    ContentItem withKind(final ContentKind p0);
    
    ContentItem withPublic(final boolean p0);
    
    ContentItem create();
    
    boolean isValid();
    
    void setHidden(final boolean p0);
    
    boolean isHidden();
    
    void setPinned(final boolean p0);
}
