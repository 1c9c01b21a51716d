package com.amazon.ebook.booklet.reader.gui.view.periodicals.widgets.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian resource bundle for the focusable widget; the table is built once when the class loads,
 * including the font looked up through FontProvider.
 */
public class FocusableWidgetResources_it extends ListResourceBundle
{
    /**
     * Keys must stay unique and match what the widget requests; a missing key makes
     * ListResourceBundle lookup fall back to the parent bundle or throw MissingResourceException.
     */
    static final Object[][] CONTENTS = new Object[][]
    {
        { "widget.textarea.margin.top", new Integer( 7 ) },
        { "widget.textarea.margin.bottom", new Integer( 2 ) },
        { "widget.textarea.margin.left", new Integer( 0 ) },
        { "widget.textarea.margin.right", new Integer( 0 ) },
        { "widget.textarea.leading", new Integer( 0 ) },
        { "widget.textarea.font", FontProvider.getInstance().getFontWithFlags( 273, true, true ) },
        
        { "widget.cursor.height", new Integer( 5 ) },
        
        { "widget.color.background", Colors.K },
        { "widget.color.foreground", Colors.f },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
