/*
 * Supplies default display settings as a resource bundle, mapping string keys to colors, integer
 * sizes and margins, alignment codes and an error-message bounding rectangle.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class InstructionSetResources extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key with its default value, so callers must cast the value to the type
   * stored here.
   */
  static final Object[][] instructionSetDefaults =
  {
    { "foreground.color"               , Colors.FOREGROUND },
    { "error.msg.font.size"            , new Integer( 18 ) },
    { "error.msg.bounds"               , new Rectangle ( 35, 35, 450, 400 ) },
    { "error.msg.text.alignment"       , new Integer( 10 ) },
    { "error.msg.text.color"           , Colors.FOREGROUND },
    { "error.msg.text.line.margin"     , new Integer( 24 ) },
    { "line.element.default.color"     , Colors.FOREGROUND },
    { "text.area.default.height"       , new Integer( 1 ) },
    { "text.area.default.line.margin"  , new Integer( 25 ) },
    { "text.area.default.text.alignment", new Integer( 10 ) },
    { "text.area.default.text.color"   , Colors.FOREGROUND },
  };

  /**
   * Returns the shared static array itself, not a copy.
   */
  protected Object[][] getContents()
  {
    return instructionSetDefaults;
  }
}
