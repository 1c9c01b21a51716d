/*
 * German ListResourceBundle holding the failed-download and downloading-status messages shown for
 * on-demand pages.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_de extends ListResourceBundle
{
  private static final Object[][] CONTENTS =
  {
    {
      "ondemand.asset.download.failed",
      "Diese Seite konnte nicht geladen werden. Versuche es bitte sp\u00e4ter noch einmal."
    },

    {
      "ondemand.asset.download.downloadStatus",
      "Seite wird heruntergeladen\u00a0..."
    }
  };

  /**
   * ResourceBundle builds its key lookup from this array rather than from separate getters.
   */
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
