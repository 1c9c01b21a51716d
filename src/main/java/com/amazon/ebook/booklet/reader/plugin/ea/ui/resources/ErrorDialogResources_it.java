/*
 * Supplies Italian text for error dialogs as key/value rows: titles, messages, button label
 * arrays, and integer indexes into those arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ErrorDialogResources_it extends KindleResourceBundle
{
  public ErrorDialogResources_it()
  {
    // Values are Strings, String arrays or Integers, so a caller must know each key's type before
    // casting.
    this.CONTENTS_DEFAULT = new Object[][] {
      { "cancel.index", new Integer(0) }, 
      { "purchase.index", new Integer(1) }, 
      { "error.message.template", "\"{0}\"\n\n{1}" }, 
      { "fail.licenseexceeds.labels", new String[] { "ANNULLA", "ACQUISTA" } }, 
      { "defer.insufficientspace.title", "Spazio insufficiente" }, 
      { "defer.insufficientspace.message.template", "Spazio di archiviazione insufficiente per scaricare \"{0}\". Puoi gestire l\u02bcarchiviazione dalla sezione Impostazioni." }, 
      { "defer.insufficientspace.cancel.labels", new String[] { "ANNULLA", "IMPOSTAZIONI" } }, 
      { "defer.insufficientspace.storage.index", new Integer(1) }, 
      { "home.content.unavailable.title", "Libro non disponibile" }, 
      { "home.content.unavailable.message", "Al momento questo libro non è disponibile. Riprova più tardi. Se il problema persiste, contatta il Servizio Clienti Kindle su www.help.example/devicesupport." }, 
      { "detailDialog.generic.error.Message", "Riprova più tardi. Se il problema persiste, contatta il Servizio Clienti Kindle su www.help.example/devicesupport." }, 
      { "detailDialog.generic.error.Message.title", "Si è verificato un errore" } };
  }
}
