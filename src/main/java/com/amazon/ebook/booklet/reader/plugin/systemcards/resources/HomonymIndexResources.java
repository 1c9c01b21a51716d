package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The resources for homonym pages in a dictionary
 */
public class HomonymIndexResources
    extends KindleResourceBundle
{
    /**
     * Only the default table is filled in, and the three per-density tables are empty, so every
     * device gets the default values; pixVal scales each value.
     */
    public HomonymIndexResources()
    {
        // Resources to use when the resolution that we have does not explicitly match
        // things that we have configured.  These are the base configuration
        CONTENTS_DEFAULT = new Object[][] {
            // Max number of dictionary search results to show.
            { "index.results.max", new Integer( 25 ) },

            // Maximum number of total results to include on the screen, if the
            // screen fits. This allows multiple indexes to share the screen (e.g. dictionary
            // and xray), with the shared limit being this total.
            { "index.results.total.max", new Integer( 50 ) },

            // Margins around the title element
            { "index.title.margins", BorderFactory.createEmptyBorder( pixVal(0f), pixVal(12.9057f), pixVal(0f), pixVal(12.9057f) ) },

            // Message pattern for formatting the title string.
            { "index.title.pattern", "Dictionary Results ({0,number,integer})" },

            // An array of characters used to join the parts of homonym entries.
            { "index.item.dictionary.joiners", new String[] { "\u00B7", "\u2010" } },

            // The label of the button
            { "index.button.label", "All" },

            // Max number of dictionary search results shown per index
            { "index.results.index.max", new Integer( 25 ) },

            // Maximum number of total results shown
            // This allows multiple indexes to share the screen (e.g. dictionary and xray), with this total
            { "index.results.total", new Integer( 50 ) },

            // Font family for dictionary cells
            { "index.cell.font.family", "dialog" },

            // Font size for dictionary cells
            { "index.cell.font.size", new Integer( 8 ) },

            // Border for icon in dictionary cells
            { "index.cell.icon.border", BorderFactory.createEmptyBorder( pixVal(0f), pixVal(0f), pixVal(0f), pixVal(10.1887f) ) },

            // Insets for text inside of dictionary cells.
            { "index.cell.text.margins", new Insets( pixVal(5.0943f), pixVal(22.0755f), pixVal(2.717f), pixVal(0f) ) },

            // Margin for title in the homonym page results singular index cell.
            { "index.cell.title.margin", new Integer( pixVal(13.5849f) ) },

            // Height for each dictionary cell
            { "index.cell.height", new Integer( pixVal(61.1321f) ) },

            // Insets for the border of the XOR rectangle for the highlighted cell.
            { "index.cell.xor.insets", new Insets( pixVal(1.02f), pixVal(6.7925f), pixVal(1.02f), pixVal(6.7925f) ) },

            // Line thickness for cell separator
            { "index.cell.separator.thickness", new Integer( pixVal(0.68f) ) },

            // Extra whitespace to mask subpixel rendering errors.
            { "index.cell.line.spacing", new Integer( pixVal(0.6792f) ) },
        };

        // Resources for 167 PPI devices
        CONTENTS_600x800_167 = new Object[0][];

        // Resources for 212 PPI devices
        CONTENTS_758x1024_212 = new Object[0][];

        // Resources for 300 PPI devices
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
