/*
 * Supplies a fixed table to the standard ListResourceBundle lookup: an Integer under
 * comparison.strength and a three-dot string under ending.ellipsis.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class BestDefinitionHeuristicResourcesDNT_sq extends ListResourceBundle
{
  private static final Object[][] CONTENTS = { { "comparison.strength", new Integer(1) }, 
    { "ending.ellipsis", "..." } };

  protected Object[][] getContents() { return CONTENTS;
  }

}
