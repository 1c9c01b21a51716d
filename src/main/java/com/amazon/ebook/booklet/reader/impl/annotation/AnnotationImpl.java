package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationExport;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Abstract class for all annotations. They have a start position and an end position; tags; and a
 * created/modified date. To extend it you have to implement:
 * <ul>
 *   <li>{@link AnnotationImpl#getJournalKind() }
 * </ul>
 */
public abstract class AnnotationImpl implements Annotation, DataStoreObject {

    private static final Log LOG = Log.getLogger("AbstractAnnotation");
    private static final String ABSTRACT_KEY = "annotation.abstract";
    protected Interval positions;
    protected Set flags;
    protected Date created;
    protected Date modified;
    protected List tags;
    protected boolean dirty;
    protected AnnotationMetadata metadata;

    protected AnnotationImpl(Position start, Position end) throws AnnotationException {
        this(start, end, null, null, null , null);
    }

    protected AnnotationImpl(
            Position mark, Position end, Set flags,
            List tags, Date created, Date modified
            ) throws AnnotationException {
        // Interval.create may return null, for example for positions it cannot order; the
        // constructor then fails instead of leaving positions null for the getters to dereference.
        this.positions = Interval.create(mark, end);
        if (this.positions == null) {
            throw new AnnotationException(getLabel(), "Unable to create Interval in Annotation");
        }

        // Flags.
        if (flags != null) {
            // Flags and tags are copied, so later changes to the caller's collections do not reach
            // this annotation.
            this.flags = new HashSet(flags);
        } else {
            this.flags = new HashSet();
        }

        // Tags.
        if (tags != null) {
            this.tags = new ArrayList(tags);
        } else {
            this.tags = new ArrayList();
        }

        // Created Date.
        if (created != null) {
            this.created = created;
        } else {
            this.created = new Date();
        }

        // Modified Date.
        if ((modified != null) && (!modified.before(this.created))) {
            this.modified = modified;
        } else {
            // A new Date is built rather than sharing the created instance, so changing one object
            // cannot move the other date.
            this.modified = new Date(this.created.getTime());
        }

        // marking as dirty, if we have to persist it.
        this.dirty = true;
    }

    /**
     * Leaves every field null; readFrom must run before any getter, equals, hashCode or writeTo is
     * used.
     */
    protected AnnotationImpl() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Position getStartPosition() {
        return positions.getStart();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Position getEndPosition() {
        return positions.getEnd();
    }

    /**
     * @see Annotation
     * @return Interval
     */
    @Override
    public Interval getInterval() {
        return positions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set getFlags() {
        return this.flags;
    }

    /**
     * {@inheritDoc}
     */
    public Date getCreated() {
        return this.created;
    }

    /**
     * {@inheritDoc}
     */
    public Date getModified() {
        return this.modified;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getTags() {
        return tags;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getExtra() {
        return null;
    }

    /**
     * Annotations have no extra field by default; only an error is logged.
     */
    public void setExtra(Object extraField) {
        LOG.error("Attempting to set an object into a field that does not exist.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("Type: " + this.getType());
        // Serialize the remaining parts of the object.
        buffer.append(" Positions: ").append(positions);
        return buffer.toString();
    }

    /**
     * Serialize the tags and flags into a string with the following structure:
     * <ul>
     * <li>first the number of tags (writeUTF)</li>
     * <li>all the tags in a sequence separated by the object replacement character
     * <li>then the number of flags (writeUTF)
     * <li>all the flags in a sequence separated by the object replacement character
     * </ul>
     * @return a string serialized flags and tags.
     */
    private String serializeTagsAndFlags() {
        StringBuffer buffer = new StringBuffer();
        // Serialize the tags.
        buffer.append(tags.size());
        for (Iterator iter = tags.iterator(); iter.hasNext();) {
            buffer.append('\uFFFC').append(iter.next().toString());
        }
        // Serialize the flags.
        buffer.append('\uFFFC').append(flags.size());
        for (Iterator iter = flags.iterator(); iter.hasNext();) {
            buffer.append('\uFFFC').append(iter.next().toString());
        }
        return buffer.toString();
    }

    /**
     * Unserialize a tags and flags string.
     * <ul>
     * <li>first the number of tags (writeUTF)</li>
     * <li>all the tags in a sequence separated by the object replacement character
     * <li>then the number of flags (writeUTF)
     * <li>all the flags in a sequence separated by the object replacement character
     * </ul>
     * @param flagsAndTagsStr serialized tags and flags string.
     */
    private void parseTagsAndFlags(String flagsAndTagsStr) {
        // Both collections are reset first, so a string that cannot be parsed leaves empty tags
        // and flags rather than stale values.
        this.flags = new HashSet();
        this.tags = new ArrayList();

        // An empty value between two separators is kept as an empty token.
        // If the counts do not match the tokens, the tags and flags are left empty.
        List tokens = Arrays.asList(flagsAndTagsStr.split("\uFFFC", -1));
        // At least number of tags and number of flags token.
        if (tokens.size() < 2) {
            LOG.error("Unable to parse tags and flags, expected at least token count for both.");
            return;
        }
        int ptr = 0;
        // ptr points at the count, is moved onto each tag in turn, and ends on the last tag. The
        // following ++ptr then reaches the flag count.
        try {
            for (int i = Integer.parseInt((String) tokens.get(ptr)); i > 0; i--) {
                this.tags.add((String) tokens.get(++ptr));
            }
            for (int i = Integer.parseInt((String) tokens.get(++ptr)); i > 0; i--) {
                this.flags.add((String) tokens.get(++ptr));
            }
        } catch (IndexOutOfBoundsException e) {
            LOG.error("Unable to parse tags and flags, counts do not match tokens.");
            this.flags = new HashSet();
            this.tags = new ArrayList();
        } catch (NumberFormatException e) {
            LOG.error("Unable to parse tags and flags, invalid count.");
            this.flags = new HashSet();
            this.tags = new ArrayList();
        }
    }

    /**
     * The field order here must match readFrom exactly: start, end, created, modified, then the
     * tags-and-flags string.
     */
    public void writeTo(ReaderDataOutput out) throws IOException {
        out.writeUTF(getStartPosition().serialize());
        out.writeUTF(getEndPosition().serialize());
        out.writeLong(created.getTime());
        out.writeLong(modified.getTime());
        out.writeUTF(serializeTagsAndFlags());
    }

    /**
     * kind must be the Book that owns this annotation; positions are rebuilt through that book's
     * PositionFactory. The result of Interval.create is not checked here, unlike in the
     * constructor.
     */
    public void readFrom(ReaderDataInput in, Object kind, HashMap map) throws IOException {
        ReaderContentSDK contentSDK;
        try {
            contentSDK = (ReaderContentSDK) ReaderSDKImpl.getSDK(ReaderContentSDK.class);
        }
        catch (ReaderException e) {
            // ReaderException is turned into IOException to fit the DataStoreObject read contract.
            throw new IOException(e.getMessage());
        }
        // Retreive interval positions
        Book book = (Book) kind;
        PositionFactory positionFactory = contentSDK.getPositionFactory(book);
        String start = in.readUTF();
        String end = in.readUTF();
        Position mark = positionFactory.createPosition(start, book);
        Position stop = positionFactory.createPosition(end, book);
        positions = Interval.create(mark, stop);
        created = new Date(in.readLong());
        modified = new Date(in.readLong());
        // Retreive Tags and Flags.
        parseTagsAndFlags(in.readUTF());
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * {@inheritDoc}
     */
    public void setDirty(boolean isDirty) {
        this.dirty = isDirty;
    }

    /**
     * Journalability is decided by the start position alone.
     */
    public boolean canBeJournaled() {
        return positions.getStart().canBeJournaled();
    }

    public boolean isJournalable() {
        return canBeJournaled();
    }

    /**
     * The journal entry of the annotation: start and end as the positions' journal fields, and the
     * start position's journal state.
     */
    public AnnotationExport createJournalExport() {
        // Returns null rather than throwing, so callers must check the result.
        if (!isJournalable()) {
            LOG.warning("Attempted to create Journal entry for a type that cannot be Journaled.");
            return null;
        }

        AnnotationExport exportObj = new AnnotationExport();
        exportObj.begin = positions.getStart().journalPosField();
        exportObj.end = positions.getEnd().journalPosField();
        exportObj.position = positions.getStart().journalPosField();
        exportObj.state = positions.getStart().journalState();

        return exportObj;
    }

    public AnnotationExport toJournalEntry() {
        return createJournalExport();
    }

    /** What the annotation hands to My Clippings. */
    public abstract ClippingData createClippingData(Book ebook);

    public ClippingData getClippingData(Book ebook) {
        return createClippingData(ebook);
    }

    /**
     * Abstract method fow retriving the appropriate journal type for this annotation.
     *
     * @return String with specific type.
     */
    protected abstract String getJournalKind();

    /**
     * {@inheritDoc}
     */
    public String getFactoryKey() {
        // Subclasses are expected to override this; log an error and return the abstract key.
        LOG.error("Using FACTORY_KEY in abstract class Annotation, inherited classes key expected.");
        return ABSTRACT_KEY;
    }

    /** The key the data store writes the record under: the factory key, as the factories read it. */
    public String getDataKey() {
        return getFactoryKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Annotation) {
            Annotation other = (Annotation) obj;
            // Types are compared with != on ints. The interval, flag set and ordered tag list must
            // all match, while dates and metadata are ignored.
            if ((getType() != other.getType()) ||
                    !getInterval().equals(other.getInterval()) ||
                    !getFlags().equals(other.getFlags()) ||
                    !getTags().equals(other.getTags())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * This must be implemented because we overrode equals.
     */
    @Override
    public int hashCode() {
        // Uses the same fields as equals (type, interval, flags, tags), so equal annotations hash
        // alike.
        int result = 211 * getType();
        result = 211 * result + positions.hashCode();
        result = 211 * result + flags.hashCode();
        result = 211 * result + tags.hashCode();
        return result;
    }

    protected int compareByPosition(Annotation other) {
        int retValue = getInterval().compareTo(other.getInterval());
        if (retValue == 0) {
            // Type difference is used as a tie-break; this is safe from overflow for small
            // non-negative type codes such as 0 to 8.
            retValue = this.getType() - other.getType();
        }
        return retValue;
    }

    protected int compareByFlagsAndTags(Annotation other) {
        if (this == other) {
            return 0;
        }

        // Hash codes are compared first; when they are equal, the text of the sorted flags and
        // of the tags decides.
        int retValue = Integer.compare(getFlags().hashCode(), other.getFlags().hashCode());
        if (retValue == 0) {
            retValue = Integer.compare(getTags().hashCode(), other.getTags().hashCode());
        }
        if (retValue == 0) {
            retValue = sortedText(getFlags()).compareTo(sortedText(other.getFlags()));
        }
        if (retValue == 0) {
            retValue = getTags().toString().compareTo(other.getTags().toString());
        }
        return retValue;
    }

    private static String sortedText(Set set) {
        List texts = new ArrayList();
        for (Iterator iter = set.iterator(); iter.hasNext();) {
            texts.add(String.valueOf(iter.next()));
        }
        Collections.sort(texts);
        return texts.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof Annotation) {
            Annotation other = (Annotation) obj;
            int retValue = compareByPosition(other);
            if (retValue == 0) {
                retValue = compareByFlagsAndTags(other);
            }
            return retValue;
        } else {
            // A null obj reaches here and throws NullPointerException on obj.getClass().
            throw new ClassCastException(obj.getClass().toString() + ' ' + obj.toString());
        }
    }


    @Override
    public void setMetadata(AnnotationMetadata metadata) {
        this.metadata = metadata;
    }


    @Override
    public AnnotationMetadata getMetadata() {
        return metadata;
    }
}
