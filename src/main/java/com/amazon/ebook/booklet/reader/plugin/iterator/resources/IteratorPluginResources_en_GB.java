/*
 * Supplies the iterator plugin's en_GB resource bundle, mapping two color keys to Kindle colors in
 * the inherited default contents table.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_en_GB extends KindleResourceBundle 
{
  public IteratorPluginResources_en_GB() 
  {
    // Each row is a key/value pair, and the constructor assigns a fresh table for every instance.
    this.CONTENTS_DEFAULT = new Object[][] { 
        {"iterator.color.xor", KindleColor.white},
        {"iterator.color", KindleColor.black},   
        };
  }
}
