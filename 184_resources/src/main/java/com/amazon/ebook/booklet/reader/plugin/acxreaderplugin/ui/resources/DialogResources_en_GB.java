/*
 * Supplies British English resources for the registration dialogs: dialog bounds for portrait,
 * landscape and keyboard-visible layouts, message and button strings, a font and a text border.
 * All of them are placed in fields inherited from KindleResourceBundle.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;

public class DialogResources_en_GB extends KindleResourceBundle {
  public DialogResources_en_GB() {
    // Each row pairs a string key with its value. The keyboard bounds are shorter than the plain
    // dialog bounds in the same orientation, such as 172 against 319 in portrait, and the
    // minidialog uses 216 by 157 in both orientations.
    this.CONTENTS_DEFAULT = new Object[][] { { "WindowedDialog.dialog.portrait.bounds", new Rectangle(0, 0, 216, 319) }, { "WindowedDialog.dialog.landscape.bounds", new Rectangle(0, 0, 328, 216) }, { "WindowedDialog.dialog.portrait.keyboard.bounds", new Rectangle(0, 0, 216, 172) }, { "WindowedDialog.dialog.landscape.keyboard.bounds", new Rectangle(0, 0, 328, 129) }, { "WindowedDialog.minidialog.portrait.bounds", new Rectangle(0, 0, 216, 157) }, { "WindowedDialog.minidialog.landscape.bounds", new Rectangle(0, 0, 216, 157) }, { "ACXNotRegisteredComponent.text", "Your Kindle must be registered to use this feature. Please register and try again." }, { "ACXNotRegisteredComponent.text.withbutton", "Your device must be registered to use this feature. Do you want to register now?" }, { "ACXNotRegisteredComponent.text.font", z.oFA().YRc("dialog", 0, 9) }, { "ACXNotRegisteredComponent.text.border", new EmptyBorder(30, 30, 0, 30) }, { "ACXNotRegisteredComponent.button", "Register" }, { "AcxRegistrationPromptDialog.title", "Register?" }, { "AcxRegistrationPromptDialog.message", "Your device must be registered to use this feature. Do you want to register now?" }, { "AcxRegistrationPromptDialog.button.cancel", "Cancel" }, { "AcxRegistrationPromptDialog.button.ok", "OK" } };
    // The DPI 167 and 212 tables are empty, so they hold no entries of their own.
    this.CONTENTS_DPI_167 = new Object[0][0];
    this.CONTENTS_DPI_212 = new Object[0][0];
  }
}
