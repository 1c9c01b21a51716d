/*
 * Provides Spanish-locale settings for the go-to overlay: pixel sizes and spacings as Integer
 * objects, fonts, colors, and translated title, hint and icon labels. The whole table is built
 * once at class load, so the three FontFactory lookups and the Colors constants are resolved then
 * and shared by every lookup.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.gotolocation.resources;

import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class GotoOverlayResources_es extends ListResourceBundle {
  /**
   * Keys holding fonts and colors must be cast to the types FontFactory and Colors supply, not to
   * String or Integer.
   */
  static final Object[][] CONTENTS = {
    {"window.width", new Integer(584)},
    {"window.height", new Integer(230)},
    {"window.padding", new Integer(10)},
    {"window.bottom.margin", new Integer(43)},
    {"window.border.size", new Integer(2)},

    {"text.field.top margin", new Integer(10)},
    {"text.field.bottom.margin", new Integer(0)},
    {"text.field.height", new Integer(20)},
    {"text.field.input.font", FontFactory.getInstance().getFont(21)},
    {"text.field.title.font", FontFactory.getInstance().getFont(277)},
    {"text.field.background.color", Colors.BACKGROUND_COLOR},
    {"text.field.foreground.color", Colors.FOREGROUND_COLOR},

    {"symbols.hint.text", "(pulsa la tecla ’SYM’ para acceder a los números 0 - 9)"},
    {"symbols.hint.top.spacing", new Integer(5)},
    {"symbols.hint.height", new Integer(16)},
    {"symbols.hint.font", FontFactory.getInstance().getFont(531)},
    {"symbols.hint.background.color", Colors.BACKGROUND_COLOR},
    {"symbols.hint.foreground.color", Colors.HINT_FOREGROUND_COLOR},

    {"left.margin", new Integer(20)},
    {"button.right.margin", new Integer(20)},
    {"button.spacing", new Integer(10)},
    {"button.layer.spacing", new Integer(10)},
    {"layer.y.spacing", new Integer(30)},

    {"title", "Ir a..."},
    {"icon.label.location", "posición"},
    {"icon.label.beginning", "principio"},
    {"icon.label.toc", "Índice"},
    {"icon.label.cover", "portada"},
    {"icon.label.page", "página"},
    {"icon.label.ending", "fin"}
  };

  public Object[][] getContents() {
    return CONTENTS;
  }
}
