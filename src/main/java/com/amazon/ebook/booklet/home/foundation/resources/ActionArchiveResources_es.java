/*
 * Supplies Spanish texts and layout integers for archive download and add-to-home actions as a
 * ListResourceBundle. Callers look the values up by key and fill the placeholders in the texts
 * themselves.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * ActionArchive Resources in Spanish
 */
public class ActionArchiveResources_es extends ListResourceBundle {

   /**
    * The first two entries use ChoiceFormat pattern syntax. A count of 1 selects the singular
    * branch, while 0 and any count of 2 or more select a plural one. In the DownloadTaskManager
    * messages, {0} and {1} are separate placeholders.
    */
   static final Object[][] contents = {

      {"downloading.items.format", "0#Descargando {0} elementos...|1#Descargando {0} elemento...|2#Descargando {0} elementos..."}, // NOI18N
      {"downloaded.items.format", "0#Descargados {0} elementos...|1#Descargado {0} elemento...|2#Descargados {0} elementos..."}, // NOI18N

      // DownloadTaskManager
      {"download.task.manager.one.item", "item"},
      {"download.task.manager.multiple.items", "items"},
      {"download.task.manager.downloading.message", "Downloading {0} {1}..."}, // NOI18N
      {"download.task.manager.downloaded.message", "Downloaded {0} {1}..."}, // NOI18N

      // AddToHomeAction
      {"add.to.home.action.text", "a\u00f1adir a Inicio"}, // NOI18N
      {"add.to.home.action.text.offset", new Integer(35)},
      {"add.to.home.action.button.y.offset", new Integer(35)},

      {"yml.default.download.error.msg", "Error en la descarga. Vuelve a intentarlo."},
      {"yml.download.error.notenoughspace", "No pudo descargarse \"{0}\"; el Kindle no tiene suficiente memoria. Libera espacio eliminando contenido desde Inicio."},

      {"yml.additem.sound", "add to home"},

      {"yml.download.action.turn.on.wifi.text", "Activar wifi y descargar"},};

   /**
    * Returns the same static array on every call. ListResourceBundle reads it once to build its
    * key lookup.
    */
   public Object[][] getContents() {
      return contents;
   }
}
