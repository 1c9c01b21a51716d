/*
 * Supplies the Dutch texts and layout values of the sharing plugin under fixed keys: dialog
 * titles, descriptions and button labels, a subtitle font, a character-counter MessageFormat, a
 * spinner timeout, and panel sizes and borders. The constructor fills CONTENTS_DEFAULT, then sets
 * the three per-resolution tables to empty arrays. In the counter pattern {0} picks the branch:
 * "left" with {1} = 0 hits the exact =0 case, "Geen tekens over"; "over" with {1} = 3 gives "3
 * tekens te veel"; and any other {0} gives an empty string. The publisher-limit message needs one
 * argument for {0}, while its no.publisher.name variant takes none.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dutch sharing resources. Layout values go through pixVal rather than fixed pixel counts, so the
 * same table serves every screen density the bundle resolves.
 */
public class SharingResources_nl extends KindleResourceBundle
{

	/**
	 * All tables are assigned in the constructor, not in static initialisers, because pixVal and
	 * FontCache are instance calls that depend on the running display.
	 */
	public SharingResources_nl()
	{
		// Every entry is a two-element row of key and value; a duplicate key would leave only one
		// value reachable through a lookup, so keys must stay unique.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"annotation.share.request.title", "Voer je bericht in"
			}, {
				"annotation.share.request.description", "Een link naar de passage wordt in je bericht opgenomen."
			}, {
				"book.event.share.request.title", "Voer je bericht in"
			}, {
				"book.event.share.request.description", "Een link naar het boek wordt in je bericht opgenomen."
			}, {
				"input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"input.dialog.share.text", "Delen"
			}, {
				"input.dialog.cancel.text", "Annuleren"
			}, {
				"input.dialog.counter.format", new MessageFormat("{0,select, left {{1,plural, =0 {Geen tekens over} one {{1} teken over} other {{1} tekens over}}} over {{1,plural, one {{1} teken te veel} other {{1} tekens te veel}}} other {}}")
			}, {
				"input.dialog.message.max.rows", new Integer(5)
			}, {
				"input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(0.68F), false)
			}, {
				"share.menu.title", "Delen"
			}, {
				"spinner.timeout", new Integer(60000)
			}, {
				"error.dialog.command.button.same_width", Boolean.TRUE
			}, {
				"error.dialog.manage.accounts.button", "Beheren"
			}, {
				"error.dialog.register.button", "Registreren"
			}, {
				"error.dialog.close.button", "Sluiten"
			}, {
				"error.dialog.cancel.button", "Annuleren"
			}, {
				"error.dialog.success.title", "Bericht gedeeld"
			}, {
				"error.dialog.success.message", ""
			}, {
				"error.dialog.no.external.accounts.title", "Sociale netwerken niet geregistreerd"
			}, {
				"error.dialog.no.external.accounts.message", "Je Kindle is bij geen enkel sociaal netwerk geregistreerd. Door hieronder Registreren te selecteren, wordt de webpagina Sociale netwerken beheren geopend, zodat je je accountgegevens kunt invoeren. Selecteer Doorgaan met lezen om naar dit item terug te keren wanneer de registratie is voltooid."
			}, {
				"error.dialog.authentication.error.title", "Ongeldige sociale netwerken"
			}, {
				"error.dialog.authentication.error.message", "Een of meer van de op je Kindle geregistreerde sociale netwerken zijn onjuist geconfigureerd. Door hieronder Beheren te selecteren, wordt de webpagina Sociale netwerken beheren geopend, zodat je je accountgegevens kunt invoeren. Selecteer Doorgaan met lezen om naar dit item terug te keren wanneer de wijzigingen gereed zijn."
			}, {
				"error.dialog.server.unavailable.title", "Delen niet beschikbaar"
			}, {
				"error.dialog.server.unavailable.message", "De dienst voor delen is momenteel niet beschikbaar. Probeer het later nogmaals."
			}, {
				"error.dialog.sharing.not.supported.title", "Delen niet ondersteund"
			}, {
				"error.dialog.sharing.not.supported.message", "Delen wordt niet ondersteund door deze content."
			}, {
				"error.dialog.unknown.error.title", "Communicatiefout"
			}, {
				"error.dialog.unknown.error.message", "Er is een communicatiefout opgetreden voor de deelservice. Probeer het later nogmaals."
			}, {
				"error.dialog.failure.title", "Delen mislukt"
			}, {
				"error.dialog.failure.message", "Er is een onherstelbare fout opgetreden voor de deelservice. Delen geannuleerd."
			}, {
				"error.dialog.sharing.limit.reached.title", "Knipselfout"
			}, {
				"error.dialog.sharing.limit.reached.message", "Kan niet delen. Je hebt de knipsellimiet bereikt voor dit item."
			}, {
				"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "Kan niet delen. Je hebt de door de uitgever voor dit item ingestelde knipsellimiet bereikt."
			}, {
				"error.dialog.sharing.limit.by.publisher.reached.message", "Kan niet delen. Je hebt de knipsellimiet bereikt die voor dit item is ingesteld door de uitgever, {0}."
			}, {
				"input.dialog.panel.gap", new Integer(pixVal(4.42F))
			}, {
				"input.dialog.panel.portrait.size", new Rectangle(pixVal(4.42F), pixVal(25.47F), pixVal(237.74F), pixVal(152.83F))
			}, {
				"input.dialog.panel.landscape.size", new Rectangle(pixVal(4.42F), pixVal(25.47F), pixVal(312.45F), pixVal(129.06F))
			}, {
				"input.dialog.border", new EmptyBorder(pixVal(8.49F), pixVal(8.49F), 0, pixVal(8.49F))
			}, {
				"error.dialog.panel.position", new Point(pixVal(4.42F), pixVal(25.47F))
			}, {
				"error.dialog.panel.width", new Integer(pixVal(237.74F))
			}, {
				"error.dialog.panel.maxheight", new Integer(pixVal(135.85F))
			}, {
				"error.dialog.border", new EmptyBorder(pixVal(8.49F), pixVal(8.49F), pixVal(4.42F), pixVal(8.49F))
			}
		});
		// Empty per-resolution tables mean no screen size overrides anything, so the default table
		// supplies every key on all devices.
		CONTENTS_600x800_167 = (new Object[0][0]);
		// Each of these tables is a zero-length array of rows rather than null, so it holds no
		// {key, value} pairs at all; the second [0] creates no inner arrays, since there are no
		// rows to hold them. A row added here for this screen size must keep the same value type
		// as the matching CONTENTS_DEFAULT row, because callers cast whatever they fetch by key.
		// Geometry in the default rows is wrapped in pixVal, and a plain int placed here would not
		// be.
		CONTENTS_758x1024_212 = (new Object[0][0]);
		// The default table gives only two input panel sizes: landscape, pixVal(312.45F) wide by
		// pixVal(129.06F) high, and portrait, pixVal(237.74F) by pixVal(152.83F). A different size
		// for this screen would go here as a {key, Rectangle} row under the same key name.
		CONTENTS_1072x1448_300 = (new Object[0][0]);
	}
}
