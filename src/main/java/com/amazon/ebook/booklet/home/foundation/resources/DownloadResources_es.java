/*
 * Gives the download view its Spanish header, close button and per-state progress text, plus fonts
 * and boxed integers for sizes and sorting. Each progress template holds one {0} placeholder
 * before a percent sign, so formatting "descargando: {0}%" with 45 gives "descargando: 45%". The
 * collator strength 0 equals Collator.PRIMARY, under which "a" and "á" compare equal.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Download Task View Resources in Spanish.
 *
 */
public class DownloadResources_es extends ListResourceBundle {
   /**
    * Returns the static table for the download view.
    */
   public Object[][] getContents() {
      // The same static array is returned each call. The heights, width percentage and collator
      // strength are boxed Integers, so they are read with getObject, and getString on them throws
      // ClassCastException.
      return contents;
   }

   /**
    * ******** Spanish ********
    */
   static final Object[][] contents = {

      { "download.view.header.text", "Descargando contenido" }, // NOI18N
      { "download.view.header.right.str", "" }, // NOI18N
      { "download.view.footer.close.button.str", "cerrar" }, // NOI18N

      { "download.progress.widget.text.2.complete", "descarga completa" }, // NOI18N
      { "download.progress.widget.text.2.pending", "pendiente: {0}%" }, // NOI18N
      { "download.progress.widget.text.2.downloading", "descargando: {0}%" }, // NOI18N
      { "download.progress.widget.text.2.wireless.required", "se necesita conexi\u00f3n inal\u00e1mbrica: {0}%" }, // NOI18N
      { "download.progress.widget.text.2.insufficient.space", "falta espacio: {0}%" }, // NOI18N
      { "download.progress.widget.text.2.wifi.required", "se necesita wifi: {0}%" }, // NOI18N
      { "download.progress.widget.text.2.failed", "error" }, // NOI18N
      { "download.progress.widget.text.2.default", "" }, // NOI18N
      { "download.progress.widget.text.2.font", FontProvider.getInstance().getFontWithFlags( 787, true, false ) }, // NOI18N

      {"download.progress.widget.text.1.width.percentage", new Integer(30)}, // NOI18N

      {"download.view.name.sound", "Downloading Items"}, // NOI18N

      {"download.progress.widget.height", new Integer(64)}, // NOI18N
      {"download.widget.height.default", new Integer(0)}, // NOI18N

      {"download.view.header.filter.items.format", "0#Mostrando {0,number,integer} elementos" +
                  "|1#Mostrando {0,number,integer} elemento" +
                  "|2#Mostrando {0,number,integer} elementos"}, // NOI18N

      {"download.view.cde.type.ebts", "EBTS"}, // NOI18N

      {"download.view.transfer.comparator.collator.strength", new Integer(0)}, // NOI18N

   };

}
