/*
 * German tutorial texts for page turning and for opening the toolbar, plus classpath paths to
 * matching images for each hand and orientation. The texts cover three page-turn methods (tap,
 * button and PagePress) and the toolbar hint. Image keys follow the tutorial name, then
 * left_handed or right_handed, then horizontal or vertical, giving twelve paths.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_de extends KindleResourceBundle {
    {
        // Image values are plain path strings rather than loaded icons, so a caller has to load
        // them. Each path mirrors its key: turnPageByTap with left_handed and vertical maps to
        // jitt/left_handed/vertical/page_turn_forward_by_tap.png. The turnPageByWhishperTouch key
        // has a text but no image entries. A new hand or orientation needs all three image keys
        // added.
        CONTENTS_DEFAULT = new Object[][] {
            {"jitt.tutorial.turnPageByTap.text", "Du hast deine erste Seite umgeblättert! Tippe auf den rechten oder linken Bildschirmrand, um eine Seite vor- oder zurückzublättern."},
            {"jitt.tutorial.turnPageByButton.text", "Wenn du in einem Buch nach vorne blättern möchtest, drücke die obere Taste. Um zur vorherigen Seite zu gelangen, drücke die untere Taste."},
            {"jitt.tutorial.turnPageByWhishperTouch.text", "Drücke auf eine der Bildschirmseiten, um mit der PagePress-Funktion zu blättern. Drücke auf den Strich, um zur nächsten Seite zu blättern, oder auf den Punkt, um zurückzublättern."},
            {"jitt.tutorial.bring.toolbar.text", "Zum Anzeigen der Funktionsleiste oberen Bildschirmbereich antippen."},

            /** Left-Handed Horizontal */
            {"jitt.tutorial.turnPageByTap.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png"},

            /** Left-Handed Vertical */
            {"jitt.tutorial.turnPageByTap.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png"},

            /** Right-Handed Horizontal */
            {"jitt.tutorial.turnPageByTap.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png"},

            /** Right-Handed Vertical */
            {"jitt.tutorial.turnPageByTap.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png"},
        };

        // The screen-specific tables are empty, so the texts and paths above are the only entries
        // this bundle sets.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
