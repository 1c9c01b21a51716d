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
 * Locale aware strings and display parameters for the Kindle Unlimited downloads panel.
 */
public class KUDownloadsResources_fr extends KindleResourceBundle {

  /**
   * Entries are built once per bundle instance, so values that read the screen size take the width
   * current at construction and do not follow later changes. Each entry is a key and value pair;
   * keys must match what the panels look up, and a mistyped key is simply never found.
   */
  public KUDownloadsResources_fr() {
    // Sizes go through pixVal, which turns a float layout unit into whole device pixels, so small
    // values such as 1.2 for the checkbox stroke can round to the same pixel as nearby values. The
    // plural header uses the zero, one and other forms, so the =0 text must keep agreeing with the
    // ten-book limit stated in the description and dialog strings.
    CONTENTS_DEFAULT = new Object[][] {

    // @formatter:off
        /*
         * Text of the button that finishes the wizard.
         */
        { "downloadsNextAction.button.text", "TERMINÉ" },

        /*
         * This is the string displayed in the header for the step that this page represents.
         */
        { "downloads.step.text", "Étape 2 sur 2" },

        /*
         * Border for the description label on the top of the downloads panel.
         */
        { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f)) },

        /*
         * Dimension for the description label on the top of the downloads panel.
         */
        { "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                pixVal(32.4f)) },

        /*
         * Padding between the description on the top and the main panel with the book tiles.
         */
        { "downloads.header.padding", new Integer(pixVal(12.90f)) },

        /*
         * Dimension for the "Kindle Unlimited" label.
         */
        { "downloads.kindleunlimited.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                pixVal(15.0f)) },

        /*
         * Padding between the "Kindle Unlimited" panel and the label below "You can choose X more books ...".
         */
        { "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.7f)) },

        /*
         * Header above the suggestions telling the user how many more books can be chosen.
         */
        { "downloads.ku.suggestions.header", "{0,plural,"
                + "=0 {Vous avez choisi 10 livres. Touchez TERMINÉ pour commencer à lire.} "
                + "one {Vous pouvez choisir {0,number,integer} autre livre. "
                + "Touchez TERMINÉ quand vous serez prêt(e) à commencer à lire.} "
                + "other {Vous pouvez choisir {0,number,integer} autres livres. "
                + "Touchez TERMINÉ quand vous serez prêt(e) à commencer à lire.}}" },

        /*
         * Font for the labels between the two sections of recommendations.
         */
        { "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

        /*
         * Padding above the recommendations sub heading label
         */
        { "downloads.subHeader.padding.top", new Integer(pixVal(11.0f)) },

        /*
         * Padding below the recommendations sub heading label
         */
        { "downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f)) },

        /*
         * Left inset of the sub heading label
         */
        { "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },

        /*
         * Text for the description at the top of the wizard.
         */
        { "downloads.description.text", "Bienvenue sur l\u02bcAbonnement Kindle\u00A0! Voici quelques-uns des livres les plus appréciés dans les genres que vous avez choisis. Choisissez jusqu\u02bcà 10 livres et commencez à lire. " },

        /*
         * Dimensions for the main panel that displays all the book tiles for recommendations.
         */
        { "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width,
                pixVal(289.8f)) },

        /*
         * Dimensions for the accessible scrollbar.
         */
        { "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0) },

        /*
         * Gap between the book tiles in the main scroll pane.
         */
        { "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(3.5f)) },

        /*
         * Padding around the tap area.
         */
        { "CoverImage.icon.tap.padding", new Integer(pixVal(7.0f)) },

        /*
         * Checkbox size. Both width and height will be this.
         */
        { "CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f)) },

        /*
         * Checkbox insets. This is how far the checkbox needs to be inset to be nicely placed inside the box.
         */
        { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },

        /*
         * Checkbox border stroke thickness.
         */
        { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },

        /*
         * Checkbox check mark offset from the outside of the checkbox (check mark will be inside the
         * checkbox).
         */
        { "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f)) },

        /*
         * Checkbox check mark glyph in the icon font.
         */
        { "CoverImage.icon.checkbox.checkMark.text", "\uf848" },

        /*
         * Accessibility label of the book information icon.
         */
        { "CoverImage.info.icon.accessibility.label", "Informations sur le livre" },

        /*
         * Checkbox check mark font.
         */
        { "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

        { "downloads.ConfirmationDialog.title", "Impossible de sélectionner le livre" },

        { "downloads.ConfirmationDialog.message", "Nous sommes désolés, vous ne pouvez sélectionner que 10 livres à la fois. Désélectionnez un livre avant d\u02bcen choisir un nouveau." },

        { "downloads.ConfirmationDialog.ok.text", "OK" },

        /*
         * Dimension of the cover image.
         */
        { "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f)) } };

  }
  // @formatter:on
}
