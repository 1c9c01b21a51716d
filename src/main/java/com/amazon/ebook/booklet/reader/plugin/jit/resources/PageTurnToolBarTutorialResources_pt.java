/*
 * Supplies Portuguese text for four page-turn and toolbar tutorials, together with the image paths
 * that illustrate them, all in the default table. The image entries store resource path strings
 * rather than loaded icons, so whoever reads them does the loading.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_pt extends KindleResourceBundle
{
    public PageTurnToolBarTutorialResources_pt()
    {
        super();

        // The first four rows are messages, and the remaining twelve are image paths keyed as the
        // text key without .text, then .image., then left_handed or right_handed, then .horizontal
        // or .vertical. That gives four paths each for the tap, button and toolbar tutorials. For
        // example, jitt.tutorial.turnPageByTap.image.right_handed.vertical points to a path that
        // differs from the left-handed one only in its handedness directory. The
        // turnPageByWhishperTouch text has no image rows in this table.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.turnPageByTap.text",    "Voc\u00ea virou para a primeira p\u00e1gina! Toque no lado direito da tela para virar para a pr\u00f3xima p\u00e1gina. Toque no lado esquerdo da tela para voltar \u00e0 p\u00e1gina anterior." },
                { "jitt.tutorial.turnPageByButton.text", "Para avan\u00e7ar uma p\u00e1gina em um eBook, pressione o bot\u00e3o superior. Para voltar para a p\u00e1gina anterior, pressione o bot\u00e3o inferior." },
                { "jitt.tutorial.turnPageByWhishperTouch.text", "Pressione suavemente um dos lados da tela para virar p\u00e1ginas com o bot\u00e3o para virar p\u00e1gina. Pressione o bot\u00e3o vertical para avan\u00e7ar ou o bot\u00e3o redondo para voltar." },
                { "jitt.tutorial.bring.toolbar.text",                         "Toque a parte superior da tela para exibir a barra de ferramentas." },

                { "jitt.tutorial.turnPageByTap.image.left_handed.horizontal",       "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png"},
                { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal",    "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png"},
                { "jitt.tutorial.bring.toolbar.image.left_handed.horizontal",       "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png"},
                { "jitt.tutorial.turnPageByTap.image.left_handed.vertical",         "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png"},
                { "jitt.tutorial.turnPageByButton.image.left_handed.vertical",      "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png"},
                { "jitt.tutorial.bring.toolbar.image.left_handed.vertical",         "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png"},
                { "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",      "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png"},
                { "jitt.tutorial.turnPageByButton.image.right_handed.horizontal",   "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png"},
                { "jitt.tutorial.bring.toolbar.image.right_handed.horizontal",      "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png"},
                { "jitt.tutorial.turnPageByTap.image.right_handed.vertical",        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png"},
                { "jitt.tutorial.turnPageByButton.image.right_handed.vertical",     "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png"},
                { "jitt.tutorial.bring.toolbar.image.right_handed.vertical",        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png"}
        };

        // The three size-named tables are left empty in this bundle.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
