package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * French resources for RegistrationOverlay.
 */
public class RegistrationOverlayResources_fr extends ListResourceBundle {

    /**
     * getContents hands back the shared static array itself, so any caller that writes into it
     * changes the table for every later lookup through this bundle.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys here must match the keys of the base and other-locale bundles exactly, because
     * ListResourceBundle resolves a key missing here by falling back to the parent bundle. Values
     * are mixed types (strings, Integers, colors, fonts), so each caller must cast to the type
     * stored under its key. The font entries call FontProvider.getInstance() while this class initializes, so
     * loading the bundle requires that font singleton to be usable. Several computed entries keep
     * their arithmetic visible, for example line spacing 37 + 5 gives 42 and button-to-footer
     * spacing 33 - 19 gives 14. Portrait width is -2 while landscape width is 684, so code reading
     * the portrait width has to accept that negative value. Height with error, 195, is the plain
     * height 155 plus 40.
     */
    private static final Object[][] contents = {
            // punctuation
            { "settings.pause.sound", ", " },
            { "settings.longpause.sound", ".  " },
            //register
            { "settings.registration.pwd", "Mot de passe : "},
            { "settings.registration.hidePassword", "masquer"},
            { "settings.registration.showPassword", "afficher"},
            { "settings.registration.email", "Adresse e-mail : "},
            { "settings.registration.submit", "submit"},
            { "settings.registration.forgotPassword", "Vous avez oubli\u00e9 votre mot de passe ? Rendez-vous sur www.kindle.com/support."},
            { "settings.registration.createAccount", "cr\u00e9er un compte"},
            { "settings.registration.defaultCursor", "Saisir l\u2019adresse e-mail"},
            { "settings.registration.header", "Informations sur le compte Amazon"},
            { "settings.registration.leadingBody", "An Amazon account is required to register your Kindle."},
            { "settings.registration.registerTitle", "If you already have an Amazon account:"},
            { "settings.registration.registerDescription", "Enter the e-mail address and password associated with your account below. To enter \"@\" symbol, press the \"SYM\" key."},
            { "settings.registration.creationTitle", "If you do not have an Amazon account:"},
            { "settings.registration.creationDescription", "Click here to create one and register your Kindle"},
            { "settings.registration.eulaDescription", "By registering, you agree to the Kindle License Agreement and Terms of Use, found in the Kindle User's Guide."},

            { "settings.registration.draw.color", Colors.f },
            { "settings.registration.failed", "L\u2019adresse e-mail et le mot de passe que vous avez saisis ne correspondent \u00e0 aucun compte enregistr\u00e9. Veuillez r\u00e9essayer."},
            { "settings.registration.server.error.text", "Une erreur s\u2019est produite lors de l\u2019enregistrement de votre appareil. R\u00e9essayez ult\u00e9rieurement."},
            { "settings.registration.height.portrait", new Integer(484) },
			{ "settings.registration.height.landscape", new Integer(464) },
			{ "settings.registration.height", new Integer(155) },
            { "settings.registration.height.with.error", new Integer(195) },
            { "settings.registration.width.landscape", new Integer(684)},
            { "settings.registration.width.portrait", new Integer(-2) },

			{ "settings.registration.indent.margin", new Integer(20) },
            { "settings.registration.left.margin", new Integer(30) },
            { "settings.registration.right.margin", new Integer(20) },
            { "settings.registration.creationButton.front.margin", new Integer(30)},
            { "settings.registration.button.right.margin", new Integer(10)},
            { "settings.registration.error.y.offset.correction", new Integer(10) },
            { "settings.registration.button.y.offset.correction", new Integer(-16) },
			{ "settings.registration.symbol.y.offset.correction", new Integer(50) },
			{ "settings.registration.y.margin", new Integer(40) },
			{ "settings.registration.textfield.y.offset.correction", new Integer(-3) },
			{ "settings.registration.textfield.y.height.correction", new Integer(6) },
            { "settings.registration.eulabutton.y.offset", new Integer(26) },
            { "settings.registration.line.spacing", new Integer(37 + 5) },
            { "settings.registration.line.spacing.offset", new Integer(3) },
            { "settings.registration.line.spacing.between.email.password", new Integer(30) },

            { "settings.registration.header.font", FontProvider.getInstance().getFont(279) },
            { "settings.registration.title.font", FontProvider.getInstance().getFont(277) },
            { "settings.registration.main.font", FontProvider.getInstance().getFont(21) },
            { "settings.registration.failed.font", FontProvider.getInstance().getFont(787) },
            { "settings.registration.label.font", FontProvider.getInstance().getFont(277) },
            { "settings.registration.field.font", FontProvider.getInstance().getFont(277) },
            { "settings.registration.footer.font", FontProvider.getInstance().getFont(18) },
            { "settings.registration.hidePassword.font", FontProvider.getInstance().getFont(17) },

            { "settings.registration.button.and.footer.spacing", new Integer(33-19) },
        };
}
