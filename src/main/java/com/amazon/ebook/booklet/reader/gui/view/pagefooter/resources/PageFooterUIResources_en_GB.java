/*
 * Geometry, labels, fonts, colours and a message format for the page footer UI, covering its
 * progress bar, article navigation and section buttons. Every font entry, and the footer label
 * size, comes from FontProvider while the class initialises. The bundle therefore loads only if
 * FontProvider.getInstance and those font calls succeed; a throw there surfaces as an
 * ExceptionInInitializerError. The values stay fixed after that, so later changes inside
 * FontProvider never reach them.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class PageFooterUIResources_en_GB extends ListResourceBundle
{
    /**
     * Returns the same static array on every call; ListResourceBundle copies its pairs into its
     * own lookup table.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * footer.label.font.size stores only the size of the font returned for 785, as an Integer, not
     * the font itself. next.article.marker.message formats a title argument, so "Epilogue" gives
     * "next article: Epilogue", with the same prefix as next.article.marker.text. The negative
     * offsets -16 and -6 are wrapped in parentheses because a cast to a reference type cannot
     * apply directly to a unary minus. Keys such as progreebar.height must be looked up with
     * exactly this spelling.
     */
    static final Object[][] contents =
    {
        { "secondary.indicator.size", (Integer) 4 },
        { "reading.indicator.side", (Integer) 3 },
        { "reading.indicator.height", (Integer) 4 },
        { "button.article.label", "Close Articles List" },
        { "text.article.spacer", (Integer) 5 },
        { "section.list.button.label", "View Sections & Articles" },
        { "article.list.button.label", "View Articles List" },
        { "page.section.info.font", FontProvider.getInstance().getFontWithAntialias( 275, true ) },
        { "button.section.label", "Close Sections & Articles" },
        { "close.search.result.label", "Close Search Results" },
        { "article.prev.label", "prev article" },
        { "article.next.label", "next article" },
        { "footer.label.font", "SansSerif-aa" },
        { "footer.label.font.size", (Integer) FontProvider.getInstance().getFont( 785 ).getSize() },
        { "footer.label.centre.font", FontProvider.getInstance().getFontWithFlags( 273, true, true ) },
        { "prev.next.marker.font", FontProvider.getInstance().getFontWithAntialias( 17, true ) },
        { "next.article.marker.text", "next article: " },
        { "next.article.marker.font", FontProvider.getInstance().getFont( 785 ) },
        { "next.article.font", FontProvider.getInstance().getFont( 785 ) },
        { "next.prev.article.label.font", FontProvider.getInstance().getFont( 785 ) },
        { "footer.label.cursor.clearance", (Integer) 5 },
        { "color.foreground", Colors.f },
        { "color.background", Colors.K },
        { "color.progressbar", Colors.l },
        { "next.article.marker.message", new MessageFormat( "next article: {0}" ) },
        { "rectangle.bounding.protrusion.length", (Integer) 1 },
        { "footer.ui.margin", (Integer) 39 },
        { "footer.y.offset", (Integer) 11 },
        { "progreebar.height", (Integer) 3 },
        { "label.y.offset", (Integer) (-16) },
        { "right.arrow.x.offset", (Integer) (-6) },
        // Various derived offset/positions.
        { "nav.string.x.offset", (Integer) 17 },
        { "nav.string.y.offset", (Integer) 21 },
        { "arrow.y.offset", (Integer) 10 },
        { "button.x.offset", (Integer) 200 },
        { "button.y.offset", (Integer) 5 },
        // Offset from the bounding rectangle of the progress bar, to draw the actual progress.
        { "bounding.rect.height", (Integer) 6 },
        // Rounding parameters for the progress bar.
        { "bounding.rect.arc.width", (Integer) 6 },
        { "bounding.rect.arc.height", (Integer) 4 },
        // Size of the tick on the progress bar.
        { "tick.width", (Integer) 3 },
        { "tick.height", (Integer) 2 },
        // Progress bar margins on the sides.
        { "progressmeter.side.margin", (Integer) 3 },
        { "footer.font", FontProvider.getInstance().getFont( 270 ) },
        { "percent.font", FontProvider.getInstance().getFont( 273 ) },
        { "location.font", FontProvider.getInstance().getFont( 273 ) },
        { "annotations.font", FontProvider.getInstance().getFont( 273 ) },
        { "article.height.adjust", (Integer) 16 }
    };
}
