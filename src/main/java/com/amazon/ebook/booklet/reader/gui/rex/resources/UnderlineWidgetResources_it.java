package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class UnderlineWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "underline.widget.color", Colors.I }, // color of the underline
        { "underline.widget.solid.line.height", new Integer(5) }, // the thickness of the solid part of the line
        { "underline.widget.dotted.line.height", new Integer(1)}, // the thickness of the dotted part of the line
        { "underline.widget.top.margin", new Integer(1) }, // the spacing above the underline
        { "underline.widget.bottom.margin", new Integer(0) }, // the spacing below the underline
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
