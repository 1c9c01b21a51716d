/*
 * Supplies en_GB labels and layout values for the reader's application menu through the standard
 * ListResourceBundle lookup, which calls getContents and looks up keys among the returned
 * key/value rows. Panel view and text pop-up each have an enter label and an exit label under
 * separate keys. The remaining rows hold spacing and margin sizes, a highlight count of 10 and a
 * landscape font.
 */
package com.amazon.ebook.booklet.reader.gui.menu.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class ReaderAppMenuResources_en_GB extends ListResourceBundle
{
    /**
     * This method is public, though the ListResourceBundle method it overrides is protected, so
     * other classes can reach the same array. Bundle lookups instead use a map that
     * ListResourceBundle builds from the array on first access.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Values are strings, Integer sizes and counts, and a font from FontProvider.getInstance().sVb(279),
     * built once when this class initializes. Integer entries must be read with getObject, because
     * getString throws ClassCastException.
     */
    static final Object[][] contents = {
    		{ "clip.this.article.finish", "Article saved" },
    		{ "menu.go.to", "Go to..." },
        	{ "menu.my.notes.and.marks", "View Notes & Marks" },
            { "menu.popular.highlights", "View Popular Highlights" },
            { "most.popular.highlights.max", 10 },
            { "most.popular.highlights.label", "View Most Popular Highlights" },

                        { "menu.item.horizontal.justification", 0 },
            { "menu.item.spacer.height", 15 },
            { "menu.font.display", "Change Font Size" },
            { "menu.screen.rotation", "Screen Rotation" },
            { "menu.zoom.contrast", "Zoom & Contrast" },
            { "menu.kindle.image.comic.view", "Kindle Panel View" },
            { "menu.kindle.panel.comic.view", "Exit Panel View" },
            { "menu.kindle.image.children.view", "Kindle Text Pop-Up" },
            { "menu.kindle.panel.children.view", "Exit Text Pop-Up" }, 
            { "menu.zoom", "Zoom" },
            { "menu.item.top.margin", 5 },
            { "menu.item.bottom.margin", 5 },
            { "menu.item.landscape.font", FontProvider.getInstance().getFont(279) }

        

    };
}
