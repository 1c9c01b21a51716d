/*
 * Supplies the German page-turn tutorial dialog with its strings, image paths and layout values,
 * as one key/value table built in the constructor. Keys fall into three groups: text (a title,
 * forward and back instructions in a tap-only and a tap-or-button form, a toolbar hint, and a
 * close label), four image paths chosen by handedness and orientation, and Swing layout objects
 * (borders, a font, bounds, dimensions and grid-bag constraints). Most size values are fractional
 * numbers passed through pixVal, whose result feeds int-taking constructors such as Rectangle,
 * Dimension, Insets and BorderFactory.createEmptyBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle and inherits from it both the CONTENTS_DEFAULT table it fills and
 * the pixVal helper it calls unqualified; it declares nothing besides the constructor.
 */
public class PageTurnTutorialDialogResources_de extends KindleResourceBundle
{

  /**
   * Every value, including the Border, Font and layout objects, is created once per instance in
   * this constructor; the font comes from FontCache and is requested at size 8 directly, without
   * going through pixVal.
   */
  public PageTurnTutorialDialogResources_de()
  {
    // Each row pairs a key with its value. The layout numbers fit together: the image bounds x of
    // 19.68 centres the 147.6-wide image in the 186.96-wide content area, since (186.96 − 147.6) /
    // 2 = 19.68, and 147.6 also matches the image label width; the content width is 0.02 below the
    // dialog width less both side border insets, 218.18 − 2 × 15.6 = 186.98. In the constraints
    // the second argument runs 0 to 3 for image panel, separator, title and list view, and only
    // the close button uses a first argument of 1.
    CONTENTS_DEFAULT = new Object[][] {
        {"jitt.tutorial.title", "Willkommen in diesem Buch."},
        {"jitt.tutorial.nextPageByTap.text",
            "Zum Vorbl\u00e4ttern rechte Bildschirmseite antippen oder \u00fcber rechte Bildschirmseite wischen."},
        {
            "jitt.tutorial.nextPageByButton.text",
            "Zum Vorbl\u00e4ttern rechte Bildschirmseite antippen, "
                + "\u00fcber rechte Bildschirmseite wischen oder die Taste oben dr\u00fccken."},
        {"jitt.tutorial.prevPageByTap.text",
            "Zum Zur\u00fcckbl\u00e4ttern linke Bildschirmseite antippen oder \u00fcber linke Bildschirmseite wischen."},
        {
            "jitt.tutorial.prevPageByButton.text",
            "Zum Zur\u00fcckbl\u00e4ttern linke Bildschirmseite antippen, "
                + "\u00fcber linke Bildschirmseite wischen oder die Taste unten dr\u00fccken."},
        {
            "jitt.tutorial.bring.toolbar.text",
            "Zum Anzeigen der Funktionsleiste mit den Einstellungen f\u00fcr die Seitenanzeige oder zum Schlie\u00dfen"
                + " des Buchs oberen Bildschirmbereich antippen."},
        {"jitt.tutorial.closebtn.text", "FERTIG"},
        {
            "jitt.tutorial.turnPage.image.right_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/"
                + "pageturn_openbook_forward_by_tap.png"},
        {
            "jitt.tutorial.turnPage.image.left_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/"
                + "pageturn_openbook_forward_by_tap.png"},
        {
            "jitt.tutorial.turnPage.image.right_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/"
                + "pageturn_openbook_forward_by_tap.png"},
        {
            "jitt.tutorial.turnPage.image.left_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/"
                + "pageturn_openbook_forward_by_tap.png"},
        {"jitt.tutorial.dialog.border", BorderFactory.createEmptyBorder(pixVal(21.6f),
            pixVal(15.6f), 0, pixVal(15.6f))},
        {"jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        {"jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18f), pixVal(247.88f))},
        {"jitt.tutorial.dialog.title.padding.top", pixVal(4.8f)},
        {"jitt.tutorial.content.height", pixVal(70.56f)},
        {"jitt.tutorial.content.padding.top", pixVal(4.8f)},
        {"jitt.tutorial.image.bounds",
            new Rectangle(pixVal(19.68f), 0, pixVal(147.6f), pixVal(71.6f))},
        {"jitt.tutorial.content.dimension", new Dimension(pixVal(186.96f), pixVal(110.56f))},
        {"jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26f), pixVal(71.76f))},
        {"jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6f), pixVal(71.76f))},
        {"jitt.tutorial.commandbar.border", BorderFactory.createEmptyBorder(0, pixVal(12f),
            pixVal(7.2f), pixVal(12f))},
        {
            "jitt.tutorial.imgpanel.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0)},
        {
            "jitt.tutorial.separator.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0)},
        {
            "jitt.tutorial.title.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0d, 0.0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(pixVal(2.64f), 0, 0, 0), 0, 0)},
        {
            "jitt.tutorial.listview.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0d, 0.0d,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(pixVal(4.8f), pixVal(2.4f), 0, 0), 0, 0)},
        {
            "jitt.tutorial.listitem.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0)},
        {
            "jitt.tutorial.imglabel.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0,
                    pixVal(10f), 0, 0), 0, 0)},
        {
            "jitt.tutorial.closebtn.constraints",
            KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0d, 0.0d,
                GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
                0, 0)}};
  }
}
