/*
 * Holds British English labels for the browser settings view, with separate enable and disable
 * labels for Javascript and images and one label per clear action.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UISettingsViewResources_en_GB extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    // Labels
    { "clear.cache.label", "Clear Cache" },
    { "clear.history.label", "Clear History" },
    { "clear.cookies.label", "Clear Cookies" },
    { "enable.js.label", "Enable Javascript" },
    { "disable.js.label", "Disable Javascript" },
    { "enable.images.label", "Enable Images" },
    { "disable.images.label", "Disable Images" }
  };

}
