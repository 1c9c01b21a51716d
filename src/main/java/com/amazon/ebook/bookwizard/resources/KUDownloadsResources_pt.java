/*
 * Supplies the Portuguese texts and layout values for the downloads step of the wizard as one
 * table of key/value rows, built when the constructor runs and stored in the inherited
 * CONTENTS_DEFAULT field. Sizes start as floats passed through the inherited pixVal, whose int
 * results fill Integer, Dimension, border and Gap objects. Several widths are the screen width
 * read from the default Toolkit at that moment, so they reflect the screen at construction, not
 * later. The limit of 10 eBooks is written into three separate strings, which must be edited
 * together.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class KUDownloadsResources_pt extends KindleResourceBundle {

    /**
     * Builds a fresh table on each construction, so each instance gets its own Dimension, border
     * and Integer objects.
     */
    public KUDownloadsResources_pt() {

        // Each row is a two-element array holding a key and then its value. Values are of mixed
        // types, so a reader of a key must cast to the type stored here, such as Integer for
        // padding entries and Dimension for .dim entries. The plural pattern in
        // downloads.ku.suggestions.header picks a branch from its argument: 0 matches =0 and shows
        // the all-10-selected message, 1 matches one, and 4 falls to other and prints 4 through
        // {0,number,integer}. The vertical scrollbar Dimension has a height of 0 and only sets a
        // width.
        CONTENTS_DEFAULT = new Object[][] {
                {"downloadsNextAction.button.text", "CONCLU\u00cdDO"},
                {"downloads.step.text", "Etapa 2 de 2"},
                { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f)) },
                { "downloads.header.description.text.dim",
                        new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.4f)) },
                { "downloads.header.padding", new Integer(pixVal(12.9f)) },
                { "downloads.kindleunlimited.panel.dim",
                        new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.0f)) },
                { "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.7f)) },
                {
                        "downloads.ku.suggestions.header",
                        "{0,plural,"
                                + "=0 {Voc\u00ea selecionou 10 eBooks. Toque em Conclu\u00eddo para come\u00e7ar a ler.} "
                                + "one {Escolha at\u00e9 {0,number,integer} outro eBook. Toque em Conclu\u00eddo quando estiver pronto para come\u00e7ar a ler.} "
                                + "other {Escolha at\u00e9 {0,number,integer} outros eBooks. Toque em Conclu\u00eddo quando estiver pronto para come\u00e7ar a ler.}}" },
                { "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7) },
                { "downloads.subHeader.padding.top", new Integer(pixVal(11.0f)) },
                { "downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f)) },
                { "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
                { "downloads.description.text",
                        "Seja bem-vindo ao Kindle Unlimited! Aqui est\u00e3o alguns dos principais eBooks nos g\u00eaneros que voc\u00ea escolheu. Selecione at\u00e9 10 eBooks e comece a ler. " },
                {
                        "downloads.mainPanel.dimensions",
                        new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                                pixVal(289.8f)) },
                { "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0) },
                { "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(3.5f)) },
                { "CoverImage.icon.tap.padding", new Integer(pixVal(7.0f)) },
                { "CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f)) },
                { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },
                { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },
                { "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f)) },
                { "CoverImage.icon.checkbox.checkMark.text", "\uf848" },
                { "CoverImage.info.icon.accessibility.label", "Informa\u00e7\u00f5es sobre o eBook" },
                { "CoverImage.icon.checkbox.checkMark.font",
                        FontCache.getInstance().getFont("dialog", 0, 9) },
                { "downloads.ConfirmationDialog.title", "N\u00e3o foi poss\u00edvel selecionar o eBook" },
                { "downloads.ConfirmationDialog.message",
                    "Somente \u00e9 poss\u00edvel pegar 10 eBooks de cada vez. " +
                    "Desmarque a sele\u00e7\u00e3o de um eBook antes de " + 
                    "pegar um novo eBook." },
                { "downloads.ConfirmationDialog.ok.text", "OK" },
                { "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f)) }, };
    }
}
