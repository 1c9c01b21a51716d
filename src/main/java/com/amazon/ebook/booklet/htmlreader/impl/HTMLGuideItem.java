/*
 * Adapts a mobi8sdk guide item to the reader's GuideItem by passing its title to the superclass
 * constructor, and exposes the wrapped item through three accessors that all return the same
 * reference.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;

/**
 * Wraps a mobi8sdk guide item, using its title as the label.
 */
public class HTMLGuideItem extends GuideItem {
   com.amazon.ebook.mobi8sdk.GuideItem guideItem;
   
   public HTMLGuideItem(com.amazon.ebook.mobi8sdk.GuideItem guideItem) {
      // A null guideItem throws NullPointerException here, before the field is assigned.
      super(guideItem.getTitle());
      this.guideItem = guideItem;
   }
   
   @Override
   public String getLabel() { return label; }
   
   public com.amazon.ebook.mobi8sdk.GuideItem getGuideItem() { 
      return guideItem; 
   }

   public com.amazon.ebook.mobi8sdk.GuideItem getMobiGuideItem() { return guideItem; }
   public com.amazon.ebook.mobi8sdk.GuideItem getGuideReference() { return guideItem; }
}
