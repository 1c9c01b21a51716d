/*
 * Sets up the French Word Wise difficulty-control resources. One default table holds the dialog
 * and first-use-tip bounds for both orientations, plus the slider and show/hide widget labels,
 * fonts, borders and grid-bag constraints. Every measurement is passed through pixVal, and the
 * three resolution tables are set to empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DifficultyControlResources_fr extends KindleResourceBundle
{
    public DifficultyControlResources_fr() {
        this.CONTENTS_DEFAULT = new Object[][] { { "dialog.content.border", BorderFactory.createEmptyBorder(this.pixVal(3.4f), this.pixVal(0.0f), this.pixVal(6.8f), this.pixVal(0.0f)) }, { "dialog.portrait.bounds", new Rectangle(this.pixVal(13.4f), this.pixVal(250.4f), this.pixVal(230.48f), this.pixVal(80.2f)) }, { "dialog.landscape.bounds", new Rectangle(this.pixVal(13.4f), this.pixVal(159.4f), this.pixVal(320.72f), this.pixVal(80.2f)) }, { "slider.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "slider.border", BorderFactory.createEmptyBorder(this.pixVal(0.0f), this.pixVal(7.2f), this.pixVal(0.0f), this.pixVal(7.2f)) }, { "slider.fewer.label", "Moins d\u02bcindices" }, { "slider.more.label", "Plus d\u02bcindices" }, { "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 10, 1, new Insets(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f)), 0, 0) }, { "widget.hide.label", "MASQUER" }, { "widget.show.label", "AFFICHER" }, { "widget.button.border", BorderFactory.createEmptyBorder(this.pixVal(2.4f), this.pixVal(4.8f), this.pixVal(2.4f), this.pixVal(4.8f)) }, { "widget.button.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "widget.button.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) }, { "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 10, 1, new Insets(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f)), 0, 0) }, { "ftux.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "ftux.border", BorderFactory.createEmptyBorder(this.pixVal(0.0f), this.pixVal(7.2f), this.pixVal(0.0f), this.pixVal(7.2f)) }, { "ftux.portrait.bounds", new Rectangle(this.pixVal(90.23f), this.pixVal(250.4f), this.pixVal(153.65f), this.pixVal(85.2f)) }, { "ftux.landscape.bounds", new Rectangle(this.pixVal(180.47f), this.pixVal(159.4f), this.pixVal(153.65f), this.pixVal(85.2f)) }, { "ftux.text", "Touchez Word Wise ou utilisez le curseur pour changer le nombre d\u02bcindices affich\u00e9s." }, { "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 10, 1, new Insets(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f)), 0, 0) }, { "ftux.button.size", new Dimension(this.pixVal(18.2f), this.pixVal(18.2f)) }, { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 12, 0, new Insets(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(0.0f)), 0, 0) } };
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
