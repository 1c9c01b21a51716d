package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

/**
 * British English resources for the page content view key listener.
 */
public class PageContentViewKeyListenerResources_en_GB extends ListResourceBundle 
{        
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }

    /**
     * The key repeat delay equals Integer.MAX_VALUE, stored as a Long, so callers must read it as
     * a Long; a repeat delay this long means key repeat effectively never starts.
     */
    static final Object[][] contents = 
       {
          { "key.repeat.delay", (Long) 2147483647L },
          // Maximum number of characters used by a note attached to a highlight.
          { "highlight.note.maximum.chars", (Integer) 128 },
          // Maximum fraction of the book that may be copied.
          { "max.fraction.book.to.copy", new Double(0.1) },
        };
}
