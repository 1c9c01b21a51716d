package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * A subclass of <code>ListResourceBundle</code> that provides access to
 * string constants that <code>MessageTruncationHelper</code> needs to do its job
 */
public class MessageTruncationHelperResources_pt extends ListResourceBundle {
    // ---------------------------------------------------------------------
    // constants

    /** the message patterns to use based on the author, user, star rating 
     *  variables available */
    public static final Object[][] contents = {
        // whether each of the patterns below uses the star rating
        {"choice.pattern.requires.stars", new boolean[] {
            false, false, true, true }},
            
        {"choice.patterns", new String[] { 
            "concluído por {0}",
            "concluído {0} por {1}", 
            "concluído {0} e atribui-lhe {2,choice,1#{2} estrela|2#{2} estrelas}",
            "concluído {0} por {1} e atribuiu-lhe {2,choice,1#{2} estrela|2#{2} estrelas}"
        } }
    };

    // ---------------------------------------------------------------------
    // implementations of abstract methods defined in superclass

    /** Get the contents */
    protected Object[][] getContents() {
        // Returns the public static table. The n-th entry of "choice.pattern.requires.stars" marks
        // whether the n-th pattern uses {2}, so the two arrays must keep the same length and
        // order. For example, the third flag is true because the third pattern formats the star
        // count in {2}.
        return contents;
    }
}
