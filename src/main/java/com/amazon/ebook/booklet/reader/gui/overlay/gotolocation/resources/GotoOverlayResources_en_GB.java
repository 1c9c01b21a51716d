package com.amazon.ebook.booklet.reader.gui.overlay.gotolocation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class GotoOverlayResources_en_GB extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Layout sizes are Integer values: plain literals are autoboxed and Integer.valueOf(2) gives
     * the same type, so read them with getObject. Fonts come from FontProvider.getInstance().sVb and colours
     * from fields of Colors, all resolved when the class initializes. The comma after the last row is
     * legal Java and adds no empty entry.
     */
    static final Object[][] contents = {
            { "window.width", 584 },
            { "window.height", 230 },
            { "window.padding", 10 },
            { "window.bottom.margin", 43 },
            { "window.border.size", Integer.valueOf(2) },
            { "text.field.top margin", 10 },
            { "text.field.bottom.margin", 0 },
            { "text.field.height", 20 },
            { "text.field.input.font", FontProvider.getInstance().getFont(21) },
            { "text.field.title.font", FontProvider.getInstance().getFont(277) },
            { "text.field.background.color", Colors.C },
            { "text.field.foreground.color", Colors.I },
            { "symbols.hint.text", "(press SYM key for numbers 0 - 9)" },
            { "symbols.hint.top.spacing", 5 },
            { "symbols.hint.height", 16 },
            { "symbols.hint.font", FontProvider.getInstance().getFont(531) },
            { "symbols.hint.background.color", Colors.C },
            { "symbols.hint.foreground.color", Colors.l },
            { "left.margin", 20 },
            { "button.right.margin", 20 },
            { "button.spacing", 10 },
            { "button.layer.spacing", 10 },
            { "layer.y.spacing", 30 },
            { "title", "Go to..." },
            { "icon.label.location", "location" },
            { "icon.label.beginning", "beginning" },
            { "icon.label.toc", "table of contents" },
            { "icon.label.cover", "cover" },
            { "icon.label.page", "page" },
            { "icon.label.ending", "end" },
    };
}
