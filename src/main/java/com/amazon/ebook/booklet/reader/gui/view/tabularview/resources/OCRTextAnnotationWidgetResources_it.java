/*
 * Supplies text-styling values for the OCR text annotation widget in one static table: a font
 * name, a font type code, a foreground colour and a bottom margin.
 */
package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for OCRTextAnnotationWidget
 *
 */
public class OCRTextAnnotationWidgetResources_it extends ListResourceBundle
{
    /**
     * The contents array
     */
    static final Object[][] contents =
    {
        {
            "font.name", "Serif-aa"
        },
        {
            "font.type", new Integer(0)
        },
        {
            "color.foreground", Colors.I
        },
        {
            "margin.bottom", new Integer(5)
        }
    };

    /**
     * Integer values come back from getObject typed as Object, so the caller must cast them to
     * Integer before unboxing.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

}
