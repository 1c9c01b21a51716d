/*
 * Italian texts for the check-for-items feature: progress, connection failure and radio-off
 * messages, plus a timestamp pattern.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_it extends ListResourceBundle {
  /**
   * The date format is a MessageFormat pattern that renders argument 0 twice, first as a date and
   * then as a time, joined by a hyphen.
   */
  static final Object[][] contents = {
     {"progress.checking",          "Verifica in corso..."},
     {"wm.cant.connect.msg",          "In questo momento non è possibile connettere il Kindle. Riprovare più tardi."},
     {"item.body",          "Sincronizza e cerca elementi"},
     {"radio.off.body",          "Radio spenta. Impossibile eseguire la ricerca di nuovi elementi"},
     {"item.date.format",           "{0,date}-{0,time}"}
  };

  public Object[][] getContents() {
      return contents;
  }
}
