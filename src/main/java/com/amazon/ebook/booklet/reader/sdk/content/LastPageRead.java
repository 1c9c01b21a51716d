package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationExport;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * Data store holding the last page read position of a book and its creation date.
 *
 */
public class LastPageRead extends DefaultDataStore {
    /** Version number of the last page read serialization */
    public static final byte VERSION = 0x02;
    public static final String FACTORY_KEY = "lpr";
    public static final String LPR_KEY = FACTORY_KEY;
    private Position lastPosition;
    private final ReaderSDK sdk;
    private static final Log LOG = Log.getInstance("LastPageRead");
    private Date creationDate;

    /**
     * Constructs the reader with the appropriate ReaderSDK and creationDate of "now".
     *
     * @param sdk the sdk
     */
    public LastPageRead(ReaderSDK sdk) {
        this(sdk, new Date());
    }

    /**
     * Constructs the reader with the appropriate ReaderSDk and creation date
     *
     * @param sdk the sdk for using positions.
     * @param creationDate the creation date for creating the last page read object.
     */
    public LastPageRead(ReaderSDK sdk, Date creationDate) {
        // The sdk is required because deserialize takes its position factory from it.
        if (sdk == null) {
            throw new IllegalArgumentException("Cannot create " + getClass().getName() + " with a null sdk");
        }

        this.sdk = sdk;
        this.creationDate = creationDate;
    }

    /**
     * parentObj must be the Book; it supplies both the position factory and the target for the
     * position.
     */
    public void deserialize(ReaderDataInput input, Object parentObj, HashMap objList) throws IOException {
        byte version;
        PositionFactory posFactory = sdk.getPositionFactory((Book) parentObj);
        byte kbsType;

        kbsType = input.peekObjectType();

        // 3: plain string entry of an older sidecar, 7: versioned entry
        if (kbsType == 3) {
            // An older entry holds only the position string, so creationDate keeps the constructor
            // value.
            lastPosition = posFactory.createInstance(input.readUTF(), (Book) parentObj);
            LOG.warning("You had an older versioned sidecar, it will be replaced.");
        } else if (kbsType == 7) {
            version = input.readByte();

            // Every version up to VERSION shares this layout: a position string, then the creation
            // time as epoch millis. A newer version leaves both fields unchanged.
            if (version <= VERSION) {
                lastPosition = posFactory.createInstance(input.readUTF(), (Book) parentObj);
                creationDate = new Date(input.readLong());
            } else {
                LOG.error("Trying to deserialize unknown LPR version, skipping");
            }
        } else {
            LOG.error("Trying to deserialize unknown LPR object, skipping");
        }
    }

    public String getFactoryKey() {
        return FACTORY_KEY;
    }

    public void setLPR(Position lpr) {
        // Stamps the position with the current time.
        setLPR(lpr, new Date());
    }

    public void setLPR(Position lpr, Date creationDate) {
        this.lastPosition = lpr;
        this.creationDate = creationDate;

        // Mark the data as dirty.
        dirty = true;
    }

    /** Sets the position from its stored form, read against the reader's current book. */
    public void setPosition(String storedPosition) {
        final Book book = sdk.getCurrentBook();
        try {
            setLPR(sdk.getPositionFactory(book).createInstance(storedPosition, book));
        } catch (IOException e) {
            LOG.error("Not a stored position: " + storedPosition, e);
        }
    }

    @Override
    public void serialize(ReaderDataOutput outputStream) throws IOException {
        // Layout: version byte, position string, creation time in millis, matching what the
        // versioned branch of deserialize reads.
        outputStream.writeByte(VERSION);
        outputStream.writeUTF(lastPosition.store());
        outputStream.writeLong(creationDate.getTime());
    }

    /**
     * Returns whether the stored position type is supported for Journaling.
     *
     * @return True if Journalable.
     */
    public boolean canBeJournaled() {
        return lastPosition.canBeJournaled();
    }

    /**
     * Create various keys and labels to be used with Journaling.
     *
     */
    public AnnotationExport createJournalExport() {
        // Returns null for positions that can't be journaled, so callers must check the result.
        if (canBeJournaled()) {
            AnnotationExport export = new AnnotationExport();

            export.begin = lastPosition.createSortableIndexKey();
            export.position = lastPosition.journalPosField();
            export.state = lastPosition.journalState();
            return export;
        } else {
            LOG.warning("Attempted to create Journal entry for a type that cannot be Journaled.");
            return null;
        }
    }

    public Position getLPRPosition() {
        return lastPosition;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Position getPosition() { return getLPRPosition(); }
    public Position getReadPosition() { return getLPRPosition(); }
    public boolean shouldJournal() { return canBeJournaled(); }
    public AnnotationExport toExport() { return createJournalExport(); }
    public Date getDate() { return getCreationDate(); }
    public void a(Position lpr, Date creationDate) { setLPR(lpr, creationDate); }
    public void setPosition(Position lpr) { setLPR(lpr); }
    public void setReadPosition(Position lpr, Date creationDate) { setLPR(lpr, creationDate); }
    public void update(Position lpr, Date creationDate) { setLPR(lpr, creationDate); }
}
