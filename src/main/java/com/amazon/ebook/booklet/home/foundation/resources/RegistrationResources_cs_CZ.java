/*
 * Supplies the Czech text, fonts, colours and integer layout values that the registration screens
 * look up by dotted key. The keys fall into groups: the main view, the step-by-step instructions
 * for creating an account on a computer, the log-in and sign-up widgets, re-registration and the
 * Wi-Fi dialog. ListResourceBundle pulls the single static table through getContents on first
 * lookup and answers later getString or getObject calls from its own map. Text entries can be read
 * with getString. Fonts, Colors.f and the Integer sizes must be fetched with getObject and cast,
 * since getString throws ClassCastException for a non-String value.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Czech strings, fonts, colours and spacing for the registration views and their login, sign-up
 * and Wi-Fi dialogs.
 */
public class RegistrationResources_cs_CZ extends ListResourceBundle
{
    /**
     * Fonts and colours are built once when the class loads, because the array is static;
     * FontProvider.getInstance() must be usable by then, or loading the bundle fails.
     */
    static final Object[][] contents = {
            {"registration.view.header.text", "Nastavení"},

            {"registration.view.header.text.setup", "Nastavit Kindle"},

            {"registration.view.title.text", "Registrace"},

            {"registration.view.setup.title.text", "Registrovat Kindle"},

            {"registration.view.title.font", FontProvider.getInstance()
                    .getFont(279)},

            {"registration.view.subtitle.text",
             "Pro registraci zařízení je nutný Amazon uživatelský účet."},
            {"registration.view.setup.subtitle.text",
             "Nyní, když jste připojeni k Wi-Fi, zaregistrujte svůj Kindle k účtu u Amazonu, abyste mohli nakupovat knihy a používat další možnosti."},

            {"registration.view.desc.text",
            "Registrací udělujte souhlas s licenčními podmínkami Kindle, dostupnými na www.kindle.com/support."},

            {"registration.view.desc.font", FontProvider.getInstance()
                    .getFont(18)},

            {"registration.view.draw.color", Colors.f},

            {"registration.view.x.offset.dnt", new Integer(40)},

            {"registration.view.footer.button.text", "hotovo"},

            {"registration.view.registered.setup.subtitle.text",
             "Nyní jste připojeni k Wi-Fi.\n\nVáš Kindle je zarigistrován na:"},

            {"registration.view.user.name.font", FontProvider.getInstance()
                    .getFont(279)},

            {"registration.button.spacing", new Integer(20)},
            {"registration.button.width", new Integer(-1)},
            {"registration.line.spacing.dnt", new Integer(1)},
            {"registration.bullet.format", "{0,number,#0}. "},
            {"registration.bullet.line.spacing", new Integer(3)},

            {"registration.instruction.view.title.text",
             "Založit nový účet z počítače"},

            {"registration.instruction.view.text.1",
             "Ve webovém prohlížeči navštivte www.kindle.com/account"},

            {"registration.instruction.view.text.2",
             "Pokud budete požádání o sériové číslo, zadejte tohle: {0}"},

            {"registration.instruction.view.text.3",
             "Následujte pokyny k založení účtu. Váš Kindle bude k tomuto účtu automaticky zaregistrován."},

            {"registration.instruction.view.text.4",
             "Jakmile dokončíte tyto kroky na svém počítači, zvolte tlačítko \"hotovo\"."},

            {"registration.instruction.view.cancel.text", "zrušit"},

            {"registration.not.registered.title", "Registrace nenalezena"},

            {"registration.not.registered.message", "Ujistěte se prosím, že jste provedli kroky 1 - 3."},

            {"registration.view.widget.title.font", FontProvider.getInstance()
                    .getFontWithFlags(279, true, true)},

            {"registration.view.widget.draw.color", Colors.f},

            {"registration.view.widget.dotted.line.draw.color", Colors.f},

            {"registration.view.widget.desc.font", FontProvider.getInstance()
                    .getFont(18)},

            {"registration.view.widget.x.offset", new Integer(12)},
            {"registration.view.widget.y.padding.dnt", new Integer(15)},

            // - - - - - - - - - - - - - - - - - - - LOG IN --
            {"register.device.widget.title.text", "Pokud už máte účet u Amazonu"},

            {"register.device.widget.setup.title.text", "Použít existující účet u Amazonu"},

            {"register.device.widget.desc.text",
             "Pokud už máte účet u Amazonu, zadejte emailovou adresu a heslo patřící k tomuto účtu."},

            {"register.device.widget.setup.desc.text", ""},

            {"register.device.widget.preregistered.title.text", "Použít tento účet"},

            // - - - - - - - - - - - - - - - - - - - SIGN UP --
            {"create.account.widget.title.text", "Pokud nemáte účet u Amazonu"},
            {"create.account.widget.setup.title.text", "Založit účet z Kindlu"},
            {"create.account.widget.empty.text", ""},
            {"create.account.widget.desc.text", "Založete účet a zaregistrujte svůj Kindle"},

            {"create.account.widget.setup.desc.text",
             "Můžete také založit účet přímo ze svého Kindlu, pokud nemáte přístup k počítači."},

            // Text for the computer (create new account) widget
            {"computer.widget.title.text", "Založit účet z počítače"},

            {"computer.widget.desc.text",
             "Pokud nemáte účet u Amazonu, je nejjednodušší si ho založit z počítače."},

            {"create.new.account.widget.title.text", "Založit nový účet"},
            
            {"create.new.account.widget.desc.text",
             "Pokud nemáte účet u Amazonu, můžete si ho založit odsud."},

            // - - - - - - - - - - - - - - - - - - - CHANGE REGISTRATION --
            {"change.registration.widget.title.text", "Přeregistrovat k jinému účtu"},

            // - - - - - - - - - - - - - - - - - - - WIFI DIALOG --
            {"setup.wifi.off.title", "Vyžadováno Wi-Fi připojení"},

            {"setup.wifi.off.message",
             "Bezdrátové připojení vašeho Kindlu je zakázáno. Pokud ho chcete povolit a připojit se k Wi-Fi síti, zvolte \"připojit\"."},

            {"setup.wifi.off.cancel", "zavřít"},
            {"setup.wifi.off.connect", "připojit"}
    };

    /**
     * ListResourceBundle reads this array once to build its key map, so later edits to the array
     * are not seen by lookups already made through that map.
     */
    @Override protected Object[][] getContents() {
        // Hands back the static array itself rather than a copy, so anything that writes into it
        // changes the shared table. When ListResourceBundle builds its map, each row must be a
        // String key followed by a non-null value, or loading throws. A repeated key would keep
        // the later row. Keys whose value is an empty string resolve to that string rather than
        // raising MissingResourceException. The {0} in the serial-number step and the bullet
        // pattern use MessageFormat syntax: formatting 3 with "{0,number,#0}. " gives "3. ".
        return contents;
    }
}
