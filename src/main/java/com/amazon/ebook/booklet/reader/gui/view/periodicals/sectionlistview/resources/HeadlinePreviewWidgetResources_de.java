/*
 * Supplies German layout values for the headline preview widget through ListResourceBundle:
 * padding and cursor sizes, plus the text area's font name, size, style, margins, leading and line
 * height.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class HeadlinePreviewWidgetResources_de extends ListResourceBundle {

    /**
     * The text area font size is read once, when the class initializes, from the size of
     * FontProvider's font 19 and stored as an Integer.
     */
    static final Object[][] contents = {

    { "widget.padding.bottom", new Integer(20)},
    { "widget.cursor.height", new Integer(5)},
    { "widget.cursor.padding.top", new Integer(3)},

    { "widget.textarea.font.name", "Serif-aa"},
    { "widget.textarea.font.size", new Integer(FontProvider.getInstance()
            .getFont(19).getSize())},
    { "widget.textarea.font.style", new Integer(0)},
    { "widget.textarea.margin.top", new Integer(0)},
    { "widget.textarea.margin.bottom", new Integer(0)},
    { "widget.textarea.margin.right", new Integer(40)},
    { "widget.textarea.margin.left", new Integer(15)},
    { "widget.textarea.leading", new Integer(0)},
    { "widget.textarea.line.height", new Integer(25)}

    };

    protected Object[][] getContents() {
        return contents;
    }
}
