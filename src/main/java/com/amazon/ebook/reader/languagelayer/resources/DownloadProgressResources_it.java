/*
 * Holds the Italian titles, messages, button labels and dialog geometry for four Word Wise
 * download problems: a full memory, a paused download, airplane mode and a missing Wi-Fi
 * connection. The constructor puts every row into the default table inherited from
 * KindleResourceBundle and leaves the resolution tables empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Italian text and geometry for the dialogs shown when the Word Wise download fails.
 */
public class DownloadProgressResources_it extends KindleResourceBundle
{
  /**
   * The constructor builds the fonts, borders and rectangles each time it runs, so each instance
   * holds its own objects.
   */
  public DownloadProgressResources_it()
  {
    // Keys follow a dialog prefix plus field pattern. The low-memory group has only a title and a
    // text, with no bounds, font, border or buttons. Each of the other three groups pairs the same
    // "Chiudi" close label with one upper-case action label. Those three share a width of 223.94,
    // the same font call and a 9.72 empty border on every side. Only their heights differ: 101.9
    // for the paused download, 118.9 for airplane mode and 121.9 for Wi-Fi, which is the same
    // order as the lengths of their messages.
    CONTENTS_DEFAULT = new Object[][] { 
      { "lowmemory.dialog.title", "Memoria piena" }, 
      { "lowmemory.dialog.text", "Impossibile scaricare Word Wise per questo libro poiché il tuo Kindle non dispone di spazio sufficiente. Puoi liberare spazio rimuovendo contenuti dalla schermata iniziale." }, 

      { "downloadpaused.dialog.title", "Download in pausa" }, 
      { "downloadpaused.dialog.text", "Si è verificato un errore nello scaricare Word Wise per questo libro. Vuoi provare a scaricarlo nuovamente?" }, 
      { "downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(101.9F)) }, 
      { "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
      { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F)) }, 
      { "downloadpaused.dialog.closebutton", "Chiudi" }, 
      { "downloadpaused.dialog.retrybutton", "RIPROVA" }, 

      { "airplanemode.dialog.title", "Modalità Aeroplano" }, 
      { "airplanemode.dialog.text", "Impossibile scaricare Word Wise per questo libro perché la Modalità Aeroplano è attivata. Vuoi disattivare la Modalità Aeroplano e riprendere il download?" }, 
      { "airplanemode.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(118.9F)) }, 
      { "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
      { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F)) }, 
      { "airplanemode.dialog.closebutton", "Chiudi" }, 
      { "airplanemode.dialog.offbutton", "SPEGNI" }, 

      { "wifi.dialog.title", "Connessione Wi-Fi necessaria" }, 
      { "wifi.dialog.text", "Impossibile scaricare un aggiornamento gratuito necessario per attivare Word Wise senza una connessione Wi-Fi. Vuoi connetterti a una rete Wi-Fi per continuare il download?" }, 
      { "wifi.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(121.9F)) }, 
      { "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
      { "wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F)) }, 
      { "wifi.dialog.closebutton", "Chiudi" }, 
      { "wifi.dialog.connectbutton", "CONNETTI" } };

    // These resolution tables are empty, so they add no entries of their own.
    CONTENTS_1072x1448_300 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_600x800_167 = new Object[0][];
  }
}
