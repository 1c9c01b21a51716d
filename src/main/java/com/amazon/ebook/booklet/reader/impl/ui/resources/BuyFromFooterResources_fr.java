/*
 * Supplies the French text, fonts, sizes, borders, an icon and grid-bag placements for the
 * purchase footer as one keyed default table, plus three per-resolution tables that override
 * nothing. Every value is built inside the constructor when the bundle is created. Fonts come from
 * the shared FontCache, scaled sizes are computed through pixVal, and each result is stored as a
 * finished object. Callers then look each object up by key and use it directly, with no layout
 * arithmetic of their own.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Several heights are sums of others, so they must change together. The combined panel height of
 * 79.66 is the button height of 29.87 plus the next-in-series info height of 49.79. The bfs panel
 * height of 44.66 is the same button height plus the bfs info height of 14.79. The two separator
 * thicknesses, 2 and 1, are plain integers given without pixVal, unlike the heights and borders.
 * Among the fonts, only the title font is requested with style argument 1; every other font uses
 * 0.
 */
public class BuyFromFooterResources_fr extends KindleResourceBundle {
  /**
   * Each empty border takes top, left, bottom and right in that order. The start, connection and
   * title borders pad the left by 10.19. The end, link, cancel and title borders pad the right by
   * the same amount. Link, cancel and connection also add 3.4 below. The grid-bag arguments line
   * up with the full GridBagConstraints constructor: gridx, gridy, gridwidth, gridheight, weightx,
   * weighty, anchor, fill, insets, ipadx and ipady. Header, title and author stack in rows 0 to 2
   * of one column, as do the upper separator, middle panel and bottom separator. Only the middle
   * panel has non-zero insets.
   */
  public BuyFromFooterResources_fr() {
    // Default table used for every screen. The price, download and cancel texts carry
    // MessageFormat arguments ({0}, {0,number,percent}) and the "<ul>" markup, which the caller
    // fills in or renders, so translations must keep them intact. The font sizes, borders and
    // heights go through pixVal, so they are given in device-independent units rather than raw
    // pixels.
    CONTENTS_DEFAULT = new Object[][] {
        {"buyfromfooter.buy.price.text", "Acheter pour {0}"},
        {"buyfromfooter.buy.now.text", "Acheter maintenant"},
        {"buyfromfooter.details.text", "Boutique"},
        {"buyfromfooter.learnmore.text", "En savoir plus"},
        {"buyfromfooter.processing", "Traitement de l\u02bcachat\u2026"},
        {"buyfromfooter.cancelling", "Annulation de l\u02bcachat\u2026"},
        {"buyfromfooter.wait.to.repurchase", "Vous pourrez racheter ce titre dans quelques minutes."},
        {"buyfromfooter.label.cancel.text", "Vous avez effectu\u00e9 cet achat par erreur\u00a0? <ul>Annulez-le</ul>"},
        {"buyfromfooter.download.thankyou", "Merci de votre achat"},
        {"buyfromfooter.downloading", "T\u00e9l\u00e9chargement en cours"},
        {"buyfromfooter.download.pattern", "T\u00e9l\u00e9chargement - {0,number,percent}"},
        {"buyfromfooter.download.error", "Erreur de t\u00e9l\u00e9chargement"},
        {"buyfromfooter.connection.required.tap.to.connect", "Connexion r\u00e9seau requise. Touchez ici pour vous connecter."},
        {"buyfromfooter.open.text", "Ouvrir"},
        {"buyfromfooter.download.text", "T\u00e9l\u00e9charger"},
        {"buyfromfooter.next.in.series.label", "Prochain tome"},
        {"ku_panel.title.aria_label.accessibility", "Abonnement Kindle"},
        {"buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", 0, 9)},
        {"buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", 0, 6)},
        {"buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", 0, 6)},
        {"buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", 0, 6)},
        {"buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", 1, 8)},
        {"buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", 0, 7)},
        {"buyfromfooter.message.panel.font", FontCache.getInstance().getFont("dialog", 0, 8)},
        {"buyfromfooter.separator.thickness", new Integer(2)},
        {"buyfromfooter.inner.separator.thickness", new Integer(1)},
        {"buyfromfooter.panel.button.height", new Integer(pixVal(29.87f))},
        {"buyfromfooter.panel.nextinseries.info.height", new Integer(pixVal(49.79f))},
        {"buyfromfooter.panel.bfs.height", new Integer(pixVal(44.66f))},
        {"buyfromfooter.panel.bfs.info.height", new Integer(pixVal(14.79f))},
        {"buyfromfooter.panel.combined.height", new Integer(pixVal(79.66f))},
        {"kindle.unlimited.logo",createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png")},
        {"buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
        {"buyfromfooter.label.start.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, 0)},
        {"buyfromfooter.label.end.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(10.19f))},
        {"buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f))},
        {"buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f))},
        {"buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.4f), 0)},
        {"buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
        {"buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.8f), pixVal(4.32f), pixVal(10.8f))},
        {"buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), 0, pixVal(4.32f), 0)},
        {
            "buyfromfooter.header.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1,
                0.5, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
        },
        {
            "buyfromfooter.title.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1,
                1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
        },
        {
            "buyfromfooter.author.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1,
                1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
        },
        {
            "buyfromfooter.upperseparator.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1,
                1.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
        },
        {
            "buyfromfooter.middlepanel.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1,
                1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f), pixVal(8.33f), pixVal(0.33f), pixVal(8.33f)), 0, 0)
        },
        {
            "buyfromfooter.bottomseparator.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1,
                1.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
        }
    };

    // Empty per-resolution tables mean every key falls back to CONTENTS_DEFAULT on this screen
    // size.
    CONTENTS_600x800_167 = new Object[][]{};

    // Left empty so this resolution uses the default values unchanged.
    CONTENTS_758x1024_212 = new Object[][]{};

    // Left empty; add an entry here only to override a default for this resolution alone.
    CONTENTS_1072x1448_300 = new Object[][]{};
  }
}
