/*
 * Supplies the store's default strings and background colour as a list resource bundle, which the
 * search bar and the pending-purchase overlay load by class name.
 */
package com.amazon.ebook.booklet.store.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class StoreResources
  extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "store.background.color", Color.WHITE }, 
    { "searchbar.store.label", "search store" }, 
    { "am.ad.details.error.msg", "Details for this ad are no longer available. Turn Airplane Mode off to receive the latest content." }, 
    { "ad.details.error.msg.connected", "Details for this ad are no longer available." }, 
    { "pendingPurchaseOverlay.msg.pattern", 
    "{0,choice,0#You have no pending orders for this special offer.|1#You already have a pending order for this special offer.|2#You already have {0,number,integer} pending orders for this special offer.}" } };
  
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
