/*
 * Spanish text and date formatters for the dialogs that report a synced reading position and offer
 * to jump to it, served by key through the standard ListResourceBundle lookup from one static
 * table. Most message values are ICU-style patterns whose select clauses pick their wording from
 * the arguments the caller passes, so each caller must supply values in the positions the pattern
 * expects.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

/**
 * LPR UI display values
 */
public class LprResources_es extends ListResourceBundle
{
	/**
	 * Many patterns select on argument 0: the value mrpr picks the last-page-read wording and any
	 * other value the furthest-page-read wording, so the sync title reads Última página leída for
	 * mrpr and Página leída más avanzada otherwise. The two full sync messages also select on
	 * argument 5, where yesterday and today give fixed words and any other value prints argument 6
	 * instead, while arguments 1 to 4 are inserted as given. Both date formatters are built once
	 * at class initialization with no locale argument, so they follow the default locale at that
	 * moment.
	 */
	static final Object[][] CONTENTS_DEFAULT =
	{
		{ "dialog.close.button.label", "CERRAR" }, // $NON-NLS-1$

		// TITLE FOR NO ANNOTATION BACKUP
		{ "dialog.no.annotation.backup.title", "No se puede sincronizar" }, // $NON-NLS-1$

		// MESSAGE FOR NO ANNOTATION BACKUP
		{ "dialog.no.annotation.backup.message", "{0,select,"
																						+ "mrpr"
																						+ "{Para sincronizar la última página leída, la copia de seguridad de notas debe estar activada.} "
																						+ "other{Para sincronizar la página leída más avanzada, la copia de seguridad de notas debe estar activada.}} "
																						+ "Ve a Configuración desde el menú de pantalla de Inicio, selecciona Opciones de lectura y Copia de seguridad de notas." }, // $NON-NLS-1$

		// SYNC DIALOG TITLE AND WAITING MESSAGE
		{ "dialog.perform.sync.title", "{0,select,mrpr{Última página leída} other{Página leída más avanzada}}" }, // $NON-NLS-1$
		{ "dialog.perform.sync.waiting", "{0,select," + "mrpr"
																							+ "{Recuperando última página leída...} "
																							+ "other{Recuperando página leída más avanzada...}}" }, // $NON-NLS-1$

		// BUNDLE KEY FOR NO PERFORM SYNC DIALOG
		{ "dialog.no.perform.sync.title", "Resultados de la sincronización" }, // $NON-NLS-1$
		{ "dialog.no.perform.empty.message",
				"{0,select," + "mrpr"
						+ "{No es posible recuperar la última posición de lectura.} "
						+ "other{No es posible recuperar la posición de lectura más avanzada.}}" +
						" Si es la primera vez que has abierto el libro, el dispositivo actualizará la posición cuando cierres el libro o el dispositivo entre en suspensión." }, // $NON-NLS-1$

		// BUNDLE KEY FOR SYNC DIALOG MESSAGE
		{ "dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT) }, // $NON-NLS-1$
		{ "dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG) }, // $NON-NLS-1$
		{ "dialog.no.perform.sync.message",
				"{0,select,"
						+ "mrpr"
						+ "{Te encuentras en la última página leída.} "
						+ "other{Te encuentras en la página leída más avanzada.}}" }, // $NON-NLS-1$

		{ "dialog.perform.sync.message.location",
				"Te encuentras en la posición {1}. "
				+ "{5,select,yesterday{{0,select,mrpr{La última posición de lectura es la {2} en {3} ayer a la(s) {4}.} "
				+ "other{La posición de lectura más avanzada es la {2} en {3} ayer a la(s) {4}.}}} "
				+ "today{{0,select,mrpr{La última posición de lectura es la {2} en {3} hoy a la(s) {4}.} "
				+ "other{La posición de lectura más avanzada es la {2} en {3} hoy a la(s) {4}.}}} "
				+ "other{{0,select,mrpr{La última posición de lectura es la {2} en {3} el {6} a la(s) {4}.} "
				+ "other{La posición de lectura más avanzada es la {2} en {3} el {6} a la(s) {4}.}}}} "
				+ "¿Ir a la posición {2}?" }, // $NON-NLS-1$

		{ "dialog.perform.sync.message.page",
				"Te encuentras en la página {1}. "
						+ "{5,select,yesterday{{0,select,mrpr{La última página leída es la {2} de \"{3}\" ayer a las {4}.} "
						+ "other{La página leída más avanzada es la {2} de \"{3}\" ayer a las {4}.}}} "
						+ "today{{0,select,mrpr{La última página leída es la {2} de \"{3}\" hoy a las {4}.} "
						+ "other{La página leída más avanzada es la {2} de \"{3}\" hoy a las {4}.}}} "
						+ "other{{0,select,mrpr{La última página leída es la {2} de \"{3}\" el {6} a las {4}.} " +
						"other{La página leída más avanzada es la {2} de \"{3}\" el {6} a las {4}.}}}} "
						+ "¿Ir a la página {2}?" }, // $NON-NLS-1$

		{ "dialog.perform.sync.message.nodevice.location", "Te encuentras en la posición {1}. "
																																+ "{0,select,mrpr{La última posición de lectura es la {2}.}"
																																+ " other{La posición de lectura más avanzada es la {2}.}}"
																																+ " ¿Ir a la posición {2}?" }, // $NON-NLS-1$
		{ "dialog.perform.sync.message.nodevice.page", "Te encuentras en la página {1}. "
																															+ "{0,select,mrpr{La última página leída es {2}.}"
																															+ " other{La página leída más avanzada es {2}.}}"
																															+ " ¿Ir a la página {2}?" }, // $NON-NLS-1$
	};

	/**
	 * Hands back the static table itself rather than a copy; ListResourceBundle reads it when
	 * building its key lookup, and a null key or value anywhere in it makes that build throw.
	 */
	@Override
	protected Object[][] getContents()
	{
		return CONTENTS_DEFAULT;
	}
}
