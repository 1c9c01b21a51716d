/*
 * Reads an open book's metadata: header values by id as text, resources or 32/64-bit integers,
 * plus cover art and guide items. Each read may throw Mobi8SDKException.
 */
package com.amazon.ebook.mobi8sdk;

/**
 * Reads the metadata of an open book: header values, cover art and guide.
 */
public interface MetadataProvider {
    BookMetadata getBookMetadata() throws Mobi8SDKException;

    String getExtraHeaderValueAsString(int headerId) throws Mobi8SDKException;

    Resource getExtraHeaderValueAsResource(int headerId) throws Mobi8SDKException;

    /**
     * An unsigned 32-bit value held in a Java int reads as negative above Integer.MAX_VALUE.
     */
    int getExtraHeaderValueAsUINT32(int headerId) throws Mobi8SDKException;

    long getExtraHeaderValueAsUINT64(int headerId) throws Mobi8SDKException;

    boolean hasBigCoverArt() throws Mobi8SDKException;

    Resource getBigCoverArt() throws Mobi8SDKException;

    Resource getCoverArt() throws Mobi8SDKException;

    GuideItem[] getGuideItems() throws Mobi8SDKException;

    void dispose();
}
