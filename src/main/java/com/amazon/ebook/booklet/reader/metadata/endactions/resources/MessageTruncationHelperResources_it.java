package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class MessageTruncationHelperResources_it extends ListResourceBundle
{

    /**
     * The two arrays are matched by index and must keep the same length and order.
     */
    public static final Object[][] contents =
    {
        // Each entry in choice.pattern.requires.stars represents
        // whether the corresponding choice format in list
        // choice.pattern should have these values
        // 0 - Book
        // 1 - Book by Author
        // 2 - Book with x stars
        // 3 - Book by Author with x stars
        {
            "choice.pattern.requires.stars", new boolean[]
            {
                false, false, true, true
            }
        },
        {
            "choice.patterns", new String[]
            {
                "{0} finito", "{0} finito da {1}", "{0} finito con valutazione {2,choice,1#{2} stella|2#{2} stelle}",
                "{0} finito da {1} con valutazione {2,choice,1#{2} stella|2#{2} stelle}"
            }
        }
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        // Example: choice pattern 2 with {0}="Emma" and {2}=3 gives "Emma finito con valutazione 3
        // stelle"; {2}=1 gives "1 stella".
        return contents;
    }

}
