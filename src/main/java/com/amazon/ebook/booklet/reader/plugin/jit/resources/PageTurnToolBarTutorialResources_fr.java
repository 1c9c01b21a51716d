/*
 * Provides French tutorial texts for turning pages by tap, by button and by pressing the screen
 * side, and for bringing up the toolbar, together with classpath paths of the matching images.
 * Image keys are built from the text key's base, then image, then left_handed or right_handed,
 * then horizontal or vertical. That gives each illustrated tutorial one image per combination of
 * hand and orientation.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_fr extends KindleResourceBundle {

    public PageTurnToolBarTutorialResources_fr() {
        // The space before the exclamation mark is non-breaking, which keeps the mark from
        // wrapping onto a line of its own. Image values are path strings, not loaded icons, so
        // this bundle does no loading itself. Only the tap, button and toolbar tutorials have
        // image keys, twelve in all. For example,
        // jitt.tutorial.bring.toolbar.image.right_handed.vertical maps to the bring_toolbar file
        // under right_handed/vertical. The WhishperTouch text has no image key.
        CONTENTS_DEFAULT = new Object[][] {
                // turn page/Toolbar
                { "jitt.tutorial.turnPageByTap.text",
                        "Vous venez de tourner votre première page\u00a0! Touchez la droite de lʼécran pour accéder à la page suivante. Touchez la gauche de lʼécran pour revenir à la page précédente." },
                { "jitt.tutorial.turnPageByButton.text",
                        "Pour accéder à la page suivante dans un livre, appuyez sur le bouton du haut. Pour revenir à la page précédente, appuyez sur le bouton du bas." },
                { "jitt.tutorial.turnPageByWhishperTouch.text",
                        "Appuyez sur lʼun des côtés de lʼécran pour changer de page avec PagePress. Appuyez sur la ligne pour passer à la page suivante, et sur le point pour revenir à la page précédente." },
                { "jitt.tutorial.bring.toolbar.text", "Touchez en haut de lʼécran pour afficher la barre dʼoutils." },

                // image keys follow

                // 1) left handed
                // 1 a) horizontal
                { "jitt.tutorial.turnPageByTap.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png" },
                { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png" },
                { "jitt.tutorial.bring.toolbar.image.left_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png" },

                // 1 b) vertical
                { "jitt.tutorial.turnPageByTap.image.left_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png" },
                { "jitt.tutorial.turnPageByButton.image.left_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png" },
                { "jitt.tutorial.bring.toolbar.image.left_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png" },

                // 2) right handed
                // 2 a) horizontal
                { "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png" },
                { "jitt.tutorial.turnPageByButton.image.right_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png" },
                { "jitt.tutorial.bring.toolbar.image.right_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png" },

                // 2 b) vertical
                { "jitt.tutorial.turnPageByTap.image.right_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png" },
                { "jitt.tutorial.turnPageByButton.image.right_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png" },
                { "jitt.tutorial.bring.toolbar.image.right_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png" }, };

        // Empty resolution tables mean that none of these texts or paths gets a
        // resolution-specific value in this bundle.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
