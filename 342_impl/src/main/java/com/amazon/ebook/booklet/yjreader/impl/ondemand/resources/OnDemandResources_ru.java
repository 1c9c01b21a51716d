/*
 * Supplies Russian text for on-demand page download messages as a ListResourceBundle, and
 * getContents returns this fixed table for key lookup.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand.resources;

import java.util.ListResourceBundle;

public class OnDemandResources_ru extends ListResourceBundle
{
  /**
   * The percentage message holds a {0} placeholder in MessageFormat style for the progress number.
   */
  private static final Object[][] CONTENTS =
  {
    { "ondemand.asset.download.failed", "Не удалось загрузить эту страницу. Повторите попытку позже." },
    { "ondemand.asset.download.percentage", "Загрузка этой страницы: {0}%" },
  };
  
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
