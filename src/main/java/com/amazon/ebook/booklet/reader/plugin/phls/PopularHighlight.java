/*
 * Models a crowd-built highlight as an annotation with a position range, creation and modification
 * dates, and the number of users whose highlights produced it. It always reports type code 5, is
 * never shared, and returns null or empty values for metadata, export, journal type and clipping
 * data. Equality uses the interval and the user count, and hashing also folds in the constant
 * type. Ordering compares the interval first, then the type, then the user count. The accessors at
 * the end delegate to the primary getters, and the setter there is the only way to change the
 * count after construction.
 */
package com.amazon.ebook.booklet.reader.plugin.phls;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationExport;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.ClippingData;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Represents a popular highlight loaded from the book's sidecar file.
 */
public class PopularHighlight implements Annotation {

    /* the range for this annotation */
    protected Interval interval;
    
    /* creation timestamp */
    protected Date createdDate;
    
    /* modification timestamp */
    protected Date modifiedDate;

    /* count of number of highlights from number of users that were used to build this highlight */
    protected int numUsers;
    
    /**
     * constructor
     * 
     * @param start
     * @param end
     * @param sd
     *            creation timestamp
     * @param ed
     *            modification timestamp
     * @param numUsers
     *            number of users whose highlights were used to build this highlight
     */
    public PopularHighlight(Position start, Position end, Date sd, Date ed, int numUsers) {
        // The interval is built once from the two parsed positions. Every range getter reads
        // through it.
        interval = Interval.of(start, end);
        createdDate = sd;
        modifiedDate = ed;
        this.numUsers = numUsers;
    }
    
    /**
     * Leaves interval null, both dates null and numUsers at 0. getStartPosition, getEndPosition
     * and hashCode throw NullPointerException until a subclass assigns interval.
     */
    protected PopularHighlight(){
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getType()
     */
    public int getType() {
        // This is the same code the plugin passes to the registry and that the provider checks
        // with isAnnotationTypeEnabled(5). compareTo and hashCode both depend on it.
        return 5;
    }

    /**
     * Gets the number of users whose highlights were used to build this highlight
     */
    public int getNumUsers() {
        return numUsers; 
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getInterval()
     */
    public Interval getInterval() {
        return interval;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getStartPosition()
     */
    public Position getStartPosition() {
        // Both endpoint getters read from the stored interval rather than keeping their own
        // copies.
        return interval.getStartPosition();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getEndPosition()
     */
    public Position getEndPosition() {
        return interval.getEndPosition();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#setMetadata(com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata)
     */
    public void setMetadata(AnnotationMetadata metadata) {
        // do nothing
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getMetadata()
     */
    public AnnotationMetadata getMetadata() {
        // setMetadata discards its argument, so this always answers null.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getLabel()
     */
    public String getLabel() {
        // The bundle is looked up on every call. If the key is absent, getString throws
        // MissingResourceException.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.phls.resources.PopularHighlightsResources");
        return bundle.getString("annotation.label");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#isShared()
     */
    public boolean isShared() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getAnnotationExport()
     */
    public AnnotationExport getAnnotationExport() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getJournalType()
     */
    public JournalType getJournalType() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getClippingData(com.amazon.ebook.booklet.reader.sdk.content.Book)
     */
    public ClippingData getClippingData(Book book) {
        return null;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof PopularHighlight) {
            PopularHighlight ph = (PopularHighlight) o;
            // The dates are ignored, so two highlights over the same range with the same user
            // count are equal even if their timestamps differ. This matches hashCode, which uses
            // only type, interval and count.
            return getInterval().equals(ph.getInterval()) && getNumUsers() == ph.getNumUsers();
        }
        return false;
    }

    public int compareTo(Object o) {
        int result = 0;
        if (this == o) {
            return result;
        } else if (o instanceof Annotation) {
            Annotation annotation = (Annotation) o;
            // The interval order decides first. Type and user count only break ties between
            // identical ranges.
            result = getInterval().compareTo(annotation.getInterval());
            if (result == 0) {
                // Because this object's type is 5, the result is 0 only when the other annotation
                // also reports type 5.
                result = getType() - annotation.getType();
                if (result == 0) {
                    // Any annotation that reports type 5 must be a PopularHighlight. Another class
                    // reporting that type would make this cast throw ClassCastException.
                    PopularHighlight ninjaNote = (PopularHighlight) annotation;
                    // Example: 12 users here against 7 there gives 5, so the highlight with more
                    // users sorts after.
                    result = getNumUsers() - ninjaNote.getNumUsers();
                }
            }
            return result;
        } else {
            // A non-Annotation argument raises ClassCastException naming its class and text. A
            // null argument reaches o.getClass() and throws NullPointerException instead.
            throw new ClassCastException(o.getClass().toString() + ' '
                    + o.toString());
        }
    }

    @Override
    public int hashCode() {
        final int prime = 211;
        // Worked example: with an interval hash of 0 and 3 users, the result is 211 * (211 * 5 +
        // 0) + 3 = 211 * 1055 + 3 = 222608. Larger hashes wrap silently under int overflow.
        return prime * (prime * getType() + interval.hashCode()) + numUsers;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public List getRelatedAnnotations() {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    public Set getRelatedItems() {
        return Collections.EMPTY_SET;
    }

    public WordIterator getWordIterator(Book book) {
        // The iterator starts at the highlight's first position and comes from the given book.
        return book.getWordIterator(getStartPosition());
    }

    // The related annotations, and the count of readers the annotation dialog shows.
    public List getTags() { return getRelatedAnnotations(); }
    /**
     * Both getTags and getFlags return the immutable empty collections.
     */
    public Set getFlags() { return getRelatedItems(); }
    public Date getCreated() { return getCreatedDate(); }
    public Date getModified() { return getModifiedDate(); }
    /**
     * The count is returned boxed, as a fresh Integer on each call.
     */
    public Object getExtra() { return getNumUsersValue(); }
    /**
     * The argument must be an Integer. Any other type throws ClassCastException, and null throws
     * NullPointerException.
     */
    public void setExtra(Object numUsers) { setNumUsersValue(numUsers); }
    public boolean isJournalable() { return isShared(); }
    public AnnotationExport toJournalEntry() { return getAnnotationExport(); }
    /**
     * Gives the same value as getNumUsers.
     */
    public int getHighlightCount() { return getNumUsers(); }

    public Object getNumUsersValue() {
        return new Integer(numUsers);
    }
    
    public void setNumUsersValue(Object numUsers){
        // Changing the count changes equals and hashCode, so a highlight should not be changed
        // while it sits in a hashed collection.
        this.numUsers = ((Integer)numUsers).intValue();
    }
}
