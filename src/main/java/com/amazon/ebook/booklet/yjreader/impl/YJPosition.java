package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 * A position held as an integer position id, a position string from the SDK position map, or both.
 * Whichever is missing is derived lazily from the other through the book's SDK, and the id drives
 * ordering, hashing, progress and serialization.
 */
public class YJPosition extends ByteOffsetBasedPosition {

    private static final Log LOG = Log.getLog("YJPosition");

    private static final LogMessage BAD_LONG_POSITION_MESSAGE = new LogMessage("BadLongPosition", new String[]{"longPosition"});
    private static final LogMessage BAD_POSITION_ID_MESSAGE = new LogMessage("BadPositionID", new String[]{"positionID"});


    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.yjreader." +
                    "impl.resources.YJReaderImplResources";

    protected final YJBook book;
    protected String positionString;

    /**
     * This variable will hold the position id of this object.
     */
    protected int positionId = -1;

    /**
     * Value of a position id that has not been set.
     */
    private static final int UNSET_ID = -1;

    /**
     * Zero byte offset.
     */
    private static final int ZERO_OFFSET = 0;
    
    /**
     * the default constructor
     */
    private YJPosition() {
        this(null);
    }

    /**
     * The default constructor
     * @param book - the book
     */
    public YJPosition(Book book) {
        super(book);
        // A non-null Book that is not a YJBook throws ClassCastException here.
        this.book = (YJBook)book;
    }

    /**
     * Full parameter constructor.
     * @param book
     * @param positionString
     * @param positionId
     */
    YJPosition(Book book, String positionString, int positionId) {
        this(book);
        this.positionString = positionString;
        this.positionId = positionId;
    }

    /**
     * Constructor that takes a position constructed from the SDK
     * @param book - the book
     * @param positionString - the sdk position string
     */
    public YJPosition(Book book, String positionString) {
        this(book);
        this.positionString = positionString;
    }

    /**
     * Constructor that takes a position constructed from the ID
     * @param book - the book
     * @param positionId - the (pre-determined) position id
     */
    public YJPosition(Book book, int positionId) {
        this(book);
        this.positionId = positionId;
    }

    /** A position at an offset; positions are whole ids, so the sub-offset within one is not kept. */
    public YJPosition(Book book, int offset, int subOffset) {
        this(book, offset);
    }

    /** The SDK's form of the position (its serialized string); null when only the id is known. */
    public String getSdkPosition() {
        return positionString;
    }

    public int getSubOffset() {
        return 0;
    }

    /**
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // getId may run an SDK lookup here, and book must not be null.
        return 211 * getId() + book.getIdentifier().hashCode();
    }

    /**
     * Returns a String representation of this object: the class's name
     * followed by the position string and the position id.
     *
     * @return a String representation of this object
     */
    @Override
    public String toString() {
        return new StringBuffer("YJPosition: ").append(getPositionString()).append(SEPARATOR).
            append(getId()).toString();
    }

    /**
     *
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Object other) {
        // Only YJPositions can be compared. Any other type throws ClassCastException, and null
        // throws NullPointerException from getClass.
        if (other instanceof YJPosition)
            return compare((YJPosition)other);
        else
            throw new ClassCastException(other.getClass().toString() + ' ' + other.toString());
    }

    /**
     * Compare this Position to another, specifically a YJPosition.
     * @param other the other YJPosition
     * @return an integer as specified in {@link java.lang.Comparable#compareTo}.
     */
    public int compare(YJPosition other) {
        return difference(other);
    }

    private int difference(YJPosition other) {
        // An unresolved id of -1 orders before every resolved id, which is zero or more.
        return getId() - other.getId();
    }

    YJBook getYJBook() {
        return book;
    }

    /**
     * Derives the position string from the position ID through the SDK.
     * @return positionString
     */
    public String getPositionString() {
        // The lookup runs only when the string is absent and an id is known. An empty result is
        // logged and kept; a null result leaves the field null, so the lookup runs again on the
        // next call.
        if (positionString == null && book != null && positionId != -1) {
            setPositionString(book.getSdk().getPositionMap().getPositionForId(positionId));
            if (StringUtil.isEmpty(positionString)) {
                LOG.log(BAD_POSITION_ID_MESSAGE, new String[]{Integer.toString(positionId)}, "Error in fetching position for the position ID ");
            }

            return positionString;
        }
        return positionString;
    }

    /**
     * All positions are treated as valid.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Using the position id as the position number.
     * @see com.amazon.ebook.booklet.reader.sdk.content.Position#getPositionNumber()
     */
    public int getPositionNumber() {
        return getId();
    }

    /**
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.Position#getBookIdentifier()
     */
    public String getBookIdentifier() {
        return book.getIdentifier();
    }
	
    /**
     * {@inheritDoc}
     */
    public int getPageIndex() {
        // the position id serves as the page index
        return getId();
    }
    
    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.content.Position#getOrdinal()
     */
    public int getOrdinal() {
        return getId(); // this is also the ordinal value.
    }

    /*
     * @see 
     * com.amazon.ebook.booklet.reader.sdk.content.Position#getProgress()
     */
    public double getProgress() {
        // Progress is a fraction, not a percentage. With locations, location 150 out of a last
        // location of 600 gives 0.25; otherwise the ids are divided the same way.
        double progress = 0;

        if( ReaderUtils.useLocationsForProgress() ) {
            int b = book.getLocationForPosition( this );
            int t = book.getLocationForPosition( (YJPosition) book.getLastPosition() );
            progress = ratio( b, t );
        }
        else {
            int b = getId();
            int t = book.getLastPosition().getId();
            progress = ratio( b, t );
        }
        return progress;
    }
    
    /**
     * Calculate the ratio of two values that might be interpreted as a
     * progress ratio. There is no inherent bound to 100%.
     * 
     * @return the ratio, or zero if the second value is zero.
     */
    private double ratio( int val1, int val2 ) {
        if (val2 == 0) {
            return 0;
        }
        return (double) val1 / val2;
    }
    
    public String getUIString() {
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        String formatString = rb.getString("user.location.number");
        String message = MessageFormat.format(formatString, new Object[]{new Integer(book.getLocationForPosition(this))});
        return message;
    }

    /**
     * This method will serialize this object in a string formatted as follows:
     *     <p><blockquote><pre>
     *         positionString:positionId
     *     <p></pre></blockquote>
     *     
     *     Note that this method will opt to not add the positionString and colon (":")
     *     portion if no position string can be obtained.
     *     
     * @return the serialized form of this object
     */
     public String serialize() {
         // For id 42 and position string s the result is s:42; without a string it is just 42.
         // YJPositionFactory.createPosition accepts both forms.
         StringBuffer buffer = new StringBuffer();
         
         if (getPositionString() != null) {
             buffer.append(positionString);
             buffer.append(SEPARATOR);
         }
         
         buffer.append(getId());
         
         if (Log.isDebugEnabled())
             LOG.debug("Storing serialized-position:positionId as " + buffer.toString());

         return buffer.toString();
     }

     /* (non-Javadoc)
      * @see com.amazon.ebook.booklet.reader.sdk.content.Position#writeTo
      * (java.io.DataOutputStream, int, int)
      */
     public void writeTo(DataOutputStream out, int documentVersion, int offset)
                                                          throws IOException {
         // only the position id relative to the offset is written
         if((getId() - offset) < 0) {
             LOG.error("Indexing negative position value!");
         }
         int storable = (getId() - offset);
         writeValue(out, documentVersion, storable);
     }

     /**
     * Returns the Position
     * @return the Position
     */
    public Position getPosition() {
        return this;
    }

    /**
     * This method will return the position ID for this object.
     * The initial value is a negative integer meaning that it hasn't been set. If this method is
     * called, it will try to populate it from the positionString if it exists.
     * @return the positionId
     */
    @Override
    public int getId() {
        // A cached non-negative id is returned without a lookup. A failed lookup leaves the id
        // negative, so each later call tries again.
        if (positionId >= 0)
            return positionId;

        if (positionString != null && book != null) {
            positionId = book.getSdk().getPositionMap().getIdForPosition(getPositionString());

            if (positionId < 0)
                LOG.log(BAD_LONG_POSITION_MESSAGE, new String[]{positionString}, "Error in fetching position ID for the long position ");
        }
        return positionId;
    }

    /**
     * @return the zero-based index of this position
     */
    public int getIndex() {
        return getId();
    }

    /** The position id (= getId()). */
    public int getPositionId() {
        return getId();
    }

    /* (non-Javadoc)
     * @see 
     * com.amazon.ebook.booklet.reader.sdk.content.Position#isNearby(com.amazon
     * .ebook.booklet.reader.sdk.content.Position)
     */
    @Override
    public boolean isNearby(Position other) {
        // Nearby means the ids differ by less than a range read from the resource bundle, with a
        // separate range for fixed-format books. Arguments that are not YJPositions throw
        // ClassCastException.
        if (other instanceof YJPosition) {
            int nearbyRange;
            ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            if( this.book.getMetadata().isFixedFormat() ) {
                nearbyRange = ((Integer) rb.getObject("nearby.position.range.fixedformat.dnt")).intValue();
            } else {
                nearbyRange = ((Integer) rb.getObject("nearby.position.range.dnt")).intValue();
            }

            return Math.abs(difference((YJPosition)other)) < nearbyRange;
        }
        else
            throw new ClassCastException(other.getClass().toString() + ' ' + other.toString());
    }

    /**
     * Initially this can be set to null as well, in which case it will get populated when getPositionString is called.
     * @param pString the positionString to set
     */
    public void setPositionString(String pString) {
        this.positionString = pString;
    }

    /**
     * Derives the position string from the positionID.
     * @param pid
     * @param book
     * @return Position String
     */
    public static String positionStringFor(int pid, YJBook book) {
        // Nothing is cached; each call queries the position map.
        return book.getSdk().getPositionMap().getPositionForId(pid);
    }

    static final char SEPARATOR = ':';

    /** The internal offset is the position id. */
    public int getInternalOffset() {
        return getId();
    }

    // Position's members under this position's names. Sortable keys run from 0 to the book length.
    public String getBookID() { return book.getIdentifier(); }
    public int createSortableIndexKey() { return getId(); }
    public String store() { return serialize(); }
    public double getPercentage() { return getProgress(); }
    public Position convertToSerializablePosition() { return this; }
    public boolean canBeJournaled() { return isValid(); }
    public int getMinIndexValue() { return 0; }
    public int getMaxIndexValue() { return book.getLength(); }
    /** Equal when at the same place (compareTo answers 0). */
    public boolean equals(Object obj) { return obj instanceof YJPosition && compareTo(obj) == 0; }

    /** The renderer's position spec of a position id of the book (its serialized long position). */
    public static String toPositionSpec(int positionId, YJBook book) {
        return book.getSdk().getBookManager().shortToLongPosition(positionId);
    }
}
