package com.amazon.ebook.yjsdk;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.SerializedPosition;
import com.amazon.yjreadersdk.WordIteratorMode;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookContent;
import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IDigitalBook;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.ISerializedPosition;

/**
 * YJSDKBookManager manages the YJ SDK content and position information of a
 * single book and creates word iterators for its default reading order.
 * 
 */
public class YJSDKBookManager
{
    /**
     * Logger
     */
    private static final Log LOG = Log.getLogger(YJSDKBookManager.class.getSimpleName());

    /**
     * The book handle is fixed at construction. The content and position info are derived from it
     * in init().
     */
    private final IDigitalBook digitalBook;

    // Obtained in init() and released in dispose()
    private IBookContent bookContent;
    /**
     * Both fields stay null until init() succeeds and again after dispose(). Every conversion
     * method dereferences bookPositionInfo, so calling one outside that window throws
     * NullPointerException.
     */
    private IBookPositionInfo bookPositionInfo;

    /**
     * A manager for the sdk's book capabilities
     * @param digitalBook the book, created from the book file.
     */
    public YJSDKBookManager(final IDigitalBook digitalBook)
    {
        this.digitalBook = digitalBook;
    }

    /**
     * Content is fetched before position info. If the second call fails, bookContent is already
     * held and stays held until dispose(). Either failure is logged and rethrown as
     * BOOK_INIT_FAILED with the SDK exception as cause.
     */
    public void init() throws BookException
    {
        try
        {
            bookContent = digitalBook.getContent();
        }
        catch (final YJReaderSDKException e)
        {
            final String errorMsg = "Failed to get BookContent from DigitalBook";
            LOG.fatal(errorMsg, e);
            throw new BookException(ReaderException.BOOK_INIT_FAILED, e);
        }

        try
        {
            bookPositionInfo = digitalBook.getBookPositionInfo();
        }
        catch (final YJReaderSDKException e)
        {
            final String errorMsg = "Failed to get BookPositionInfo from DigitalBook";
            LOG.fatal(errorMsg, e);
            throw new BookException(ReaderException.BOOK_INIT_FAILED, e);
        }
    }

    /**
     * Creates a word iterator to the book's default reading order, including
     * punctuation. This iterator can poll the book one word at a time.
     * 
     * @return Word iterator to the default reading order, or null on failure.
     */
    public YJSDKWordIterator createWordIterator()
    {
        try
        {
            // kITR_PUNCTUATION makes the iterator return punctuation tokens as well as words.
            return new YJSDKWordIterator(bookContent.getWordIterator(bookContent.getDefaultReadingOrder(),
                    WordIteratorMode.kITR_PUNCTUATION), bookPositionInfo);
        }
        catch (final YJReaderSDKException e)
        {
            LOG.error("Failed to create word iterator for defaut reading order", e);
        }
        return null;
    }

    /**
     * Creates a word iterator to the book's default reading order. The
     * iterator is positioned at a specific location, specified by the argument.
     * 
     * @param position
     *            a serialized base64 string representing the location in the book
     * @return Word iterator to the default reading order for the specified position, or null on failure.
     */
    public YJSDKWordIterator createWordIteratorAt(final String position)
    {
        final YJSDKWordIterator wordIter = createWordIterator();
        // A failed iterator creation passes through as null, and the seek is skipped.
        if (wordIter != null)
        {
            wordIter.seekSerializedPosition(position);
        }
        return wordIter;
    }

    /**
     * Converts a user location into a serialized String.
     * 
     * @param location
     *            user location
     * @return serialized base64 long position, or null on failure
     */
    public String locationToSerializedPosition(final int location)
    {
        // Both locals start null so the finally block disposes only what was actually created. The
        // base64 string is taken before either object is disposed.
        IPosition yjPos = null;
        ISerializedPosition serializedPos = null;
        try
        {
            yjPos = bookPositionInfo.convertLocationToPosition(location);
            serializedPos = SerializedPosition.getInstancePosition(yjPos);
            return serializedPos.asBase64();
        }
        catch (final YJReaderSDKException e)
        {
            LOG.error("Failed to convert user location to position", e);
            return null;
        }
        finally
        {
            if (yjPos != null)
            {
                yjPos.dispose();
                yjPos = null;
            }
            if (serializedPos != null)
            {
                serializedPos.dispose();
                serializedPos = null;
            }
        }
    }   

    /**
     * Converts a position id into a user location. 
     * 
     * @param positionID
     *            short position
     * @return user location, or 1 on failure
     */
    public int positionIdToLocation(int positionID)  {
        // 1 is returned when the conversion fails.
        int location = 1;
        try {
            // The long result is narrowed to int, so a location above Integer.MAX_VALUE would
            // wrap.
            location = (int) this.bookPositionInfo.convertPositionIDToLocation((long)positionID);
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to convert position to user location",e);
        }
        return location;
    }
    
    /**
     * Converts a short position into a long serialized position that can be deserialized.
     * 
     * @param shortPosition
     *            short position
     * @return serialized base64 long position, or null on failure
     */
    public String shortToLongPosition(final int shortPosition)
    {
        // Same pattern as locationToSerializedPosition: the string is produced before finally
        // disposes the position and its serialized form.
        IPosition yjPos = null;
        ISerializedPosition serializedPos = null;
        try
        {
            yjPos = bookPositionInfo.convertToPosition(shortPosition);
            serializedPos = SerializedPosition.getInstancePosition(yjPos);
            return serializedPos.asBase64();
        }
        catch (final YJReaderSDKException e)
        {
            LOG.error("Failed to convert short position to long position", e);
            return null;
        }
        finally
        {
            if (yjPos != null)
            {
                yjPos.dispose();
                yjPos = null;
            }
            if (serializedPos != null)
            {
                serializedPos.dispose();
                serializedPos = null;
            }
        }
    }

    /**
     * 
     * Converts a long serialized position into a short position.
     * 
     * @param longPosition
     *            serialized base64 long position
     * @return short position, or 0 on failure
     */
    public int longToShortPositionId(final String longPosition)
    {
        // 0 is returned when parsing or conversion fails.
        int shortPositionId = 0;
        ISerializedPosition serialPos = null;
        IPosition pos = null;
        try
        {
            serialPos = SerializedPosition.getInstanceString(longPosition);
            pos = serialPos.deserialize();
            // The position ID is narrowed from long to int.
            shortPositionId = (int)bookPositionInfo.convertToPositionID(pos);
        }
        catch (final YJReaderSDKException e)
        {
            LOG.error("Failed to convert long position to short position", e);
        } finally{
            if (serialPos != null) {
                serialPos.dispose(); 
                serialPos = null;
            }
            if (pos != null) {
                pos.dispose();
                pos = null;
            }
        }
        return shortPositionId;
    }

    /** Position map names: id to serialized position and back. */
    public String getPositionForId(int positionId) { return shortToLongPosition(positionId); }
    public int getIdForPosition(String position) { return longToShortPositionId(position); }
    public int getLocationForPositionId(int positionId) { return positionIdToLocation(positionId); }
    public String getPositionStringForLocation(int location) { return locationToSerializedPosition(location); }
    /** A word iterator from the position with the given id. */
    public YJSDKWordIterator createWordIterator(final int positionId) { return createWordIteratorAt(shortToLongPosition(positionId)); }
    /** The SDK position of an id (the caller disposes it). */
    public IPosition createPosition(final int positionId) { return shortPositionToPosition(positionId); }

    /**
     * Gets the max user location in the book
     * @return the max user location, or 1 on failure
     */
    public long getMaxLocation()
    {
        // 1 is returned when the SDK call fails.
        long totalLocations = 1;
        try
        {
            totalLocations = bookPositionInfo.getMaxLocation();
        }
        catch (final YJReaderSDKException e)
        {
            LOG.error("Failed to get max user location", e);
        }
        return totalLocations;
    }

    /**
     * Return the max short position.
     * @return the max short position ID, or 0 on failure
     */
    public long getMaxPositionID()
    {
        // 0 is returned when the SDK call fails.
        long maxPosition = 0;
        try
        {
            maxPosition = bookPositionInfo.getMaxPositionID();
        }
        catch (final YJReaderSDKException e)
        {
            LOG.error("Failed to get max short position", e);
        }
        return maxPosition;
    }
    
    /**
     * Cleans up sdk related data structures and classes
     */
    public void dispose() {
        // The fields are nulled after disposal, so a second call does nothing.
        if (bookContent != null) {
            bookContent.dispose();
            bookContent = null;
        }
        if (bookPositionInfo != null) {
            bookPositionInfo.dispose();
            bookPositionInfo = null;
        }
    }

    /**
     * Static: this needs no book, only the string. The deserialized position is returned
     * undisposed and the caller owns it. Only the serialized wrapper is released in finally.
     * Returns null on failure.
     */
    public static IPosition longPositionToPosition(String longPosition) {
        ISerializedPosition serialParam = null;
        try{
            serialParam = SerializedPosition.getInstanceString(longPosition);
            return serialParam.deserialize();
        } catch (YJReaderSDKException e){
            LOG.error("Failed to covert long position to short position object", e);
        } finally {
            if (serialParam != null){
                serialParam.dispose();
                serialParam = null;
            }
        }
        return null;
    }
    
    /**
     * The caller owns the returned position and must dispose it. Returns null on failure.
     */
    public IPosition shortPositionToPosition(int shortpos) {
        IPosition pos = null;
        try {
            pos = bookPositionInfo.convertToPosition(shortpos);
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to create a SDK position object", e);
        } 
        return pos;
    }
    
    /**
     * Parsing goes through the book's own position object factory rather than the static
     * SerializedPosition factory. The caller owns the returned position. Returns null on failure.
     */
    public IPosition serializedStringToPosition(String longPosition) {
        IPosition pos = null;
        try {
            ISerializedPosition serialPos = bookPositionInfo.getPositionObjectFactory().createSerializedPosition(longPosition);
            pos = serialPos.deserialize();
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to create a SDK position object", e);
        }
        return pos;
    }
}
