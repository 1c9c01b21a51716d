/*
 * Declares what an ad unit holds and how it is checked. It has five resource slots, each set from
 * a root, a sub-path and a file name and read back as an AdResource. Its time checks take the
 * moment to test as an argument. It also has rate-limit settings and two pause flags.
 */
package com.amazon.ebook.framework.ad;

/**
 * Describes one ad unit of an ad package: its name, version, type, priority, display window,
 * offer status and the resources (details page, banner, screen saver, thumbnail, snippet) it
 * shows. The setters return the descriptor so they can be chained.
 */
public interface AdDescriptor {

    AdDescriptor setPrimaryParts(String root, String subPath, String filename);
    AdDescriptor setFallbackParts(String root, String subPath, String filename);
    AdDescriptor setSecondaryParts(String root, String subPath, String filename);
    AdDescriptor setTertiaryParts(String root, String subPath, String filename);
    AdDescriptor setExtrasParts(String root, String subPath, String filename);

    String getName();
    long getVersion();
    AdType getType();
    int getPriority();
    /**
     * A boxed Integer, so the retry limit may be null.
     */
    Integer getRetryLimit();
    long getStartTime();
    long getDisplayEnd();
    long getExpiry();
    String getChecksum();
    AdResource getPrimary();
    AdResource getFallback();
    AdResource getSecondary();
    AdResource getTertiary();
    AdResource getExtras();
    String getLabel();
    String getTitle();
    String getUrl();
    /**
     * AdItem treats any non-null status as a purchase ad.
     */
    AdStatus getStatus();
    boolean isValid();

    AdDescriptor setName(String name);
    AdDescriptor setVersion(long version);
    AdDescriptor setType(AdType type);
    AdDescriptor setPriority(int priority);
    AdDescriptor setRetryLimit(Integer retryLimit);
    AdDescriptor setStartTime(long startTime);
    AdDescriptor setDisplayEnd(long displayEnd);
    AdDescriptor setExpiry(long expiry);
    AdDescriptor setChecksum(String checksum);
    AdDescriptor setLabel(String value);
    AdDescriptor setTitle(String value);
    AdDescriptor setUrl(String url);
    AdDescriptor setStatus(AdStatus status);
    AdDescriptor setValid(boolean status);

    /**
     * The time is passed in, so a caller can judge several ads against one reference time, as
     * AdQuery does with its getTime.
     */
    boolean isInDisplayWindow(long theTime);
    boolean isInValidWindow(long theTime);
    boolean isExpired(long theTime);
    void copyResourcesFrom(AdDescriptor other);
    boolean areAllResourcesReady();

    /**
     * The limit is given as a request count and a window length in milliseconds.
     */
    boolean isRateLimitEnabled();
    void setMaxRequests(int maxRequests);
    int getMaxRequests();
    void setWindowMillis(long windowMillis);
    long getWindowMillis();

    AdDescriptor create();
    boolean isPaused();
    void setPaused(boolean paused);
    /**
     * AdUnit's setEnabled sets this flag to the inverse, and AdQuery skips suspended ads while its
     * enabledOnly setting holds.
     */
    boolean isSuspended();
    void setSuspended(boolean suspended);
}
