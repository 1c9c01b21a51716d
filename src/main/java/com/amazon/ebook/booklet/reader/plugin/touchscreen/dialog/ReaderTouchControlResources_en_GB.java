/*
 * Supplies the British English text for the dialog that turns the touchscreen off, as key-value
 * pairs that the constructor places in the inherited CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_en_GB extends KindleResourceBundle
{
  public ReaderTouchControlResources_en_GB()
  {
    // Two message keys hold different wordings, one for turning pages with the physical buttons
    // and one for swiping; unlike the other two bundles here, this class assigns no
    // resolution-named table.
    this.CONTENTS_DEFAULT = new Object[][] { { "reader.touch.control.dialog.title", "Disable Touchscreen" }, { "reader.touch.control.physicalbutton.dialog.message", "Choose this setting to temporarily disable the touchscreen. You can turn the page using the physical buttons on your Kindle. To enable the touchscreen again, press the Power button once to put your Kindle in sleep mode and once more to wake it back up." }, { "reader.touch.control.dialog.message", "Choose this setting to temporarily disable the touchscreen. You can still turn the page by swiping on your Kindle screen. To enable the touchscreen again, press the Power button once to put your Kindle in sleep mode and once more to wake it up." }, { "reader.touch.control.cancel.label", "CANCEL" }, { "reader.touch.control.confirm.label", "OK" }, { "reader.touch.control.menuitem.name", "Disable Touchscreen" } };
  }
}
