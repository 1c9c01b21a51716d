/*
 * Holds the Dutch texts for the dialog that turns off the touch screen: its title, two message
 * variants, the cancel and confirm labels and the menu item name. All of them are plain strings in
 * the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for Toggle Touch Screen
 */
public class ReaderTouchControlResources_nl extends KindleResourceBundle
{
  /** Constructor */
  public ReaderTouchControlResources_nl()
  {
    // The two messages differ only in how pages are turned while touch is off: with the physical
    // buttons, or by swiping on the screen. Unlike the other bundles here, this constructor leaves
    // the resolution-specific tables untouched.
    CONTENTS_DEFAULT = 
      new Object[][]
      {
        // Dialog title.
        { "reader.touch.control.dialog.title", "Aanraakscherm uitschakelen" },

        // Dialog message.
        { "reader.touch.control.physicalbutton.dialog.message", "Met deze instelling kun je het aanraakscherm tijdelijk uitschakelen. Sla de pagina om met de fysieke knoppen van je Kindle. Wil je het aanraakscherm weer inschakelen, druk dan één keer op de aan/uit-knop om de slaapmodus te activeren en nog een keer om de Kindle hier uit te halen." },

        { "reader.touch.control.dialog.message", "Met deze instelling kun je het aanraakscherm tijdelijk uitschakelen. Je kunt de pagina omslaan door te vegen op het scherm van je Kindle. Wil je het aanraakscherm weer inschakelen, druk dan één keer op de aan/uit-knop om de slaapmodus te activeren en nog een keer om de Kindle hier uit te halen." },

        // Buttons.
        { "reader.touch.control.cancel.label", "ANNULEREN" },
        { "reader.touch.control.confirm.label", "OK" },

        // Menu item name.
        { "reader.touch.control.menuitem.name", "Aanraakscherm uitschakelen" }
      };
  }
}
