/*
 * German text and layout values for sharing a passage or a book: the message input dialog with its
 * share and cancel buttons and character counter, the share menu title, and the error dialogs
 * shown when a share fails or is refused. The only code is a constructor that fills inherited
 * content arrays with key and value pairs. The values are strings, a font, borders, Integer and
 * Boolean objects, geometry objects and a prepared message format. Every inset, width, height and
 * position goes through the inherited pixVal with a fractional value, except the literal 0 bottom
 * inset of input.dialog.border.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * CONTENTS_DEFAULT, the three other CONTENTS arrays and the helper pixVal come from
 * KindleResourceBundle or its ancestors, since this class declares none of them.
 */
public class SharingResources_de extends KindleResourceBundle
{
  /**
   * Every value is built here, at construction time, so the FontCache lookup runs once for each
   * instance of the bundle, not once per class. Each construction also creates new border,
   * Rectangle and Point objects.
   */
  public SharingResources_de()
  {
    // The counter format selects on argument 0 and counts with argument 1. With left and 0 it
    // gives Keine Zeichen mehr, with left and 7 it gives Noch 7 Zeichen, with over and 3 it gives
    // 3 Zeichen zu viel, and any other selector gives empty text. The publisher-limit message
    // takes one argument, {0}, after its colon, while its no.publisher.name variant takes none.
    // Both input panel rectangles share the origin 4.42 by 25.47 with the error panel position,
    // and the error panel width equals the portrait input width of 237.74.
    CONTENTS_DEFAULT = new Object[][] {
      {"annotation.share.request.title",  "Nachricht eingeben"},
      {"annotation.share.request.description",  "Deiner Nachricht wird ein Link zu dieser Textpassage angehängt."},
      {"book.event.share.request.title",  "Nachricht eingeben"},
      {"book.event.share.request.description",  "Deiner Nachricht wird ein Link zu diesem Buch angehängt."},
      {"input.dialog.subtitle.font",  FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"input.dialog.share.text",  "Teilen"},
      {"input.dialog.cancel.text",  "Abbrechen"},
      {"input.dialog.counter.format",  new MessageFormat("{0,select, left {{1,plural, "
          + "=0 {Keine Zeichen mehr} one {Noch {1} Zeichen} other {Noch {1} Zeichen}}} over {{1,plural, one {{1} Zeichen zu viel} " 
          + "other {{1} Zeichen zu viel}}} other {}}")},
      {"input.dialog.message.max.rows",  new Integer(5)},
      {"input.dialog.message.border",  new LineBorder(KindleColor.BLACK, pixVal(0.68f), false)},
      {"share.menu.title",  "Teilen"},
      {"spinner.timeout",  new Integer(1000 * 60)},
      {"error.dialog.command.button.same_width", Boolean.TRUE}, 
      // Buttons
      {"error.dialog.manage.accounts.button", "Verwalten"},
      {"error.dialog.register.button", "Anmelden"},
      {"error.dialog.close.button", "Schließen"},
      {"error.dialog.cancel.button", "Abbrechen"},
      
      {"error.dialog.success.title", "Nachricht geteilt"},
      {"error.dialog.success.message", ""},
      
      {"error.dialog.no.external.accounts.title",     "Soziale Netzwerke nicht registriert"},
      {"error.dialog.no.external.accounts.message",   "Dein Kindle ist bei keinem sozialen Netzwerk angemeldet. Wenn du unten „Anmelden“ auswählst, öffnet sich die Seite „Deine sozialen Netzwerke verwalten“, damit du deine Kontoinformationen eingeben kannst. Sobald deine Anmeldung abgeschlossen ist, wähle „Weiterlesen“, um zu diesem Inhalt zurückzukehren."},
      
      {"error.dialog.authentication.error.title", "Ungültige soziale Netzwerke"},
      {"error.dialog.authentication.error.message", "Eines oder mehrere der sozialen Netzwerke auf deinem Kindle ist/sind nicht korrekt konfiguriert. " +
      	"Wenn du unten „Verwalten“ auswählst, öffnet sich die Seite „Deine sozialen Netzwerke verwalten“, damit du deine Kontoinformationen " +
      	"eingeben kannst. Sobald deine Änderungen abgeschlossen sind, wähle „Weiterlesen“, um zu diesem Inhalt zurückzukehren."},
      
      {"error.dialog.server.unavailable.title",     "Teilen nicht möglich"},
      {"error.dialog.server.unavailable.message",   "Teilen ist derzeit nicht möglich. Bitte versuche es später erneut."},

      {"error.dialog.sharing.not.supported.title",     "Teilen wird nicht unterstützt"},
      {"error.dialog.sharing.not.supported.message",   "Dieser Inhalt unterstützt die Teilen-Funktion nicht."},

      {"error.dialog.unknown.error.title",     "Kommunikationsfehler"},
      {"error.dialog.unknown.error.message",   "Beim Teilen ist ein Kommunikationsfehler aufgetreten. Bitte versuche es später erneut."},
      
      {"error.dialog.failure.title",     "Teilen fehlgeschlagen"},
      {"error.dialog.failure.message",   "Die Teilen-Funktion ist auf einen nicht zu behebenden Fehler gestoßen. Das Teilen wurde abgebrochen."},
      
      {"error.dialog.sharing.limit.reached.title",     "Speicherfehler"},
      {"error.dialog.sharing.limit.reached.message",   "Teilen nicht möglich. Du hast die maximale Anzahl speicherbarer Einträge für diesen Inhalt erreicht."},
      
      {"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message",
                            "Teilen nicht möglich. Du hast die vom Herausgeber festgelegte maximale Anzahl an Clipboard-Einträgen für diesen Inhalt erreicht."},      
      {"error.dialog.sharing.limit.by.publisher.reached.message",
         "Teilen nicht möglich. Du hast die vom Herausgeber festgelegte maximale Anzahl an Clipboard-Einträgen für diesen Inhalt erreicht: {0}."},
	  {"input.dialog.panel.gap",        new Integer(pixVal(4.42f))},
	  {"input.dialog.panel.portrait.size",   new Rectangle(pixVal(4.42f), pixVal(25.47f),
	                                                       pixVal(237.74f), pixVal(152.83f))},
	  {"input.dialog.panel.landscape.size",   new Rectangle(pixVal(4.42f), pixVal(25.47f),
	                                                       pixVal(312.45f), pixVal(129.06f))},
	  {"input.dialog.border",      new EmptyBorder(pixVal(8.49f), pixVal(8.49f), 0, pixVal(8.49f))},
	  {"error.dialog.panel.position",   new Point(pixVal(4.42f), pixVal(25.47f))},                                                                                              
	  {"error.dialog.panel.width",      new Integer(pixVal(237.74f))},
	  {"error.dialog.panel.maxheight",   new Integer(pixVal(135.85f))},
	  {"error.dialog.border",      new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f))}
    };

    // These three arrays are assigned empty, so every entry of this bundle lives in
    // CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    
    CONTENTS_1072x1448_300 = new Object[][] {
    };

    
  }
}
