package com.amazon.ebook.booklet.reader.sdk;

/**
 * Parameters used in cache control.
 */
public interface BookCacheParams {
    /**
     * Returns the cache key.
     * @return The cache key.
     */
    default String getCacheKey() throws Exception { return getParameters(); }

    // Each format's parameters name the key differently; each name leads on to the next.
    default String getParameters() throws Exception { return toParamsString(); }

    default String toParamsString() throws Exception { return getCacheParams(); }

    default String getCacheParams() throws Exception { return toString(); }

    /** The parameters as the renderer takes them. */
    default String getRendererConfig() throws Exception { return getCacheKey(); }

}
