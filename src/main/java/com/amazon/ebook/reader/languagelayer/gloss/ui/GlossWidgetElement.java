/*
 * Builds a stand-alone gloss element from a gloss string and a low-confidence flag. It has empty
 * rectangles, no children and no action handler, and its content text is the fixed string given to
 * the constructor.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;

import java.awt.Rectangle;
import java.util.Collections;

/**
 * A GlossElement that returns a custom content text.
 *
 */
public class GlossWidgetElement extends GlossElement
{
  
  private final String customText;

  public GlossWidgetElement(String gloss, String customText, boolean lowConf)
  {
    super(null, new GlossSidecarEntry(gloss, 
            null, null, 0, 0, lowConf), 
            new Rectangle(), new Rectangle(), Collections.EMPTY_LIST);
    this.customText = customText;
  }

  @Override
  public String getContentText(Book book) {
    // Ignores the book, so the same text is returned even for a null book.
    return customText;
  }

}
