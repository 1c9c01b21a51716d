/*
 * Declares disposable, read-only access to book-level metadata through getters only, with no
 * setters. It covers title, authors, several identifier strings, dimensions, binding direction,
 * orientation support, dates, cover references, illustrators, ownership, expiry and watermark.
 * getMetadataAsPropertyValue is the only member that takes a key and the only one that declares
 * YJReaderSDKException, so it is the one open-ended lookup among fixed getters.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EBindingDirection;
import com.amazon.yjreadersdk.EHyphensOption;
import com.amazon.yjreadersdk.EOrientationType;
import com.amazon.yjreadersdk.TimeStamp;
import com.amazon.yjreadersdk.YJReaderSDKException;

public interface IMetadata extends Disposable {
   double getBookVersion();

   String getBookTitle();

   String[] getAuthors();

   String getISBN();

   String getASIN();

   String getISBN10();

   String getISBN13();

   String getMHID();

   String getHyphenationLanguage();

   String getMime();

   int getWideDimension();

   int getNarrowDimension();

   String getIssueDate();

   boolean getIs_TTS_enabled();

   EBindingDirection getBindingDirection();

   boolean isSupportPortrait();

   boolean isSupportLandscape();

   String getBookDescription();

   EHyphensOption getHyphenationOption();

   String getPublisher();

   TimeStamp getCreationDate();

   /**
    * Cover page and cover image both come back as long values, not as objects.
    */
   long getCoverPage();

   long getCoverImage();

   String[] getIllustrators();

   String getCDEContentType();

   IPropertyValue getMetadataAsPropertyValue(String key) throws YJReaderSDKException;

   EOrientationType getOrientation();

   String getOwnerShipType();

   /**
    * Returns the ITimeStamp interface, while getCreationDate returns the concrete TimeStamp class.
    */
   ITimeStamp getExpiry();

   String getWatermark();
}
