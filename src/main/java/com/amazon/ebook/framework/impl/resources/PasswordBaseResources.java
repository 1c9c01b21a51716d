/*
 * Holds the password window's numeric layout values, palette colors and fonts as a resource bundle
 * keyed by plain strings.
 */
package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.ColorPalette;

import java.util.ListResourceBundle;

public class PasswordBaseResources extends ListResourceBundle {

  /**
   * The integers are boxed, so callers read them with getObject and a cast to Integer.
   */
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * The fonts are created through FontFactory while this class initializes, so the factory must be
   * ready before the bundle first loads, and a failure there surfaces as a class initialization
   * error. The hint text color reuses the window background color, and max.password.characters
   * holds 14 as the character limit. The array has package access, so code in this package can
   * read it directly without going through the bundle.
   */
  static final Object[][] contents = {
      {"max.password.characters",                                      new Integer(14)},
      {"window.height",                                                new Integer(246)},
      {"customer.service.text.border",                                 new Integer(27)},
      {"text.entry.height",                                            new Integer(40)},
      {"text.entry.width",                                             new Integer(480)},
      {"ok.button.width",                                              new Integer(100)},
      {"top.text.margin",                                              new Integer(50)},
      {"bottom.text.margin2",                                          new Integer(45)},
      {"customer.service.width",                                       new Integer(550)},
      {"window.background.color",                                      ColorPalette.BACKGROUND},
      {"window.password.area.color",                                   ColorPalette.PASSWORD_AREA},
      {"round.rect.inset",                                             new Integer(16)},
      {"round.rect.corners",                                           new Integer(16)},
      {"hint.textcolor",                                               ColorPalette.BACKGROUND},
      {"password.text.font",                                           FontFactory.getInstance().createFont(279, false)},
      {"password.window.font",                                         FontFactory.getInstance().createFont(279, false)},
      {"password.window.font2",                                        FontFactory.getInstance().createFont(275, false)},
      {"symbols.hint.font",                                            FontFactory.getInstance().createFont(531, false)}
    };
  }
