package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Texts for the collection text entry bar, which has an add mode and an edit mode. Both modes show
 * the same German text in their duplicate-name alert, so a change to one alert should be copied to
 * the other.
 */
public class TextEntryBarResources_de extends ListResourceBundle {

   /**
    * Returns the shared static table itself, not a copy.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * The static table is filled in before getContents can be called, even though it is declared
    * after that method, because Java runs static initializers when the class is loaded. Both
    * prefill titles are empty, so the bar starts with no text in either add or edit mode.
    */
   static final Object[][] contents = {
      // "Create" button label
      {"teb.addcollection.button.label", "Erstellen"},
      // Text at the bottom left of the bar that indicates
      // shortcuts
      {"teb.addcollection.bar.shortcut.text", "Texteingabe starten, um neue Sammlung zu erstellen"},
      // Title of alert shown if the input text is already added
      {"teb.addcollection.already.added.alert.title", "Sammlungsname bereits vorhanden"},
      // Body of alert shown if the input text is already added
      {"teb.addcollection.already.added.alert.body", "Der von Ihnen eingegebene Sammlungsname ist bereits vorhanden. "
                                                    +"Bitte geben Sie einen anderen Namen ein."},
      // The prefill title to be used for the ADD mode text entry bar.
      {"teb.addcollection.prefill.title", ""},
      
      // "Save" button label
      {"teb.editcollection.button.label", "Speichern"},
      // Title of alert shown if the input text is already added
      {"teb.editcollection.already.added.alert.title", "Sammlungsname bereits vorhanden"},
      // Body of alert shown if the input text is already added
      {"teb.editcollection.already.added.alert.body", "Der von Ihnen eingegebene Sammlungsname ist bereits vorhanden. "
                                                     +"Bitte geben Sie einen anderen Namen ein."},
      // TEXTENTRY bar font
      {"teb.font", FontProvider.getInstance().getFontWithAntialias(279, true)},
      // The prefill title to be used for the EDIT mode text entry bar.
      {"teb.prefill.title", ""},
   };

}
