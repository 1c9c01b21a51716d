package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

/**
 * LPR resources for German.
 * 
 */
public class LprResources_de extends ListResourceBundle
{
  /**
   * In every select here, argument 0 equal to "mrpr" picks the "zuletzt gelesene" wording, and any
   * other value picks the "letzte bereits gelesene" wording. In the location and page messages,
   * {1} is the current position and {2} the target. {5} chooses "yesterday", "today" or other, {4}
   * is the time, and {6} (the date) appears only in the other branch. Both DateFormat entries are
   * built once when the class loads, from the default locale. Every user of this bundle shares
   * them, and ICU DateFormat is not synchronized, so concurrent formatting needs outside locking.
   */
  static final Object [][] CONTENTS_DEFAULT = {
      { "dialog.close.button.label", "SCHLIESSEN" },

      /* dialog.no.annotation.backup.title + message - dialog title and body text that will display if 
         annotation backup is disabled when the user tries to perform a sync. */
      { "dialog.no.annotation.backup.title", "Synchronisierung nicht möglich" },
      { "dialog.no.annotation.backup.message", 
      "{0,select,mrpr{Zuletzt gelesene Seite synchronisieren, die "
          + "Sicherung der Anmerkungen muss eingeschaltet sein.} "
          + "other{Letzte bereits gelesene Seite synchronisieren, "
          + "die Sicherung der Anmerkungen muss eingeschaltet sein.}} "
          + "Besuche von der Startseite aus die Einstellungen und "
          + "wähle „Leseoptionen“ und „Sicherung der Anmerkungen“." },
      
      /* dialog.perform.sync.title + dialog.perform.sync.waiting - dialog title and label text while 
         waiting for the server response after the user has selected the perform 
         sync menu item. */      
      { "dialog.perform.sync.title",
          "{0,select,mrpr{Zuletzt gelesene Seite} other{Letzte bereits "
              + "gelesene Seite}}" },
      { "dialog.perform.sync.waiting",
          "{0,select,mrpr{Zuletzt gelesene Seite wird geladen..."
              + "} other{Letzte bereits gelesene Seite wird geladen...}}" },
      
      /* dialog.no.perform.sync.title + message - dialog title and body text that will display in place
         of the sync confirmation dialog in the event that the perform sync request failed. */      
      { "dialog.no.perform.sync.title", "Synchronisierungsergebnisse" },
      { "dialog.no.perform.empty.message",
          "{0,select,mrpr{Zuletzt gelesene Position kann nicht geladen "
              + "werden.} other{Letzte bereits gelesene Position kann "
              + "nicht geladen werden.}} Falls du dieses Buch zum ersten "
              + "Mal öffnest, wird dein Gerät deine Position aktualisieren, "
              + "wenn du das Buch schließt oder sobald dein Gerät in den "
              + "Ruhemodus geht." },
      // dialog.sync.time.format + dialog.sync.date.format - time and date string formats when presenting
      // sync target time and/or date in a confirmation dialog.
      { "dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT) },
      { "dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG) },

      /* dialog.no.perform.sync.message - the sync target is equal to the current reading location 
         (IOW the user is already where the remote device is at). */
      { "dialog.no.perform.sync.message",
          "{0,select,mrpr{Du befindest dich aktuell auf der zuletzt "
              + "gelesenen Seite.} other{Du befindest dich aktuell auf der "
              + "letzten bereits gelesenen Seite.}}" },

      { "dialog.perform.sync.message.location", 
          "Du befindest dich zurzeit auf Position {1}. "
              + "{5,select,yesterday{{0,select,mrpr{Die zuletzt gelesene "
              + "Position ist Position {2} auf „{3}“ von gestern um {4}.} "
              + "other{Die letzte bereits gelesene Position ist Position "
              + "{2} auf „{3}“ von gestern um {4}.}}} today{{0,select,mrpr"
              + "{Die zuletzt gelesene Position ist Position {2} auf „{3}“ "
              + "von heute um {4}.} other{Die letzte bereits gelesene Position"
              + " ist Position {2} auf „{3}“ von heute um {4}.}}} other{"
              + "{0,select,mrpr{Die zuletzt gelesene Position ist Position {2} auf "
              + "„{3}“ am {6} um {4}.} other{Die letzte bereits gelesene Position ist Position {2} "
              + "auf „{3}“ am {6} um {4}.}}}} Zu Position {2} wechseln?" },

      { "dialog.perform.sync.message.page",
          "Du befindest dich zurzeit auf Seite {1}. {5,select,yesterday"
              + "{{0,select,mrpr{Die zuletzt gelesene Seite ist Seite {2} auf "
              + "„{3}“ von gestern um {4}.} other{Die letzte bereits gelesene "
              + "Seite ist Seite {2} auf „{3}“ von gestern um {4}.}}} today{"
              + "{0,select,mrpr{Die zuletzt gelesene Seite ist Seite {2} auf „{3}“ "
              + "von heute um {4}.} other{Die letzte bereits gelesene Seite ist Seite "
              + "{2} auf „{3}“ von heute um {4}.}}} other{{0,select,mrpr{Die zuletzt "
              + "gelesene Seite ist Seite {2} auf „{3}“ am {6} um {4}.} other{Die "
              + "letzte bereits gelesene Seite ist Seite {2} auf „{3}“ am {6} um {4}.}}}}"
              + " Zu Seite {2} wechseln?" },

      { "dialog.perform.sync.message.nodevice.location", 
          "Du befindest dich zurzeit auf Position {1}. "
              + "{0,select,mrpr{Deine zuletzt gelesene Position ist Position {2}."
              + "} other{Deine letzte bereits gelesene Position ist Position {2}."
              + "}} Zu Position {2} wechseln?" },

      { "dialog.perform.sync.message.nodevice.page", 
          "Du befindest dich zurzeit auf Seite {1}. "
              + "{0,select,mrpr{Deine zuletzt gelesene Seite ist Seite {2}."
              + "} other{Deine letzte bereits gelesene Seite ist Seite {2}."
              + "}} Zu Seite {2} wechseln?" },

  };

  /**
   * The contents are fixed, because ListResourceBundle reads this array when it builds its lookup.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, so changing its elements changes the bundle's data.
    return CONTENTS_DEFAULT;
  }
}
