/*
 * Supplies the registration overlay's texts, color, sizes, margins, offset corrections and fonts
 * as one static key-to-object table for ListResourceBundle. Texts are plain strings and numbers
 * are boxed Integers. Fonts come from FontProvider calls made during class initialization, so the
 * provider must be usable before this class first loads, and an exception there fails
 * initialization of the whole class. Callers reading Integer, Font or color entries need getObject
 * and a cast, since getString on them throws ClassCastException.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Message bundle for the registration overlay: texts, colors, sizes, margins and fonts.
 */
public class RegistrationOverlayResources extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        // Returns the same private array on every call. Rows written as { key, value, } end in a
        // trailing comma, which Java allows, and each row keeps the two elements
        // ListResourceBundle reads. Every value must be non-null, so a null from getFont or
        // Colors.DEFAULT makes the bundle's first lookup throw NullPointerException. The title,
        // label and field fonts each come from a separate getFont(277) call. Each size case has
        // its own key: height.with.error is 185, which is 30 more than height at 155, while the
        // portrait and landscape heights are 484 and 464.
        return registrationSettings;
    }
    /** Keys and values for the Settings "Registration" section */
    private final static Object[][] registrationSettings = {
    { "settings.pause.sound", ", " },
            { "settings.longpause.sound", ".  " },
            // Top Level Items
            { "settings.registration.pwd", "Password: ", },
            { "settings.registration.hidePassword", "hide", },
            { "settings.registration.showPassword", "show", },
            { "settings.registration.email", "E-mail Address: ", },
            { "settings.registration.submit", "submit", },
            { "settings.registration.forgotPassword", "Forgot your password? Get help at www.kindle.com/support", },
            { "settings.registration.createAccount", "create account", },
            { "settings.registration.defaultCursor", "Enter E-mail Address", },
            { "settings.registration.header", "Amazon Account Information", },
            { "settings.registration.leadingBody", "An Amazon account is required to register your Kindle.", },
            { "settings.registration.registerTitle", "If you already have an Amazon account:", },
            { "settings.registration.registerDescription", "Enter the e-mail address and password associated with your account "
                    +"below. To enter \"@\" symbol, press the \"SYM\" key.", },
            { "settings.registration.creationTitle", "If you do not have an Amazon account:", },
            { "settings.registration.creationDescription", "Click here to create one and register your Kindle", },
            { "settings.registration.eulaDescription",
                "By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle User's Guide.", },
            // Colors/positioning/size
            { "settings.registration.draw.color", Colors.DEFAULT },
            { "settings.registration.failed",
                "The e-mail address and password you entered do not match any accounts on record. Please try again.", },
            { "settings.registration.server.error.text", 
                "There was an error while registering your device. Please try again later.", },
            { "settings.registration.height.portrait", new Integer(484) },
            { "settings.registration.height.landscape", new Integer(464) },
            { "settings.registration.height", new Integer(155) },
            { "settings.registration.height.with.error", new Integer(185) },
            { "settings.registration.width.landscape", new Integer(684) },
            { "settings.registration.width.portrait", new Integer(-2) },

            { "settings.registration.indent.margin", new Integer(20) },
            { "settings.registration.left.margin", new Integer(30) },
            { "settings.registration.right.margin", new Integer(20) },
            { "settings.registration.creationButton.front.margin", new Integer(30) },
            { "settings.registration.button.right.margin", new Integer(10) },
            { "settings.registration.error.y.offset.correction", new Integer(10) },
            { "settings.registration.button.y.offset.correction", new Integer(-16) },
            { "settings.registration.symbol.y.offset.correction", new Integer(50) },
            { "settings.registration.y.margin", new Integer(40) },
            { "settings.registration.textfield.y.offset.correction", new Integer(-3) },
            { "settings.registration.textfield.y.height.correction", new Integer(6) },
            { "settings.registration.eulabutton.y.offset", new Integer(26) },
            { "settings.registration.line.spacing", new Integer(42) },
            { "settings.registration.line.spacing.offset", new Integer(3) },
            { "settings.registration.line.spacing.between.email.password", new Integer(30) },
            { "settings.registration.header.font", FontProvider.getInstance().getFont(279)},
            { "settings.registration.title.font", FontProvider.getInstance().getFont(277) },
            { "settings.registration.main.font", FontProvider.getInstance().getFont(21)},
            { "settings.registration.failed.font", FontProvider.getInstance().getFont(787)},
            { "settings.registration.label.font", FontProvider.getInstance().getFont(277) },
            { "settings.registration.field.font", FontProvider.getInstance().getFont(277) },
            { "settings.registration.footer.font", FontProvider.getInstance().getFont(18)},
            { "settings.registration.hidePassword.font", FontProvider.getInstance().getFont(17)},
            { "settings.registration.button.and.footer.spacing", new Integer(14) },
          
           
    };

    
}
