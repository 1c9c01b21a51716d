/*
 * A resource bundle for a list of ads: header and notice text, spoken prompts, fonts, a
 * ChoiceFormat for the item count, row geometry in pixels, and colours. The fonts and the
 * ChoiceFormat are built once, when the class loads and the static table is filled, so
 * FontProvider.getInstance() must already work at that point. The layout numbers fit together. A
 * 100×100 thumbnail at top margin 15 leaves 15 pixels below it in a 130-pixel row. The headline
 * starts at x 160, which is the icon margin 40 plus the thumbnail width 100 plus a 20-pixel gap.
 * The subheadline top is 90, which is 32 plus two headline rows of 29.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/*
 * Localizable resources for the ad list.
 */
public class AdListResources_en_GB extends ListResourceBundle
{

    /**
     * The filter entry is a ChoiceFormat object rather than a pattern string.
     * ChoiceFormat.format(3) returns "Showing All {0,number,integer} Items" with the placeholder
     * still in it. The number only appears after that text is passed through MessageFormat. The
     * divider line's top margin of 129 is the last pixel row of a 130-pixel row. Text and
     * highlight share one colour constant, so changing it changes both.
     */
    static final Object [][] contents =
    {
        // header
        { "adList.header.text", "Special Offers and Sponsors"},
        { "adList.header.pending.transactions.text", "Orders Pending"},
        { "adList.wireless.notice.text", "(choosing an item turns on wireless)"},
        { "adList.bottom.margin", new Integer(11) },
        { "adList.wireless.notice.font", 
            FontProvider.getInstance().getFontWithFlags(17, true, true)},
        {
            "adList.filter.format",
            new ChoiceFormat(
                "0#Showing {0,number,integer} Items|" +
                "1#Showing {0,number,integer} Item|" +
                "2#Showing All {0,number,integer} Items"
            )
        },
        {
            "adList.pause.sound", ", "
        },
        {
            "adList.view.sound", 
            "Special offers and sponsors, choosing an item turns wireless on"
        },
        { 
            "adList.additem.sound",
            "Show Detail Page"
        },
        { 
            "adList.item.position.sound.template",
            "item {0,number,integer} of {1,number,integer}"
        },
        { "adList.row.height", new Integer(130) },

        // thumbnail icon placement
        { "adList.icon.left.margin", new Integer(40) },
        { "adList.icon.top.margin", new Integer(15) },
        { "adList.thumbnail.dimension.max", new Dimension(100, 100) },

        // headline
        { "adList.headline.left.margin", new Integer(160) },
        { "adList.headline.top.margin", new Integer(32) },
        { "adList.headline.right.margin", new Integer(40) },
        { "adList.headline.row.height", new Integer(29) },
        { "adList.headline.underline.dotspacing.x", new Integer(2) },
        { "adList.headline.font",
            FontProvider.getInstance().getFontWithFlags(277, true, false)},

        // subhead
        { "adList.subheadline.left.margin", new Integer(160) },
        { "adList.subheadline.top.margin", new Integer(90) },
        { "adList.subheadline.row.height", new Integer(21) },
        { "adList.subheadline.font",
            FontProvider.getInstance().getFontWithFlags(17, true, false)},
       
        // pending transactions widget
        { 
            "adList.widget.pending.transactions.headline", 
            "Orders Pending: You must connect to Amazon to complete your purchase."
        },
        {
            "adList.widget.pending.transactions.subheadline", 
            "Click to view all of your pending orders."
        },
        { 
            "adList.widget.click.to.connect.headline", 
            "Click to connect to Amazon now and complete the orders listed below."
        },
        { 
            "adList.widget.click.to.connect.subheadline", 
            "(Turns on wireless)"
        },        
        
        { "adList.widget.no.pending.transactions.headline", "All Orders Submitted" },
        { 
            "adList.widget.no.pending.transactions.subheadline", 
            "Click to view all special offers"   
        },
        
        // unable to connect overlay
        {
            "adList.overlay.unable.to.connect.title",
            "Unable to Connect"
        },
        { 
            "adList.overlay.unable.to.connect.body", 
            "We are unable to complete your orders at this time. Please try again later." 
        },

        // cursor
        { "adList.item.screen.cursor.x", new Integer(60) },            
        { "adList.item.screen.cursor.height", new Integer(4) },
        { "adList.item.cursor.spacing", new Integer(6) },

        { "adList.item.line.width.margin", new Integer(5) },            
        { "adList.item.line.top.margin", new Integer(129) },
        
        // colors
        { "text.color", Colors.I },
        { "divider.color", Colors.h },
        { "highlight.color", Colors.I },
        { "clear.color", Colors.C }
    };
        
    /**
     * ListResourceBundle calls this to get its key/value pairs. Each inner array holds a key at
     * index 0 and its value at index 1.
     */
    public Object [][] getContents()
    {
        // The values are used as they are, so callers cast each one to its stored type: Integer,
        // Dimension, a font, ChoiceFormat or String.
        return contents;
    }
}
