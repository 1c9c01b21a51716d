/*
 * Portuguese-locale resource bundle for the iterator plugin that supplies two colors: white under
 * the XOR color key and black under the plain one.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPluginResources_pt extends KindleResourceBundle
{

  public IteratorPluginResources_pt()
  {
    // Each inner array pairs a string key with the color stored under it.
    CONTENTS_DEFAULT = (new Object[][] {
      {
        "iterator.color.xor", KindleColor.white
      }, {
        "iterator.color", KindleColor.black
      }
    });
  }
}
