/*
 * Supplies the layout, fonts, borders and text for a book-rating step. It covers a header with
 * step text and instructions, rating cells with a cover, stars and a 'want to read' button, and a
 * bottom panel with a rated-count label and a 'show more' button. It also holds the text of a
 * confirmation dialog.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class RatingsResources extends KindleResourceBundle {
/**
 * Several keys are formatting patterns that take arguments. 'Books Rated: {0, number, integer}'
 * with 7 gives 'Books Rated: 7'. '{0} by {1}' joins its first two arguments around ' by '. The
 * star label gives '1 star' for 1 and '4 stars' for 4.
 */
public RatingsResources() {
  // Both bordered buttons use a 1.1-thick black line border. The 'show more' button adds an inner
  // empty border of 5 top and bottom and 6 left and right, so its text sits that far inside the
  // line. The threshold of 10 books is written out in the header and dialog strings, so changing
  // it means editing both.
  CONTENTS_DEFAULT = new Object[][] {
    {"RatingsScreen.header.description.dim",
        new Dimension(pixVal(257.28f), pixVal(45.12f))},
    { "RatingsScreen.header.description.text.border",
        new EmptyBorder(pixVal(7.68f), pixVal(11.04f), 0, pixVal(11.04f)) },
    { "RatingsScreen.header.step.text",
        "Step 2 of 2" },
    { "RatingsScreen.top.header.text",
        "Now, rate some books you've read or mark books you're interested in as \"Want to Read\". Rate at least 10 books to get the best recommendations." },        
    {"RatingsBottomPanel.dim", 
        new Dimension (pixVal(257.28f), pixVal(64.4f)) },
    {"RatingsBottomPanel.topPanel.dim",
        new Dimension (pixVal(257.28f), pixVal(23.76f))},
    
    {"RatingsBottomPanel.topPanel.border", 
        new EmptyBorder (0, pixVal(11.04f), 0, pixVal(11.04f))},
    
    // Books rated label
    {"RatingsBottomPanel.books_rated.text", "Books Rated: {0, number, integer}"},
    {"RatingsBottomPanel.books_rated.text.font",
            FontCache.getInstance().getFont("dialog", 0, 8)},
    
    {"RatingsBottomPanel.component.padding", new Integer (pixVal(14.4f))},    
    {"RatingsBottomPanel.showMoreBooks.text", "SHOW 3 MORE BOOKS"},
    {"RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", 0, 6)},
    {"RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer (pixVal(4.8f))},
    {"RatingsBottomPanel.showMoreBooks.border",
     BorderFactory.createCompoundBorder(
         BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
         BorderFactory.createEmptyBorder(pixVal(5f), pixVal(6f), pixVal(5f), pixVal(6f))
         )
   },          
    // Star Rating component dimension
    {"RatingsCell.starRating.dim", 
        new Dimension (pixVal (82.00f), pixVal (14.98f))},
    
    // Cover Image with star rating vfiller dimension
    {"RatingsCell.coverImage.vfiller.dim",
        new Dimension(0, pixVal (7.68f))}, // Filler between coverimage and star component
    {"RatingsCell.starRating.vfiller.dim",
      new Dimension (0, pixVal (10.08f))}, // Filler between stars component and Rating Cell Bottom component
    // Want To Read button
    { "RatingsCell.wantToReadbutton.dim", 
        new Dimension(pixVal(72f), pixVal(21.12f)) },
    { "RatingsCell.wantToReadbutton.border",
        BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)) },
    { "RatingsCell.wantToReadbutton.label.font",
        FontCache.getInstance().getFont("dialog", 0, 6)},      
    { "RatingsCell.wantToReadbutton.text",
        "WANT TO READ"},
    // Confirmation Dialog properties
    { "RatingsNextAction.ConfirmationDialog.title" ,
          "Done exploring?" },
    { "RatingsNextAction.ConfirmationDialog.message" ,
          "You've rated fewer than 10 books. Rate more books for better recommendations." },
    { "RatingsNextAction.ConfirmationDialog.yes.text" ,  "I'm Done" },
    { "RatingsNextAction.ConfirmationDialog.no.text" ,  "Rate More" },  
    { "coverImage.dim", new Dimension (pixVal(72f),pixVal(120f)) },      
    { "RatingsCell.coverImage.accessibility.label", "{0} by {1}" },      
    { "star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} star} one {{0, number,integer} star} other {{0, number,integer} stars}}" },
  };
}
}
