/*
 * Provides French-locale base strings, a page-counter pattern, widget colors and an outline
 * thickness.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class FoundationResources_fr extends ListResourceBundle {
    /**
     * Read as a ChoiceFormat pattern, the first entry maps counts 0 and 1 to a space and counts of
     * 2 or more to the repeat text. The page pattern turns the arguments 5 and 120 into "5 sur
     * 120".
     */
    static final Object[][] contents = {
            {"alert.repeat.occurs.pattern", "0# |2#  (se produit {0,number,integer} fois supplémentaires...)"},
            {"text.area.remains.string", "..."},
            {"ellipses", "..."},
            {"page.information.pattern", "{0,number,integer} sur {1,number,integer}"},
            {"widget.foreground.color", Color.black},
            {"widget.background.color", Color.white},
            {"outline.selectable.drawing.thickness", new Integer(4)},
    };

    public Object[][] getContents() {
        return contents;
    }
}
