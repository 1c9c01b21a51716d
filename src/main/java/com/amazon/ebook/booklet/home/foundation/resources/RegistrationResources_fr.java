package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/** Contient les chaînes localisées qui seront utilisées dans
  * l'écran contenant les informations sur l'enregistrement de l'appareil.
  *
  */
public class RegistrationResources_fr extends ListResourceBundle {
    /**
     * Key/value table read by ListResourceBundle through getContents. Keys must match what the
     * screen code asks for, and a missing key makes getObject or getString throw
     * MissingResourceException. Values are not all strings: fonts come from FontProvider.getInstance() and
     * colors from Colors.f, and those are evaluated once, when the class is first initialized. The
     * "{0,number,#0}. " bullet format prints whole numbers without grouping, so 3 becomes "3. ".
     * Instruction 2 keeps a {0} placeholder that a MessageFormat fills in, so the placeholder has
     * to survive translation. Some entries hold an empty string on purpose, which gives a valid
     * key with no visible text.
     */
    static final Object[][] contents = {

        // i18n: header text
        {"registration.view.header.text", "Param\u00E8tres"},

        // i18n: header text used during device setup
        {"registration.view.header.text.setup", "Param\u00E9trer votre Kindle"},

        // i18n: page title
        {"registration.view.title.text", "Enregistrement"},

        // i18n: page title used during device setup
        {"registration.view.setup.title.text", "Enregistrer votre Kindle"},
        {"registration.view.title.font",
            FontProvider.getInstance().getFont(279)},
        
        // i18n: subtitle, explain what is needed for registration
        {"registration.view.subtitle.text", "Un compte Amazon est requis pour l\u2019enregistrement de votre Kindle."},

        // i18n: subtitle used during device setup, explain what is needed for registration
        {"registration.view.setup.subtitle.text", "Vous \u00EAtes connect\u00E9 au Wi-Fi. Vous devez enregistrer votre Kindle sur un compte utilisateur Amazon pour pouvoir acheter des livres et utiliser d\u2019autres fonctionnalit\u00E9s Kindle."},

        // i18n: description of registration purpose
        {"registration.view.desc.text", "En vous enregistrant, vous acceptez le contrat de licence et les conditions d\u2019utilisation Kindle qui se trouvent \u00E0 l\u2019adresse www.kindle.com/support."},
        {"registration.view.desc.font",
            FontProvider.getInstance().getFont(18)},

        {"registration.view.draw.color", Colors.f},
        {"registration.view.x.offset.dnt", new Integer(40)},

        // i18n: footer command button text
        {"registration.view.footer.button.text", "terminer"},

        // i18n: subtitle shown when the device is already registered, followed by the user name
        {"registration.view.registered.setup.subtitle.text", "Vous \u00EAtes maintenant connect\u00E9 au Wi-Fi. \n\nVotre Kindle est actuellement enregistr\u00E9 sous le nom :"},
        {"registration.view.user.name.font",
            FontProvider.getInstance().getFont(279)},

        // spacing between buttons
        {"registration.button.spacing", new Integer(20)},
        // button width
        {"registration.button.width", new Integer(-1)},
        {"registration.line.spacing.dnt", new Integer(1)},
        {"registration.bullet.format", "{0,number,#0}. "},
        {"registration.bullet.line.spacing", new Integer(3)},

        // i18n: Instruction Page title for device setup
        {"registration.instruction.view.title.text", "Cr\u00E9er un compte \u00E0 partir d\u2019un ordinateur"},
        // i18n: Instruction 1
        {"registration.instruction.view.text.1", "Depuis votre navigateur Web, rendez-vous sur\u00A0: www.kindle.com/account"},
        // i18n: Instruction 2 
        {"registration.instruction.view.text.2", "Lorsque vous \u00EAtes invit\u00E9 \u00E0 saisir votre num\u00E9ro de s\u00E9rie, fournissez le num\u00E9ro suivant\u00A0: {0}"},
        // i18n: Instruction 3 
        {"registration.instruction.view.text.3", "Suivez les instructions fournies pour cr\u00E9er votre compte. Votre Kindle sera automatiquement enregistr\u00E9 sur ce compte."},
        // i18n: Instruction 4 
        {"registration.instruction.view.text.4", "Une fois que vous avez accompli ces \u00E9tapes sur votre ordinateur, cliquez sur le bouton \u00AB terminer \u00BB ci-dessous."},
        // i18n: Instruction Page cancel button
        {"registration.instruction.view.cancel.text", "annuler"},
        
        // i18n: shown when no registration was found
        {"registration.not.registered.title", "Aucun enregistrement trouv\u00E9"},
        {"registration.not.registered.message", "V\u00E9rifiez que vous avez effectu\u00E9 les \u00E9tapes 1 \u00E0 3."},

        // widget title font, colors and layout
        {"registration.view.widget.title.font",
            FontProvider.getInstance().getFontWithFlags(279, true, true)},
        {"registration.view.widget.draw.color", Colors.f},
        {"registration.view.widget.dotted.line.draw.color", Colors.f},
        {"registration.view.widget.desc.font",
            FontProvider.getInstance().getFont(18)},
        {"registration.view.widget.x.offset", new Integer(12)},
        {"registration.view.widget.y.padding.dnt", new Integer(25)},

        // i18n: "register this device using an existing account" widget title
        {"register.device.widget.title.text", "Si vous avez d\u00E9j\u00E0 un compte Amazon"},

        // i18n: "register this device using an existing account" widget title used during device setup
        {"register.device.widget.setup.title.text", "Utiliser un compte Amazon existant"},

        // i18n: "register this device using an existing account" widget description
        {"register.device.widget.desc.text", "Si vous avez d\u00E9j\u00E0 un compte Amazon, saisissez l\u2019adresse e-mail et le mot de passe associ\u00E9s \u00E0 votre compte."},
        {"register.device.widget.setup.desc.text", ""},
        
        // i18n: title shown when a preregistered account is available
        {"register.device.widget.preregistered.title.text", "Utiliser ce compte"},

        // i18n: registration widget, "create account" title
        {"create.account.widget.title.text", "Si vous n\u2019avez pas de compte Amazon"},

        // i18n: registration widget, "create account" title used during device setup
        {"create.account.widget.setup.title.text", "Cr\u00E9er un compte \u00E0 partir de votre Kindle"},

        // i18n: registration widget, "create account" display text
        {"create.account.widget.empty.text", ""},
        {"create.account.widget.desc.text", "Cr\u00E9ez un compte et enregistrez votre Kindle."},
        {"create.account.widget.setup.desc.text", "Vous pouvez \u00E9galement cr\u00E9er un compte directement \u00E0 partir de votre Kindle, si vous n\u2019avez pas acc\u00E8s \u00E0 un ordinateur."},

        // i18n: registration widget, "create account on computer" title
        {"computer.widget.title.text", "Cr\u00E9er un compte \u00E0 partir d\u2019un ordinateur"},

        // i18n: registration widget, "create account on computer" description
        {"computer.widget.desc.text", "Si vous n\u2019avez pas de compte Amazon, il est facile de cr\u00E9er un compte \u00E0 partir d\u2019un ordinateur."},

        // i18n: registration widget, "create new account" title
        {"create.new.account.widget.title.text", "Cr\u00E9er un compte"},
        
        // i18n: registration widget, "create new account" description
        {"create.new.account.widget.desc.text", "Si vous n\u2019avez pas de compte Amazon, vous pouvez en cr\u00E9er un ici."},

        // i18n: registration widget, "change account" title
        {"change.registration.widget.title.text", "S\u2019enregistrer sur un compte diff\u00E9rent"},

        // i18n: Title used in setup if Wi-Fi is off, warning that Wi-Fi is necessary for account creation
        {"setup.wifi.off.title", "Connexion Wi-Fi requise"},
 
        // i18n: Message used in setup if Wi-Fi is off, warning that Wi-Fi is necessary for account creation
        {"setup.wifi.off.message", "Votre Kindle est en mode avion. Pour d\u00E9sactiver le mode avion et vous connecter \u00E0 un r\u00E9seau Wi-Fi, s\u00E9lectionnez connecter."},

        // i18n: Message used in setup if Wi-Fi is off, button to dismiss MsgPanel and go back to setup
        {"setup.wifi.off.cancel", "fermer"},

        // i18n: Message used in setup if Wi-Fi is off, button to direct user to enabling Wi-Fi
        {"setup.wifi.off.connect", "connecter"}

    };

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle loads it into
     * its lookup table the first time a key is requested.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
