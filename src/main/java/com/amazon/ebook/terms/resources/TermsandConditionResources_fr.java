/*
 * Provides French layout values, fonts, icons, messages and HTML templates for a
 * terms-and-conditions dialog with a title bar, scrollable text area, spinner and done button. The
 * family, size and style in the html.content.font triple line up with placeholders {0} to {2} of
 * html.tag.style.font. In html.tag.div, {0} is the direction, {1} a style attribute and {2} the
 * content; html.tag.body takes head content and body text. A second table repeats two font keys
 * with larger point sizes.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class TermsandConditionResources_fr extends KindleResourceBundle
{
    /**
     * Computed once at class load from 0.69 and used as the dialog border thickness.
     */
    private static final int fsp=pixVal(.69f);
    
    public TermsandConditionResources_fr()
    {
        // Borders and insets list top, left, bottom, right; e.g. the title panel gets 11.99 on
        // top, left and right and 6.47 below, and the content panel only a left inset. The header
        // style concatenates pixVal results into CSS pixel margins at construction, giving lists
        // an 8.39 bottom margin and every paragraph but the last a 9.35 one. The close icon and
        // its inverted form load from bookwizard assets. The scrollbar dimension sets only a 14.33
        // width.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"TermsDialog.title.height", new Integer(pixVal(31.890f))},
            {"Termsdialog.dimension", new Dimension(pixVal(215.82f),pixVal(298.59f))},
            {"Termsdialog.commandbar.dimension", new Dimension(pixVal(215.82f),pixVal(51.550f))},
            {"Termsdialog.commandbar.doneButton.border", new EmptyBorder(pixVal(6.470f),pixVal(7.19f),pixVal(6.480f),pixVal(7.19f))},
            {"TermsDialog.commandbar.button.prefsize", new Dimension(pixVal(41f),pixVal(29f))},
            {"TermsDialog.commandbar.border.portrait", new EmptyBorder(pixVal(12.030f),pixVal(10f),pixVal(2.39f),pixVal(12.640f))},
            {"TermsDialog.contentpanel.border", BorderFactory.createEmptyBorder(0, pixVal(11.99f), 0, pixVal(0f))},
            {"TermsDialog.titlePanel.border", new EmptyBorder(pixVal(11.990f),pixVal(11.99f),pixVal(6.470f),pixVal(11.99f))},
            {"TermsDialog.title.font", FontCache.getInstance().getFont("AmazonEmber-Medium",Font.BOLD,10) },
            {"TermsDialog.round.corners.radius", new Insets(pixVal(.96f), pixVal(.96f), pixVal(.96f), pixVal(.96f))}, 
            {"TermsDialog.border.thickness", new Integer(fsp)},
            {"Termsdialog.commandbar.doneButton.Font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 9)},
            {"Terms.close.icon",  createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon.png")},
            {"Terms.close.xor.icon",  createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon_inverted.png")},
            {"TermsDialog.title.close.gap", new Integer(pixVal(8.490f))},
            {"Terms.title.Label", "Conditions générales"},
            {"Terms.doneButton.Label", "TERMINÉ"},

            {"html.content.font", new Object[] { "AmazonEmber-Regular", "6pt", "normal"} },
            {"html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; "},
            {"html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>"},
            {"html.tag.header.style", "<style type=\"text/css\"> div{overflow-wrap: break-word; word-wrap: break-word;} ul{margin-top:0px; margin-bottom:"+pixVal(8.390f)+"px;} p:not(:last-child){margin-top:0px; margin-bottom:"+pixVal(9.350f)+"px;} </style>"},
            {"html.tag.body", "<html><head>{0}</head><body><div id=\"tnc\">{1}</div></body></html>"},

            {"dialog.textarea.doc.border.insets", new Insets(pixVal(0.000f), pixVal(9.440f), pixVal(0.000f), pixVal(9.330f))},
            {"dialog.textarea.dimension.portrait",new Dimension(pixVal(203.840f),pixVal(216.06f))},
            {"dialog.scrollbar.vertical.dimension", new Dimension(pixVal(14.330f), 0)},
            
            {"dialog.textarea.repeating.height",new Integer(pixVal(12f))},
            
            {"TermsDialog.manual.spinner.ring.height", new Integer(pixVal(3.400f))},
            {"TermsDialog.manual.spinner.size", new Dimension(pixVal(25.470f), pixVal(25.470f))},
            {"TermsDialog.manual.spinner.padding", new Integer(pixVal(83.450f))},
            {"TermsDialog.spinner.gap",new Integer(pixVal(5.77f))},
            {"response.cannot.contact.server", "Connexion au serveur impossible. Veuillez réessayer ultérieurement."},
            {"response.generic.error", "Une erreur s\u02bcest produite. Veuillez réessayer."},

            {"html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal"} },
        };

        // Same keys as the default html.content.font and html.message.errors.font, each one point
        // larger: 7pt and 10pt instead of 6pt and 9pt.
        CONTENTS_1264x1680_300 = new Object[][]
        {
            {"html.content.font", new Object[] { "AmazonEmber-Regular", "7pt", "normal"} },
            {"html.message.errors.font", new Object[] { "dialog, serif", "10pt", "normal"} },
        };

    }
}
