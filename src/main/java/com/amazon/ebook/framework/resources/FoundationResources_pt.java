/*
 * Portuguese-locale shared widget resources: message patterns, ellipsis text, default colours and
 * an outline thickness.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class FoundationResources_pt extends ListResourceBundle {
    /**
     * In ChoiceFormat syntax the first pattern yields a single space for values below 2 and the
     * occurrence note for 2 or more. The page pattern turns 3 and 10 into "3 de 10".
     */
    static final Object[][] contents = {
        {"alert.repeat.occurs.pattern", "0# |2#  (ocorre {0,number,integer} mais vezes...)"}, 
        {"text.area.remains.string", "..."}, 
        {"ellipses", "..."},
        {"page.information.pattern", "{0,number,integer} de {1,number,integer}"},
        {"widget.foreground.color", Color.black},
        {"widget.background.color", Color.white},
        {"outline.selectable.drawing.thickness", new Integer(4)}
    };

    public Object[][] getContents() {
        return contents;
    }

}
