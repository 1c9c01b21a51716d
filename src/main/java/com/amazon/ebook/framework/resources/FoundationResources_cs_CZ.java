/*
 * Holds Czech strings, colours and a line thickness for general widgets. Values that aren't
 * Strings must be read with getObject and cast, since getString would throw ClassCastException.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class FoundationResources_cs_CZ extends ListResourceBundle {

    /**
     * The repeat entry has ChoiceFormat form with limits 0 and 2: values below 2 pick a single
     * space, and 2 and above pick the text that embeds the count. With arguments 3 and 10, the
     * page pattern yields "3 z 10".
     */
    static final Object[][] CONTENTS = {
        { "alert.repeat.occurs.pattern",
          "0# |2#  (vyskytuje se ještě {0,number,integer} krát...)" },
        { "text.area.remains.string", "..." },
        { "ellipses", "..." },
        { "page.information.pattern", "{0,number,integer} z {1,number,integer}" },
        { "widget.foreground.color", Color.black },
        { "widget.background.color", Color.white },
        { "outline.selectable.drawing.thickness", new Integer( 4 ) },
    };

    public Object[][] getContents() {
        return CONTENTS;
    }

}
