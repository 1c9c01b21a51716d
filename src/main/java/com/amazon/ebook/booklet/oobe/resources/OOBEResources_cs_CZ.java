package com.amazon.ebook.booklet.oobe.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Czech (cs_CZ) bundle for the setup screens. ResourceBundle picks this class by its name suffix
 * when the locale is cs_CZ. Any key missing here is looked up in the parent bundles along the
 * normal fallback chain, so keys should match the other locale bundles of this family.
 */
public class OOBEResources_cs_CZ extends ListResourceBundle
{
    /**
     * Each row is a key and value pair. The fonts are built by calls on FontProvider.getInstance() inside
     * this static initializer, so they run when the class is first loaded. If one of those calls
     * throws, the class fails to initialize and the bundle cannot be loaded. Not every value is a
     * String: the colors, fonts and Integer sizes have to be read with getObject, because
     * getString casts the value and throws ClassCastException on these. ListResourceBundle loads
     * these rows into a map, so a repeated key keeps only the later row, and a null key or value
     * makes loading throw NullPointerException. Texts with {0} and {1} take arguments that are
     * filled in when the text is formatted. MessageFormat treats a single quote as a quoting
     * character, so one added to those texts would have to be written twice. The double quotes
     * inside the texts are escaped Java quotes and are shown to the user as they are. Integer
     * sizes are boxed because the table holds only objects.
     */
    static final Object[][] CONTENTS = {
            // DRAW COLOR
            {
                    "setup.draw.color",       Colors.f
            },
            // CLEAR COLOR
            {
                    "setup.clear.color",      Colors.K
            },
            // GRAY COLOR
            {
                    "setup.gray.color",       Colors.l
            },
            // HEADER FONT
            {
                    "setup.header.font",      FontProvider.getInstance().getFontWithFlags(
                                                      280-1, true, true
                                              )
            },
            // BODY FONT
            {
                    "setup.body.font",        FontProvider.getInstance().getFont(21)
            },
            // Status images
            {
                    "setup.wifi.img",         "01_LANGUAGE.png"
            },
            {
                    "setup.registration.img", "02_WiFi.png"
            },
            {
                    "setup.complete.img",     "03_REGISTRATION.png"
            },
            // Horizontal width to wrap text around.
            {
                    "setup.line.width",          new Integer(
                                                         520
                                                 )
            },
            // Line spacing.
            {
                    "setup.line.spacing",        new Integer(
                                                         42
                                                 )
            },
            // Line spacing offset.
            {
                    "setup.line.spacing.offset", new Integer(
                                                         3
                                                 )
            },
            // Line's left margin.
            {
                    "setup.line.left.margin",    new Integer(
                                                         40
                                                 )
            },
            // Button Spacing
            {
                    "setup.button.spacing",      new Integer(
                                                         10
                                                 )
            },
            // Header Spacing
            {
                    "setup.header.spacing",      new Integer(
                                                         50
                                                 )
            },
            // Fixed button width.
            {
                    "setup.button.fixed.width",  new Integer(
                                                         -1
                                                 )
            },
            {
                    "setup.title", "Nastavit Kindle"
            },
            {
                    "setup.wifi.header", "V\u00EDtejte v Kindlu"
            },
            // Texte a afficher sur l'écran d'accueil.
            {
                    "setup.wifi.body",
                    "Abyste mohli nakupovat knihy a vyu\u017e\u00EDvat v\u0161echny mo\u017Enosti Kindlu, je t\u0159eba se p\u0159ipojit k Wi-Fi a zaregistrovat v\u00E1\u0161 Kindle. To m\u016F\u017Eete prov\u00E9st v n\u011Bkolika kr\u00E1tk\u00FDch kroc\u00EDch.\n"
            },
            // Le libellé principal du bouton connexion.
            {
                    "setup.wifi.button.connect", "p\u0159ipojit k wi-fi"
            },
            // La texte du bouton sauter.
            {
                    "setup.wifi.button.skip", "nastavit pozd\u011Bji"
            },
            // Titre de la fenêtre de confirmation.
            {
                    "setup.wifi.skipped.header", "Nastavit pozd\u011Bji"
            },
            {
                    "setup.wifi.skipped.skip.button", "nastavit pozd\u011Bji"
            },
            // Texte d'information de la fenêtre de confirmation.
            {
                    "setup.wifi.skipped.body",
                    "Nastaven\u00ED m\u016F\u017Eete dokon\u010Dit pozd\u011Bji pomoc\u00ED polo\u017Eky \"Nastavit Kindle\" z hlavn\u00ED obrazovky.\nOpravdu chcete p\u0159esko\u010Dit nastaven\u00ED?"
            },
            // Libellé du bouton annuler de la fenêtre de confirmation.
            {
                    "setup.wifi.skipped.cancel", "zru\u0161it"
            },
            // Titre de la fenêtre de confirmation de la connection
            // wifi.
            {
                    "setup.wifi.complete.header", "Wi-Fi p\u0159ipojeno"
            },
            // Texte d'information de la fenêtre de confirmation de la
            // connection wifi.
            {
                    "setup.wifi.complete.body",
                    "Wi-fi p\u0159ipojen\u00ED bylo \u00FAsp\u011B\u0161n\u011B nastaveno a nyn\u00ED jste p\u0159ipojeni k {0}.\n\n Vyberte \"zaregistrovat kindle\", pokud si p\u0159ejete pokra\u010Dovat."
            },
            // Le libellé du bouton suivant de la fenêtre de confirmation
            // de la connection wifi.
            {
                    "setup.wifi.complete.button.next", "zaregistrovat kindle"
            },
            // Titre de l'erreur de connection wifi.
            {
                    "setup.wifi.error.title", "Nelze se p\u0159ipojit k Amazonu"
            },
            // Texte d'information de l'erreur de connection wifi.
            {
                    "setup.wifi.error.body",
                    "Sv\u016Fj Kindle m\u016F\u017Eete zaregistrovat pozd\u011Bji pomoc\u00ED polo\u017Eky \"Nastavit Kindle\" z hlavn\u00ED obrazovky nebo pomoc\u00ED str\u00E1nky \"Nastaven\u00ED\"."
            },
            // Titre principal de la fenêtre de confirmation du de la
            // registration.
            {
                    "setup.complete.header", "Nastaven\u00ED dokon\u010Deno"
            },
            // Texte d'information de la fenêtre de confirmation de la
            // registration.
            {
                    "setup.complete.body",
                    "Gratulujeme, nastaven\u00ED je dokon\u010Deno.\n\nZa\u010Dn\u011Bte nakupov\u00E1n\u00EDm v Kindle Store nebo si p\u0159e\u010Dt\u011Bte n\u011Bco o tom, jak pou\u017E\u00EDvat v\u00E1\u0161 Kindle, v u\u017Eivatelsk\u00E9 p\u0159\u00EDru\u010Dce. Stiskn\u011Bte tla\u010D\u00EDtko \uf810 pro p\u0159echod na hlavn\u00ED obrazovku a p\u0159\u00EDstup k Archivovan\u00FDm polo\u017Ek\u00E1m."
            },
            // Le libellé du bouton affichant l'aide.
            {
                    "setup.complete.button.viewguide", "dozv\u011Bd\u011Bt se v\u00EDce"
            },
            // Le libellé du bouton shoppez sur le kstore
            {
                    "setup.complete.button.shop", "nakupovat v kindle store"
            },
            // Information si le Kindle est déjà enregistré.
            {
                    "setup.complete.already.body",
                    "Nastaven\u00ED je dokon\u010Deno. Zm\u011Bnit nastaven\u00ED Wi-fi s\u00EDt\u00ED nebo upravit registraci m\u016F\u017Eete na str\u00E1nce \"Nastaven\u00ED\". Pro p\u0159\u00EDstup do \"Nastaven\u00ED\" stiskn\u011Bte {0}, pak {1} a vyberte \"Nastaven\u00ED\"."
            },
            {
                    "setup.complete.already.button", "n\u00E1vrat dom\u016F"
            },
            {
                    "setup.status.welcome", "V\u00EDtejte"
            },
            {
                    "setup.status.wifi", "Wi-Fi"
            },
            {
                    "setup.status.registration", "Registrace"
            },
            {
                    "setup.userguide.error.title", "U\u017Eivatelsk\u00E1 p\u0159\u00EDru\u010Dka nenalezena"
            },
            {
                    "setup.userguide.error.body",
                    "U\u017Eivatelsk\u00E1 p\u0159\u00EDru\u010Dka pro Kindle nemohla b\u00FDt otev\u0159ena, proto\u017Ee byla z\u0159ejm\u011B odstran\u011Bna z va\u0161eho Kindlu. Pros\u00EDm st\u00E1hn\u011Bte si ji pomoc\u00ED Archivovan\u00FDch polo\u017Eek."
            },
            {
                    "setup.userguide.error.button", "j\u00EDt dom\u016F"
            },
            {
                    "setup.wifi.off.title", "Vy\u017Eadov\u00E1no Wi-Fi p\u0159ipojen\u00ED"
            },
            {
                    "setup.wifi.off.message",
                    "Bezdr\u00E1tov\u00E9 p\u0159ipojen\u00ED va\u0161eho Kindlu je zak\u00E1z\u00E1no. Pokud ho chcete povolit a p\u0159ipojit se k Wi-Fi s\u00EDti, zvolte \"p\u0159ipojit\"."
            },
            {
                    "setup.wifi.off.cancel", "zav\u0159\u00EDt"
            },
            {
                    "setup.wifi.off.connect", "p\u0159ipojit"
            },
            {
                    "setup.loading.message", "Spou\u0161t\u00EDm Nastaven\u00ED Kindlu, \u010Dekejte pros\u00EDm..."
            },
            {
                    "setup.loading.margin", new Integer( 40 )
            },
            // Loading screen
            {
                    "setup.loading.font", FontProvider.getInstance().getFontWithFlags(
                                                  792-1, true, true
                                          )
            }

    };


    /**
     * Gives ResourceBundle the table it builds its lookup from. The Java runtime calls this when
     * it first needs the bundle's values, not on every getObject call.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so any change a caller makes to it
        // is seen by every other user of this class.
        return CONTENTS;
    }
}
