/*
 * Supplies the French text and the layout values for the content-error reporting dialog as a
 * key/value resource bundle. The only class extends KindleResourceBundle, and its constructor
 * fills the inherited CONTENTS_DEFAULT table with one row per key. A row's value can be a label
 * string, a three-part error-type array, a font, a border, or a size or offset scaled through the
 * inherited pixVal. Each key has its own value type, so a caller must cast a looked-up value to
 * the type stored here. Portrait and landscape variants are kept under separate keys.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Adds no methods or fields of its own. Its whole state is the inherited CONTENTS_DEFAULT table,
 * which the constructor replaces when the bundle is created.
 */
public class CorrectionsResources_fr extends KindleResourceBundle
{
    /**
     * Builds every entry eagerly, so each bundle instance holds one Font, Border, Rectangle and
     * Dimension object per key, and every reader of a key shares that object. Fonts come from
     * FontCache.getInstance() at construction time: 10-point bold for the dialog title and 9-point
     * for the other text. Measurements go through pixVal, whose result feeds the int-only
     * Rectangle, Insets and Dimension constructors. Some values are plain literals that skip
     * pixVal, such as maxrows 4, safeOffset 10, bottommargin 0 and the confirmation-box gaps of 0.
     */
    public CorrectionsResources_fr() {
        CONTENTS_DEFAULT = new Object[][] { { "selection.action.name",     // selection action name
                                              "Signaler une erreur de contenu" },    // localize

                                            { "dialog.bounds.portrait",    // dialog size
                                              new Rectangle(0, 0, pixVal(216f), pixVal(200f)) },

                                            { "dialog.bounds.landscape",   // dialog size
                                              new Rectangle(0, 0, pixVal(316f), pixVal(129f)) },

                                            { "dialog.submitfeedback.title",    // dialog title
                                              "Signaler une erreur de contenu" },         //localize

                                            { "dialog.thankyou.title",     // dialog title
                                              "Merci" },    // localize

                                            { "dialog.component.insets",        // generic component insets
                                              new Insets(pixVal(5.28f), pixVal(12f), 0, pixVal(12f)) },

                                            { "feedbackView.textbox.portrait",  // comment box size
                                              new Dimension(pixVal(216.1f), pixVal(51.07f)) },

                                            { "feedbackView.textbox.landscape", // comment box size
                                              new Dimension(pixVal(312f), pixVal(30f)) },

                                            { "dialog.title.font",              // dialog title
                                              FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

                                            { "dialog.commandbar.submit",       // dialog button
                                              "ENVOYER" },           // localize

                                            { "dialog.commandbar.close",       // dialog button
                                              "OK" },          // localize

                                            { "dialog.thankyou.message",        // dialog message
                                              "Un spécialiste du service client va s\u02bcoccuper de cette erreur." },            // localize

                                            { "dialog.thankyou.message.default", //dialog message
                                              "Un spécialiste du service client va s\u02bcoccuper de cette erreur." },

                                            { "dialog.content.font",            // dialog content font
                                              FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

                                            { "commandbar.button.border",       // button border
                                              new CompoundBorder(new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                                                         new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) },
                                            { "correctionType.tab.text",         // text button - localize "TEXTE"
                                              "TEXTE" },            // localize

                                            { "correctionType.tab.image",        // image button - localize "IMAGE"
                                              "IMAGE" },            // localize

                                            { "correctionType.tab.more",          // more button - localize "PLUS"
                                              "PLUS" },         // localize

                                            { "correctionType.menupanel.bottommargin", // spacing for bottom shadow image
                                              new Integer(0) },

                                            { "correctionType.menupanel.maxrows",      // the max number of rows of menu items to display at once
                                              new Integer(4) },

                                            { "correctionType.filter.height",          // the height of the filter view
                                              new Integer(pixVal(18.72f)) },

                                            { "correctionType.text.border.panel",      // the panel in which the filters are placed
                                              BorderFactory.createEmptyBorder(pixVal(2.09f), 0, 0, 0) },

                                            { "correctionType.pagelayout.border",      // new border around page layout panel - this is around content and filter panel
                                              BorderFactory.createEmptyBorder(pixVal(3f), pixVal(0f), pixVal(15.36f), pixVal(0f)) },

                                            { "correctionType.title.border",      // new border around correctionTypeView's title panel
                                              new EmptyBorder(pixVal(8.7f), pixVal(8f), pixVal(3.3f), pixVal(12f)) },

                                            { "correctionType.landscape.size",    // dialog size
                                            new Rectangle(0, 0, pixVal(291.607f), pixVal(129f)) },

                                            { "correctionType.portrait.size",     // dialog size
                                              new Rectangle(0, 0, pixVal(216.1f), pixVal(173.36f)) },

                                            { "correctionType.menupanel.basecell.height", // this value represents the default height for the basecell of this view's correctionTypeMenuPane
                                              new Integer(pixVal(30f)) },

                                            { "correctionType.menu.icon.normal",
                                              "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png" },

                                            { "correctionType.menu.icon.XOR",
                                              "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png" },

                                            { "correctionType.text.typo.defaulttext", "Suggestion" },
                                            { "correctionType.text.redundancy.defaulttext", "Ajouter des commentaires facultatifs" },
                                            { "correctionType.more.formatting.defaulttext", "Suggestion" },
                                            { "correctionType.more.ploterror.defaulttext", "Veuillez partager vos commentaires" }, //plot errors
                                            { "correctionType.image.poorquality.defaulttext", "Ajouter des commentaires facultatifs" }, //poorquality
                                            { "correctionType.image.inaccurate.defaulttext", "Veuillez partager vos commentaires" }, //inaccurate

                                            /**
                                             * ERROR TYPE DEFINITIONS
                                             * These resource strings specify the names, descriptions and icon resource names
                                             * for each error type string. They have the following format:
                                             * {"resource_key", new String[] {"error_type_name", "description", "icon_filename"} }
                                             **/
                                            { "correctionType.errortype.text.typo",   new String[] { "Faute de frappe", " devrait être\u00a0:", "error_text_typo" } },                      //localize
                                        { "correctionType.errortype.text.missingtext", new String[] { "Texte manquant", " il manque le texte\u00a0:", "error_text_missingtext" } }, //localize
                                          { "correctionType.errortype.text.redundancy", new String[] {"Doublon", " n\u02bcest pas nécessaire", "error_text_redundancy" } }, //localize
                                          { "correctionType.errortype.text.punctuation", new String[] {"Ponctuation", " devrait être\u00a0:", "error_text_punctuation" } }, //localize
                                            { "correctionType.errortype.image.poorquality", new String[] {"Mauvaise qualité", " doit être améliorée.", "error_image_poorquality" } },  //localize
                                            { "correctionType.errortype.image.illegible", new String[] {"Texte illisible", " est difficile à lire.", "error_image_illegible" } },   //localize
                                            { "correctionType.errortype.image.missingimage", new String[] {"Image manquante", " ne s\u02bcaffiche pas.", "error_image_missingimage" } }, //localize
                                            { "correctionType.errortype.image.inaccurate", new String[] {"Inexacte", " est incorrecte, car\u00a0:", "error_image_inaccurate" } },  //localize
                                            { "correctionType.errortype.more.formatting", new String[] {"Format", " devrait être\u00a0:", "error_more_formatting" } },  //localize
                                            { "correctionType.errortype.more.ploterror", new String[] {"Erreur de tracé", "", "error_more_ploterror" } },       //localize
                                            { "correctionType.errortype.more.factualerror", new String[] {"Erreur factuelle", "", "error_more_factualerror" } }, //localize
                                            { "correctionType.errortype.more.other",       new String[] {"Autre", "", "error_more_other" } },        //localize

                                            { "feedbackView.selectedText.label", "Contenu sélectionné" },   //localize
                                            { "feedbackView.selectedImage.label", "Image" },  //localize
                                            { "feedbackView.supportiveText.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                                            { "feedbackView.selectedText.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

                                            { "feedbackView.commentbox.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

                                            { "feedbackView.commandbar.submitButton.size", new Dimension(pixVal(48.02f), pixVal(26.89f)) },

                                            { "feedbackView.textfield.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY) },

                                            { "feedbackView.textfield.emptyborder.default", BorderFactory.createEmptyBorder(0, pixVal(8f), 0, pixVal(0.0f)) },
                                            { "feedbackView.textfield.emptyborder", BorderFactory.createEmptyBorder(0, pixVal(4f), 0, pixVal(0.0f)) },

                                            { "feedbackView.commandbar.matteborder",   BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY)},

                                            { "feedbackView.commandbar.border", new CompoundBorder(new MatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.WHITE), new EmptyBorder(0, 0, 0, pixVal(11.52f))) },

                                            { "feedbackView.labelpanel.emptyborder", BorderFactory.createEmptyBorder(pixVal(6f), pixVal(9.6f), pixVal(5.76f), pixVal(9.6f)) },
                                            { "feedbackView.backbutton.size", new Dimension(pixVal(26.89f), pixVal(26.89f)) },
                                            { "feedbackView.backbutton.border", BorderFactory.createEmptyBorder(pixVal(0.24f), pixVal(0.24f), pixVal(0.24f), pixVal(0.24f)) },
                                            { "feedbackView.title.border", new EmptyBorder(pixVal(5.7f), pixVal(4.326f), pixVal(3.3f), pixVal(5f)) },

                                            { "feedbackView.title.size.height", new Integer(pixVal(25.05f)) },
                                            { "feedbackView.commandbar.height.portrait", new Integer(pixVal(30.819f)) },
                                            { "feedbackView.commandbar.height.landscape", new Integer(pixVal(28.819f)) },

                                            { "feedbackView.selectedText.stringformatEllipses", "«\u00a0{0}{1}\u00a0»" },
                                            { "feedbackView.selectedText.stringformat", "«\u00a0{0}\u00a0»" },

                                            { "feedbackView.selectedText.label.safeOffset", new Integer(10) },

                                            { "confirmationBox.commandbar.closeButton.size", new Dimension(pixVal(28.33f), pixVal(26.89f)) },

                                            { "confirmationBox.landscape.content.label.offset", new Integer(pixVal(0.4802f)) },

                                            { "confirmationBox.commandbar.border",   BorderFactory.createEmptyBorder(0,0,0,pixVal(11.52f))},

                                            { "confirmationBox.labelpanel.layout.hgap", new Integer(0) },
                                            { "confirmationBox.labelpanel.layout.vgap", new Integer(0) },

                                            { "dialog.labelpanel.feedbackMayBeShared.message", "Vos commentaires peuvent être partagés avec l\u02bcéditeur." },
                                            { "dialog.labelpanel.feedbackMayBeShared.border",  new CompoundBorder(new MatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY), new EmptyBorder(0, 0, 0, pixVal(11.52f)))  },
                                            { "dialog.labelpanel.feedbackMayBeShared.hgap", new Integer(pixVal(10f)) },
                                            { "dialog.labelpanel.feedbackMayBeShared.vgap", new Integer(pixVal(5f)) }

                                          };

    }
}
