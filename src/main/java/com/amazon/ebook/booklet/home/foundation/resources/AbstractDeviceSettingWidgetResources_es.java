/*
 * Supplies Spanish display values for a device setting widget as key/value pairs: integer sizes
 * and offsets, plus two fonts fetched from FontProvider.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class AbstractDeviceSettingWidgetResources_es extends ListResourceBundle {
   /**
    * ******** Spanish ********
    */
   static final Object[][] contents = {

      {"abstract.device.setting.widget.height", new Integer(80)},
      {"abstract.device.setting.widget.x.margin", new Integer(60)},
      {"abstract.device.setting.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
      {"abstract.device.setting.widget.label.baseline", new Integer(34)},
      {"abstract.device.setting.widget.sublabel.font", FontProvider.getInstance().getFont(18)},

   };

   /**
    * The fonts in this array are fetched when the class initializes, so an exception from
    * FontProvider surfaces as ExceptionInInitializerError before any lookup can run.
    */
   public Object[][] getContents() {
      return contents;
   }
}
