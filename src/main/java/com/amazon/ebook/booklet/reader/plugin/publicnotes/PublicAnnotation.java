/*
 * Models a shared annotation over a span of book text, holding the creator's name, a quoted
 * snippet and created and modified dates, while subclasses supply getType and the label. Equality,
 * ordering and hashing combine the interval, the subclass type code and the creator, so two
 * annotations on the same span by different creators stay distinct. getExtra and setExtra
 * round-trip the creator and quote through a list, and subclasses append their own fields after
 * these two. Metadata, clipping data and journal export are not provided, and the annotation
 * reports itself as not journalable.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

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
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class PublicAnnotation implements Annotation
{
    /**
     * Compared in equals, compareTo and hashCode, so it must be non-null before any of those is
     * called.
     */
    protected String creator;
    /**
     * Built from the constructor's start and end positions; the start and end getters delegate to
     * it, so it must be set before they are used.
     */
    protected Interval interval;
    protected Date createdDate;
    protected Date modifiedDate;
    /**
     * Quoted book text; carried through getExtra but not part of equality or ordering.
     */
    protected String quote;

    public PublicAnnotation(final Position start, final Position end,
                            final Date createdDate,
                            final Date modifiedDate,
                            final String creator,
                            final String quote)
    {
        this.interval = Interval.create(start, end);
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.creator = creator;
        this.quote = quote;
    }

    @Override
    public AnnotationMetadata getMetadata()
    {
        return null;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#setMetadata(com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata)
     */
    @Override
    public void setMetadata(final AnnotationMetadata annotationMetadata)
    {
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#isJournalable()
     */
    @Override
    public boolean isJournalable()
    {
        return false;
    }

    /**
     * Leaves every field null, for subclasses that rebuild state through setExtra; interval stays
     * unset on this path.
     */
    protected PublicAnnotation()
    {
    }

    public String getCreator()
    {
        return creator;
    }

    /**
     * getAuthor, getAuthorName, getCreatorName and getCreator all return the same creator field.
     */
    public String getAuthor() { return getAuthorName(); }

    public String getAuthorName()
    {
        return creator;
    }

    public String getQuote()
    {
        return quote;
    }

    @Override
    public Interval getInterval()
    {
        return interval;
    }

    @Override
    public Position getStartPosition()
    {
        return interval.getStartPosition();
    }

    @Override
    public Position getEndPosition()
    {
        return interval.getEndPosition();
    }

    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o instanceof PublicAnnotation)
        {
            final PublicAnnotation highlight = (PublicAnnotation) o;

            // Type codes are compared as ints and creator is dereferenced, so a null creator here
            // throws NullPointerException.
            return (this.getInterval().equals(highlight.getInterval()) &&
                    (this.getType() == highlight.getType()) &&
                    this.getCreator().equals(highlight.getCreator()));
        }

        return false;
    }

    /*
     * @see java.lang.Comparable#compareTo()
     */
    @Override
    public int compareTo(final Object o)
    {
        if (this == o)
        {
            return 0;
        }

        // Ordering is by interval first, then type code, then creator name; for example two
        // annotations on the same interval with types 7 and 8 compare as 7 - 8 = -1.
        if (o instanceof Annotation)
        {
            final Annotation annotation = (Annotation) o;
            int result = this.getInterval().compareTo(annotation.getInterval());

            if (result == 0)
            {
                result = this.getType() - annotation.getType();

                if (result == 0)
                {
                    // Reached only when interval and type tie; the other object is cast to
                    // PublicAnnotation to read its creator.
                    final PublicAnnotation publicHighlight = (PublicAnnotation) annotation;

                    result = this.getCreator().compareTo(publicHighlight.getCreator());
                }
            }

            return result;
        }

        // Non-annotations are rejected here, and a null argument fails with NullPointerException
        // from o.getClass().
        throw new ClassCastException(o.getClass().toString() + ' ' + o.toString());
    }

    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same three inputs as equals, so equal annotations hash equally; e.g. type 8 and
        // an interval hash of 5 give 211 * 8 + 5 = 1693 before the creator is mixed in.
        int result = 211 * this.getType() + this.interval.hashCode();
        result = 211 * result + this.creator.hashCode();

        return result;
    }

    public Date getCreated() { return getCreatedDate(); }

    public Date getModified() { return getModifiedDate(); }

    public String getCreatorName() { return getCreator(); }

    public Date getCreatedDate()
    {
        return createdDate;
    }

    public Date getModifiedDate()
    {
        return modifiedDate;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getTags()
     */
    @SuppressWarnings("unchecked")
    @Override
    public List getTags()
    {
        return Collections.EMPTY_LIST;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getFlags()
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set getFlags()
    {
        return Collections.EMPTY_SET;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getWordIterator(com.amazon.ebook.booklet.reader.sdk.content.Book)
     */
    @Override
    public WordIterator getWordIterator(final Book book)
    {
        // Words are iterated from the annotation's start position; the end position is not applied
        // here.
        return book.getWordIterator(getStartPosition());
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#createClippingData(com.amazon.ebook.booklet.reader.sdk.content.Book)
     */
    @Override
    public ClippingData createClippingData(final Book book)
    {
        return null;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getExtra()
     */
    @Override
    public Object getExtra()
    {
        // Fixed order: creator first, then quote; setExtra reads them back in this order and
        // subclasses append after them.
        final List memento = new LinkedList();

        memento.add(creator);
        memento.add(quote);

        return memento;
    }

    /**
     * Restores the state written by {@link #getExtra()}.
     */
    public void setExtra(final Object memento)
    {
        // Requires a LinkedList in getExtra's order; removeFirst consumes the two entries from the
        // caller's list so a subclass can read its own entries next, and fewer than two entries
        // throws NoSuchElementException.
        final LinkedList queue = (LinkedList) memento;

        this.creator = (String) queue.removeFirst();
        this.quote = (String) queue.removeFirst();
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#toJournalEntry()
     */
    @Override
    public AnnotationExport toJournalEntry()
    {
        return null;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getJournalType()
     */
    @Override
    public JournalType getJournalType()
    {
        return null;
    }
}
