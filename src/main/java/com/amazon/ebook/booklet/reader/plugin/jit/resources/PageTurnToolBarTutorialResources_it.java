/*
 * Maps Italian page-turn and toolbar tutorial texts and image paths to keys. Four texts cover tap,
 * button, the WhishperTouch key and the toolbar. The image entries form a three by two by two grid
 * of tutorial, hand and orientation, and each is stored as a resource path string rather than a
 * loaded image.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_it extends KindleResourceBundle {
  public PageTurnToolBarTutorialResources_it() {
    // Both roots end in a slash because each image path is built as root plus orientation folder
    // plus file name. For example, the right-handed vertical tap key yields
    // /com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png.
    final String leftHandedRoot = "/com/amazon/ebook/reader/assets/jitt/left_handed/";
    final String rightHandedRoot = "/com/amazon/ebook/reader/assets/jitt/right_handed/";

    // Each image key ends in .left_handed or .right_handed and then .horizontal or .vertical,
    // giving twelve image entries in all. The three file names repeat unchanged under every root
    // and orientation, so adding one more image tutorial in this pattern means four entries and
    // four files.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.turnPageByTap.text", "Hai girato la tua prima pagina! Tocca il lato destro dello schermo per andare alla pagina successiva. Tocca il lato sinistro dello schermo per tornare alla pagina precedente." },
        { "jitt.tutorial.turnPageByButton.text", "Per avanzare di una pagina in un libro, premi il pulsante in alto. Per tornare alla pagina precedente, premi il pulsante in basso." },
        { "jitt.tutorial.turnPageByWhishperTouch.text", "Premi lievemente ai lati dello schermo per girare pagina con VoltaPagina. Premi la linea per andare alla pagina successiva. Premi il punto per tornare alla pagina precedente." },
        { "jitt.tutorial.bring.toolbar.text", "Tocca in cima allo schermo per visualizzare la barra degli strumenti." },

        // Horizontal images
        { "jitt.tutorial.turnPageByTap.image.left_handed.horizontal",        leftHandedRoot + "horizontal/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal", leftHandedRoot + "horizontal/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.left_handed.horizontal", leftHandedRoot + "horizontal/bring_toolbar.png" },

        // Vertical images (i.e. portrait)
        { "jitt.tutorial.turnPageByTap.image.left_handed.vertical",        leftHandedRoot + "vertical/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.left_handed.vertical", leftHandedRoot + "vertical/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.left_handed.vertical", leftHandedRoot + "vertical/bring_toolbar.png" },

        // Horizontal images for right handed
        { "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",        rightHandedRoot + "horizontal/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.right_handed.horizontal", rightHandedRoot + "horizontal/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.right_handed.horizontal", rightHandedRoot + "horizontal/bring_toolbar.png" },

        // Vertical images (i.e. portrait) for right handed
        { "jitt.tutorial.turnPageByTap.image.right_handed.vertical",        rightHandedRoot + "vertical/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.right_handed.vertical", rightHandedRoot + "vertical/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.right_handed.vertical", rightHandedRoot + "vertical/bring_toolbar.png" },
    };

    // The size-named tables are empty, which leaves CONTENTS_DEFAULT as the only table with
    // entries here.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
