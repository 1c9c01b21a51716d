/*
 * Word iterator factory that, for type-2 annotations, iterates the annotation's extra string as a
 * snippet starting at the annotation's start. Other types use the superclass, and a missing book
 * or annotation yields null.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.SnippetIterator;

public class NoteWordIteratorFactory extends AnnotationWordIteratorFactory
{
    @Override
    public WordIterator createWordIterator() 
    {
        if (book == null || annotation == null)
        {
            return null;
        }
        
        if (annotation.getType() != 2) 
        {
            return super.createWordIterator();
        }

        String text = (String)annotation.getExtra();
        // The third argument is the book's language (recognised from the text when not declared).
        String language = book.getMetadata().getLanguage(true);
        
        return new SnippetIterator(text, annotation.getStart(), language);
    }
}
