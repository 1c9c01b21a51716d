package com.amazon.ebook.yjsdk;

import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

/**
 * Holds metadata information that is retrieved about a single book.
 * 
 */
public class YJSDKBookMetadata
{

    /**
     * @param metaData the metaData to set
     */
    public void setMetaData(MetaData metaData)
    {
        // The object is stored as given. Every getter below dereferences it, so it must be set
        // before any getter is called.
        this.metaData = metaData;
    }

    /**
     * Raw metadata values of a book.
     * 
     */
    public class MetaData
    {
        /**
         * MetaData is a non-static inner class, so an instance has to be created through an
         * enclosing object, as outer.new MetaData().
         */
        public String asin, guid, title, language, authors, watermark, contentLocation, 
            cdeKey, cdeType, publicationDate, publisher, sourceUrl, sourceName,
            extraInfo, extraInfoAlt, tag, rights;
        public int size, clippingLimit, sampleStartLocation, sampleEndLocation, contentType, displayType, ttsSampleCount;
        public float version;
        public boolean sample;
        public boolean drm;
        public boolean tsc;
        public boolean locationsMatch;
        public boolean ttsMetadataPresent;
        public boolean ttsAllowed;
        public boolean publisherLimit;
        public int ttsMode;
        public long fileSize;
        public boolean bookmarkable, highlightable, dictionary, fourthExtraFlag, thirdExtraFlag, secondExtraFlag, firstExtraFlag, fixedLayout;
    }

    /**
     * getClippingLimit clamps the raw value to between 0 and this bound.
     */
    public static final int MAX_CLIPPING_LIMIT = 100;
    /**
     * These are the display types accepted for TTS when extended TTS support is on.
     */
    public static final int[] SUPPORTED_CONTENT_TYPES = new int[]{1, 2};
    public static final int DEFAULT_CONTENT_TYPE = 1;

    MetaData metaData;

    public String getASIN(){return metaData.asin;} 
    public String getBookTitle(){return metaData.title;} 
    public String getLanguage() {return metaData.language;}
    public int getBookSize() { return metaData.size; }
    public String getAuthors() { return metaData.authors; }
    public String getBookPublicationDate() { return metaData.publicationDate; }
    public String getBookRights() { return metaData.rights; }
    public String getCdeKey()  { return metaData.cdeKey; }
    public String getCdeType(){return metaData.cdeType;}
    public String getPublisher(){return metaData.publisher;}
    public String getGUID(){return metaData.guid;}
    public String getWatermark() {return metaData.watermark;}   

    /**
     * The clipping limit, restricted to the range between 0 and 100.
     * @return the clipping limit
     */
    public int getClippingLimit()
    {
        // 150 gives 100, -5 gives 0, and 40 stays 40.
        return Math.max(0, Math.min(metaData.clippingLimit , MAX_CLIPPING_LIMIT));
    }

    public int getSampleStartLocation()
    {
        return metaData.sampleStartLocation;
    }

    public int getSampleEndLocation()
    {
        return metaData.sampleEndLocation;
    }

    /**
     * 
     * @return version of this book YJ type
     */
    public int getVersion() {return (int)metaData.version;}

    /**
     * @return true if this file is a sample version of the full book.
     */
    public boolean isSample()
    {
        return metaData.sample;
    }
    
    public boolean hasDRM(){return metaData.drm;}

    public boolean isTSC(){return metaData.tsc;}

    public boolean isLocationsMatch()
    {
        return metaData.locationsMatch;
    }

    public boolean isTTSMetadataPresent()
    {
        return metaData.ttsMetadataPresent;
    }

    public boolean isTTSAllowed()
    {
        return metaData.ttsAllowed;
    }

    public boolean isPublisherLimit()
    {
        return metaData.publisherLimit;
    }

    /**
     * @return the contentType
     */
    public int getContentType ()
    {
        return metaData.contentType;
    }

    /**
     * @return the contentLocation
     */
    public String getContentLocation ()
    {
        return metaData.contentLocation;
    }

    /**
     * Returns whether the book's display type is compatible with TTS.
     * 
     * @return true value if book is compatible with TTS, false otherwise
     */
    public boolean isTtsSupported() {

        // With extended TTS on, display type 1 or 2 qualifies. Otherwise only type 1 does.
        if (ReaderUtils.isExtendedTtsSupported())
        {
            return ArrayUtils.contains(metaData.displayType , SUPPORTED_CONTENT_TYPES);
        }
        else
        {
            return metaData.displayType == DEFAULT_CONTENT_TYPE;
        }
    }


    public boolean hasTtsSamples()
    {
        // A zero or negative count both mean no samples.
        return getTtsSampleCount() > 0;
    }
    
    /**
     * Returns true if the book is compatible with TTS and has TTS samples
     * 
     * @return true or false
     */
    public boolean isTtsSampleAvailable()
    {
        // Both conditions must hold. The check on display type comes first.
        return isTtsSupported() && hasTtsSamples();
    }

    /**
     * @return the display type of the book
     */
    public int getDisplayType() {

        return metaData.displayType;
    }
    
    /**
     * @return the number of tts samples the book has.
     */
    public int getTtsSampleCount ()
    {
        return metaData.ttsSampleCount;
    }
    /**
     * @return the tag
     */
    public String getTag ()
    {
        return metaData.tag;
    }

    /**
     * @return the sourceUrl
     */
    public String getSourceUrl ()
    {
        return metaData.sourceUrl;
    }

    /**
     * @return the Source Name
     */
    public String getSourceName ()
    {
        return metaData.sourceName;
    }

    /**
     * @return true if contents are bookmarkable 
     */
    public boolean isBookmarkable()
    {
        return metaData.bookmarkable;
    }

    /**
     * @return true if contents are highlightable 
     */
    public boolean isHighlightable()
    {
        return metaData.highlightable;
    }
    
    /**
     * @return true if content is a dictionary file.
     */
    public boolean isDictionary()
    {
        return metaData.dictionary;
    }

    /**
     * @return the extraInfo
     */
    public String getExtraInfo ()
    {
        return metaData.extraInfo;
    }

    /**
     * @return the extraInfoAlt
     */
    public String getExtraInfoAlt ()
    {
        return metaData.extraInfoAlt;
    }
}
