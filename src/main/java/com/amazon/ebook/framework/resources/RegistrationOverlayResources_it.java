/*
 * Supplies the registration overlay's labels, prompts and error messages, along with its sizes,
 * margins, vertical offset corrections, spacings, a draw colour and eight fonts, all as one key
 * and value table. The standard resource bundle machinery calls getContents and copies the array
 * into its own lookup table the first time a key is requested. Callers then see values only by
 * key. The fonts come from FontProvider while the class initializes, before any lookup can happen.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian strings, layout values and fonts for the registration overlay. Several description
 * strings are still in English.
 */
public class RegistrationOverlayResources_it extends ListResourceBundle {
  /**
   * Keys are matched by exact string, so a request for a key that is not here falls through to the
   * parent bundle, or ends in MissingResourceException if no parent has it. ListResourceBundle
   * rejects a null key or value when it builds its table, and if a key repeats, the later entry
   * replaces the earlier one. If any FontProvider call throws, class initialization fails and this
   * bundle cannot load at all.
   */
  private static final Object[][] contents = 
  {
      { "settings.pause.sound", ", " },
      { "settings.longpause.sound", ".  " },
      { "settings.registration.pwd", "Password:" },
      { "settings.registration.hidePassword", "nascondi" },
      { "settings.registration.showPassword", "mostra" },
      { "settings.registration.email", "Indirizzo e-mail: " },
      { "settings.registration.submit", "submit" },
      { "settings.registration.forgotPassword", "Hai dimenticato la password? Per assistenza, visita www.kindle.com/support" },
      { "settings.registration.createAccount", "crea account" },
      { "settings.registration.defaultCursor", "Inserisci indirizzo e-mail" },
      // Amazon account information
      { "settings.registration.header", "Informazioni sull’account Amazon" },
      { "settings.registration.leadingBody", "An Amazon account is required to register your Kindle." },
      { "settings.registration.registerTitle", "If you already have an Amazon account:" },
      { "settings.registration.registerDescription", "Enter the e-mail address and password associated with your account below. To enter \"@\" symbol, press the \"SYM\" key." },
      { "settings.registration.creationTitle", "If you do not have an Amazon account:" },
      { "settings.registration.creationDescription", "Click here to create one and register your Kindle" },
      { "settings.registration.eulaDescription", "By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle User's Guide." },

      { "settings.registration.draw.color", Colors.f },

      { "settings.registration.failed", "L’indirizzo e-mail e la password inseriti non corrispondono a nessun account registrato. Riprovare." },
      { "settings.registration.server.error.text", "Si è verificato un errore durante la registrazione del dispositivo. Riprovare più tardi." },

      { "settings.registration.height.portrait", new Integer( 484 ) },
      { "settings.registration.height.landscape", new Integer( 464 ) },

      { "settings.registration.height", new Integer( 155) },
      { "settings.registration.height.with.error", new Integer( 185 ) },

      { "settings.registration.width.landscape", new Integer( 684 ) },
      { "settings.registration.width.portrait", new Integer( -2 ) },

      { "settings.registration.indent.margin", new Integer( 20 ) },
      { "settings.registration.left.margin", new Integer( 30 ) },
      { "settings.registration.right.margin", new Integer( 20 ) },
      { "settings.registration.creationButton.front.margin", new Integer( 30 ) },
      { "settings.registration.button.right.margin", new Integer( 10 ) },

      { "settings.registration.error.y.offset.correction", new Integer( 10 ) },
      { "settings.registration.button.y.offset.correction", new Integer( -16 ) },
      { "settings.registration.symbol.y.offset.correction", new Integer( 50 ) },
      { "settings.registration.y.margin", new Integer( 40 ) },

      { "settings.registration.textfield.y.offset.correction", new Integer( -3 ) },
      { "settings.registration.textfield.y.height.correction", new Integer( 6 ) },

      { "settings.registration.eulabutton.y.offset", new Integer( 26 ) },

      { "settings.registration.line.spacing", new Integer( 42 ) },
      { "settings.registration.line.spacing.offset", new Integer( 3 ) },
      { "settings.registration.line.spacing.between.email.password", new Integer( 30 ) },

      { "settings.registration.header.font", FontProvider.getInstance().getFont( 279 ) },
      { "settings.registration.title.font", FontProvider.getInstance().getFont( 277 ) },
      { "settings.registration.main.font", FontProvider.getInstance().getFont( 21 ) },
      { "settings.registration.failed.font", FontProvider.getInstance().getFont( 787 ) },
      { "settings.registration.label.font", FontProvider.getInstance().getFont( 277) },
      { "settings.registration.field.font", FontProvider.getInstance().getFont( 277) },
      { "settings.registration.footer.font", FontProvider.getInstance().getFont( 18) },
      { "settings.registration.hidePassword.font", FontProvider.getInstance().getFont( 17) },
      { "settings.registration.button.and.footer.spacing", new Integer( 14 ) },
  };

  /**
   * Because contents is private, this method is the only route by which the bundle machinery
   * reaches the array.
   */
  public Object[][] getContents()
  {
      // Each call returns the same array, and lookups hand back the stored Integer and Font
      // objects themselves, not copies.
      return contents;
  }
}
