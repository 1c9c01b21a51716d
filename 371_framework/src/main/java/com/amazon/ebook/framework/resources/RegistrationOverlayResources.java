/*
 * Holds the registration overlay's text, colours, fonts and layout measurements in one
 * ListResourceBundle table, mixing String, Integer, font and colour objects under string keys. The
 * font and colour values are fetched from FontCatalog and ColorPalette while the class
 * initializes, so both must be usable before this bundle is first loaded. Callers retrieve entries
 * by key through ResourceBundle.getObject and cast them to the expected type.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontCatalog;
import com.amazon.ebook.framework.gui.ColorPalette;

import java.util.ListResourceBundle;

/**
 * This bundle holds non-string values, so getString works only for the text keys and throws
 * ClassCastException on the Integer or font keys.
 */
public class RegistrationOverlayResources extends ListResourceBundle {
    public Object[][] getContents() {
        // Returns the static table itself, not a copy; the base class reads it once while building
        // its lookup map, and later lookups go through that map.
        return registrationOverlayStrings;
    }

    /**
     * Layout entries come in pairs by state: settings.registration.height is 155 and its
     * with.error variant is 185, 30 more, while the portrait height of 484 exceeds the landscape
     * height of 464 by 20. Several offset corrections are negative and are stored as signed
     * Integers. Some keys share the same font id but hold separate entries, so changing one font
     * entry leaves the others unchanged. Keys are matched exactly, so renaming a key makes
     * existing lookups throw MissingResourceException.
     */
    private static final Object[][] registrationOverlayStrings = { { "settings.pause.sound", ", " }, { "settings.longpause.sound", ".  " },
            { "settings.registration.pwd", "Password: " }, { "settings.registration.hidePassword", "hide" }, { "settings.registration.showPassword", "show" },
            { "settings.registration.email", "E-mail Address: " }, { "settings.registration.submit", "submit" },
            { "settings.registration.forgotPassword", "Forgot your password? Get help at " + "www.reader.example/support" },
            { "settings.registration.createAccount", "create account" }, { "settings.registration.defaultCursor", "Enter E-mail Address" },
            { "settings.registration.header", "Orbit Account Information" }, { "settings.registration.leadingBody", "An Orbit account is required to register your Kindle." },
            { "settings.registration.registerTitle", "If you already have an Orbit account:" }, {"settings.registration.registerDescription", "Enter the e-mail address and password " + "associated with your account below. To enter \"@\" symbol, " + "press the \"SYM\" key." },
            { "settings.registration.creationTitle", "If you do not have an Orbit account:" },
            { "settings.registration.creationDescription", "Click here to create one and register your Kindle" },
            { "settings.registration.eulaDescription",
                    "By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle " + "User's Guide." }, { "settings.registration.draw.color", ColorPalette.foreground },
            { "settings.registration.failed", "The e-mail address and password you entered do not match any " + "accounts on record. Please try again." },
            { "settings.registration.server.error.text", "There was an error while registering your device. Please try again later." },
            { "settings.registration.height.portrait", Integer.valueOf(484) }, { "settings.registration.height.landscape", Integer.valueOf(464) },
            { "settings.registration.height", Integer.valueOf(155) }, { "settings.registration.height.with.error", Integer.valueOf(185) },
            { "settings.registration.width.landscape", Integer.valueOf(684) }, { "settings.registration.width.portrait", Integer.valueOf(-2) },
            { "settings.registration.indent.margin", Integer.valueOf(20) }, { "settings.registration.left.margin", Integer.valueOf(30) },
            { "settings.registration.right.margin", Integer.valueOf(20) }, { "settings.registration.creationButton.front.margin", Integer.valueOf(30) },
            { "settings.registration.button.right.margin", Integer.valueOf(10) }, { "settings.registration.error.y.offset.correction", Integer.valueOf(10) },
            { "settings.registration.button.y.offset.correction", Integer.valueOf(-16) }, { "settings.registration.symbol.y.offset.correction", Integer.valueOf(50) },
            { "settings.registration.y.margin", Integer.valueOf(40) }, { "settings.registration.textfield.y.offset.correction", Integer.valueOf(-3) },
            { "settings.registration.textfield.y.height.correction", Integer.valueOf(6) }, { "settings.registration.eulabutton.y.offset", Integer.valueOf(26) },
            { "settings.registration.line.spacing", Integer.valueOf(42) }, { "settings.registration.line.spacing.offset", Integer.valueOf(3) },
            { "settings.registration.line.spacing.between.email.password", Integer.valueOf(30) }, { "settings.registration.header.font", FontCatalog.getInstance().getFont(279) },
            { "settings.registration.title.font", FontCatalog.getInstance().getFont(277) },
            { "settings.registration.main.font", FontCatalog.getInstance().getFont(21) },
            { "settings.registration.failed.font", FontCatalog.getInstance().getFont(787) },
            { "settings.registration.label.font", FontCatalog.getInstance().getFont(277) },
            { "settings.registration.field.font", FontCatalog.getInstance().getFont(277) },
            { "settings.registration.footer.font", FontCatalog.getInstance().getFont(18) },
            { "settings.registration.hidePassword.font", FontCatalog.getInstance().getFont(17) },
            { "settings.registration.button.and.footer.spacing", Integer.valueOf(14) } };
}
