/*
 * Supplies the Spanish-locale PDF password overlay settings: margins and line spacing, first-try
 * and retry titles, the prompt label, two fonts, overlay height, a maximum character count and the
 * text color.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PDFPasswordOverlayResources_es extends ListResourceBundle {
  public Object[][] getContents() {
    return CONTENTS;
  }

  /**
   * Both fonts are fetched from FontFactory during static initialization, once per class load.
   */
  static final Object[][] CONTENTS = {

    {"x.margin", new Integer(15)},
    {"y.margin", new Integer(15)},
    {"line.space", new Integer(5)},
    
    {"title.first.time", "Este PDF está protegido por contraseña."},
    {"title.try.again", "Contraseña incorrecta. Vuelve a intentarlo."},
    {"password.label", "Introduce la contraseña: "},

    {"title.font", FontFactory.getInstance().getFont(279)},
    {"password.font", FontFactory.getInstance().getFont(277)},
    {"overlay.height", new Integer(70)},
    {"maximum.chars", new Integer(32)},

    {"foreground.color", Colors.FOREGROUND_COLOR},
  };
}
