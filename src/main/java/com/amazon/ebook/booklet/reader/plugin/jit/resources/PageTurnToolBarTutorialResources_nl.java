/*
 * Defines the Dutch page-turn and toolbar tutorial texts plus the resource paths of their images
 * in the default table, then empties the three resolution-named tables. Image keys follow
 * jitt.tutorial.<step>.image.<hand>.<orientation>. They cover turnPageByTap, turnPageByButton and
 * bring.toolbar for left_handed and right_handed in horizontal and vertical, twelve entries in
 * all.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized resources */
public class PageTurnToolBarTutorialResources_nl extends KindleResourceBundle
{
    /**
     * Every value here is a constant string, so building this bundle loads no images and calls no
     * sizing helper, unlike sibling bundles that call pixVal or load icons.
     */
    public PageTurnToolBarTutorialResources_nl()
    {
        // The image values are path Strings, not loaded icons, so whoever reads them must load the
        // image. Each path is split with +, and the first piece ends with "/" while the second
        // does not start with one, so any new split must keep exactly one slash. The paths differ
        // only in the handedness and orientation directories. The file names
        // page_turn_forward_by_tap.png, page_turn_forward_by_button_press.png and
        // bring_toolbar.png repeat in each of the four directories.
        CONTENTS_DEFAULT = new Object[][] {
            {"jitt.tutorial.turnPageByTap.text", "Je hebt je eerste pagina omgeslagen. Tik op de rechterzijde van het scherm om "
                                                    + "de volgende pagina om te slaan. Tik op de linkerzijde van het scherm om een "
                                                    + "pagina terug te gaan."},
            {"jitt.tutorial.turnPageByButton.text", "Druk op de bovenste knop om een pagina vooruit te gaan in een boek. Druk op de "
                                                    + "onderste knop om terug te gaan naar de vorige pagina."},
            {"jitt.tutorial.turnPageByWhishperTouch.text", "Druk zacht op een zijkant van het scherm om te bladeren met PaginaDruk. "
                                                    + "Druk op de lijn om pagina\u02bcs vooruit te gaan. Druk op de stip om pagina\u02bcs "
                                                    + "terug te gaan."},
            {"jitt.tutorial.bring.toolbar.text", "Tik boven aan het scherm om de menubalk weer te geven."},

            // tutorial image resource paths
            {"jitt.tutorial.turnPageByTap.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/"
                                                    + "horizontal/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/"
                                                    + "horizontal/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/"
                                                    + "horizontal/bring_toolbar.png"},

            {"jitt.tutorial.turnPageByTap.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/"
                                                    + "page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/"
                                                    + "vertical/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/"
                                                    + "vertical/bring_toolbar.png"},

            {"jitt.tutorial.turnPageByTap.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                                                    + "horizontal/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                                                    + "horizontal/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                                                    + "horizontal/bring_toolbar.png"},

            {"jitt.tutorial.turnPageByTap.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                                                    + "vertical/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                                                    + "vertical/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/"
                                                    + "vertical/bring_toolbar.png"},
        };

        // The three resolution-named tables get empty arrays, so this class adds no entries to
        // them.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
