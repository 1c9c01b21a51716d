package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * German resources for the registration views, looked up by key through the ListResourceBundle
 * mechanism, so each key must stay identical to the key used by the base bundle and its callers.
 */
public class RegistrationResources_de extends ListResourceBundle
{
    /**
     * Font and color values are built once, when the class is first loaded, by calling
     * FontProvider.getInstance(), so the font source must be ready before this bundle is first requested.
     * Every key may appear only once. Entries holding an empty string are present on purpose: the
     * key still resolves, so a lookup does not throw MissingResourceException, but it yields no
     * visible text. The "{0}" in instruction text 2 is filled in with the device serial number by
     * the caller. The "{0,number,#0}. " bullet format turns the number 3 into "3. ". The widget
     * comment inside the table asks for the setup variant of a key to be used in the setup view
     * and the plain variant in the settings view, so both variants must exist together.
     */
    static final Object[][] contents =
    {
        /*
         * Header Resources
         */
        { "registration.view.header.text",            "Einstellungen"                          }, 
        { "registration.view.header.text.setup",      "Ihren Kindle einrichten"                   },
        /*
         * Title Resources
         */
        { "registration.view.title.text",              "Anmeldung"                             },
        { "registration.view.setup.title.text",        "Ihren Kindle anmelden"               },
        { "registration.view.title.font",              FontProvider.getInstance().getFont(279) },
        { "registration.view.subtitle.text",          "Zum Anmelden Ihres Kindle ben\u00F6tigen Sie ein Amazon-Konto."  },
        { "registration.view.setup.subtitle.text",     
		"Sie sind jetzt mit WLAN verbunden. Melden Sie Ihren Kindle bei Ihrem Amazon-"
        +"Konto an, um B\u00FCcher kaufen und weitere Funktionen nutzen zu k\u00F6nnen."},
        /*
         * Description Resources
         */
        { "registration.view.desc.text",               
		"Durch Ihre Anmeldung erkl\u00E4ren Sie sich mit der Lizenzvereinbarung und den Nutzungsbedingungen "
        +"f\u00FCr Kindle einverstanden, die Sie unter www.kindle.com/support nachlesen k\u00F6nnen." },
        { "registration.view.desc.font",( FontProvider.getInstance().getFont(18)) },
        { "registration.view.draw.color",             Colors.f },
        { "registration.view.x.offset.dnt",           new Integer( 40 ) },
        /*
         * Button Resource
         */
        { "registration.view.footer.button.text",      "Fertig" }, 
        /*
         * Subtitle Resource - Registered
         */
        { "registration.view.registered.setup.subtitle.text", 
		"Sie sind jetzt per WLAN verbunden.\n\nIhr Kindle ist f\u00FCr den folgenden Benutzer angemeldet:" },
        { "registration.view.user.name.font",                   FontProvider.getInstance().getFont(279) },
        /*
         * Button Spacing Resource
         */
        { "registration.button.spacing",              new Integer( 20 )         },
        /*
         * Button Width Resource
         */
        { "registration.button.width",                new Integer( -1 )         },
        /*
         * View-Specific Line Spacing Resource
         */
        { "registration.line.spacing.dnt",            new Integer( 1 )          },
        /*
         * Bullet Resources
         */
        { "registration.bullet.format",               "{0,number,#0}. " },
        { "registration.bullet.line.spacing",         new Integer( 3 )          },
        /*
         * Instruction Resources
         * These resources are used for instruction bullets in the instruction page.
         */
        {"registration.instruction.view.title.text",   "Neues Konto \u00FCber einen Computer erstellen" },
        {"registration.instruction.view.text.1",       "Rufen Sie in einem Browser die Seite www.kindle.com/account auf."             },
        {"registration.instruction.view.text.2",       
		"Wenn Sie nach der Seriennummer Ihres Ger\u00E4ts gefragt werden, geben Sie Folgendes ein: {0}" },
        {"registration.instruction.view.text.3",       
		"Folgen Sie den Anweisungen, um Ihr Konto zu erstellen. Ihr Kindle wird automatisch auf diesem Konto angemeldet."      },
        {"registration.instruction.view.text.4",       
		"Sobald Sie alle Schritte beendet haben, klicken Sie auf \u201EFertig\u201C." },
        {"registration.instruction.view.cancel.text",  "Abbrechen"                                               },
        /*
         * Not Registered Resources
         */
        { "registration.not.registered.title",        "Keine Anmeldung gefunden"         },
        { "registration.not.registered.message",      "Bitte pr\u00FCfen Sie, ob Sie Schritte 1-3 abgeschlossen haben." },
        /*
         * Registration Widget Resources 
         * Use the setup version of each resource for the setup view, 
         * and use the settings version of each resource for the settings view.
         */
        { "registration.view.widget.title.font",       FontProvider.getInstance().getFontWithFlags(279, true, true) },
        { "registration.view.widget.draw.color",      Colors.f },
        { "registration.view.widget.dotted.line.draw.color", Colors.f },
        { "registration.view.widget.desc.font",        FontProvider.getInstance().getFont(18) },
        { "registration.view.widget.x.offset",         new Integer( 12 )         },
        { "registration.view.widget.y.padding.dnt",    new Integer( 15 )         },
        { "register.device.widget.title.text",        "Wenn Sie bereits ein Amazon-Konto haben"                    },
        { "register.device.widget.setup.title.text",   "Bestehendes Amazon-Konto benutzen"                            },
        { "register.device.widget.desc.text",         "Wenn Sie bereits ein Amazon-Konto haben, geben Sie die zugeh\u00F6rige E-Mail-Adresse und das Passwort ein." },
        { "register.device.widget.setup.desc.text",    ""                   },
        { "register.device.widget.preregistered.title.text", "Dieses Konto verwenden"                    },
        { "create.account.widget.title.text",         "Wenn Sie noch kein Amazon-Konto haben"          },
        { "create.account.widget.setup.title.text",    "Konto von Ihrem Kindle aus erstellen"         },
        { "create.account.widget.empty.text",          ""              },
        { "create.account.widget.desc.text",          "Erstellen Sie ein Konto und melden Sie Ihren Kindle an."   },
        { "create.account.widget.setup.desc.text",     
		"Falls Ihnen kein Computer zur Verf\u00FCgung steht, k\u00F6nnen direkt von Ihrem Kindle aus ein Konto erstellen."},
        { "computer.widget.title.text",               "Konto \u00FCber einen Computer erstellen" },
        { "computer.widget.desc.text",                "Erstellen Sie ein neues Konto \u00FCber Ihren Computer, falls Sie noch kein Amazon-Konto haben." },
        { "create.new.account.widget.title.text",      "Ein neues Konto einrichten"     },
        { "create.new.account.widget.desc.text",      "Wenn Sie kein Amazon-Konto haben, k\u00F6nnen Sie hier eines erstellen." },
        { "change.registration.widget.title.text",    "Auf einem anderen Konto anmelden"                       },
        /*
         * Wireless Warning Dialog Resources
         */
        { "setup.wifi.off.title",                     "WLAN-Verbindung erforderlich"                     },
        { "setup.wifi.off.message",                   
		"Ihr Kindle befindet sich im Flugmodus. Um den Flugmodus auszuschalten und mit einem Wireless "
        +"Netzwerk zu verbinden, w\u00E4hlen Sie verbinden."   },
        { "setup.wifi.off.cancel",                    "Schlie\u00DFen"                              },
        { "setup.wifi.off.connect",                   "Verbinden"                             },
    };

    /**
     * Hands back the shared static table itself rather than a copy, so callers must never modify
     * the array it returns.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
