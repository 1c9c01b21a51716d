/*
 * Holds the buy-from-sample plugin's download, cancel-dialog and buy-button texts in one common
 * table, and hands it to the inherited default content field. Both density tables are empty, so
 * this bundle defines no density-specific values.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromsample.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BuyFromSampleResources_en_GB extends KindleResourceBundle {

   /**
    * The download pattern formats {0} in percent style, so a fraction of 0.42 reads "Pobieranie -
    * 42%". The cancel messages put the place to check order status in {0}, and the price label
    * puts the price in {0}.
    */
   private static final Object[][] CONTENTS_COMMON = {
         {"buyfromsample.download.thankyou", "Dziękujemy za zakup"},
         {"buyfromsample.download.error", "Błąd pobierania"},
         {"buyfromsample.connection.required.tap.to.connect", "Wymagane jest połączenie z siecią. Dotknij tutaj, aby połączyć."},
         {"buyfromsample.downloading", "Pobieranie"},
         {"buyfromsample.download.pattern", "Pobieranie - {0,number,percent}"},
         {"buyfromsample.dialog.cancel.failed.title", "Wystąpił problem z anulowaniem zamówienia"},
         {"buyfromsample.dialog.cancel.failed.message", "W trakcie anulowania Twojego zamówienia wystąpił problem. Aby sprawdzić status zamówienia, idź do {0}."},
         {"buyfromsample.dialog.cancel.succeeded.title", "Zamówienie zostało anulowane"},
         {"buyfromsample.dialog.cancel.succeeded.message", "Twoje zamówienie zostało anulowane. Aby zobaczyć statusy Twoich zamówień, idź do {0}."},
         {"buyfromsample.buy.price.text", "Kup {0}"},
         {"buyfromsample.buy.now.text", "Kup teraz"},
   };
   private static final Object[][] DPI_167_KEYS = {
   };
   private static final Object[][] DPI_212_KEYS = {
   };

   public BuyFromSampleResources_en_GB() {
      CONTENTS_DEFAULT = CONTENTS_COMMON;
      CONTENTS_DPI_167 = DPI_167_KEYS;
      CONTENTS_DPI_212 = DPI_212_KEYS;
   }

}
