/*
 * Fills the inherited CONTENTS_DEFAULT table with Portuguese key/value pairs for the sample
 * downloads step: ICU-style plural patterns, labels, fonts, borders, gaps, sizes and a logo icon,
 * followed by the entries for the progress and confirmation dialogs. Every value is built once,
 * when the bundle is constructed, and the fractional sizes go through pixVal to become whole
 * pixels. The same instances are then handed out on each lookup.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Portuguese bundle for the sample downloads step and its progress and confirmation dialogs.
 */
public class DownloadsResources_pt extends KindleResourceBundle {

    /**
     * The wantToRead header pattern keeps the count in its =0 branch. A count of 0 reads "0 eBooks
     * que você marcou como Leitura desejada", 1 reads "1 eBook …" and 5 reads "5 eBooks …". Unlike
     * the next-action button, the number is never replaced by a word. Resource keys are
     * case-sensitive, so "coverImage.dim" is a separate entry from "CoverImage.dim" in
     * BWCommonResources_pt, and at 55.20 by 86.40 it is smaller than that entry. The checkbox
     * values fit together: a 12-wide box sits 10.8 in from the cover edge, has a 1.2 line, and its
     * check mark is offset 1.8 across and 3.1 down inside it. Changing the box size without the
     * check mark insets can push the glyph off center.
     */
    public DownloadsResources_pt() {

        // The next-action text uses =0 for "Pular" (skip), so a count of zero changes the button's
        // meaning, not just its wording; a count of 3 reads "Baixar 3 amostras". These widths come
        // from the Toolkit screen size and not from
        // KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE as on the activation screen, so the two
        // can differ on some devices. The checkmark is a private-use glyph, so the accessibility
        // label stands in for it in speech.
        CONTENTS_DEFAULT = new Object[][] {
         {"downloadsNextAction.button.text","{0,plural,=0 {Pular} one {Baixar {0,number,integer} amostra} other {Baixar {0,number,integer} amostras}}"},


         {"downloads.step.text","Baixar amostras"},

         {"downloads.header.description.text.border", new EmptyBorder(0,pixVal(10.41f),0,0)},
         {"downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,pixVal(24.40f))},
         {"downloads.header.padding", new Integer(pixVal(8.00f))},

         {"downloads.poweredBy.goodReads.label", "Fornecido pelo"},

         {"downloads.poweredBy.goodReads.widget.value", "Fornecido pelo Goodreads"},

         {"downloads.poweredBy.goodReads.label.font",FontCache.getInstance().getFont("dialog", Font.PLAIN,7)},
         {"downloads.poweredBy.goodReads.icon",createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")},
         {"downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,pixVal((12.00f)))},
         {"downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal((11.00f)))},
         {"downloads.subHeader.font",FontCache.getInstance().getFont("dialog", Font.PLAIN,7)},
         {"downloads.subHeader.padding.top", new Integer(pixVal((11.00f)))},
         {"downloads.subHeader.padding.bottom", new Integer(pixVal((5.00f)))},
         {"downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0,pixVal(8.76f),0,0)},

         {"downloads.description.text", "Obrigado. Toque abaixo para baixar as amostras marcadas."},

         {"downloads.goodreads.suggestions.header", "Sugestões com base em suas avaliações"},
         {"downloads.suggestions.grid.gap", new Gap(pixVal(5.00f), pixVal(5.00f))},

         {"downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} eBooks que você marcou como Leitura desejada} one {{0,number,integer} eBook que você marcou como Leitura desejada} other {{0,number,integer} eBooks que você marcou como Leitura desejada}}"},
         {"downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,pixVal(289.80f))},
         {"CoverImage.icon.tap.padding", new Integer(pixVal((7.00f)))},
         {"CoverImage.icon.checkbox.size", new Integer(pixVal((12.00f)))},
         {"CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f))},
         {"CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f))},
         {"CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal(1.8f))},
         {"CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal(3.1f))},
        {"CoverImage.icon.checkbox.checkMark.text", "\uF848"},
        {"CoverImage.icon.checkbox.accessibility.label", "Quero baixar"},

        {"CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,9)},


        {"coverImage.dim", new Dimension(pixVal(55.20f), pixVal(86.40f))},

        {"downloads.progressDialog.title", "Obtenção de eBooks"},
        {"downloads.progressDialog.dimension", new Dimension(pixVal(218), pixVal(105))},
        {"downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder(pixVal((3.20f)), pixVal((4.8f)),
            pixVal((1.2f)), pixVal((1.2f)))},
        {"downloads.progressDialog.informationPanel.leftPadding", new Integer(pixVal(1.2f))},
        {"downloads.progressDialog.spinner.componentPadding", new Integer(pixVal((14.00f)))},
        {"downloads.ConfirmationDialog.title", "Nenhum eBook selecionado"},
        {"downloads.ConfirmationDialog.message", "Tem certeza de que deseja sair sem selecionar nenhum eBook para ler?"}
        };
    }
}
