/*
 * Holds the French texts and date formats for the reading-position sync dialogs in one static
 * table, which getContents hands to the standard ListResourceBundle lookup. Most messages are
 * ICU-style patterns whose argument 0 chooses between two wordings: the value mrpr picks the
 * most-recent-page phrasing, and any other value picks the last-page-read phrasing. The time and
 * date formatters are ICU DateFormat objects created once when the class initialises.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

/**
 * Only a default table exists, so every key in this bundle resolves through the single array
 * below.
 */
public class LprResources_fr extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it first needs the keys and builds its lookup from the
     * rows returned.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself, so every instance shares the same rows and the same
        // formatter objects.
        return CONTENTS_DEFAULT;
    }
    
    /**
     * In the full sync messages, argument 1 is the current position and 2 the target position.
     * Argument 3 is shown inside guillemets, 4 follows the time preposition, 5 is a day selector
     * and 6 is the date. A selector of yesterday or today picks that word; any other value uses
     * the le {6} wording. For example, 0 = mrpr and 5 = today gives the most-recent wording ending
     * with today at {4}. The nodevice variants use only arguments 0 to 2.
     */
    static final Object[][] CONTENTS_DEFAULT = {
        {"dialog.close.button.label", "FERMER"},
        {"dialog.no.annotation.backup.title", "Impossible de synchroniser"},
        {"dialog.no.annotation.backup.message", "{0,select,mrpr{La sauvegarde des annotations doit \u00eatre activ\u00e9e pour synchroniser la page la plus r\u00e9cente.} other{La sauvegarde des annotations doit \u00eatre activ\u00e9e pour synchroniser la derni\u00e8re page lue.}} Allez dans Param\u00e8tres depuis le menu de l\u02bc\u00e9cran d\u02bcaccueil, s\u00e9lectionnez Options de lecture, puis Sauvegarde des annotations."},
        {"dialog.perform.sync.title", "{0,select,mrpr{Page la plus r\u00e9cente} other{Derni\u00e8re page lue}}"},
        {"dialog.perform.sync.waiting", "{0,select,mrpr{R\u00e9cup\u00e9ration de la page la plus r\u00e9cente\u2026} other{R\u00e9cup\u00e9ration de la derni\u00e8re page lue\u2026}}"},
        {"dialog.no.perform.sync.title", "R\u00e9sultats de la synchronisation"},
        {"dialog.no.perform.empty.message", "{0,select,mrpr{Impossible de retrouver l\u02bcemplacement de lecture le plus r\u00e9cent.} other{Impossible de retrouver le dernier emplacement de lecture.}} Si vous ouvrez ce livre pour la premi\u00e8re fois, votre appareil mettra \u00e0 jour votre emplacement lorsque vous fermerez le livre ou que l\u02bcappareil passera en mode veille."},
        {"dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT)},
        {"dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG)},
        {"dialog.no.perform.sync.message", "{0,select,mrpr{Vous vous trouvez actuellement \u00e0 la page la plus r\u00e9cente.} other{Vous vous trouvez actuellement \u00e0 la derni\u00e8re page lue.}}"},
        {"dialog.perform.sync.message.location", "Vous vous trouvez actuellement \u00e0 l\u02bcemplacement {1}. {5,select,yesterday{{0,select,mrpr{L\u02bcemplacement de lecture le plus r\u00e9cent est {2} sur \u00ab {3} \u00bb, hier \u00e0 {4}.} other{Le dernier emplacement lu est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, hier \u00e0 {4}.}}} today{{0,select,mrpr{L\u02bcemplacement de lecture le plus r\u00e9cent est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, aujourd\u02bchui \u00e0 {4}.} other{Le dernier emplacement lu est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, aujourd\u02bchui \u00e0 {4}.}}} other{{0,select,mrpr{L\u02bcemplacement de lecture le plus r\u00e9cent est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, le {6} \u00e0 {4}.} other{Le dernier emplacement lu est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, le {6} \u00e0 {4}.}}}} Voulez-vous aller \u00e0 l\u02bcemplacement {2}\u00a0?"},
        {"dialog.perform.sync.message.page", "Vous vous trouvez actuellement \u00e0 la page {1}. {5,select,yesterday{{0,select,mrpr{La page la plus r\u00e9cente est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, hier \u00e0 {4}.} other{La derni\u00e8re page lue est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, hier \u00e0 {4}.}}} today{{0,select,mrpr{La page la plus r\u00e9cente est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, aujourd\u02bchui \u00e0 {4}.} other{La derni\u00e8re page lue est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, aujourd\u02bchui \u00e0 {4}.}}} other{{0,select,mrpr{La page la plus r\u00e9cente est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, le {6} \u00e0 {4}.} other{La derni\u00e8re page lue est {2} sur \u00ab\u00a0{3}\u00a0\u00bb, le {6} \u00e0 {4}.}}}} Voulez-vous aller \u00e0 la page {2} ?"},
        {"dialog.perform.sync.message.nodevice.location", "Vous vous trouvez actuellement \u00e0 l\u02bcemplacement {1}. {0,select,mrpr{L\u02bcemplacement de lecture le plus r\u00e9cent est {2}.} other{Le dernier emplacement lu est {2}.}} Voulez-vous aller \u00e0 l\u02bcemplacement {2}\u00a0?"},
        {"dialog.perform.sync.message.nodevice.page", "Vous vous trouvez actuellement \u00e0 la page {1}. {0,select,mrpr{Votre page la plus r\u00e9cente est {2}.} other{Votre derni\u00e8re page lue est {2}.}} Voulez-vous aller \u00e0 la page {2}\u00a0?"}
    };
}
