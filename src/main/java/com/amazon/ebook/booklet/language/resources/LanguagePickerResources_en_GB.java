/*
 * Supplies British English text, layout sizes, a colour, a font and an image name for a language
 * picker screen, looked up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.language.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class LanguagePickerResources_en_GB extends ListResourceBundle {

  /**
   * The font entry is built once, when the class loads.
   */
  static final Object[][] CONTENTS = {
          {"language.confirmation.pattern", "Use {0} as your device language?"},
          {"gap.between.buttons", new Integer(20)},
          {"bg.color", Color.WHITE},
          {"button.label.font", FontProvider.getInstance().getFont(21)},
          {"button.width", new Integer(360)},
          {"language.picker.view.fiveway.symbol", "Langauge_Picker_Five_Way.gif"}
  };

  @Override
  protected Object[][] getContents() {
    // Returns the same static array on every call.
    return CONTENTS;
  }
}
