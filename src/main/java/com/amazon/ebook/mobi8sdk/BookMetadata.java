/*
 * Exposes a book file's descriptive and licensing metadata as plain getters: title, authors,
 * identifiers, publication details, sample bounds, DRM, clipping and text-to-speech flags, plus
 * dispose to release the object.
 */
package com.amazon.ebook.mobi8sdk;

import java.util.ArrayList;

/**
 * The descriptive metadata of a book file.
 */
public interface BookMetadata {
    String getBookTitle();

    String getBookRights();

    int getBookSize();

    /**
     * Raw ArrayList, so the element type is unchecked and callers cast each author themselves.
     */
    ArrayList getAuthors();

    String getASIN();

    String getCdeKey();

    String getCdeType();

    String getGUID();

    String getBookPublicationDate();

    String getPublisher();

    int getVersion();

    boolean isSample();

    boolean isTSC();

    boolean isLocationsMatch();

    int getSampleStartLocation();

    int getSampleEndLocation();

    int getClippingLimit();

    String getWatermark();

    boolean hasDRM();

    int getContentLanguage();

    boolean isTTSAllowed();

    boolean isTTSMetadataPresent();

    boolean isPublisherLimit();

    int getStartReadingLocation();

    int getContentType();

    /** Whether the book has the numbered special feature (12: embedded fonts). */
    boolean hasSpecialFeature(int feature) throws Mobi8SDKException;

    void dispose();
}
