/*
 * Gives a book's metadata, its guide items (all, or one by key), extra header values by id as a
 * string, an int or a Resource, and cover art. hasBigCoverArt declares no exception and can be
 * checked before calling getBigCoverArt.
 */
package com.amazon.ebook.androidsdk;

public interface MetadataProvider extends Disposable {

    public BookMetadata getBookMetadata() throws AndroidSDKException;

    public GuideItem[] getGuideItems() throws AndroidSDKException;

    public GuideItem getGuideItem(String guideItemKey) throws AndroidSDKException;

    public String getExtraHeaderValueAsString(int headerId) throws AndroidSDKException;

    public int getExtraHeaderValueAsUINT32(int headerId) throws AndroidSDKException;

    public Resource getExtraHeaderValueAsResource(int headerId) throws AndroidSDKException;

    public boolean hasBigCoverArt();

    public Resource getBigCoverArt() throws AndroidSDKException;

    public Resource getCoverArt() throws AndroidSDKException;
}
