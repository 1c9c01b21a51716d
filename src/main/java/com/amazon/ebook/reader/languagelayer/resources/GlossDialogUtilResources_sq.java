/*
 * Fills CONTENTS_DEFAULT with values for a small yes/no widget and a set of buttons. These are
 * Integer sizes, FontCache fonts, empty borders, Insets, String labels and three grid constraints
 * built by KindleSwingUtilities.createGridBagConstraints. The constraints place the yes label, a
 * separator and the no label side by side in one row. The three other inherited tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class GlossDialogUtilResources_sq extends KindleResourceBundle {

  public GlossDialogUtilResources_sq() {
    // Going by the labelled anchor and fill constants, the constraint arguments follow the
    // java.awt.GridBagConstraints constructor order: columns 0, 1 and 2 of row 0, one cell each.
    // With weightx 0.90, 0.10 and 0.90, GridBagLayout shares extra width in that ratio, so 19
    // spare pixels go 9, 1 and 9. The labels fill both ways, anchored east and west toward the
    // separator, which fills only vertically with a 2.52 inset at top and bottom. Before pixVal,
    // widget.width is twice widget.height (32.48 against 16.24).
    this.CONTENTS_DEFAULT = new Object[][] { { "widget.height", new Integer(pixVal(16.24f)) },
        { "widget.width", new Integer(pixVal(32.48f)) },
        { "widget.font", FontCache.getInstance().getFont("58624\u300cd\u00ec\u00e0l\u00f2g\u300d",
            java.awt.Font.PLAIN, 7) },
        { "widget.border",
            BorderFactory.createEmptyBorder(pixVal(6.67f), pixVal(0.00f), pixVal(6.67f),
                pixVal(0.00f)) },
        { "widget.yes.label", "29909\u300cY\u00e8s\u300d" },
        { "widget.yes.label.border",
            BorderFactory.createEmptyBorder(pixVal(0.00f), pixVal(4.52f), pixVal(0.00f),
                pixVal(4.52f)) },
        { "widget.no.label", "50529「Nó」" },
        { "widget.no.label.border",
            BorderFactory.createEmptyBorder(pixVal(0.00f), pixVal(4.52f), pixVal(0.00f),
                pixVal(4.52f)) },
        { "widget.separator.thickness", new Integer(pixVal(0.96f)) },
        { "widget.yes.label.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.90d, 1.00d, 13/* GridBagConstraints.EAST */,
                1/* GridBagConstraints.BOTH */, new Insets(pixVal(0.00f), pixVal(0.00f),
                    pixVal(0.00f), pixVal(0.00f)), 0, 0) },
        { "widget.separator.constraints",
            KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.10d, 1.00d, 10/* GridBagConstraints.CENTER */,
                3/* GridBagConstraints.VERTICAL */, new Insets(pixVal(2.52f), pixVal(0.00f), pixVal(
                    2.52f), pixVal(0.00f)), 0, 0) },
        { "widget.no.label.constraints",
            KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.90d, 1.00d, 17/* GridBagConstraints.WEST */,
                1/* GridBagConstraints.BOTH */, new Insets(pixVal(0.00f), pixVal(0.00f),
                    pixVal(0.00f), pixVal(0.00f)), 0, 0) },
        { "button.font", FontCache.getInstance().getFont("59858\u300cd\u00ed\u00e1l\u00f4g\u300d",
            java.awt.Font.PLAIN, 8) },
        { "button.option.font", FontCache.getInstance().getFont("29141\u300cd\u00ee\u00e2l\u00f5g\u300d",
            java.awt.Font.PLAIN, 8) },
        { "button.option.font.bold", FontCache.getInstance().getFont("15198\u300cd\u00ef\u00e3l\u00f6g\u300d",
            java.awt.Font.BOLD, 8) }, { "button.height", new Integer(pixVal(21.22f)) },
        { "button.icon.size", new Integer(pixVal(5.24f)) },
        { "button.back.label", "10815\u300c\u25c0 B\u00e4ck\u300d" },
        { "button.more.label", "62029「Møré ▶」" },
        { "button.other.label", "06135\u300c\u00d2th\u00ear M\u00eb\u00e5n\u00ecngs \u25b6\u300d" },
        { "button.use.label", "00116\u300c\u00d9s\u00e8 Th\u00eds M\u00e9\u00e0n\u00eeng\u300d" },
        {
            "button.xor.insets",
            new Insets(pixVal(0.00f), pixVal(6.80f), pixVal(0.00f),
                pixVal(6.80f)) }, };
    // No rows in these three tables.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }

}
