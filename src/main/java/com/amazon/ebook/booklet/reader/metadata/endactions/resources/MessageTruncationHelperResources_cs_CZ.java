/*
 * Provides cs_CZ sentence patterns that announce a finished book, with a flag array that lines up
 * with the patterns by index. Only the last two flags are true, because only those patterns take a
 * star count in argument {2}.
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class MessageTruncationHelperResources_cs_CZ extends ListResourceBundle
{
    public static final Object[][] contents =
        {
            {"choice.pattern.requires.stars",
                new boolean[] {false,false,true,true} },
            {"choice.patterns",
                new String[] {"Dočetl/a jsem knihu {0}",
                              "Dočetl/a jsem knihu {0} od {1}",
                              "Dočetl/a jsem knihu {0} a ohodnotil/a jsem ji {2,choice,1#{2} hvězdičkou|2#{2} hvězdičkami}",
                              "Dočetl/a jsem knihu {0} od {1} a ohodnotil/a jsem ji {2,choice,1#{2} hvězdičkou|2#{2} hvězdičkami}"} }
        };

    protected Object[][] getContents()
    {
        return contents;
    }
}
