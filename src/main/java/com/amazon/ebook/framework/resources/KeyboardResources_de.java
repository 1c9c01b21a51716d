/*
 * Holds German hint texts and the close key label for the symbols keyboard. Both hints contain a
 * {0} argument that the caller must supply.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class KeyboardResources_de extends ListResourceBundle
{
  static final Object[][] CONTENTS =
  {
    {"symbols.open.hint", "Zur Texteingabe {0} drücken"},
    {"symbols.close.hint", "Zum Schließen der Tastatur {0} drücken"},
    {"symbols.close.key.label", "Fertig"},
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
