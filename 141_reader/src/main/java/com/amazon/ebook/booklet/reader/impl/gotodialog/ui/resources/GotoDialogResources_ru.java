/*
 * Builds the Russian text and layout table for the go-to dialog. The constructor fills
 * CONTENTS_DEFAULT, inherited from KindleResourceBundle, with key/value pairs: translated strings,
 * pixel sizes, borders, insets, dimensions, a color and fonts. It assigns empty arrays to the
 * resolution-specific tables, so only the default table carries entries. Every value is created
 * once, when the bundle is constructed.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class GotoDialogResources_ru extends KindleResourceBundle
{
    public GotoDialogResources_ru()
    {
        // Numeric entries are boxed Integer objects, so a reader must cast to Integer. Most sizes
        // pass a float through pixVal, while the border sizes, row limits and fixed row count are
        // plain integers. The cover label array holds literal words in several languages rather
        // than Russian text. The landscape dimension swaps the portrait one, so 218.72 by 321.96
        // becomes 321.96 by 218.72. The two cell insets differ only in their right value, 0 versus
        // pixVal(6.79F).
        CONTENTS_DEFAULT = new Object[][] { { "goto.dialog.contents.title", "Содержание" }, { "goto.dialog.contents.cover_labels.dnt", new String[] { "cover", "cover page", "titelseite", "portada", "página de portada", "page de garde", "copertina", "表紙", "カバー", "カバーページ", "capa", "página de capa", "封面", "封面页" } }, { "goto.dialog.contents.front_matter", "Вступительная часть" }, { "goto.dialog.separator.thickness", new Integer(pixVal(1.01F)) }, { "goto.dialog.border.unselected.size", new Integer(1) }, { "goto.dialog.border.selected.size", new Integer(2) }, { "goto.dialog.border.color", KindleColor.black }, { "goto.dialog.inset.vertical", new Integer(pixVal(13.58F)) }, { "goto.dialog.inset.horizontal", new Integer(pixVal(3.0F)) }, { "goto.dialog.dimension", new Dimension(pixVal(218.72F), pixVal(321.96F)) }, { "goto.dialog.fixed.max_rows", new Integer(2) }, { "goto.dialog.button.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F)) }, { "goto.dialog.cell.border", BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(4.08F)) }, { "goto.dialog.cell.label.width", new Integer(pixVal(42.45F)) }, { "goto.dialog.cell.icon.padding", new Integer(pixVal(10.19F)) }, { "goto.dialog.cell.icon.width", new Integer(pixVal(5.09F)) }, { "goto.dialog.cell.icon.height", new Integer(pixVal(5.09F)) }, { "goto.dialog.cell.xor.insets", new Insets(0, pixVal(6.79F), 0, 0) }, { "goto.dialog.cell.xor.insets.missing", new Insets(0, pixVal(6.79F), 0, pixVal(6.79F)) }, { "goto.dialog.landscape.dimension", new Dimension(pixVal(321.96F), pixVal(218.72F)) }, { "goto.dialog.toccontainer.row.max", new Integer(8) }, { "goto.dialog.toccontainer.row.landscape.max", new Integer(4) }, { "goto.dialog.tabbar.height", new Integer(pixVal(20.38F)) }, { "goto.dialog.font.plain", z.QKA().vMd("dialog", 0, 9) }, { "goto.dialog.font.bold", z.QKA().vMd("dialog", 1, 9) }, { "goto.dialog.title.font.plain", z.QKA().vMd("dialog", 0, 9) }, { "goto.dialog.title.font.bold", z.QKA().vMd("dialog", 1, 9) }, { "goto.dialog.chapter_location.pause", ". " } };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
