/*
 * Provides the French values for the downloads step: the next-button label and want-to-read
 * header, both of which depend on a count, the header and attribution text, fonts, borders and
 * paddings, the cover checkbox geometry and glyph, the progress dialog's title and layout, and the
 * confirmation dialog's title and question about leaving with no book selected. Several widths
 * come from Toolkit's screen size rather than a fixed constant, and they are read once when the
 * constructor fills CONTENTS_DEFAULT.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class DownloadsResources_fr extends KindleResourceBundle {
    public DownloadsResources_fr() {
        // The next-button pattern has an exact =0 branch, so 0 gives "Ignorer", 1 gives
        // "Télécharger 1 extrait" and 3 gives "Télécharger 3 extraits". The want-to-read header
        // uses the singular wording for 0 and 1 and the plural participle for larger counts, so 5
        // gives "5 livres que vous avez marqués comme « À lire »". The header, attribution panel
        // and main panel widths call getScreenSize(), so they follow the screen present when the
        // bundle is built. The confirmation question puts a non-breaking space before the question
        // mark. The trailing comma after the last row is legal in a Java array initializer and
        // adds no empty entry.
        this.CONTENTS_DEFAULT = new Object[][]{{"downloadsNextAction.button.text", "{0,plural,=0 {Ignorer} one {Télécharger {0,number,integer} extrait} other {Télécharger {0,number,integer} extraits}}"}, {"downloads.step.text", "Télécharger vos extraits"}, {"downloads.header.description.text.border", new EmptyBorder(0, this.pixVal(10.41f), 0, 0)}, {"downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, this.pixVal(24.4f))}, {"downloads.header.padding", new Integer(this.pixVal(8.0f))}, {"downloads.poweredBy.goodReads.label", "Généré par"}, {"downloads.poweredBy.goodReads.widget.value", "Généré par goodreads"}, {"downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", 0, 7)}, {"downloads.poweredBy.goodReads.icon", this.createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")}, {"downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, this.pixVal(12.0f))}, {"downloads.poweredBy.goodReads.padding.bottom", new Integer(this.pixVal(11.0f))}, {"downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7)}, {"downloads.subHeader.padding.top", new Integer(this.pixVal(11.0f))}, {"downloads.subHeader.padding.bottom", new Integer(this.pixVal(5.0f))}, {"downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, this.pixVal(8.76f), 0, 0)}, {"downloads.description.text", "Merci. Touchez ci-dessous pour télécharger les extraits cochés."}, {"downloads.goodreads.suggestions.header", "Suggestions en fonction de vos évaluations"},
        {"downloads.suggestions.grid.gap", new Gap(this.pixVal(5.0f), this.pixVal(5.0f))}, {"downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} livre que vous avez marqué comme \u00ab\u00a0À lire\u00a0\u00bb} one {{0,number,integer} livre que vous avez marqué comme « À lire »} other {{0,number,integer} livres que vous avez marqués comme « À lire »}}"}, {"downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, this.pixVal(289.8f))}, {"CoverImage.icon.tap.padding", new Integer(this.pixVal(7.0f))}, {"CoverImage.icon.checkbox.size", new Integer(this.pixVal(12.0f))}, {"CoverImage.icon.checkbox.inset", new Integer(this.pixVal(10.8f))}, {"CoverImage.icon.checkbox.border.thickness", new Integer(this.pixVal(1.2f))}, {"CoverImage.icon.checkbox.checkMark.inset.x", new Integer(this.pixVal(1.8f))}, {"CoverImage.icon.checkbox.checkMark.inset.y", new Integer(this.pixVal(3.1f))}, {"CoverImage.icon.checkbox.checkMark.text", "\uf848"}, {"CoverImage.icon.checkbox.accessibility.label", "À télécharger"}, {"CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", 0, 9)}, {"coverImage.dim", new Dimension(this.pixVal(55.2f), this.pixVal(86.4f))}, {"downloads.progressDialog.title", "Préparation de vos livres"}, {"downloads.progressDialog.dimension", new Dimension(this.pixVal(218.0f), this.pixVal(105.0f))}, {"downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder(this.pixVal(3.2f), this.pixVal(4.8f), this.pixVal(1.2f), this.pixVal(1.2f))}, {"downloads.progressDialog.informationPanel.leftPadding", new Integer(this.pixVal(1.2f))}, {"downloads.progressDialog.spinner.componentPadding", new Integer(this.pixVal(14.0f))}, {"downloads.ConfirmationDialog.title", "Aucun livre sélectionné"}, {"downloads.ConfirmationDialog.message", "Êtes-vous sûr(e) de vouloir quitter sans avoir sélectionné de livres à lire\u00a0?"},};
    }
}
