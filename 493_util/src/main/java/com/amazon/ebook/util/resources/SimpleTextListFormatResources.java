/*
 * Base list-format resources: comma-only word delimiters, and/or patterns with count limits, empty
 * alternate-prefix data and a collation strength. Locale bundles such as the English one override
 * the delimiter and pattern keys and inherit the rest from here.
 */
package com.amazon.ebook.util.resources;

import java.text.Collator;
import java.util.ListResourceBundle;

public class SimpleTextListFormatResources extends ListResourceBundle {
    /**
     * Each limits array of counts 0 to 3 sits beside a four-entry pattern array by position, with
     * {1} and {2} as argument slots. collation.strength boxes Collator.SECONDARY in an Integer, so
     * readers cast to Integer.
     */
    private static final Object[][] contents = new Object[][] {
            { "list.parse.word.delimiters", new String[] { "," } },

            { "list.format.type_and.patterns", new String[] { "", "{1}", "{1}, {2}", "{1}, " } },
            { "list.format.type_and.limits", new double[] { 0d, 1d, 2d, 3d } },

            { "list.format.type_or.patterns", new String[] { "", "{1}", "{1}, {2}", "{1}, " } },
            { "list.format.type_or.limits", new double[] { 0d, 1d, 2d, 3d } },

            { "use.type_and.alt.last.item.prefix", new String[0] },
            { "use.type_and.alt.last.item.prefix.exception", new String[0] },

            { "list.format.type_and.alt.patterns", new String[0] },
            { "list.format.type_and.alt.limits", new double[] { 0d, 1d, 2d, 3d } },

            { "use.type_or.alt.last.item.prefix", new String[0] },
            { "use.type_or.alt.last.item.prefix.exception", new String[0] },

            { "list.format.type_or.alt.patterns", new String[0] },
            { "list.format.type_or.alt.limits", new double[] { 0, 1, 2, 3 } },

            { "collation.strength", new Integer(Collator.SECONDARY) }, };

    protected Object[][] getContents() {
        return contents;
    }
}
