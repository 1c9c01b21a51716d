package com.amazon.ebook.reader.bookmentions.data;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.reader.bookmentions.util.StoreOffersResult;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/**
 * Represents a book mention entry as stored in an X-Ray sidecar.
 */
public final class BookMentionsSidecarEntry {
    private static final Log LOG = Log.getLogger(BookMentionsSidecarEntry.class.getSimpleName());
    /**
     * Position offset added to the calculated end position of MOBI8 formatted books.
     */
    private static final int MOBI8_OFFSET = 1;
    /**
     * An invalid position index value.
     */
    private static final int MISSING_INDEX = -1;

    private static final String START_KEY = "start";
    private static final String LENGTH_KEY = "length";
    private static final String ASIN_KEY = "asin";
    private static final String TITLE_KEY = "title";
    private static final String AUTHORS_KEY = "authors";
    private static final String DESCRIPTION_KEY = "description";
    private static final String RATINGS_KEY = "ratings";
    private static final String TOTAL_RATINGS_KEY = "totalRatings";

    private static final String TYPE_KEY = "type";

    /**
     * The start position index of a mention in the book content.
     */
    private final Position startPosition;

    /**
     * The end position index of a mention in the book content.
     */
    private final Position endPosition;

    /**
     * Online-Store identifier for the book represented by the mention.
     */
    private final String asin;

    /**
     * The title of the book represented by the mention.
     */
    private final String title;

    /**
     * The author(s) of the book represented by the mention.
     */
    private final String authors;
    private String description;
    private float ratings;
    private int totalRatings;
    private String type;
    private StoreOffersResult storeOffers;
    
    /**
     * Create a new book mention sidecar entry from a result set, using the provided book type
     * to correctly parse the entry's position.
     * @param result result set containing book mentions data
     * @param type type of the book to use for position parsing
     */
    BookMentionsSidecarEntry(ResultSet result, IBook.BookType type) {
        // The raw start string feeds both the start and the end position.
        String rawStartPosition = result.getString(START_KEY);
        String rawLengthValue = result.getString(LENGTH_KEY);
        startPosition = parseStartPosition(rawStartPosition);
        endPosition = parseEndPosition(rawStartPosition, rawLengthValue, type);
        asin = result.getString(ASIN_KEY);
        title = result.getString(TITLE_KEY);

        // The parse helpers return null instead of throwing, so a bad start or length shows up
        // here as a validation failure.
        Validate.notNull(startPosition, "startPosition can't be null");
        Validate.notNull(endPosition, "endPosition can't be null");
        Validate.notNull(asin, "asin can't be null");
        Validate.notNull(title, "title can't be null");

        // Optional columns fall back to null or -1 when missing from the sidecar
        authors = result.getString(AUTHORS_KEY);
        // Absent numeric columns use -1 to mean no value; absent text columns use null.
        description = result.getColumnIndex(DESCRIPTION_KEY) == -1 ? null : result.getString(DESCRIPTION_KEY);
        ratings = result.getColumnIndex(RATINGS_KEY) == -1 ? -1 : result.getFloat(RATINGS_KEY);
        totalRatings = result.getColumnIndex(TOTAL_RATINGS_KEY) == -1 ? -1 : result.getInt(TOTAL_RATINGS_KEY);
        this.type = result.getColumnIndex(TYPE_KEY) == -1 ? null : result.getString(TYPE_KEY);

        // Starts empty. OffersLoader fills it later on an executor thread through
        // applyStoreOffers.
        storeOffers = new StoreOffersResult();
        
        // Reported only when a rating exists but the description is empty or absent.
        if(StringUtils.isEmpty(description) && ratings != -1){
            BookMentionsMetrics.reportEmptyDescriptionError(asin);
        }
    }

    /**
     * Returns null on failure so the constructor's validation rejects the entry.
     */
    private Position parseStartPosition(String rawStartPosition) {
        try {
            return BookMentionsUtils.getPosition(rawStartPosition);
        } catch (Exception e) {
            LOG.error("Error creating book mention start position " + e);

            return null;
        }
    }

    private Position parseEndPosition(String rawStartPosition, String rawLength,
                                             IBook.BookType type) {
        try {
            // End is start plus length. For example, start 1000 and length 12 give 1012, or 1013
            // for MOBI8. Non-numeric or null input throws, and the method returns null.
            int length = Integer.parseInt(rawStartPosition)
                       + Integer.parseInt(rawLength);
            String endPosition = Integer.toString(length);

            if (type == IBook.BookType.MOBI8) {
                endPosition = Integer.toString(Integer.parseInt(endPosition) + MOBI8_OFFSET);
            }

            return BookMentionsUtils.getPosition(endPosition);
        } catch (Exception e) {
            LOG.error("Error creating book mention end position " + e);

            return null;
        }

    }

    public Position mp() { return getStartPosition(); }

    public Position getStartPosition() {
        return startPosition;
    }

    public Position mm() { return getEndPosition(); }

    public Position getEndPosition() {
        return endPosition;
    }

    public String getAsin() {
        return asin;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthors() {
        return authors;
    }
    
    public StoreOffersResult getStoreOffers() { 
        return storeOffers; 
    }

    public void applyStoreOffers(String response) { 
        storeOffers.parseResponse(response);            
    }
    
    public String getDescription() {
        return description;
    }
    
    public float getRatings(){
        return ratings;
    }
    
    public int getTotalRatings(){
        return totalRatings;
    }
    
    public String getType(){
        return type;
    }

}
