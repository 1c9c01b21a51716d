/*
 * Book-wide settings: hyphenation, page progression, orientation and page dimensions, with the
 * enumerated ones returned as int indexes.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IDocumentData extends Disposable {
    public int getHyphenationOptionIndex();
    public String getHyphenationLanguage();
    public String[] getHyphenationOverrides();
    public int getPageProgressionDirectionIndex();
    public int getOrientationIndex();
    public int getWideDimension();
    public int getNarrowDimension();
    public IPropertyList getProperties() throws YJReaderSDKException;
}
