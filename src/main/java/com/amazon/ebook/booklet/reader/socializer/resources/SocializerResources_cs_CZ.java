/*
 * Supplies the Czech sharing texts, dialog titles and messages, button labels and layout values as
 * a ListResourceBundle keyed by dotted names. Entries hold Strings, Integers, fonts, a colour and
 * MessageFormat objects, so a caller casts each value to its stored type. The note.too.long
 * pattern picks its wording from its one argument: 1 gives the single-character text, and 3 gives
 * the plural text with the count. The counter pattern chooses a form from {0} and prints {1}. For
 * {0}, -3 falls in the -4 band for "znaky navíc", 0 gives "znaků zbývá", and 7 gives the 5-and-up
 * form.
 */
package com.amazon.ebook.booklet.reader.socializer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Czech strings and layout values for sharing; the message and counter entries are MessageFormat
 * objects, not strings.
 */
public class SocializerResources_cs_CZ extends ListResourceBundle
{
    /**
     * The processing entries are empty strings, so those states have no text of their own; every
     * success key maps to the same message.
     */
    private Object[][] contents =
    {
        { "share.note.success", "Komentář odeslán"},
        { "share.note.processing", "" },
        { "share.highlight.success", "Komentář odeslán"},
        { "share.highlight.processing", ""},
        { "share.finished.reading.status.success", "Komentář odeslán"},
        { "share.finished.reading.status.processing", ""},
        { "first.time.sharing.title", "Neregistrován k sociálním sítím"},
        { "first.time.sharing.message", "Zřejmě nejste registrováni k žádné sociální síti. Stiskem tlačítka 'registrovat' přejdete na stránku správy sociálních sítí, kde můžete zadat přihlašovcí informace. Po dokončení registrace zpět vrátíte pomocí tlačítka 'Číst dál'. "},
        { "no.external.accounts.title", "Neregistrován k sociálním sítím"},
        { "no.external.accounts.message", "Váš Kindle není registrován k žádné sociální síti. Stiskem tlačítka 'registrovat' přejdete na stránku správy sociálních sítí, kde můžete zadat přihlašovcí informace. Po dokončení registrace zpět vrátíte pomocí tlačítka 'Číst dál'."},
        { "authentication.error.title", "Chyba konfigurace"},
        { "authentication.error.message", "Jedna nebo více sociálních sítí je nesprávně nakonfigurována. Stiskem tlačítka 'registrovat' přejdete na stránku správy sociálních sítí, kde můžete zadat přihlašovcí informace. Po dokončení registrace zpět vrátíte pomocí odkazu 'Continue reading'."},
        { "server.unavailable.title", "Sdílení není možné"},
        { "server.unavailable.message", "Služba sdílení není momentálně k dispozici. Zkuste to prosím později."},
        { "sharing.not.supported.title", "Sdílení nepodporováno"},
        { "sharing.not.supported.message", "Tento dokument nepodporuje sdílení."},
        { "sharing.limit.reached.title", "Dosažen limit"},
        { "sharing.limit.reached.message", "Sdílení není možné. Dosáhli jste maximálního počtu povolených výstřižků pro tuto položku."},

        { "sharing.pdf.password.protected.title", "Zaheslovaný soubor"},
        { "sharing.pdf.password.protected.message", "Sdílení není možné. Tento PDF soubor je chráněn heslem."},
        { "sharing.limit.by.publisher.reached.message.no.publisher.name", "Sdílení není možné. Dosáhli jste maximálního počtu výstřižků povolených pro tuto položku vydavatelem."},
        { "sharing.limit.by.publisher.reached.message", "Sdílení není možné. Dosáhli jste maximálního počtu výstřižků povolených pro tuto položku vydavatelem {0}."},

        { "unknown.error.title", "Chyba komunikace"},
        { "unknown.error.message", "Při sdílení došlo k chybě připojení. Zkuste to prosím později."},
        { "failure.title", "Sdílení se nezdařilo"},
        { "failure.message", "Při sdílení došlo k závažné chybě. Operace byla zrušena."},
        { "empty.note.title", "Prázdný komentář"},
        { "empty.note.message", "Nemůžete sdílet prázdný komentář nebo komentář obsahující pouze mezery."},
        { "wireless.unavailable.title", "Nepřipojeno"},
        { "wireless.unavailable.message", "Bezdrátové připojení není k dispozici. Zkuste to prosím později."},

        // Message = "<number> too many characters"
        { "note.too.long",
            new MessageFormat("{0,choice,1#Váš komentář je příliš dlouhý. Odstraňte prosím jeden znak.|2#Váš komentář je příliš dlouhý. Odstraňte prosím přebývající znaky (celkem {0}).}")},

        // BUTTON LABELS
        { "browser.return.menu.button.text", "Číst dál"},
        { "register.button.text", "registrovat"},
        { "manage.accounts.button.text", "spravovat účty"},
        { "cancel.button.text", "zrušit"},
        { "close.button.text", "zavřít"},
        { "append.to.shortened.string", "..."},

        { "note.context.char.size", new Integer(200) },
        { "note.context.word.size", new Integer(20) },
        { "share.button.text", "sdílet" },

        { "social.message.button.width", new Integer(150) },
        { "social.message.input.line.num", new Integer(3) },
        { "social.message.title", "Vložte komentář" },
        { "social.message.subtitle.book.type", "Ke komentáři bude připojen odkaz na knihu." },
        { "social.message.subtitle.highlight.type",
                "Ke komentáři bude připojen odkaz na zvýrazněnou oblast."},
        { "social.message.counter.format",
                new MessageFormat("{0,choice,-200#{1} znaků navíc |-4#{1} znaky navíc |-1#{1} znak navíc | 0#{1} znaků zbývá | 1#{1} znak zbývá | 2#{1} znaky zbývají| 5#{1} znaků zbývá}")},

        { "title.subtitle.content.panel.default.font", FontProvider.getInstance().getFont(19) },
        { "title.subtitle.content.panel.title.subtitle.spacing", new Integer(7) },
        { "title.subtitle.content.panel.title.text.spacing", new Integer(13) },
        { "title.subtitle.content.panel.input.bottom.margin", new Integer(0) },
        { "left.corner.message.feature.panel.left.margin", new Integer(20) },
        { "left.corner.message.feature.panel.color", Colors.l},
        { "left.corner.message.feature.panel.font", FontProvider.getInstance().getFont(19)},
    };

    /**
     * Returns the field directly, so every lookup sees the same array.
     */
    protected Object[][] getContents()
    {
        // ListResourceBundle reads this array on its first lookup and indexes the pairs by key.
        // Because contents is an instance field rather than a static one, each new bundle instance
        // builds its own MessageFormat objects and requests its fonts from FontProvider when it is
        // constructed, instead of once when the class loads.
        return contents;
    }
}
