/*
 * Adds the reader's note text to a shared annotation, reporting type code 8 and the NOTE journal
 * type. Equality, ordering and hashing extend the base checks with the note text, and the note is
 * appended after creator and quote when state is saved or restored through getExtra and setExtra.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.text.MessageFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

public class PublicNote extends PublicAnnotation
{
    /**
     * Compared in equals, compareTo and hashCode, so it must be non-null for those calls.
     */
    private String note;

    public PublicNote(final Position start, final Position end,
                      final Date createdDate,
                      final Date modifiedDate,
                      final String creator,
                      final String quote,
                      final String note)
    {
        super(start, end, createdDate, modifiedDate, creator, quote);

        this.note = note;
    }

    /**
     * Used with setExtra, which fills note, creator and quote from a saved list.
     */
    protected PublicNote()
    {
    }

    @Override
    public String getLabel()
    {
        // Loads the bundle on every call and formats the "public.note.label" pattern with the
        // quote as its only argument.
        final ResourceBundle bundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.publicnotes.resources.PublicNotesResources");
        final MessageFormat format = (MessageFormat) bundle.getObject("public.note.label");
        final String popularQuote = getQuote();

        return format.format(new Object[] { popularQuote });
    }

    /*
     * @see com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation#getType()
     */
    @Override
    public int getType()
    {
        return 8;
    }

    public JournalType getJournalType()
    {
        return JournalType.NOTE;
    }

    public String getText()
    {
        return note;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicAnnotation#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o)
    {
        // A PublicNote never equals a plain PublicAnnotation even when the base fields match,
        // because the type check comes first.
        if (o instanceof PublicNote)
        {
            if (super.equals(o))
            {
                final PublicNote note = (PublicNote) o;

                return this.note.equals(note.getText());
            }
        }

        return false;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicAnnotation#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(final Object o)
    {
        // The base comparison decides unless it ties; only a tie against another PublicNote falls
        // through to compare note text.
        int result = super.compareTo(o);

        if ((result == 0) && (o instanceof PublicNote))
        {
            final PublicNote note = (PublicNote) o;

            result = this.note.compareTo(note.note);
        }

        return result;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicAnnotation#hashCode()
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Folds the note into the base hash with the same multiplier, matching the extra field
        // checked in equals.
        result = 211 * result + note.hashCode();

        return result;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicAnnotation#getExtra()
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object getExtra()
    {
        // The list from the base holds creator then quote, so the note becomes the third entry.
        final List memento = (List) super.getExtra();
        memento.add(note);

        return memento;
    }

    /*
     * @see com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicAnnotation#setExtra(java.lang.Object)
     */
    @Override
    public void setExtra(final Object memento)
    {
        super.setExtra(memento);

        final LinkedList queue = (LinkedList) memento;

        // The base call has already removed creator and quote, so the next entry is the note.
        note = (String) queue.removeFirst();
    }
}
