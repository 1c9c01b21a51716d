package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class StarWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "star.widget.color",       Colors.I }, // color of the filled star section
        { "star.widget.background.color", Colors.C }, // the color of the non-filled star section    
        { "star.widget.height.percent.of.font.height", new Double (0.9) }, // the height of the star
                                                                       // in percentage terms
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
