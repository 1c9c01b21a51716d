/*
 * Supplies British English values for the ACX reader plugin's dialogs: window bounds by
 * orientation and keyboard state, and the wording, font, border and button labels for the
 * registration notice and prompt. The constructor fills the default key/value table and leaves the
 * tables for 167 and 212 DPI empty.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;

public class DialogResources_en_GB extends KindleResourceBundle
{
	public DialogResources_en_GB()
	{
		// Each row pairs a key with its value. Bounds sit at the origin, so only width and height
		// vary; a visible keyboard shrinks the portrait height from 319 to 172.
		CONTENTS_DEFAULT = new Object[][] {
			{ "WindowedDialog.dialog.portrait.bounds", new Rectangle(0, 0, 216, 319) },
			{ "WindowedDialog.dialog.landscape.bounds", new Rectangle(0, 0, 328, 216) },
			{ "WindowedDialog.dialog.portrait.keyboard.bounds", new Rectangle(0, 0, 216, 172) },
			{ "WindowedDialog.dialog.landscape.keyboard.bounds", new Rectangle(0, 0, 328, 129) },
			{ "WindowedDialog.minidialog.portrait.bounds", new Rectangle(0, 0, 216, 157) },
			{ "WindowedDialog.minidialog.landscape.bounds", new Rectangle(0, 0, 216, 157) },
			{ "ACXNotRegisteredComponent.text", "Your Kindle must be registered to use this feature. Please register and try again." },
			{ "ACXNotRegisteredComponent.text.withbutton", "Your device must be registered to use this feature. Do you want to register now?" },
			{ "ACXNotRegisteredComponent.text.font", FontCache.getInstance().getFont("dialog", 0, 9) },
			{ "ACXNotRegisteredComponent.text.border", new EmptyBorder(30, 30, 0, 30) },
			{ "ACXNotRegisteredComponent.button", "Register" },
			{ "AcxRegistrationPromptDialog.title", "Register?" },
			{ "AcxRegistrationPromptDialog.message", "Your device must be registered to use this feature. Do you want to register now?" },
			{ "AcxRegistrationPromptDialog.button.cancel", "Cancel" },
			{ "AcxRegistrationPromptDialog.button.ok", "OK" }
		};

		// No per-DPI overrides are defined here.
		CONTENTS_DPI_167 = new Object[][] {
		};

		CONTENTS_DPI_212 = new Object[][] {
		};
	}
}
