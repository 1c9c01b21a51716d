/*
 * Read-only view of a book's metadata: title, size, authors, identifiers, sample location range,
 * DRM and text-to-speech flags, content type and language. getAuthors returns a raw ArrayList, so
 * its element type is unchecked. Only hasSpecialFeature declares AndroidSDKException.
 */
package com.amazon.ebook.androidsdk;

import java.util.ArrayList;

public interface BookMetadata extends Disposable {

    public String getBookTitle();

    public int getBookSize();

    public ArrayList getAuthors();

    public String getBookDescription();

    public String getBookPublicationDate();

    public String getBookRights();

    public String getASIN();

    public String getCdeKey();

    public String getCdeType();

    public String getPublisher();

    public String getGUID();

    public String getWatermark();

    public int getClippingLimit();

    public int getContentLanguage();

    public int getSampleStartLocation();

    public int getSampleEndLocation();

    public int getVersion();

    public boolean isSample();

    public boolean hasDRM();

    public boolean isTSC();

    public boolean isLocationsMatch();

    public boolean isTTSMetadataPresent();

    public boolean isTTSAllowed();

    public boolean isPublisherLimit();

    public int getContentType();

    public boolean hasSpecialFeature(int feature) throws AndroidSDKException;
}
