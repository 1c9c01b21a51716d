/*
 * Provides Portuguese labels, fonts, borders and grid-bag constraints for a small yes/no widget
 * and for the back, more, other-meanings and use-this-meaning buttons. Every size passes through
 * pixVal before it is boxed or placed into a border, insets or constraint. The resolution tables
 * get no rows.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class GlossDialogUtilResources_pt extends KindleResourceBundle {
    public GlossDialogUtilResources_pt() {
        // In the unconverted values, widget.width is exactly twice widget.height (32.48 versus
        // 16.24). The yes label, separator and no label take first constraint arguments 0, 1 and 2
        // with weights 0.9, 0.1 and 0.9. Their anchor values 13, 10 and 17 match
        // GridBagConstraints.EAST, CENTER and WEST, and the separator's fill of 3 matches
        // VERTICAL. button.font and button.option.font are built from identical arguments, and the
        // bold option font differs only in its second argument.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"widget.height", Integer.valueOf(pixVal(16.24f))}, new Object[]{"widget.width", Integer.valueOf(pixVal(32.48f))}, new Object[]{"widget.font", FontCache.getInstance().getFont("dialog", 0, 7)}, new Object[]{"widget.border", BorderFactory.createEmptyBorder(pixVal(6.67f), pixVal(0.0f), pixVal(6.67f), pixVal(0.0f))}, new Object[]{"widget.yes.label", "Sim"}, new Object[]{"widget.yes.label.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(4.52f), pixVal(0.0f), pixVal(4.52f))}, new Object[]{"widget.no.label", "Não"}, new Object[]{"widget.no.label.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(4.52f), pixVal(0.0f), pixVal(4.52f))}, new Object[]{"widget.separator.thickness", Integer.valueOf(pixVal(0.96f))}, new Object[]{"widget.yes.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.9d, 1.0d, 13, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}, new Object[]{"widget.separator.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.1d, 1.0d, 10, 3, new Insets(pixVal(2.52f), pixVal(0.0f), pixVal(2.52f), pixVal(0.0f)), 0, 0)}, new Object[]{"widget.no.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.9d, 1.0d, 17, 1, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0)}, new Object[]{"button.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"button.option.font", FontCache.getInstance().getFont("dialog", 0, 8)}, new Object[]{"button.option.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)}, new Object[]{"button.height", Integer.valueOf(pixVal(21.22f))}, new Object[]{"button.icon.size", Integer.valueOf(pixVal(5.24f))}, new Object[]{"button.back.label", "◀ Voltar"}, new Object[]{"button.more.label", "Mais ▶"}, new Object[]{"button.other.label", "Outros significados ▶"}, new Object[]{"button.use.label", "Usar este significado"}, new Object[]{"button.xor.insets", new Insets(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f))}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
