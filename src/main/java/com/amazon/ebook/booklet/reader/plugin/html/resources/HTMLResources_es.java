/*
 * Holds the Spanish on/off status messages for animation, fit-to-screen and page reload, with
 * empty resolution-specific tables.
 */
package com.amazon.ebook.booklet.reader.plugin.html.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class HTMLResources_es extends KindleResourceBundle
{
  public HTMLResources_es()
  {
    // Keys come in .on/.off pairs, giving each toggle one message per state.
    this.CONTENTS_DEFAULT = new Object[][] { { "animate.action.on", "Animación activada" }, { "animate.action.off", "Animación desactivada" }, { "crop.margin.on", "Ajustar a pantalla activado" }, { "crop.margin.off", "Ajustar a pantalla desactivado" }, { "page.refresh.on", "Recargar página activado" }, { "page.refresh.off", "Recargar página desactivado" } };
    this.CONTENTS_600x800_167 = new Object[0][];

    this.CONTENTS_758x1024_212 = new Object[0][];

    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
