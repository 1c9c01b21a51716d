/*
 * Supplies German labels for the global menu items and the text of the factory reset confirmation
 * and the shipping mode error alerts. It also holds three command line symbols and the screen
 * rotation choices. Each of the four orientations has an enabled image file, a disabled image file
 * whose name ends in b, and a spoken name, plus lock, unlock and heading labels.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class GlobalMenuItems_de extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return CONTENTS;
  }
  
  /**
   * Lookup is by exact key string, so keys such as sove.for.later.body must keep the spelling
   * callers use. A key missing here is not found in this bundle, and ResourceBundle then falls
   * back to a parent bundle or throws MissingResourceException.
   */
  static final Object[][] CONTENTS =
  {
    {"store.body","Kindle-Shop"},
    {"settings.body","Einstellungen"},
    {"view.special.offers.body","Sonderangebote"},
    {"exp.body","Beta-Funktionen"},
    {"reset.body","Zurücksetzen"},
    {"factory.reset.body","Werkseinstellung"},
    {"factory.reset.confirm.body","Sie sind im Begriff, Ihren Kindle auf die Werkseinstellungen zurückzusetzen. Dadurch werden alle Wörterbücher sowie heruntergeladenen oder übertragenen Inhalte vom Gerät gelöscht. Sie können weiterhin Inhalte aus dem Archiv herunterladen. Möchten Sie fortfahren?"},
    {"shipping.mode.failed.alert","Fehler 2: Wörterbücher fehlen. Der Versandmodus kann nicht aktiviert werden."},
	{"shpm.battery.optimal.msg", "Fehler 3: Der Akkuladestand befindet sich nicht im optimalen Bereich für den Versandmodus."},

    {"command.line.public.symbol","@"},
    {"command.line.semiprivate.symbol",";"},
    {"command.line.private.symbol","~"},

    {"search.body","Suchen"},
    {"check.body","Sync & Download"},
    {"home.body","Startseite"},
    {"sove.for.later.body","Gespeicherte Inhalte"},

    {"lock.rotation","Gesperrt"},
    {"unlock.rotation","Entsperrt"},
    {"rotation.auto","Automatisch"},
    {"rotation.landscape","Querformat"},
    {"rotation.portrait","Hochformat"},

    {"rotation.landscape.imagename","ScrnRotate_Icon_Landscpe1.gif"},
    {"rotation.portrait.imagename","ScrnRotate_Icon_Portrait1.gif"},
    {"rotation.invlandscape.imagename","ScrnRotate_Icon_Landscpe2.gif"},
    {"rotation.invportrait.imagename","ScrnRotate_Icon_Portrait2.gif"},
    {"rotation.landscape.disabled.imagename","ScrnRotate_Icon_Landscpe1b.gif"},
    {"rotation.portrait.disabled.imagename","ScrnRotate_Icon_Portrait1b.gif"},
    {"rotation.invlandscape.disabled.imagename","ScrnRotate_Icon_Landscpe2b.gif"},
    {"rotation.invportrait.disabled.imagename","ScrnRotate_Icon_Portrait2b.gif"},

    {"rotation.landscape.spoken","landscape"},
    {"rotation.portrait.spoken","portrait"},
    {"rotation.invlandscape.spoken","inverted landscape"},
    {"rotation.invportrait.spoken","inverted portrait"},
    {"rotation.header","Ausrichtung"},

  };
}
