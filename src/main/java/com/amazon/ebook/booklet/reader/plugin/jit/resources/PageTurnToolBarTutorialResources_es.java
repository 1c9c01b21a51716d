/*
 * Supplies the Spanish tutorial texts for page turning and toolbar access, plus image paths for
 * the tutorial steps. The images are stored as path strings rather than loaded icons, keyed by
 * step, handedness and orientation.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * ResourceBundle for the page turn tool bar Just in Time tutorial.
 */
public class PageTurnToolBarTutorialResources_es extends KindleResourceBundle
{
    public PageTurnToolBarTutorialResources_es()
    {
        CONTENTS_DEFAULT = new Object[][]{
                {"jitt.tutorial.turnPageByTap.text", "\u00a1Acabas de pasar de p\u00e1gina por primera vez! Pulsa en la parte derecha de la pantalla para ir a la p\u00e1gina siguiente. Pulsa la parte izquierda de la pantalla para ir a la p\u00e1gina anterior."},
                {"jitt.tutorial.turnPageByButton.text", "Para pasar a la p\u00e1gina siguiente en un libro, pulsa el bot\u00f3n superior. Para ir a la p\u00e1gina anterior, pulsa el bot\u00f3n inferior."},
                {"jitt.tutorial.turnPageByWhishperTouch.text", "Pulsa ligeramente en cualquiera de los lados de la pantalla para cambiar de p\u00e1gina usando la funci\u00f3n de Paso de p\u00e1gina. Pulsa la l\u00ednea para avanzar y el punto para retroceder."},
                {"jitt.tutorial.bring.toolbar.text", "Pulsa la parte superior de la pantalla para ver la barra de herramientas."},

                {"jitt.tutorial.turnPageByTap.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png"},
                {"jitt.tutorial.turnPageByButton.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png"},
                {"jitt.tutorial.bring.toolbar.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png"},
                {"jitt.tutorial.turnPageByTap.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png"},
                {"jitt.tutorial.turnPageByButton.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png"},
                {"jitt.tutorial.bring.toolbar.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png"},
                {"jitt.tutorial.turnPageByTap.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png"},
                {"jitt.tutorial.turnPageByButton.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png"},
                {"jitt.tutorial.bring.toolbar.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png"},
                {"jitt.tutorial.turnPageByTap.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png"},
                {"jitt.tutorial.turnPageByButton.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png"},
                {"jitt.tutorial.bring.toolbar.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png"}
        };

        // The size-named tables are empty, and all texts and paths live in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][0];

        CONTENTS_758x1024_212 = new Object[0][0];

        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
