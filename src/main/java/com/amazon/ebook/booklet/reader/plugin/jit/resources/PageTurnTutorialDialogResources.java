package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Texts, images and layout values for the page turn dialog. Layout sizes pass through pixVal,
 * which converts the given values to pixels for the screen, so each entry can be tuned on its own.
 * The image keys again take a handedness and orientation suffix. The constraint entries place
 * parts in a GridBag: image panel at row 0, separator at row 1, title at row 2 and list view at
 * row 3, with the close button in column 1. These rows must stay distinct, or the parts overlap.
 */
public class PageTurnTutorialDialogResources extends KindleResourceBundle{
  public PageTurnTutorialDialogResources() {
    CONTENTS_DEFAULT = new Object[][]{
            {
               /*I18N: information panel title text. */
              contentPrefix + "title", 
              "Welcome to your book."
            }, 

            {
               /*I18N: information panel description of how to turn to the next page by tapping the screen.*/
              contentPrefix + "nextPageByTap.text", 
              "Tap the right side to turn the page."
            }, 

            {
               /*I18N: information panel description of how to turn to the next page by tapping the screen or by pressing a button.*/
              contentPrefix + "nextPageByButton.text", 
              "Tap the right side or top button to turn the page."
            }, 
            
            {
               /*I18N: information panel description of how to turn to the previous page by tapping the screen.*/
              contentPrefix + "prevPageByTap.text", 
              "Tap the left side to go to the previous page."
            }, 

            {
               /*I18N: information panel description of how to turn to the previous page by tapping the screen or by pressing a button.*/
              contentPrefix + "prevPageByButton.text", 
              "Tap the left side or the bottom button to go to the previous page."
            }, 

            {
               /*I18N: information panel description of how to bring up the toolbar by tapping the top of the page.*/
              contentPrefix + "bring.toolbar.text", 
              "Tap the top of the page to display the toolbar to close the book."
            }, 
            
            {
                /*I18N: the text displayed on the button for closing/hiding the information panel.*/
              contentPrefix + "closebtn.text", 
              "DONE"
            }, 
    
            //-----------------------------------------------
            //image
            //-----------------------------------------------
            {
                /*I18N: information panel image for right-handed user and horizontal mode.*/
              contentPrefix + "turnPage.image.right_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png"
            },
            {
                /*I18N: information panel image for left-handed user and vertical mode.*/
              contentPrefix + "turnPage.image.left_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png"
            },
            {
                /*I18N: information panel image for right-handed user and vertical mode.*/
              contentPrefix + "turnPage.image.right_handed.vertical",
              "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png"
            },
            {
                /*I18N: information panel image for left-handed user and horizontal mode.*/
              contentPrefix + "turnPage.image.left_handed.horizontal",
              "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png"
            },

            //-----------------------------------------------
            //layout parameters
            //-----------------------------------------------
            {   
              contentPrefix + "dialog.border", 
              BorderFactory.createEmptyBorder(pixVal(21.6f), pixVal(15.6f), 0, pixVal(15.6f))
            }, 
            {
              contentPrefix + "dialog.font", 
              FontCache.getInstance().getFont("dialog", 0, 8)
            }, 
            {
              contentPrefix + "dialog.bounds", 
              new Rectangle(0, 0, pixVal(218.18f), pixVal(206.88f))
            }, 
            {
                /* Spacing between Dialog Title and Image Panel*/
              contentPrefix + "dialog.title.padding.top", 
              pixVal(4.8f) 
            }, 

            {
                /* Height of Content*/
              contentPrefix + "content.height", 
              pixVal(70.56f)
            },
            {
                /* Spacing betwen Title , ImagePanel and Commandbar*/
              contentPrefix + "content.padding.top", 
              pixVal(4.8f) 
            },
            {
                /* the bounds of the tutorial image*/
              contentPrefix + "image.bounds", 
              new Rectangle(pixVal(19.68f), 0, pixVal(147.60f), pixVal(71.60f))
            },
            {
                contentPrefix + "content.dimension", 
                new Dimension(pixVal(186.96f), pixVal(70.56f))
            },
            {
                contentPrefix + "imgpanel.dimension",
                new Dimension(pixVal(186.26f), pixVal(71.76f))
            },
            {
                contentPrefix + "imglabel.dimension",
                new Dimension(pixVal(147.60f), pixVal(71.76f))
            },

            {
                /* Left+right and bottom padding of Commandbar  */
              contentPrefix + "commandbar.border", 
              BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(7.2f), pixVal(12.0f))
            },


            //-----------------------------------------------
            //layout constraints
            //-----------------------------------------------

            {
              contentPrefix + "imgpanel.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0) 
            },

            {
              contentPrefix + "separator.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0)
            },

            {
              contentPrefix + "title.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(pixVal(2.64f), 0, 0, 0), 0, 0) 
            },

            {
              contentPrefix + "listview.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(4.8f), pixVal(2.4f), 0, 0), 0, 0)
            },

            {
              contentPrefix + "listitem.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0) 
            },

            {
              contentPrefix + "imglabel.constraints", 

                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, pixVal(10.0f), 0, 0), 0, 0) 
            },
            
            {
              contentPrefix + "closebtn.constraints", 
                  KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, 0, new Insets(0, 0, 0, 0), 0, 0) 
            },
    };
  }

  /**
   * Prefix shared by every key in this bundle, including the layout and constraint keys.
   */
  private static final String contentPrefix = "jitt.tutorial.";
}
