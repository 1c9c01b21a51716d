/*
 * Sets how the Portuguese highlight drawer is styled and worded: dark gray for both highlight and
 * text, a plain dialog font, two message formats, and padding and dash sizes passed through
 * pixVal. Only the default table has entries.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

public class HighlightDrawerResources_pt extends KindleResourceBundle {

    public HighlightDrawerResources_pt() {
        // The font sizes list holds 14 values in non-decreasing order. The others pattern puts
        // argument 1 first and then reads as plural selection on argument 0: 0 gives nenhum outro,
        // 1 gives um outro, and 5 gives 5 outros. Dash and space widths are both 1.36, so dashes
        // and gaps run equal.
        CONTENTS_DEFAULT = new Object[][] {
                {"highlight.color", KindleColor.darkGray},
                {"font.family", "dialog"},
                {"font.style", Font.PLAIN},
                {"font.sizes", new int[] { 5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13}},
                {"num.highlighters.format", new MessageFormat("{0} destacadores")},
                {"num.others.format", new MessageFormat("{1}, {0,plural,=0 {nenhum outro} one {um outro} other {{0,number,integer} outros}}")},
                {"text.color", KindleColor.darkGray},
                {"highlight.vertical.padding", pixVal(1.02f)},
                {"highlight.height", pixVal(0.34f)},
                {"highlight.dash.width", pixVal(1.36f)},
                {"highlight.space.width", pixVal(1.36f)},
                {"highlight.bounds.padding", pixVal(2.4f)},
                {"text.padding", pixVal(1.02f)},
                {"right.margin", pixVal(13.58f)},
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }

}
