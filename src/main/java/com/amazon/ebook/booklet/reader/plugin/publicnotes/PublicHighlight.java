/*
 * Highlight kind of public annotation: it reports type 7 and the highlight journal type and builds
 * its label from the quote, while equality, ordering, hashing and the memento all come from the
 * base class.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Type 7 marks a highlight.
 */
public class PublicHighlight extends PublicAnnotation
{
    public PublicHighlight(final Position start, final Position end,
                           final Date createdDate,
                           final Date modifiedDate,
                           final String creator,
                           final String quote)
    {
        super(start, end, createdDate, modifiedDate, creator, quote);
    }

    /**
     * Leaves every field null, like the base no-argument constructor.
     */
    protected PublicHighlight()
    {
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getType()
     */
    @Override
    public int getType()
    {
        // With equal intervals, a highlight sorts before a note, because the base compareTo gives
        // 7 - 8 = -1.
        return 7;
    }

    public JournalType getJournalType()
    {
        return JournalType.HIGHLIGHT;
    }

    @Override
    public String getLabel()
    {
        // The bundle is looked up on every call, and the label formats the quote as argument 0.
        final ResourceBundle bundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.publicnotes.resources.PublicNotesResources");
        // The bundle must hold a MessageFormat object under this key, not a plain string, or the
        // cast throws ClassCastException.
        final MessageFormat format =
            (MessageFormat) bundle.getObject("public.highlight.label");
        final String popularQuote = getQuote();

        return format.format(new Object[] { popularQuote });
    }
}
