/*
 * Defines the Italian resources for the terms-and-conditions dialog: sizes, borders, fonts, close
 * icons, labels, error texts and the HTML templates that wrap the terms text. The constructor
 * fills a default table and a second table named for the 1264x1680 300 layout, which repeats two
 * font keys with larger sizes.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class TermsandConditionResources_it extends KindleResourceBundle
{
  /**
   * Computed once through pixVal when the class is initialized, then stored as the Integer under
   * TermsDialog.border.thickness.
   */
  private static final int BORDER_THICKNESS = pixVal(0.69F);

  public TermsandConditionResources_it()
  {
    // The HTML entries fit together. html.tag.style.font takes family, size and style as arguments
    // 0 to 2, matching the three-element arrays in html.content.font and html.message.errors.font.
    // With the default content font it yields font-family:AmazonEmber-Regular; font-size:6pt;
    // font-style:normal;. That attribute text is argument 1 of html.tag.div, after the direction
    // in argument 0 and before the content in argument 2. html.tag.body puts its argument 0 in the
    // head and argument 1 inside the tnc div. The header style concatenates pixVal results into px
    // margins when the constructor runs.
    this.CONTENTS_DEFAULT = new Object[][] { { "TermsDialog.title.height", new Integer(pixVal(31.89F)) }, { "Termsdialog.dimension", new Dimension(pixVal(215.82F), pixVal(298.59F)) }, { "Termsdialog.commandbar.dimension", new Dimension(pixVal(215.82F), pixVal(51.55F)) }, { "Termsdialog.commandbar.doneButton.border", new EmptyBorder(pixVal(6.47F), pixVal(7.19F), pixVal(6.48F), pixVal(7.19F)) }, { "TermsDialog.commandbar.button.prefsize", new Dimension(pixVal(41.00F), pixVal(29.0F)) }, { "TermsDialog.commandbar.border.portrait", new EmptyBorder(pixVal(12.03F), pixVal(10.0F), pixVal(2.39F), pixVal(12.64F)) }, { "TermsDialog.contentpanel.border", BorderFactory.createEmptyBorder(0, pixVal(11.99F), 0, pixVal(0F)) }, { "TermsDialog.titlePanel.border", new EmptyBorder(pixVal(11.99F), pixVal(11.99F), pixVal(6.47F), pixVal(11.99F)) }, { "TermsDialog.title.font", FontCache.getInstance().getFont("AmazonEmber-Medium", 1, 10) }, { "TermsDialog.round.corners.radius", new Insets(pixVal(0.96F), pixVal(0.96F), pixVal(0.96F), pixVal(0.96F)) }, { "TermsDialog.border.thickness", new Integer(BORDER_THICKNESS) }, { "Termsdialog.commandbar.doneButton.Font", FontCache.getInstance().getFont("AmazonEmber-Regular", 0, 9) }, { "Terms.close.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon.png") }, { "Terms.close.xor.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon_inverted.png") }, { "TermsDialog.title.close.gap", new Integer(pixVal(8.49F)) }, { "Terms.title.Label", "Termini e condizioni" }, { "Terms.doneButton.Label", "FINE" }, { "html.content.font", new Object[] { "AmazonEmber-Regular", "6pt", "normal" } }, { "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " }, { "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" }, { "html.tag.header.style", "<style type=\"text/css\"> div{overflow-wrap: break-word; word-wrap: break-word;} ul{margin-top:0px; margin-bottom:" + pixVal(8.39F) + "px;} p:not(:last-child){margin-top:0px; margin-bottom:" + pixVal(9.35F) + "px;} </style>" }, { "html.tag.body", "<html><head>{0}</head><body><div id=\"tnc\">{1}</div></body></html>" }, { "dialog.textarea.doc.border.insets", new Insets(pixVal(0F), pixVal(9.44F), pixVal(0F), pixVal(9.33F)) }, { "dialog.textarea.dimension.portrait", new Dimension(pixVal(203.84F), pixVal(216.06F)) }, { "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(14.33F), 0) }, { "dialog.textarea.repeating.height", new Integer(pixVal(12F)) }, { "TermsDialog.manual.spinner.ring.height", new Integer(pixVal(3.4F)) }, { "TermsDialog.manual.spinner.size", new Dimension(pixVal(25.47F), pixVal(25.47F)) }, { "TermsDialog.manual.spinner.padding", new Integer(pixVal(83.45F)) }, { "TermsDialog.spinner.gap", new Integer(pixVal(5.77F)) }, { "response.cannot.contact.server", "Impossibile stabilire un collegamento con il server. Riprova più tardi." }, { "response.generic.error", "Si è verificato un errore. Riprova." }, { "html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal" } } };
    // Only two keys are repeated here, each one point larger than in the default table: content
    // text goes from 6pt to 7pt and error text from 9pt to 10pt.
    this.CONTENTS_1264x1680_300 = (new Object[][]{
        {"html.content.font", new Object[]{"AmazonEmber-Regular", "7pt", "normal"}},
        {"html.message.errors.font", new Object[]{"dialog, serif", "10pt", "normal"}}
        });
  }
}
