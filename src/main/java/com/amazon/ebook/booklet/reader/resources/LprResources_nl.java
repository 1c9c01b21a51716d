/*
 * Dutch texts for the reader's page-sync dialogs, served through ListResourceBundle, which looks
 * up each key in the table that getContents returns. Most values are message patterns whose
 * argument 0 is a select keyword: mrpr picks the most-recently-read wording and any other value
 * picks the furthest-read wording. Two entries are DateFormat objects rather than strings, for
 * formatting the sync time and date that go into those patterns.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

public class LprResources_nl extends ListResourceBundle
{

	public LprResources_nl()
	{
	}

	/**
	 * Returns the static table itself, not a copy; ListResourceBundle reads it once to build its
	 * lookup map, so text changes belong in CONTENTS_DEFAULT.
	 */
	protected Object[][] getContents()
	{
		return CONTENTS_DEFAULT;
	}

	/**
	 * The patterns use select, so they need a formatter that supports it, such as ICU
	 * MessageFormat; java.text.MessageFormat rejects that type. In the sync messages, {1} is the
	 * current position, {2} the target, {3} a quoted name, {4} the time, and {5} picks yesterday,
	 * today or other; only other shows the date {6}. For example, mrpr, 120, 340 and today give
	 * "...locatie is 340 ... vandaag om {4}. Naar locatie 340 gaan?". The formats use ICU time
	 * style 3 (SHORT) and date style 1 (LONG). Both are built once at class load for the default
	 * locale and are shared by every lookup.
	 */
	static final Object CONTENTS_DEFAULT[][] = {
		{
			"dialog.close.button.label", "SLUITEN"
		}, {
			"dialog.no.annotation.backup.title", "Kan niet synchroniseren"
		}, {
			"dialog.no.annotation.backup.message", "{0,select,mrpr{Om te synchroniseren tot de meest recent gelezen pagina, moet Aantekeningenback-up ingeschakeld zijn.} other{Om te synchroniseren tot de verst gelezen pagina, moet Aantekeningenback-up ingeschakeld zijn.}} Ga naar Instellingen in het menu van het Home-scherm, selecteer Leesopties en vervolgens Aantekeningenback-up."
		}, {
			"dialog.perform.sync.title", "{0,select,mrpr{Meest recent gelezen pagina} other{Verst gelezen pagina}}"
		}, {
			"dialog.perform.sync.waiting", "{0,select,mrpr{Meest recent gelezen pagina wordt opgehaald...} other{Verst gelezen pagina wordt opgehaald...}}"
		}, {
			"dialog.no.perform.sync.title", "Resultaten synchroniseren"
		}, {
			"dialog.no.perform.empty.message", "{0,select,mrpr{De meest recent gelezen locatie kan niet worden opgehaald.} other{De verst gelezen locatie kan niet worden opgehaald.}} Als dit de eerste keer is dat je het boek hebt geopend, zal je apparaat je locatie bijwerken wanneer je het boek sluit of het apparaat in de slaapstand gaat."
		}, {
			"dialog.sync.time.format", DateFormat.getTimeInstance(3)
		}, {
			"dialog.sync.date.format", DateFormat.getDateInstance(1)
		}, {
			"dialog.no.perform.sync.message", "{0,select,mrpr{Je bevindt je momenteel op de meest recent gelezen pagina.} other{Je bevindt je momenteel op de verst gelezen pagina.}}"
		}, {
			"dialog.perform.sync.message.location", "Je bevindt je momenteel op locatie {1}. {5,select,yesterday{{0,select,mrpr{De meest recent gelezen locatie is {2} van \"{3}\" gisteren om {4}.} other{De verst gelezen locatie is {2} van \"{3}\" gisteren om {4}.}}} today{{0,select,mrpr{De meest recent gelezen locatie is {2} van \"{3}\" vandaag om {4}.} other{De verst gelezen locatie is {2} van \"{3}\" vandaag om {4}.}}} other{{0,select,mrpr{De meest recent gelezen locatie is {2} van \"{3}\" op {6} om {4}.} other{De verst gelezen locatie is {2} van \"{3}\" op {6} om {4}.}}}} Naar locatie {2} gaan?"
		}, {
			"dialog.perform.sync.message.page", "Je bevindt je momenteel op pagina {1}. {5,select,yesterday{{0,select,mrpr{De meest recent gelezen pagina is {2} van \"{3}\" gisteren om {4}.} other{De verst gelezen pagina is {2} van \"{3}\" gisteren om {4}.}}} today{{0,select,mrpr{De meest recent gelezen pagina is {2} van \"{3}\" vandaag om {4}.} other{De verst gelezen pagina is {2} van \"{3}\" vandaag om {4}.}}} other{{0,select,mrpr{De meest recent gelezen pagina is {2} van \"{3}\" op {6} om {4}.} other{De verst gelezen pagina is {2} van \"{3}\" op {6} om {4}.}}}} Naar pagina {2} gaan?"
		}, {
			"dialog.perform.sync.message.nodevice.location", "Je bevindt je momenteel op locatie {1}. {0,select,mrpr{Je meest recent gelezen locatie is {2}.} other{Je verst gelezen locatie is {2}.}} Naar locatie {2} gaan?"
		}, {
			"dialog.perform.sync.message.nodevice.page", "Je bevindt je momenteel op pagina {1}. {0,select,mrpr{Je meest recent gelezen pagina is {2}.} other{Je verst gelezen pagina is {2}.}} Naar pagina {2} gaan?"
		}
	};
}
