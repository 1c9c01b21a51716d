/*
 * Supplies German values for the book-details view and the book widget. These include fonts,
 * pixVal-scaled borders and sizes, label strings, a ready MessageFormat for the author line, a
 * rating template, and GridBagConstraints that place the widget's parts. The constructor builds
 * the whole table once and assigns it to CONTENTS_DEFAULT. The constraint entries together form
 * the widget grid. The cover image sits on the left across several rows. Title, author, average
 * rating, rating panel and the want-to-read button stack in a column to its right, each anchored
 * NORTHWEST so spare space falls below and to the right.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;

/**
 * The constraint arguments follow GridBagConstraints field order: gridx, gridy, gridwidth,
 * gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. The image takes column 0, row
 * 0 and spans 6 rows. Title, author, average rating, rating panel and button take column 2 at rows
 * 0, 1, 3, 4 and 5. Only title and author have weightx 1.0, so they absorb extra width. The
 * title's gridwidth of 0 equals GridBagConstraints.REMAINDER, which ends its row. Every
 * right-column left inset is pixVal(9.6f).
 */
public class BookDetailResources_de extends KindleResourceBundle {
    /**
     * The rating star label uses a choice that picks the last limit not above the value. A second
     * argument of 0 or 0.5 prints a blank, while 1 or more prints two decimals, so 4.126 shows as
     * "4.13" after the first argument. The star string holds ten characters, five filled followed
     * by five empty. The Goodreads accessibility label puts its value directly after the colon
     * with no space, so 4 gives "Bewertung:4".
     */
    public BookDetailResources_de() {
        // A lookup of bookDetails.author.text.format returns a MessageFormat object rather than a
        // pattern string; formatting it with an author name A yields "von A".
        // bookDetail.scrollBar.incrementUnit stores 2000 unscaled. Two panel-size keys differ only
        // by the plural s: bookDetails.panel.size is 255 by 306 scaled units and
        // bookDetail.panel.size is 288 by 120. The want-to-read border is a pixVal(1.1f) black
        // line around 7.2 vertical and 12 horizontal padding, with a minimum width of pixVal(72f).
        // The three description messages cover loading, failure to load and an empty description.
        CONTENTS_DEFAULT = new Object[][] {
            { "ActivityUtil.rating.stars.dnt", "★★★★★☆☆☆☆☆" }, 

            /******************************************************************
             * Book Details panel resources
             ******************************************************************/
            { "bookDetails.panel.size", new Dimension( pixVal(255f), pixVal(306f) ) }, 
            { "bookDetails.panel.border", BorderFactory.createEmptyBorder( pixVal(7.68f), pixVal(8.04f), pixVal(0f), pixVal(4.8f) ) },
            { "bookDetails.scrollBar.size", new Dimension( pixVal(20f), pixVal(278f) ) }, 
            { "bookDetails.starRatingWidget.size", new Dimension(pixVal(76.8f), pixVal(15.6f) ) }, 
            { "bookDetailsHeader.title.text", "Buchdetails" }, 
            
            { "BookWidget.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9 ) },
            { "bookDetails.title.border", BorderFactory.createEmptyBorder( pixVal(0f), pixVal(0f), pixVal(0f), pixVal(4.8f) ) },
            
            { "bookDetails.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8 ) },
            { "bookDetails.author.text.format", new MessageFormat( "von {0}" ) },
            { "bookDetails.author.label.border", BorderFactory.createEmptyBorder( pixVal(0f), pixVal(0f), pixVal(0f), pixVal(4.8f) ) },
            
            { "BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7 ) },
            { "bookDetails.average.rating.label", "Goodreads:" },
            { "bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}" },
            { "bookDetails.wantToRead.label", "LESEWUNSCHLISTE" },
            { "bookDetails.ku.wantToRead.label", "BUCH AUSWÄHLEN" },
            { "bookDetails.wantToRead.minimum.width", new Integer( pixVal(72f) ) },
            
            { "bookDetail.scrollBar.incrementUnit", new Integer(2000) },
            
            { "bookDetail.panel.size", new Dimension( pixVal(288f), pixVal(120f) ) },
            { "bookDetail.description.message.loading", "Beschreibung lädt..."  },
            { "bookDetail.description.message.unableToLoad", "Beschreibung kann nicht geladen werden..." },
            { "bookDetail.description.message.empty", "Für dieses Buch gibt es keine Beschreibung." },
            
            { "bookDetails.description.border",  BorderFactory.createEmptyBorder( pixVal( 11.52f ), pixVal(0f), pixVal(0f), pixVal(11.52f)) },
            { "bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f) ),
                                                     BorderFactory.createEmptyBorder(pixVal(7.2f), pixVal(12f), pixVal(7.2f), pixVal(12f)) ) },
            
            /******************************************************************
             * Book Widget resources
             ******************************************************************/
            { "BookWidget.description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8 ) },
            
            { "bookDetails.goodReads.accessibility.label", "Bewertung:{0}" },
           
            { "BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 6,
                                                                                               0.0,
                                                                                               0.0, 
                                                                                               GridBagConstraints.NORTHWEST, 
                                                                                               GridBagConstraints.NONE, 
                                                                                               new Insets(0, 0, pixVal(4.08f), 0), 0, 0) },
            { "BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints( 2, 0, 0, 1, 
                                                                                               1.0, 
                                                                                               0.0, 
                                                                                               GridBagConstraints.NORTHWEST, 
                                                                                               GridBagConstraints.HORIZONTAL, 
                                                                                               new Insets( 0, pixVal(9.60f), 0, pixVal(11.04f)), 0, 0) },
            { "BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints( 2, 1, 0, 1, 
                                                                                               1.0, 
                                                                                               0.0, 
                                                                                               GridBagConstraints.NORTHWEST, 
                                                                                               GridBagConstraints.HORIZONTAL, 
                                                                                               new Insets( pixVal(0.96f), pixVal(9.6f), 0, 0), 0, 0) },
            { "BookWidget.wantToReadButton.constraints", KindleSwingUtilities.createGridBagConstraints( 2, 5, 1, 1, 
                                                                                               0.0, 
                                                                                               0.0, 
                                                                                               GridBagConstraints.NORTHWEST, 
                                                                                               GridBagConstraints.NONE, 
                                                                                               new Insets( pixVal(10.08f), pixVal(9.60f), 0, 0), 0, 0) },
            { "BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8 ) },
            { "BookWidget.wantToReadButton.height", new Integer( pixVal(24.48f) )},
            { "BookWidget.wantToReadButton.padding.side", new Integer(pixVal(  26.16f )) },
            { "BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints( 2, 3, 1, 1, 
                                                                                               0.0, 
                                                                                               0.0, 
                                                                                               GridBagConstraints.NORTHWEST, 
                                                                                               GridBagConstraints.HORIZONTAL, 
                                                                                               new Insets( pixVal(6.72f), pixVal(9.60f), 0, 0), 0, 0) },
            { "BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints( 2, 4, 1, 1, 
                                                                                               0.0, 
                                                                                               0.0, 
                                                                                               GridBagConstraints.NORTHWEST, 
                                                                                               GridBagConstraints.NONE, 
                                                                                               new Insets( pixVal(14.4f), pixVal(9.6f), 0, 0), 0, 0) }
        };
    }
}
