package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * PDF position information.
 * Useful to store most important location information
 *
 */
public class PDFPosition
extends Position {
    public static final int UNSET_INDEX = -1;
    private static final Log LOG = Log.getLogger("PDFPosition"); //NOI18N

    // Upper bound for stored indices; sort keys are built as
    // pageIndex * MAX_INDEX + foxitIndex.
    public static final int MAX_INDEX = 100000;
    public static final int MIN_INDEX = 0;

    public static final int KIND_PLAIN  = 1;

    /**
     * pageIndex and foxitIndex are fixed at construction; kindleIndex and the entries of bounds
     * can be changed later.
     */
    private final int pageIndex;
    private int kindleIndex = 0;
    private final int foxitIndex;
    private final Rectangle[] bounds;
    private final Book book;

    /**
     * Constructs a position using a page and a PDF index.
     *
     * @param pageIndex PDF page number associated with this position.
     * @param foxitIndex Foxit's index of the text on the page.
     * @param bounds Bounds to indicate on page screen.
     * @param book Book to which this index applies.
     */
    public PDFPosition(int pageIndex, int foxitIndex, Rectangle[] bounds,
    Book book) {
        this.pageIndex = pageIndex;
        this.foxitIndex = foxitIndex;
        // A null bounds becomes an empty array, so hashCode and getBounds can loop without a null
        // check.
        if (bounds == null) {
            this.bounds = new Rectangle[0];
        }
        else {
            this.bounds = bounds;
        }
        this.book = book;
    }

    /**
     * Constructs a position using a page, a Kindle index and a PDF index.
     *
     * @param pageIndex PDF page number associated with this position.
     * @param kindleIndex Kindle index of the position.
     * @param foxitIndex Foxit's index of the text on the page.
     * @param bounds Bounds to indicate on page screen.
     * @param book Book to which this index applies.
     */
    public PDFPosition(int pageIndex, int kindleIndex, int foxitIndex,
                        Rectangle[] bounds, Book book) {
        this(pageIndex, foxitIndex, bounds, book);
        this.kindleIndex = kindleIndex;
    }

    /**
     * Parses a string and reconstructs a position.
     *
     * @param string String to parse.
     * @param book Book for which the position should be created.
     * @return A PDFPosition corresponding to the given string.
     */
    static PDFPosition parse(String string, Book book)
    throws IOException {
        StringTokenizer token = new StringTokenizer(string);

        if (token == null) {
            throw new IOException("Couldn't parse position string");
        }

        // The storage format is "page kindle foxit count" followed by count groups of x y w h. For
        // example, 2 rectangles need exactly 12 tokens.
        int tokenCount = token.countTokens();
        if (tokenCount < 4) {
            throw new InvalidObjectException("Invalid PDFPosition string format");
        }
        int tPageIndex = Integer.parseInt(token.nextToken());
        int kindleIndex = Integer.parseInt(token.nextToken());
        int foxitIndex = Integer.parseInt(token.nextToken());

        // The Kindle index is not range-checked here, unlike in read().
        if ((foxitIndex > MAX_INDEX) || (foxitIndex < MIN_INDEX)) {
            throw new InvalidObjectException("Invalid index");
        }

        int rectCount = Integer.parseInt(token.nextToken());
        if ((rectCount > MAX_INDEX) || (rectCount < MIN_INDEX) ||
             (tokenCount != (4 + (rectCount * 4)))) {
            throw new InvalidObjectException("Invalid number of rectangles");
        }

        Rectangle[] bounds = null;
        if (rectCount != 0) {
            bounds = new Rectangle[rectCount];
            for (int i = 0; i < rectCount; i++) {
                int x = Integer.parseInt(token.nextToken());
                int y = Integer.parseInt(token.nextToken());
                int width = Integer.parseInt(token.nextToken());
                int height = Integer.parseInt(token.nextToken());
                bounds[i] = new Rectangle(x, y, width, height);
            }
        }

        // A non-PDFBook book throws ClassCastException here.
        return new PDFPosition(tPageIndex, kindleIndex, foxitIndex, bounds, (PDFBook) book);
    }

    /**
     * Not supported; positions cannot be created from these parameters.
     *
     * @param foxitIndex          Index into the array.
     * @param x Non-foxit x coord.
     * @param y Non-foxit x coord.
     * @param pageAreaWidth PDF display area width of the page.
     * @param charCount Foxit number the character the x,y point represents.
     * @param book Book for which the position should be created.
     * @return Always null.
     */
    public static PDFPosition create(
        int foxitIndex, double x, double y, double pageAreaWidth,
        int charCount, Book book) {
        return null;
    } // create

    /**
     * Reads a position from a stream.
     *
     * @param in Input stream to read.
     * @param version Version of the storage format to use.
     * @param offset Value to offset the read ints.
     * @param book Book for which the position should be created.
     * @return A PDFPosition corresponding to the input.
     * @throws IOException when the input cannot be deserialized into a PDFPosition
     */
    public static PDFPosition read(DataInputStream in, int version, int offset, Book book) throws IOException {
        // Stored ints are written minus offset and read back plus offset, so both sides must use
        // the same offset. Bounds are not stored in the stream and come back empty.
        int pageIndex = readInt(in, version) + offset;

        if (book == null) {
            LOG.warning("Creating PDFPosition without Book context, this is OK only in UnitTests");
        }

        int kindleIndex = readInt(in, version) + offset;

        if ((kindleIndex > MAX_INDEX) || (kindleIndex < MIN_INDEX)) {
            throw new InvalidObjectException("Invalid index");
        }

        int foxitIndex = readInt(in, version) + offset;

        if ((foxitIndex > MAX_INDEX) || (foxitIndex < MIN_INDEX)) {
            throw new InvalidObjectException("Invalid index");
        }

        Rectangle[] bounds = null;
        return new PDFPosition(pageIndex, kindleIndex, foxitIndex, bounds, book == null ? null : (PDFBook) book);
    }

    public void setKindleIndex(int kIndex) {
        kindleIndex = kIndex;
    }

    /**
     * Returns the index of the page this position refers to
     * @return position's page index
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Gets Kindle index.
     * 
     * @return Kindle index.
     */
    public int getKindleIndex() {
        return kindleIndex;
    }

    private int compareToPosition(PDFPosition rhs) {
        int result = pageIndex - rhs.pageIndex;
        if (result == 0) {
            // A Kindle index of 0 counts as unset; if either side is 0, ordering falls back to the
            // Foxit index. Mixed comparisons can therefore disagree with Kindle order.
            if ((kindleIndex != 0)  && (rhs.kindleIndex != 0)) {
                result = kindleIndex - rhs.kindleIndex;
            }
            else {
                result = foxitIndex - rhs.foxitIndex;
            }
        }

        return result;
    }

  /**
     * Compares to another position (for ordering).
     *
     * @param rhs Position to compare against.
     */
    @Override
    public int compareTo(Object rhs) {
        if (rhs instanceof PDFPosition) {
            return compareToPosition((PDFPosition) rhs);
        } else {
            // Any non-PDFPosition argument throws, and a null argument throws
            // NullPointerException.
            throw new ClassCastException(rhs.getClass().toString() +
            ' ' + rhs.toString());
        }
    }

    /**
     * Returns the book for this position.
     *
     * @return Book this position is for.
     */
    public Book getBook() {
        return book;
    }

    public int getFoxitIndex() {
        return foxitIndex;
    }

    /**
     * The bounds to indicate the location of the position on the screen.
     *
     * @return The bounds.
     */
    public Rectangle[] getBounds() {
        return bounds;
    }

    /**
     * Returns the percent progress associated with this position. Should
     * be in the range 0.0 - 1.0. Some books types cannot provide very
     * accurate values, so result will be estimated.
     *
     * @return Progress.
     */
    public double getProgress() {
        double progress = 0.0;
        int pageCount = ((PDFBook) book).getPageCount2();

        // With no pages the progress is 0. Otherwise it is (pageIndex+1)/pageCount, for example
        // page 4 of 10 gives 0.5.
        if (pageCount > 0) {
            progress = ((double) (pageIndex + 1)) / pageCount;
        }

        return progress;
    }

  /**
     * Returns the identifier for the book this position refers to.
     *
     * @return Book identifier.
     */
    public String getBookIdentifier() {
        return book.getIdentifier();
    }

    public int getSortKey() {
        // This assumes foxitIndex is at most MAX_INDEX, and the int product overflows past page
        // 21474. For example, page 3, Foxit 42 gives 300042.
        return pageIndex * MAX_INDEX + foxitIndex;
    }

    /**
     * Returns a String suitable for storage. Will have the page
     * index followed by the foxitIndex.
     *
     * @return Storage string for later reference.
     */
    public String toStorageString() {
        StringBuffer buffer = new StringBuffer();
        // Writes exactly the token layout parse() expects.
        buffer.append(pageIndex)
              .append(' ')
              .append(kindleIndex)
              .append(' ')
              .append(foxitIndex)
              .append(' ')
              .append(bounds == null ? 0 : bounds.length);
        if (bounds != null) {
            for (int i = 0; i < bounds.length; i++) {
                buffer.append(' ')
                      .append(bounds[i].x)
                      .append(' ')
                      .append(bounds[i].y)
                      .append(' ')
                      .append(bounds[i].width)
                      .append(' ')
                      .append(bounds[i].height);
            }
        }

        return buffer.toString();
    }

    @Override
    public int hashCode() {
        int mixer = 211;
        // The hash mixes only the page index, since equals may treat positions with differing
        // Kindle or Foxit indices or bounds as equal.
        int hash = mixer + pageIndex;
        return hash;
    }

    @Override
    public String toString() {
        return "PDFPos [Pg: " + pageIndex + " KI: " + kindleIndex + " FxI: " + foxitIndex + ']';
    }

    /**
     * Gets the page label associated with the location inside the book
     *
     * @return Page label.
     */
    @Override
    public String getPageLabel() {
        return ((PDFBook) book).getPageText(pageIndex);
    }

    public String getFormattedLabel(boolean longLabel) {
        String label = getPageLabel();

        if (!longLabel) {
            return label;
        }
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
        Object[] params = {label};
        return MessageFormat.format(bundle.getString("page.label.message.format"), params);
    }

    /**
     * Returns a label for this position.
     *
     * @param style Location display style.
     * @return Label value.
     */
    @Override
    public String getLabel(int style) {
        String label = null;
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
        switch (style) {
            case 0:
                label = getPageLabel();
                break;
            case 1:
            case 2:
                label = getFormattedLabel(true);
                break;
            case 3:
                label = getPageLabel();
                String lastPageLabel = getBook().getLastPosition().getPageLabel();
                Object[] params3 = {label, lastPageLabel};
                label = MessageFormat.format(bundle.getString("page.label.short.max.message.format"), params3);
                break;
            default:
                LOG.warning("Invalid label type: " + style);
                label = getPageLabel();
        }

        return label;
    }

    /**
     * Tests whether the two positions are equal.
     *
     * @param rhs Position to compare against.
     * @return True if the position instances are equal.
     */
    @Override
    public boolean equals(Object rhs) {
        if (rhs == this) {
            return true;
        }
        if (rhs instanceof PDFPosition) {
            return ((compareToPosition((PDFPosition) rhs)) == 0);
        }
        return false;
    }

    /**
     * Get as a position instance
     *
     * @return this
     */
    public Position asPosition() {
        return this;
    }

    public boolean isRange() {
        return false;
    }

    public int getMaxIndex() {
        return Math.max(pageIndex, Math.max(kindleIndex, foxitIndex));
    }

    public int getMinIndex() {
        return Math.min(pageIndex, Math.min(kindleIndex, foxitIndex));
    }

    public void write(DataOutputStream out, int version, int offset)
        throws IOException {
        int value = pageIndex - offset;
        // A negative value is only logged and is written anyway.
        if (value < 0) LOG.error("Indexing negative pageNumber value!");
        writeInt(out, version, value);
        value = kindleIndex - offset;
        if (value < 0) LOG.error("Indexing negative kindleIndex value!");
        writeInt(out, version, value);
        value = foxitIndex - offset;
        if (value < 0) LOG.error("Indexing negative foxitIndex value!");
        writeInt(out, version, value);

    }

    public void setBounds(Rectangle bound, int index) {
        // The index must be within bounds, and positions built with null bounds have length 0.
        bounds[index] = bound;
    }

    /**
     * Returns whether this position is in the same page of another
     * position given
     *
     * @param other Position
     * @return if this is in the same page of other
     */
    public boolean isSamePage(Position other) {
        if (other instanceof PDFPosition) {
            // Page index 0 never counts as the same page, even against itself.
            return (pageIndex>0 && ((PDFPosition) other).pageIndex>0 && (pageIndex == ((PDFPosition) other).pageIndex));
        } else {
            throw new ClassCastException(other.getClass().toString() +
            ' ' + other.toString());
        }
    }

    // Position's index bounds under this position's names.
    public int getMaxIndexValue() {
        return getMaxIndex();
    }

    public int getMinIndexValue() {
        return getMinIndex();
    }

    // Position's other members under this position's names.
    public String getBookID() {
        return getBookIdentifier();
    }

    public int createSortableIndexKey() {
        return getSortKey();
    }

    public String store() {
        return toStorageString();
    }

    public double getPercentage() {
        return getProgress();
    }

    public String getUIString() {
        return getFormattedLabel(false);
    }

    public Position convertToSerializablePosition() {
        return asPosition();
    }

    /** PDF positions are stored with annotations. */
    public boolean canBeJournaled() {
        return true;
    }
}
