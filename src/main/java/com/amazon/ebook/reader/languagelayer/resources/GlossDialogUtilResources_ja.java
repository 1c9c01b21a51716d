/*
 * Provides Japanese labels, fonts, sizes and grid layout constraints for the gloss dialog's yes/no
 * widget and its back, more, other-meaning and use buttons. All values are set in the
 * constructor's default table, and the resolution-specific tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class GlossDialogUtilResources_ja extends KindleResourceBundle {
    public GlossDialogUtilResources_ja() {
        // Read in GridBagConstraints order, the yes label, separator and no label take columns 0,
        // 1 and 2 of row 0 with horizontal weights 0.9, 0.1 and 0.9, so the labels get most of the
        // width. Anchors 13 and 17 are EAST and WEST, pulling yes and no toward the separator.
        // Fill 1 (BOTH) lets the labels fill their cells, while the separator uses 3 (VERTICAL)
        // with 2.52 insets above and below. button.option.font.bold differs from
        // button.option.font only in its style argument, 1 instead of 0.
        CONTENTS_DEFAULT=new Object[][]{{"widget.height",new Integer(pixVal(16.24f))},{"widget.width",new Integer(pixVal(32.48f))},{"widget.font",FontCache.getInstance().getFont("dialog",0,7)},{"widget.border",BorderFactory.createEmptyBorder(pixVal(6.67f),pixVal(0.0f),pixVal(6.67f),pixVal(0.0f))},{"widget.yes.label","はい"},{"widget.yes.label.border",BorderFactory.createEmptyBorder(pixVal(0.0f),pixVal(4.52f),pixVal(0.0f),pixVal(4.52f))},{"widget.no.label","いいえ"},{"widget.no.label.border",BorderFactory.createEmptyBorder(pixVal(0.0f),pixVal(4.52f),pixVal(0.0f),pixVal(4.52f))},{"widget.separator.thickness",new Integer(pixVal(0.96f))},{"widget.yes.label.constraints",KindleSwingUtilities.createGridBagConstraints(0,0,1,1,0.9d,1.0d,13,1,new Insets(pixVal(0.0f),pixVal(0.0f),pixVal(0.0f),pixVal(0.0f)),0,0)},{"widget.separator.constraints",KindleSwingUtilities.createGridBagConstraints(1,0,1,1,0.1d,1.0d,10,3,new Insets(pixVal(2.52f),pixVal(0.0f),pixVal(2.52f),pixVal(0.0f)),0,0)},{"widget.no.label.constraints",KindleSwingUtilities.createGridBagConstraints(2,0,1,1,0.9d,1.0d,17,1,new Insets(pixVal(0.0f),pixVal(0.0f),pixVal(0.0f),pixVal(0.0f)),0,0)},{"button.font",FontCache.getInstance().getFont("dialog",0,8)},{"button.option.font",FontCache.getInstance().getFont("dialog",0,8)},{"button.option.font.bold",FontCache.getInstance().getFont("dialog",1,8)},{"button.height",new Integer(pixVal(21.22f))},{"button.icon.size",new Integer(pixVal(5.24f))},{"button.back.label","◀ 戻る"},{"button.more.label","その他 ▶"},{"button.other.label","その他の意味 ▶"},{"button.use.label","この意味を使用"},{"button.xor.insets",new Insets(pixVal(0.0f),pixVal(6.8f),pixVal(0.0f),pixVal(6.8f))}};
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
