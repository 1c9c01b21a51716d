/*
 * Builds the sizes, borders, fonts, icons, colours and accessibility text for a dialog made of
 * cards. Every float design measurement passes through pixVal, whose integer result feeds the
 * int-taking AWT and Swing constructors. An instance initializer fills two inherited tables: a
 * default one and CONTENTS_1264x1680_300, which repeats a single key. Because the values are built
 * per instance, each new bundle creates its own Rectangle, Border, font and icon objects.
 * Consumers read them with getObject and cast each one to the type its key holds.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Extends KindleResourceBundle instead of ListResourceBundle and declares no getContents; it only
 * assigns the inherited CONTENTS_DEFAULT and CONTENTS_1264x1680_300 fields. Keys ending in
 * landscape pair with a portrait key of the same stem. For example, the card menu holds at most 4
 * items in portrait and 3 in landscape, and its margin is 21.04 versus 29.0 before scaling. The
 * dialog bounds are 261.09 by 155.792 in portrait and 349.72 by 128.211 in landscape.
 */
public class SmartCardDialogResources_sq extends KindleResourceBundle
{

    {
        // Runs on each construction, after the KindleResourceBundle constructor returns. In each
        // compound border the first border is drawn outside, and the empty border adds inner
        // padding in top, left, bottom, right order. The card panel has a 1.358 line on all sides
        // plus 3.396 padding on every side except the bottom. The side panel matte omits the right
        // edge and pads top 3.396 and left 3.896. The previous panel matte omits the left edge and
        // pads top 3.396 and right 3.396. Both nav buttons sit at y 67.924 with a size of 11.887
        // by 10.189; the previous button is offset 5.094 in x.
        CONTENTS_DEFAULT = new Object [][] {
                //Size and Position
                { "smartcard.dialog.bounds"                           ,   new Rectangle(pixVal(0f),
                                                                                   pixVal(0f),
                                                                                   pixVal(261.09f),
                                                                                   pixVal(155.792f) ) }, //Force single card and square possition.
                { "smartcard.dialog.bounds.landscape"                 ,   new Rectangle(pixVal(0f),
                                                                                   pixVal(0f),
                                                                                   pixVal(349.72f),
                                                                                   pixVal(128.211f) ) }, //Force single card and square possition.
                { "smartcard.singlecard.dialog.bounds"                ,   new Rectangle(pixVal(10.014f),
                                                                                   pixVal(5.736f),
                                                                                   pixVal( 239.80f ),
                                                                                   pixVal( 155.792f ) ) },//Force single card and square possition.
                { "smartcard.singlecard.landscape.dialog.bounds"      ,   new Rectangle(pixVal(10.014f),
                                                                                   pixVal(5.736f),
                                                                                   pixVal( 328.72f ),
                                                                                   pixVal( 125.792f ) ) },//Force single card and square possition.
                { "smartcard.singlecard.position.bottom.padding.bottom",   new Integer(pixVal(3.6f)) },       //Single card smart dialog will be delta pixel above the bottom.

                { "smartcard.dropdown.arrow.pattern"                  ,   "{0}\u00A0\u00A0\u25BE" }, //Space character \u00A0 is to avoid splitting this pattern in two lines in case there is just space for one character or one char + triangle.         
                { "smartcard.progressdots.horizontal.padding"         ,   new Integer(pixVal(4.32f)) },           //Dimensional value for each card progress dots padding.
                { "smartcard.progressdots.vertical.padding"           ,   new Integer(pixVal(2.4f)) },          //Dimensional value for each card progress dots padding.
                { "smartcard.progressdots.dimension"                  ,   new Dimension( pixVal(6.9528f),
                                                                                         pixVal(6.9528f) )  },   //Size for Progress Dot image icons (active and inactive)
                { "smartcard.progressdots.adjustmentspace"            ,   new Dimension(pixVal(1.9528f),
                                                                                        pixVal(1.9528f)) },   //For any adjustment needed for progress dots icons to be centered in the cardMenuButton
                { "smartcard.cardmenu.font"                           ,   FontCache.getInstance().getFont("33973\u300cD\u00ee\u00e1l\u00f5g\u300d", 0, 8) }, 
                { "smartcard.previousAction.flag"                     ,   new Boolean(false) }, // Always set to false
                { "smartcard.nextAction.flag"                         ,   new Boolean(true) }, // Always set to true
                
                { "smartcard.cardmenu.portrait.maxItems"              ,   new Integer(4) },
                { "smartcard.cardmenu.landscape.maxItems"             ,   new Integer(3) },
                
                { "smartcard.cardmenu.cellheight"                     ,   new Integer(pixVal(24f))},
                
                { "smartcard.cardpanel.border"                        ,   javax.swing.BorderFactory.createCompoundBorder( 
                                                                                                javax.swing.BorderFactory.createLineBorder( KindleColor.BLACK, 
                                                                                                                                            pixVal(1.358f)    ), // Float for border thickness, we do create int.   
                                                                                                javax.swing.BorderFactory.createEmptyBorder( pixVal(3.396f),
                                                                                                                                             pixVal(3.396f),
                                                                                                                                             pixVal(0f),
                                                                                                                                             pixVal(3.396f)    ) ) },
                { "smartcard.sidePanel.border"                        ,   javax.swing.BorderFactory.createCompoundBorder( 
                                                                                               javax.swing.BorderFactory.createMatteBorder(pixVal(1.358f),
                                                                                                                                        pixVal(1.358f),
                                                                                                                                        pixVal(1.358f),
                                                                                                                                        0,
                                                                                                                                        KindleColor.BLACK), 
                                                                                                javax.swing.BorderFactory.createEmptyBorder( pixVal(3.396f),
                                                                                                                                             pixVal(3.896f),
                                                                                                                                             pixVal(0f),
                                                                                                                                             pixVal(0f)    ) ) },

                { "smartcard.previousPanel.border"                    ,   javax.swing.BorderFactory.createCompoundBorder( 
                                                                                              javax.swing.BorderFactory.createMatteBorder(pixVal(1.358f),
                                                                                                                                        0,
                                                                                                                                        pixVal(1.358f),
                                                                                                                                        pixVal(1.358f),
                                                                                                                                        KindleColor.BLACK), 
                                                                                                javax.swing.BorderFactory.createEmptyBorder( pixVal(3.396f),
                                                                                                                                             pixVal(0f),
                                                                                                                                             pixVal(0f),
                                                                                                                                             pixVal(3.396f)    ) ) },

                { "smartcard.cardpanel.bounds"                        ,   new Rectangle( pixVal(0),
                                                                                       pixVal(0),
                                                                                       pixVal(135.85f) ,
                                                                                       pixVal(169.811f) ) },
                { "smartcard.cardpanel.title.layout"                  ,   new java.awt.BorderLayout( pixVal(1.396f),
                                                                                                      pixVal(0)) },
                { "smartcard.cardpanel.title.landscape.layout"        ,   new java.awt.BorderLayout( pixVal(1.396f),
                                                                                                      pixVal(0)) },
                { "smartcard.previouscardpanel.title.layout"          ,   new java.awt.BorderLayout( pixVal(5.396f),
                                                                                                      pixVal(0)) },
                { "smartcard.previouscardpanel.title.landscape.layout",   new java.awt.BorderLayout( pixVal(2.396f),
                                                                                                      pixVal(0)) },
                
                { "smartcard.sidecardpanel.title.size"                ,   new Dimension( pixVal(237.736f), 
                                                                                          pixVal(11.189f)  ) }, //Single card panel title size
                { "smartcard.cardpanel.title.size"                    ,   new Dimension( pixVal(237.736f), 
                                                                                          pixVal(10.189f)  ) }, //Single card panel title size
                { "smartcard.cardpanel.title.font"                    ,   FontCache.getInstance().getFont("15640\u300cD\u00ef\u00e2l\u00f6g\u300d", 1, 9) },
                { "smartcard.nextcardpanel.title.font"                ,   FontCache.getInstance().getFont("43659\u300cD\u00ec\u00e3l\u00f8g\u300d", 1, 9)},
                { "smartcard.cardpanel.title.separatorspace"          ,   new Dimension( pixVal(101.89f), pixVal(3.396f) ) },
                { "smartcard.cardpanel.title.button.border"           ,   javax.swing.BorderFactory.createEmptyBorder( pixVal(0f),
                                                                                                                      pixVal(0f),
                                                                                                                      pixVal(0f),
                                                                                                                      pixVal(4.8f) ) },

                { "smartcard.sidepanel.title.separatorspace"          ,   new Dimension( pixVal(16.98f), pixVal(3.396f) ) },
                { "smartcard.dialog.verticalspacing"                  ,   new Dimension( pixVal(2.3774f), pixVal(2.3774f) ) },
                
                { "smartcard.previousNavButton.bounds"                ,   new Rectangle( pixVal(5.094f),
                                                                                      pixVal(67.924f),
                                                                                      pixVal(11.887f),
                                                                                      pixVal(10.189f) ) },
                { "smartcard.sidecard.size"                           ,   new Dimension( pixVal(16.98f), 
                                                                                            pixVal(33.96f) ) },
                { "smartcard.previouscard.panel.dimension"            ,   new Dimension( pixVal(14.642f), 
                                                                                            pixVal(169.811f) ) },
                { "smartcard.nextNavButton.bounds"                    ,   new Rectangle( pixVal(0),
                                                                                      pixVal(67.924f),
                                                                                      pixVal(11.887f),
                                                                                      pixVal(10.189f) ) },
                { "smartcard.nextcard.panel.dimension"                ,   new Dimension( pixVal(16.642f), 
                                                                                            pixVal(169.811f) ) },
                { "smartcard.nextcard.label.bounds"                   ,   new Rectangle( pixVal(0.679f),
                                                                                      pixVal(0.679f),
                                                                                      pixVal(16.981f),
                                                                                      pixVal(10.189f) ) },
                { "smartcard.maincard.preferredSize"                  ,   new Dimension( pixVal(169.811f), 
                                                                                            pixVal(139.488f) ) }, //Preferred size.

                
                { "smartcard.panels.invisiblespace"                   ,   new Dimension( pixVal(14.642f),
                                                                                    pixVal(0f) ) },//Shared invisible panel size.
                { "smartcard.panels.commonborder"                     ,   javax.swing.BorderFactory.createLineBorder( KindleColor.BLACK, 
                                                                                                    
                                                                                                    pixVal(1.358f)) }, // Float for border thickness, we do create int.
                
                { "smartcard.cardMenu.margin"                         ,   new Integer( pixVal(21.04f) ) },                                                                                               
                { "smartcard.cardMenu.margin.landscape"               ,   new Integer( pixVal(29.0f) ) }, 
                
                //Background Color for several components.
                { "smartcard.navButton.backgroundColor"               ,   KindleColor.WHITE },
                { "smartcard.navButton.xorBackgroundColor"            ,   KindleColor.BLACK },
                { "smartcard.navButton.border"                        ,   
                                    javax.swing.BorderFactory.createLineBorder( KindleColor.BLACK, 
                                    pixVal(0.679f))}, // Float for border thickness, we do create int.
                
                { "smartcard.progressDots.unselected.image"           ,   createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_inactive.png") },
                { "smartcard.progressDots.selected.image"             ,   createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_active.png") },
                { "smartcard.cardMenuItem.selected.image"             ,   createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png") },
                { "smartcard.cardMenuItem.selected.image.xored"       ,   createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png") },
                { "smartcard.peekPanel.goto.label.accessibility"      , "18434\u300cG\u00f2 t\u00f3 c\u00e4rd: {0}\u300d" },
                { "smartcard.cardpanel.title.accessibility"           , "42463\u300cC\u00e5rd: {0}\u300d" },
                { "smartcard.cardpanel.title.dropdown.label.accessibility"  , "43268\u300cC\u00e0rd s\u00ebl\u00e8ct\u00ed\u00f4n\u300d" },
                { "smartcard.mainPanel.accessibility"                , "55834\u300cC\u00e1rd: {0}, {1,number,integer} \u00f5f {2,number,integer}\u300d" },    

        };
                
        
        // Holds only smartcard.dialog.bounds, with a width of 265.1 instead of the default 261.09
        // and the same origin and 155.792 height; every other key appears only in
        // CONTENTS_DEFAULT. The default table's font names and visible strings keep the numbered,
        // bracket-wrapped form, while the dropdown pattern stays bare. For {0} = a label, that
        // pattern yields the label, two no-break spaces and a down-pointing triangle. The
        // mainPanel accessibility text formats arguments 1 and 2 as integers and inserts argument
        // 0 as text.
        CONTENTS_1264x1680_300 = new Object [][] {
                //Size and Position
                { "smartcard.dialog.bounds"                           ,   new Rectangle(pixVal(0f),
                                                                                   pixVal(0f),
                                                                                   pixVal(265.1f),
                                                                                   pixVal(155.792f) ) },
        };
    }

}
