/*
 * German footer-bar settings held in a ListResourceBundle: positions, colors, a font, a tiled
 * background image name and the page-count format, all built once at class initialization. Several
 * entries repeat footer values kept under the same keys in HomeGUIResources_de, so changing one
 * bundle leaves the other as it was.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class FooterBarResources_de
  extends ListResourceBundle
{
  /**
   * The ChoiceFormat has a single limit, so it returns "Seite {1} von {0}" for every number;
   * filling that with the arguments {12, 3} gives "Seite 3 von 12".
   */
  static final Object[][] contents = { { "blank.footer.bar.text", "" }, { "footer.bar.x", new Integer(0) }, { "footer.font", FontProvider.getInstance().getFont(275) }, { "footer.bar.text.x", new Integer(40) }, { "footer.bar.draw.color", Color.white }, { "footer.bar.draw.font.color", Color.black }, { "footer.bar.background.image", "Home_BttmBarTILE.gif" }, { "footer.bar.text.margin.y", new Integer(12) }, { "paging.footer.bar.page.format", new ChoiceFormat("1#Seite {1} von {0}") }, { "paging.with.button.footer.bar.button.font.style", new Integer(2) }, { "totally.blank.footer.bar.x", new Integer(0) }, { "totally.blank.footer.bar.draw.color", Color.white } };
  
  public Object[][] getContents() { return contents; }
}
