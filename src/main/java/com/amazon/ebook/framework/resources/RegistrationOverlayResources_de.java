package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * German registration overlay strings, layout values and fonts. Several text entries (the submit
 * label and the account explanations) remain in English.
 */
public class RegistrationOverlayResources_de extends ListResourceBundle
{
  /**
   * The pause entries are plain punctuation and spaces; their trailing spaces are significant and
   * have to be kept.
   */
  private static final Object[][] CONTENTS =
  {
    { "settings.pause.sound", ", " },
    { "settings.longpause.sound", ".  " },

    // text that appears as the title of the password field in the registration overlay
    { "settings.registration.pwd", "Passwort:" },

	{ "settings.registration.hidePassword", "Ausblenden"},

	{ "settings.registration.showPassword", "Anzeigen"},
    
    // text that appears as the title of the email field in the registration overlay
    { "settings.registration.email", "E-Mail-Adresse: " },

    // text that appears as the text of the submit button in the registration overlay
    { "settings.registration.submit", "submit"},

    // text that appears as the text of "Forgot Password?" in the registration overlay
    { "settings.registration.forgotPassword", "Passwort vergessen? Besuchen Sie www.kindle.com/support"},

    // text that appears as the text of "Create Account" in the registration overlay
    { "settings.registration.createAccount", "Konto einrichten"},

    // text that appears as the prompt of the text input cursor before text is input in the registration overlay
    { "settings.registration.defaultCursor", "E-Mail-Adresse eingeben"},

    // text that appears as the header of the registration experience
    { "settings.registration.header", "Amazon-Konto-Informationen"},
    { "settings.registration.leadingBody", "An Amazon account is required to register your Kindle."},
    { "settings.registration.registerTitle", "If you already have an Amazon account:"},
    { "settings.registration.registerDescription", "Enter the e-mail address and password associated with your account below. To enter \"@\" symbol, press the \"SYM\" key."},
    { "settings.registration.creationTitle", "If you do not have an Amazon account:"},
    { "settings.registration.creationDescription", "Click here to create one and register your Kindle"},
    { "settings.registration.eulaDescription", "By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle User's Guide."},

    { "settings.registration.draw.color", Colors.f },

    { "settings.registration.failed", "Die von Ihnen eingegebene E-Mail-Adresse und das Passwort stimmen mit keinem gespeicherten Konto überein. Bitte versuchen Sie es erneut."},
	
    { "settings.registration.server.error.text", "Beim Anmelden Ihres Geräts ist ein Fehler aufgetreten. Bitte versuchen Sie es später erneut."},

    { "settings.registration.height.portrait", new Integer(484)},
    { "settings.registration.height.landscape", new Integer(464)},

    {  "settings.registration.height", new Integer(155) },
    {  "settings.registration.height.with.error", new Integer(195) },

    { "settings.registration.width.landscape", new Integer(684)},
    { "settings.registration.width.portrait",  new Integer(-2) },


    // Indent margin to position the following paragraphs
    { "settings.registration.indent.margin", new Integer(20)},

    // The margins of the texts used in the overlay.
    { "settings.registration.left.margin", new Integer(30)},
    { "settings.registration.right.margin", new Integer(20)},
    
    // The margin of the "Create an account" button
    { "settings.registration.creationButton.front.margin", new Integer(30)},

    // The margin of the forgotton password and submit text fields.
    { "settings.registration.button.right.margin", new Integer(10)},

    // The y offset correction of the error text
    { "settings.registration.error.y.offset.correction", new Integer(10)},

    // The y offset of the forgotton password text field and the submit button
    // (relative to top of panel).
    { "settings.registration.button.y.offset.correction", new Integer(-16)},

    // The y offset of the symbol text field.
    { "settings.registration.symbol.y.offset.correction", new Integer(50)},

    // Vertical margin for headings
    { "settings.registration.y.margin", new Integer(40)},

	// The offset and height correction for the text field
    { "settings.registration.textfield.y.offset.correction", new Integer(-3)},
    { "settings.registration.textfield.y.height.correction", new Integer(6)},

	// The y offset of the EULA button given the relative top of the panel
    { "settings.registration.eulabutton.y.offset", new Integer(26)},

    // The line spacing for drawing text
    { "settings.registration.line.spacing", new Integer(42)},

    { "settings.registration.line.spacing.offset", new Integer(3)},

    // Space between email address field and password field
    { "settings.registration.line.spacing.between.email.password", new Integer(30)},

    // Default font to draw header of registration
    { "settings.registration.header.font", FontProvider.getInstance().getFont(279) },

    // Default font to draw title of registration
    { "settings.registration.title.font", FontProvider.getInstance().getFont(277) },

    // Default font to draw registration instructions
    { "settings.registration.main.font", FontProvider.getInstance().getFont(21) },

	// Default font for failed registration explanation
    { "settings.registration.failed.font", FontProvider.getInstance().getFont(787) },

    // Default font to draw registration text field labels
    { "settings.registration.label.font", FontProvider.getInstance().getFont(277) },

    // Default font to draw registration text fields
    { "settings.registration.field.font", FontProvider.getInstance().getFont(277) },

    // Default font to draw the registration footer
    { "settings.registration.footer.font", FontProvider.getInstance().getFont(18) },

	// Default font to draw the hide password toggle
    { "settings.registration.hidePassword.font", FontProvider.getInstance().getFont(17) },

	// Spacing between the buttons and the footer text
    { "settings.registration.button.and.footer.spacing", new Integer(14)}

  };

  /**
   * Returns the shared static array itself, not a copy, so every lookup sees the same objects.
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
