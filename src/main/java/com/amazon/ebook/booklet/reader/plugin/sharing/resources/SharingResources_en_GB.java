/*
 * Fills the three content tables of a KindleResourceBundle for the sharing feature: the text of
 * the message entry dialog, the share menu and the error dialogs, and the layout of those dialogs.
 * The default table holds the strings, a subtitle font, the message border, the character counter
 * pattern and a few plain settings such as the row limit and the spinner timeout. The two DPI
 * tables hold only geometry under the same eight keys, so both define every layout value.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class SharingResources_en_GB
extends KindleResourceBundle {
    /**
     * Entries are assigned in the constructor, so each new instance builds its own fonts, borders
     * and formats.
     */
    public SharingResources_en_GB() {
        // The counter pattern selects on argument 0: left reports characters remaining, over
        // reports characters in excess, and any other value gives empty text. Argument 1 is the
        // count, with separate wording for zero, one and other counts. The sharing-limit message
        // that names a publisher is a plain String, not a MessageFormat, so its {0} stays literal
        // unless it is formatted after lookup. The message border is a 2-pixel black LineBorder
        // with square corners.
        this.CONTENTS_DEFAULT = new Object[][]{{"annotation.share.request.title", "Wpisz swoj\u0105 wiadomo\u015b\u0107"}, {"annotation.share.request.description", "Link do fragmentu b\u0119dzie do\u0142\u0105czony do Twojej wiadomo\u015bci."}, {"book.event.share.request.title", "Wpisz swoj\u0105 wiadomo\u015b\u0107"}, {"book.event.share.request.description", "Link do ksi\u0105\u017cki b\u0119dzie do\u0142\u0105czony do Twojej wiadomo\u015bci."}, {"input.dialog.subtitle.font", FontFactory.getInstance().getFont("SansSerif", 0, 8)}, {"input.dialog.share.text", "Udost\u0119pnij"}, {"input.dialog.cancel.text", "Anuluj"}, {"input.dialog.counter.format", new MessageFormat("{0,select, left {{1,plural, =0 {nie brakuje \u017cadnego znaku} one {brakuje {1} znaku} other {brakuje znak\u00f3w: {1}}}} over {{1,plural, one {{1} znak za du\u017co} other {znak\u00f3w za du\u017co: {1}}}} other {}}")}, {"input.dialog.message.max.rows", new Integer(5)}, {"input.dialog.message.border", new LineBorder(KindleColor.BLACK, 2, false)}, {"share.menu.title", "Udost\u0119pnij"}, {"spinner.timeout", new Integer(60000)}, {"error.dialog.command.button.same_width", Boolean.TRUE}, {"error.dialog.manage.accounts.button", "Zarz\u0105dzaj"}, {"error.dialog.register.button", "Rejestruj"}, {"error.dialog.close.button", "Zamknij"}, {"error.dialog.cancel.button", "Anuluj"}, {"error.dialog.success.title", "Wiadomo\u015b\u0107 udost\u0119pniona"}, {"error.dialog.success.message", ""}, {"error.dialog.no.external.accounts.title", "Sieci spo\u0142eczno\u015bciowe niepowi\u0105zane"}, {"error.dialog.no.external.accounts.message", "Tw\u00f3j Kindle nie jest po\u0142\u0105czony z \u017cadn\u0105 sieci\u0105 spo\u0142eczno\u015bciow\u0105. Wybierz \"Zarejestruj\", aby otworzy\u0107 okno, w kt\u00f3rym mo\u017cesz poda\u0107 dane Twojego konta. Gdy dane b\u0119d\u0105 ju\u017c kompletne, wybierz \"Kontynuuj czytanie\", aby powr\u00f3ci\u0107 do tej pozycji."}, {"error.dialog.authentication.error.title", "Niepoprawne sieci spo\u0142eczno\u015bciowe"}, {"error.dialog.authentication.error.message", "Jedna lub wi\u0119cej sieci spo\u0142eczno\u015bciowych nie jest prawid\u0142owo skonfigurowana na twoim Kindle. Wybierz \"Zarz\u0105dzaj\", aby otworzy\u0107 okno, w kt\u00f3rym mo\u017cesz poda\u0107 dane Twojego konta. Gdy dane b\u0119d\u0105 ju\u017c kompletne, wybierz \"Kontynuuj czytanie\", aby powr\u00f3ci\u0107 do tej pozycji."}, {"error.dialog.server.unavailable.title", "Udost\u0119pnianie niemo\u017cliwe"}, {"error.dialog.server.unavailable.message", "Serwis udost\u0119pniania jest obecnie niedost\u0119pny. Spr\u00f3buj ponownie p\u00f3\u017aniej."}, {"error.dialog.sharing.not.supported.title", "Udost\u0119pnianie nie jest wspierane"}, {"error.dialog.sharing.not.supported.message", "Ta tre\u015b\u0107 nie wspiera udost\u0119pniania."}, {"error.dialog.unknown.error.title", "B\u0142\u0105d komunikacji"}, {"error.dialog.unknown.error.message", "Serwis udost\u0119pniania napotka\u0142 b\u0142\u0105d komunikacji. Spr\u00f3buj ponownie p\u00f3\u017aniej."}, {"error.dialog.failure.title", "Udost\u0119pnianie nieudane"}, {"error.dialog.failure.message", "Us\u0142uga udost\u0119pniania napotka\u0142a na nieodwracalny b\u0142\u0105d. Udost\u0119pnianie anulowane."}, {"error.dialog.sharing.limit.reached.title", "B\u0142\u0105d podczas wycinania"}, {"error.dialog.sharing.limit.reached.message", "Nie mo\u017cna udost\u0119pni\u0107. Wyczerpa\u0142e\u015b limit udost\u0119pnie\u0144 dla tej pozycji."}, {"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "Nie mo\u017cna udost\u0119pni\u0107. Wyczerpa\u0142e\u015b limit udost\u0119pnie\u0144 dla tej pozycji ustawiony przez wydawc\u0119."}, {"error.dialog.sharing.limit.by.publisher.reached.message", "Nie mo\u017cna udost\u0119pni\u0107. Wyczerpa\u0142e\u015b limit udost\u0119pnie\u0144 dla tej pozycji ustawiony przez wydawc\u0119 {0}."}};
        // Both input panel rectangles and the error panel point start at (10, 60), and the error
        // panel width of 540 matches the portrait width. The input border leaves its bottom
        // padding at 0, while the error border keeps 10 there.
        this.CONTENTS_DPI_167 = new Object[][]{{"input.dialog.panel.gap", new Integer(10)}, {"input.dialog.panel.portrait.size", new Rectangle(10, 60, 540, 350)}, {"input.dialog.panel.landscape.size", new Rectangle(10, 60, 720, 300)}, {"input.dialog.border", new EmptyBorder(20, 20, 0, 20)}, {"error.dialog.panel.position", new Point(10, 60)}, {"error.dialog.panel.width", new Integer(540)}, {"error.dialog.panel.maxheight", new Integer(300)}, {"error.dialog.border", new EmptyBorder(20, 20, 10, 20)}};
        // Same keys as the table above with each value scaled up by roughly 212/167, for example
        // gap 10 becomes 13 and origin (10, 60) becomes (13, 75).
        this.CONTENTS_DPI_212 = new Object[][]{{"input.dialog.panel.gap", new Integer(13)}, {"input.dialog.panel.portrait.size", new Rectangle(13, 75, 700, 450)}, {"input.dialog.panel.landscape.size", new Rectangle(13, 75, 920, 380)}, {"input.dialog.border", new EmptyBorder(25, 25, 0, 25)}, {"error.dialog.panel.position", new Point(13, 75)}, {"error.dialog.panel.width", new Integer(700)}, {"error.dialog.panel.maxheight", new Integer(400)}, {"error.dialog.border", new EmptyBorder(25, 25, 13, 25)}};
    }
}
