package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Messages and such for end actions message truncation.
 */
public class MessageTruncationHelperResources_es extends ListResourceBundle
{
    /**
     * The two arrays are matched by index, so both must stay the same length: pattern i may use
     * {2} stars only where flag i is true, as in patterns 2 and 3. This field is public and
     * mutable.
     */
    public static final Object[][] contents = new Object[][]
    {
        { "choice.pattern.requires.stars", new boolean[]
            { false, false, true, true } },

        { "choice.patterns", new String[]
            {
                "Termin\u00e9 {0}",
                "Termin\u00e9 {0} de {1}",
                "Termin\u00e9 {0} y le dio {2,choice,1#{2} estrella|2#{2} estrellas}",
                "Termin\u00e9 {0} de {1} y le dio {2,choice,1#{2} estrella|2#{2} estrellas}"
            }
        }
    };
    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the public static array itself.
        return contents;
    }
}
