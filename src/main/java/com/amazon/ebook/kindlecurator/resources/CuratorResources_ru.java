/*
 * Russian curator resource bundle that maps keys to two cover sizes, passed through pixVal, and to
 * a review-count message.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class CuratorResources_ru extends KindleResourceBundle{
  
  public CuratorResources_ru()
  {
    CONTENTS_DEFAULT = new Object[][] {
        {"curator.covers.size.dnt", new Dimension(pixVal(116.54F), pixVal(116.54F))},
        {"curator.covers.size.recommendations", new Dimension(pixVal(135.84F), pixVal(211.2F))},
        {"curator.recommendations.review.text", "{1,plural,"+
                "=0 {отзыв}"+
                " one {отзыв: {0} {1,number,integer} }"+
                " other {отзывов: {0} {1,number,integer} }"+
                "}"}
        
        };
  }

}
