/*
 * Supplies en_GB font style and size step for a recommendations title and for its buttons, plus a
 * bullet padding adjustment.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class RecommendationsWidgetResources_en_GB extends ListResourceBundle {

    /**
     * Title and button settings have separately prefixed keys, so each can be tuned on its own;
     * the padding adjustment is the only negative value.
     */
    static final Object[][] contents = new Object[][] { /** Format of these fields:
      * { "<key>", "<value>" }
      * { "<key>", "<value>" },
      */
       { "title.font.style", new Integer(1) },
       { "title.steps.away.from.current.font.size", new Integer(1) },
       { "button.font.style", new Integer(0) },
       { "button.steps.away.from.current.font.size", new Integer(0) },
       { "bullet.right.padding.adjustment", new Integer(-8)}
    };

    public Object[][] getContents() {
        return contents;
    }
}
