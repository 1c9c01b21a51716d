/*
 * Supplies British English tutorial texts for turning pages by tap, by button or by pressing the
 * screen, and for showing the toolbar, plus classpath paths to matching images. Each image key is
 * the tutorial key, then image, then left_handed or right_handed, then horizontal or vertical, so
 * the tap, button and toolbar tutorials each have four paths and the Whishper touch text has none.
 * For example, the right-handed vertical toolbar art is found under
 * jitt.tutorial.bring.toolbar.image.right_handed.vertical. Image values are plain path strings, so
 * no image is loaded when the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_en_GB extends KindleResourceBundle {
    public PageTurnToolBarTutorialResources_en_GB()
    {    
	// The turnPageByTap text spells its apostrophe as U+02BC, the modifier letter apostrophe, so
	// the returned text holds that character and not the ASCII quote.
	super();

        //Text Constants    
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.turnPageByTap.text", "You\u02bcve turned your first page! To continue reading, tap on the right side of the screen to turn the next page. Tap on the left side of the screen to go back a page."},
            { "jitt.tutorial.turnPageByButton.text",  "To page forward in a book, press the top button. To go to the previous page, press the bottom button."},
            { "jitt.tutorial.turnPageByWhishperTouch.text","Gently press either side of the screen to turn pages using PagePress. Press the line to page forwards. Press the dot to page backwards."},
            { "jitt.tutorial.bring.toolbar.text", "Tap the top of the screen to display the toolbar."},        
                    
            { "jitt.tutorial.turnPageByTap.image.left_handed.horizontal",  "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png"},
            { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal",  "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png"},
            { "jitt.tutorial.bring.toolbar.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png"},                             
                
            { "jitt.tutorial.turnPageByTap.image.left_handed.vertical",  "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png"},
            { "jitt.tutorial.turnPageByButton.image.left_handed.vertical",  "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png"},
            { "jitt.tutorial.bring.toolbar.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png"},  
                
            { "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",  "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png"},
            { "jitt.tutorial.turnPageByButton.image.right_handed.horizontal",  "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png"},
            { "jitt.tutorial.bring.toolbar.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png"},
                
            { "jitt.tutorial.turnPageByTap.image.right_handed.vertical",  "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png"},
            { "jitt.tutorial.turnPageByButton.image.right_handed.vertical",  "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png"},
            { "jitt.tutorial.bring.toolbar.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png"},
                
        };

        // Empty: no per-resolution entries are defined in this bundle.
        CONTENTS_600x800_167 = new Object[][] {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][] {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][] {
            // There are no resolution-specific resources in this bundle.
        };
    } 
}
