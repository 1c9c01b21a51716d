/*
 * Provides British English sizes, fonts, icons, labels, HTML templates and error messages for the
 * Terms and Conditions dialog. The constructor fills CONTENTS_DEFAULT and then
 * CONTENTS_1264x1680_300, whose two entries reuse keys from the default table with larger point
 * sizes. Lengths go through pixVal. The border thickness is computed once into a static field and
 * reused.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class TermsandConditionResources_en_GB extends KindleResourceBundle
{
    /**
     * Computed once when the class loads and stored as the TermsDialog.border.thickness entry.
     */
    private static final int fsp = pixVal(0.69f);
    public TermsandConditionResources_en_GB() {
        // Key casing is mixed, for example Termsdialog and TermsDialog, so keep each key's
        // spelling exactly as shown. The three-element font arrays hold family, size and style in
        // the order that html.tag.style.font fills {0}, {1} and {2}. html.tag.div takes a
        // direction, an attribute string and the content. html.tag.body puts head markup in {0}
        // and content in {1} inside the tnc div. The header style's margins come from pixVal and
        // are concatenated when the table is built. Both close icons are loaded from classpath
        // assets at that same point.
        CONTENTS_DEFAULT = new Object[][] {
                {"TermsDialog.title.height", new Integer(pixVal(31.89f))},
                {"Termsdialog.dimension", new Dimension(pixVal(215.82f), pixVal(298.59f))},
                {"Termsdialog.commandbar.dimension", new Dimension(pixVal(215.82f), pixVal(51.55f))},
                {"Termsdialog.commandbar.doneButton.border", new EmptyBorder(pixVal(6.47f), pixVal(7.19f), pixVal(6.48f), pixVal(7.19f))},
                {"TermsDialog.commandbar.button.prefsize", new Dimension(pixVal(41f), pixVal(29f))},
                {"TermsDialog.commandbar.border.portrait", new EmptyBorder(pixVal(12.03f), pixVal(10f), pixVal(2.39f), pixVal(12.64f))},
                {"TermsDialog.contentpanel.border", BorderFactory.createEmptyBorder(0, pixVal(11.99f),0, pixVal(0f)) },
                {"TermsDialog.titlePanel.border", new EmptyBorder(pixVal(11.99f), pixVal(11.99f), pixVal(6.47f), pixVal(11.99f))},
                {"TermsDialog.title.font", FontCache.getInstance().getFont("AmazonEmber-Medium", Font.BOLD, 10)},
                {"TermsDialog.round.corners.radius", new Insets(pixVal(0.96f), pixVal(0.96f), pixVal(0.96f), pixVal(0.96f))},
                {"TermsDialog.border.thickness", new Integer(fsp)},
                {"Termsdialog.commandbar.doneButton.Font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 9)},

                { "Terms.close.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon.png") },

                { "Terms.close.xor.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon_inverted.png") },
                { "TermsDialog.title.close.gap", new Integer(pixVal(8.49f))},
                { "Terms.title.Label","Terms and Conditions"},
                { "Terms.doneButton.Label","DONE"},
                { "html.content.font", new Object[] { "AmazonEmber-Regular", "6pt", "normal" } },
                {"html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; "},
                {"html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>"},
                {"html.tag.header.style", "<style type=\"text/css\"> div{overflow-wrap: break-word; word-wrap: break-word;} ul{margin-top:0px; margin-bottom:"+ pixVal(8.390f)+ "px;} " +
                        "p:not(:last-child){margin-top:0px; margin-bottom:" + pixVal(9.350f) + "px;} </style>"},
                {"html.tag.body", "<html><head>{0}</head><body><div id=\"tnc\">{1}</div></body></html>"},


                { "dialog.textarea.doc.border.insets" ,new Insets(pixVal(0f), pixVal(9.44f), pixVal(0f), pixVal(9.33f)) },
                { "dialog.textarea.dimension.portrait", new Dimension(pixVal(203.84f), pixVal(216.06f))},
                { "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(14.33f), 0) },
                { "dialog.textarea.repeating.height", new Integer(pixVal(12f)) },
                { "TermsDialog.manual.spinner.ring.height" , new Integer(pixVal(3.40f)) },
                { "TermsDialog.manual.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
                { "TermsDialog.manual.spinner.padding", new Integer(pixVal(83.45f)) },
                { "TermsDialog.spinner.gap", new Integer(pixVal(5.77f))},

        //User feedback messages and related font and style attributes.
                {"response.cannot.contact.server", "Unable to contact the server. Please try again later."},
                {"response.generic.error", "An error occurred. Please try again."},
                {"html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal" } },
        };

        // Only two keys appear here, each one point larger than its default entry: the body font
        // is 7pt instead of 6pt, and the error font is 10pt instead of 9pt.
        CONTENTS_1264x1680_300 = new Object[][] {
                { "html.content.font", new Object[] { "AmazonEmber-Regular", "7pt", "normal" } },
                { "html.message.errors.font", new Object[] { "dialog, serif", "10pt", "normal" } },
        };
    }
}
