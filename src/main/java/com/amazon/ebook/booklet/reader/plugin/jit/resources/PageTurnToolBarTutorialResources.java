package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Texts and image paths for the page turn and toolbar tutorials. Image keys follow
 * "<step>.image.<handedness>.<orientation>", with orientation "horizontal" or "vertical", so a
 * caller can build the key from the user's handedness and the book's text orientation. Image
 * values are classpath paths as strings, not loaded images. Keep all four handedness and
 * orientation combinations for each step, or a built key finds no entry.
 */
public class PageTurnToolBarTutorialResources extends KindleResourceBundle{
  public PageTurnToolBarTutorialResources() {
    CONTENTS_DEFAULT = new Object[][]{
            {
                    /*I18N: information panel description that the user has turned to the first page, and how to turn pages by tapping.*/
              contentPrefix + "turnPageByTap.text", 
              "You've turned your first page! To continue reading, tap on the right side of the screen to turn the next page. Tap on the left side of the screen to go back a page."
            }, 

            {
                    /*I18N: information panel description of how to turn to the next page using buttons.*/
              contentPrefix + "turnPageByButton.text", 
              "To page forward in a book, press the top button. To go to the previous page, press the bottom button."
            }, 

            {
                    /*I18N: information panel description of how to turn pages using PagePress.*/
              contentPrefix + "turnPageByWhishperTouch.text", 
              "Gently press either side of the screen to turn pages using PagePress. Press the line to page forward. Press the dot to page backward."
            }, 

            {
                    /*I18N: information panel description asking the user to tap the top of the screen to bring up the toolbar.*/
              contentPrefix + "bring.toolbar.text", 
              "Tap the top of the screen to display the toolbar."
            }, 
            
            //-----------------------------------------------
            //image
            //-----------------------------------------------
            {
                    /*I18N: information panel image for left-handed user and horizontal mode.*/
              contentPrefix + "turnPageByTap.image.left_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png"
            },
            {
                    /*I18N: information panel image for left-handed user and horizontal mode.*/
              contentPrefix + "turnPageByButton.image.left_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png"
            },
            {
                    /*I18N: information panel image for left-handed user and horizontal mode.*/
              contentPrefix + "bring.toolbar.image.left_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png"
            },
            {
                    /*I18N: information panel image for left-handed user and vertical mode.*/
              contentPrefix + "turnPageByTap.image.left_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png"
            },
            {
                    /*I18N: information panel image for left-handed user and vertical mode.*/
              contentPrefix + "turnPageByButton.image.left_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png"
            },
            {
                    /*I18N: information panel image for left-handed user and vertical mode.*/
              contentPrefix + "bring.toolbar.image.left_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png"
            },
            {
                    /*I18N: information panel image for right-handed user and horizontal mode.*/
              contentPrefix + "turnPageByTap.image.right_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png"
            },
            {
                    /*I18N: information panel image for right-handed user and horizontal mode.*/
              contentPrefix + "turnPageByButton.image.right_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png"
            },
            {
                    /*I18N: information panel image for right-handed user and horizontal mode.*/
              contentPrefix + "bring.toolbar.image.right_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png"
            },
            {
                    /*I18N: information panel image for right-handed user and vertical mode.*/
              contentPrefix + "turnPageByTap.image.right_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png"
            },
            {
                    /*I18N: information panel image for right-handed user and vertical mode.*/
              contentPrefix + "turnPageByButton.image.right_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png"
            },
            {
                    /*I18N: information panel image for right-handed user and vertical mode.*/
              contentPrefix + "bring.toolbar.image.right_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png"
            }
    };

    // No size-specific overrides; every screen uses the default entries and paths.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }

  /**
   * Prefix for every key; callers that build keys must use the same value.
   */
  private static final String contentPrefix = "jitt.tutorial.";
}
