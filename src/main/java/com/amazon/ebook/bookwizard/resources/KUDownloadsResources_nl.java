/*
 * Builds the Dutch resource table for a wizard step where the user picks up to ten suggested
 * books: button, step and header texts, a plural-aware header message, and the sizes, borders,
 * gaps and fonts for the suggestion grid and the cover checkboxes. The constructor fills the
 * inherited CONTENTS_DEFAULT table once. Each layout number goes through the inherited pixVal
 * before it is stored, and three entries also read the screen width from the default AWT toolkit.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Holds no state of its own, and its only member is the constructor.
 */
public class KUDownloadsResources_nl extends KindleResourceBundle {
  
  /**
   * Runs when the bundle is instantiated, so the screen width and every pixVal result are fixed at
   * that moment. A later change of screen size is not carried into the Dimension objects already
   * stored.
   */
  public KUDownloadsResources_nl() {
    // Each row is a two-element key/value pair. The header message uses ICU plural syntax on
    // argument 0: 0 picks the branch saying ten books are chosen, 1 picks the singular text, and 3
    // falls to the other branch, giving "Kies nog maximaal 3 boeken". The limit of ten is written
    // into that message, into the description and into the dialog message, so changing it means
    // editing all three strings. The three screen-wide Dimension entries take their width straight
    // from the toolkit, unscaled, and only their heights pass through pixVal.
    CONTENTS_DEFAULT = (new Object[][] {
      // Contents   
      {
        "downloadsNextAction.button.text", 
        "GEREED"
      }, 
      {
        "downloads.step.text",
        "Stap 2 van 2"
      },
      {
        "downloads.header.description.text.border",
        new EmptyBorder(
            0,
            pixVal(10.41f),
            0,
            pixVal(10.41f))
      },
      {
        "downloads.header.description.text.dim",
        new Dimension(
            Toolkit.getDefaultToolkit().getScreenSize().width,
            pixVal(32.40f))
      },
      {
        "downloads.header.padding",
        new Integer(
            pixVal(12.90f))
      },
      {
        "downloads.kindleunlimited.panel.dim",
        new Dimension(
            Toolkit.getDefaultToolkit().getScreenSize().width,
            pixVal(15f))
      },
      {
        "downloads.kindleunlimited.padding.bottom",
        new Integer(
            pixVal(6.7f))
      },
      {
        "downloads.ku.suggestions.header",
        "{0,plural,=0 {Je hebt 10 boeken gekozen. Tik op \u2018Klaar\u2019 om te beginnen met lezen.} one {Kies nog maximaal {0,number,integer} boek. Tik op \u2018Klaar\u2019 als je klaar bent om te beginnen met lezen.} other {Kies nog maximaal {0,number,integer} boeken. Tik op \u2018Klaar\u2019 als je klaar bent om te beginnen met lezen.}}"
      },
      {
        "downloads.subHeader.font", 
        FontCache.getInstance().getFont("dialog", 0, 7)
      },
      {
        "downloads.subHeader.padding.top", 
        new Integer(pixVal(11f))
      },
      {
        "downloads.subHeader.padding.bottom", 
        new Integer(pixVal(5f))
      },
      {
        "downloads.subHeader.label.border",
        BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0)
      },
      {
        "downloads.description.text",
        "Welkom bij Kindle Unlimited! Hier zijn enkele topboeken in de genres die je hebt gekozen. Kies tot 10 boeken en begin met lezen. "
      },
      {
        "downloads.mainPanel.dimensions",
        new Dimension(
            Toolkit.getDefaultToolkit().getScreenSize().width,
            pixVal(289.8f))
      },
      {
        "downloads.vertical.scrollbar.dimensions",
        new Dimension(pixVal(3.7f), 0)
      },
      {
        "downloads.suggestions.grid.gap",
        new Gap(
            pixVal(5f), 
            pixVal(3.5f))
      },
      {
        "CoverImage.icon.tap.padding", 
        new Integer(pixVal(7f))
      },
      {
        "CoverImage.icon.checkbox.size", 
        new Integer(pixVal(12f))
      },
      {
        "CoverImage.icon.checkbox.inset", 
        new Integer(pixVal(10.8f))
      },
      {
        "CoverImage.icon.checkbox.border.thickness", 
        new Integer(pixVal(1.2f))
      },
      {
        "CoverImage.icon.checkbox.checkMark.inset", 
        new Integer(pixVal(2.4f))
      },
      {
        "CoverImage.icon.checkbox.checkMark.text", 
        "\uf848"
      },
      {
        "CoverImage.info.icon.accessibility.label", 
        "Boekinformatie"
      },
      {
        "CoverImage.icon.checkbox.checkMark.font", 
        FontCache.getInstance().getFont("dialog", 0, 9)
      },
      {
        "downloads.ConfirmationDialog.title",
        "Kan niet boek selecteren"
      },
      {
        "downloads.ConfirmationDialog.message",
        "Je kunt slechts 10 boeken kiezen per keer. Deselecteer een boek en kies dan een nieuwe."
      },
      {
        "downloads.ConfirmationDialog.ok.text",
        "OK"
      },
      {
        "coverImage.dim", 
        new Dimension(pixVal(55.2f), pixVal(86.4f))
      } 
    });
  }
}
