package com.amazon.ebook.booklet.reader.impl.annotation.personal;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.AnnotationImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * The implementation of a Note annotation carrying user text.
 */
public class Note extends AnnotationImpl {
    // initialize the log
    public static final Log LOG = Log.getLog("Note");

    /**
     * Factory key; must equal NoteFactory.getKey.
     */
    public static final String KEY = "annotation.personal.note";
    
    // the text that is part of the note 
    private String text;    
    
    /**
     * Delegates with no tags, flags or dates.
     */
    public Note(String text,
            Position startPos,
            Position endPos) throws AnnotationException {
        this(text, startPos, endPos, null, null, null, null);
    }

    /**
     * Text must not be null; an empty string is accepted.
     */
    public Note(String text,
                Position startPos, 
                Position endPos, 
                Set tags, 
                List flagsAndTags, 
                Date dateCreated, 
                Date dateUpdated) throws AnnotationException {
        
        // Base fields are set before the text check, so getLabel works when building the error.
        super(startPos, endPos, tags, flagsAndTags, dateCreated, dateUpdated);
        
        // make sure that we are here with some text  
        if (text == null) {
            // Rejects null text, which equals, hashCode and compareNotes would dereference.
            throw new AnnotationException(
                    this.getLabel(), "null text in Note");
        }
        
        // Stored as given.
        this.text = text;
    }
    
    /**
     * Used by NoteFactory.newDataStoreObject; the text stays null until readFrom or setExtra sets
     * it.
     */
    protected Note() {
        // use the default constructor
    }

    /**
     * Return the text from the note. 
     * @return text
     */
    public String getText() {
        // Null only for blank instances not yet read.
        return this.text;
    }

    /**
     * Sets the text member variable in the note.
     * @param text
     */
    public void setText(String text) {
        // No null check here, unlike the constructor.
        this.text = text;
    }

    /**
     * Returns the number of Notes from the start of the book up to the end of this one.
     * @return
     */
    public int getNumber() {
        // The two SDKs are fetched on every call.
        ReaderSDK rSDK =null; 
        ReaderContentSDK contentSDK = null; 
        
        // fetch out the SDK and see if something's wrong.
        try {  
            // Both must be found, or 0 is returned.
            rSDK = (ReaderSDK) ReaderSDKImpl.getSDK(ReaderSDK.class);
            // Supplies the annotation manager.
            contentSDK = (ReaderContentSDK)ReaderSDKImpl.getSDK(
                    ReaderContentSDK.class);            
        } catch (ReaderException e) {
            // Failure is logged and reported as 0, not thrown.
            LOG.error("Unable to load the ReaderSDK while getting Note number");
            // 0 means either no notes or an SDK failure.
            return 0; 
        }         
        
        // get the list of notes up to the end of this one
        List scribbles = contentSDK.getAnnotationManager().getAnnotationsOfType(
                2, 
                rSDK.getCurrentBook(), 
                rSDK.getCurrentBook().getStartPosition(), 
                this.getEndPosition());
        
        // Counts type 2 annotations from the book start up to this note's end, including this
        // note.
        return scribbles.size();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getType() {
        // Type code 2 marks notes; getNumber counts by this code.
        return 2;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        // The bundle is looked up on every call, including from the constructor's error path.
        ResourceBundle resources = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.impl.annotation.personal.resources.PersonalAnnotationResources");
        // Looked up under the key note.label.
        return resources.getString("note.label");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public WordIterator getWordIterator(Book ebook) {
        // Iteration begins at the note's start.
        return ebook.wordIteratorAt(getStartPosition());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object getExtra() {
        // The extra value is the note text.
        return this.text;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setExtra(Object value) {
        // A non-String value throws ClassCastException.
        this.text = (String) value;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object o1) {
        // Notes also compare text; other annotations compare by the base rules.
        if (o1 instanceof Note) {
            // Both sides must have non-null text.
            return compareNotes((Note) o1);
        } else if (o1 instanceof Annotation) {
            // whatever this is, it doesn't have a text
            // so we'll feed it up to the higher levels
            return super.compareTo(o1);
        } else {
            // Non-annotations cannot be ordered.
            throw new ClassCastException(o1.getClass().toString() + ' ' + o1.toString());
        }
    }
    
    /**
     * Compares one Note to another.
     
     * @param that the note that we are referencing against
     * @return comparison result
     */
    protected int compareNotes(Note that) {
        // compare positions first
        int tmp = super.compareByPosition(that);
        // Text only decides the order when positions are equal.
        if (tmp == 0) {
            // positions are equal compare text
            tmp = this.text.hashCode() - that.text.hashCode();
            // The result of compareByFlagsAndTags is discarded, so tmp stays 0.
            if (tmp == 0) {
                // super.positions are equal; compare other attributes
                super.compareByFlagsAndTags(that);
            }
        }
        // Negative, zero or positive as with compareTo.
        return tmp;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal without touching the text.
        if (this == o) {
            // same object reference
            return true;
        } else if (o instanceof Note) {
            // could be an object of our class
            // and we hence compare it
            return equalsNote((Note) o);
        } else {
            // Non-notes are never equal.
            return false;
        }
    }
    
    /**
     * Compares this annotation with another one.
     * @param that the note to check against
     * @return True if the objects are effectively the same one. False otherwise.
     */
    public boolean equalsNote(Note that) {
        // first, super compare
        if (super.equals(that)) {
            // compare the actual text
            if (this.text.equals(that.text)) {
                // this means that the 'own' attributes are identical
                return true;
            } else {
                // Same base attributes but different text.
                return false;
            }
        } else {
            // if the above failed 
            // this implies a false
            return false;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Combines base hash and text; both must match when equalsNote is true.
        return 211 * super.hashCode() + this.text.hashCode();
    }
    
    
    /**
     * Writes object data into a DataOutput.
     * @param out the DataOutput to store the data to.
     * @throws IOException upon an IO Error
     */
    @Override
    public void writeTo(final ReaderDataOutput out) throws IOException {
        // super class writes the superclass content
        super.writeTo(out);
        
        // we now write our text
        out.writeUTF(this.text);
    }    

    /**
     * Reads object data from a DataInput.
     * 
     * @param in the DataInput that we get the data from
     * @param context the context where we come from. This is generic.
     * @param props data store info properties, like the kind of object and its
     * interface hierarchy
     * @throws IOException upon an IO Error
     */
    @Override
    public void readFrom(final ReaderDataInput in, 
                        final Object context,
                        final HashMap props) throws IOException {
        
        // the superclass reads its content first
        super.readFrom(in, context, props);
        
        // then read the note text
        this.text = in.readUTF();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getFactoryKey() {
        // Ties stored notes to NoteFactory.
        return KEY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JournalType getJournalType() {
        // Journaled as a note.
        return JournalType.NOTE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getJournalKind() {
        // return the text as the kind field
        return this.text;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ClippingData createClippingData(Book ebook) {
            // The note text is the caption; no end position and size 0 are recorded.
            return new ClippingData(this.getType(),
                this.positions.getStartPosition(), 
                null,
                this.text,
                0); 
    }
}
