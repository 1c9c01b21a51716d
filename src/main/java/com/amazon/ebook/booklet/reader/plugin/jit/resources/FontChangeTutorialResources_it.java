/*
 * Provides the single Italian text that announces Themes and says where to manage them in the font
 * and page settings. The three size-named tables are replaced with empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_it extends KindleResourceBundle {
  public FontChangeTutorialResources_it() {
    CONTENTS_DEFAULT = new Object[][] { { "jitt.tutorial.font.change.text", "Novit\u00e0: Temi - Puoi personalizzare la tua esperienza di lettura con i Temi. Scegline uno tra quelli disponibili o creane uno e gestiscilo dalle Impostazioni carattere e pagina." } };
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
