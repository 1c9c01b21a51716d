/*
 * British English hints, pan rectangle parameters, selection instruction geometry, colours, a
 * footer font and an article announcement pattern for the page content view. The contents array is
 * declared before getContents, and that order makes no difference. Static fields initialise when
 * the class loads, before any lookup calls getContents. The footer font is obtained from
 * FontProvider during that initialisation, so a throw there stops the bundle from loading.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageContentViewResources_en_GB extends ListResourceBundle 
{
    
    /**
     * Callers match key strings exactly, so the spellings here, including the pan.rectange keys
     * and article.number.annoucement, belong to the lookup contract and cannot change on one side
     * alone. Each of the six label hints uses one placeholder and one five-way icon name, and each
     * show and hide pair differs only in its verb. Formatted with MessageFormat, the announcement
     * with arguments 2 and 5 reads "article 2 of 5".
     */
    static final Object[][] contents = {
            {"popular.highlight.label.hint.show", new CursorHint("Press {0} to show number of highlighters" , new String[] { "5way_icon.gif" }, 0)},
            {"popular.highlight.label.hint.hide", new CursorHint("Press {0} to hide number of highlighters" , new String[] { "5way_icon.gif"}, 0)},
            {"publisher.label.hint.show", new CursorHint("Press {0} to show annotators" , new String[] { "5way_icon.gif"}, 0)},
            {"publisher.label.hint.hide", new CursorHint("Press {0} to hide annotators" , new String[] { "5way_icon.gif"}, 0)},
            {"popular.highlight.and.publisher.label.hint.show", new CursorHint("Press {0} to show highlighters & annotators" , new String[] { "5way_icon.gif"}, 0)},
            {"popular.highlight.and.publisher.label.hint.hide", new CursorHint("Press {0} to hide highlighters & annotators" , new String[] { "5way_icon.gif"}, 0)},

            // Dividers for the pan rectangle.
            { "pan.rectange.x.divider" , (Integer) 2 },
            { "pan.rectange.y.divider" , (Integer) 2 },
            // Multiplier of the above
            { "pan.rectange.x.multiplier" , (Integer) 1 },
            { "pan.rectange.y.multiplier" , (Integer) 1 },
            // How much to displace the traveling rectangle
            { "pan.rectange.x.offset" ,(Integer) 0 },
            { "pan.rectange.y.offset" ,(Integer) 0 },
            // Selection instruction bound dimensions.
            { "selection.instruction.bound.x.offset", (Integer) 27 },
            { "selection.instruction.bound.y.margin", (Integer) 5 },
            
            { "selection.instruction.baseline", (Integer) 61},
            
            // Width of the instruction bound.
            { "selection.instruction.bound.box.width", (Integer) 559 },
            { "color.foreground", Colors.I },
            { "color.background", Colors.C },
            { "footer.font", FontProvider.getInstance().getFont( 273 ) }, 
            // The first {} is the # of current article section, the second is the total # of articles in this section.
            { "article.number.annoucement", new String( "article {0} of {1}" )},
            
        };

    /**
     * ListResourceBundle calls this when it first needs its key table and then caches the result,
     * so the array is read once per bundle instance.
     */
    @Override
    public Object[][] getContents() 
    {
        return contents;
    }

}
