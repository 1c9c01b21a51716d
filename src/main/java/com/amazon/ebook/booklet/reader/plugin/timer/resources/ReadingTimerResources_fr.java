/*
 * Supplies the French text, message patterns and toolbar layout values for a reading timer as
 * key/value tables on a KindleResourceBundle2. The constructor fills these inherited tables.
 * CONTENTS_DEFAULT holds every entry, and the three resolution-specific tables are left empty.
 * Values are mixed types (String, MessageFormat, Integer, Font, Insets), so each caller must cast
 * a value to the type stored under its key.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

/**
 * Has no methods of its own; all lookups go through the inherited bundle methods that read the
 * tables set below.
 */
public class ReadingTimerResources_fr extends KindleResourceBundle2
{
    /**
     * Every table is assigned here rather than in field initializers, so the bundle holds no
     * entries until this constructor runs.
     */
    public ReadingTimerResources_fr()
    {
        CONTENTS_DEFAULT = new Object[][]
            {
                {
                    "timer.menu.on",
                    "Activer le chronomètre de lecture"
                },
                {
                    "timer.menu.off",
                    "Désactiver le chronomètre de lecture"
                },
                {
                    "timer.ui.updating",
                    "Mise à jour en cours…"
                },
                {
                    "timer.ui.gathering.timing.data",
                    "Analyse de la vitesse de lecture..."
                },
                {
                    "timer.ui.gathering.timing.data.percent",
                    new MessageFormat("Analyse de la vitesse de lecture ({0, number, percent})")
                },
                {
                    "timer.model.bookWordsReadSamples",
                    new Integer(600)
                },
                {
                    "timer.ui.unknownSectionLabel",
                    "rubrique"
                },
                {
                    "timer.ui.pagenumber",
                    (new String("Page {0}"))
                },
                {
                    "timer.ui.pagenumber.max",
                    (new String("Page {0} sur {1}"))
                },
                {
                    "timer.ui.location.max",
                    (new String("Empl. {0} sur {1}"))
                },
                {
                    "timer.ui.location.max.accessible",
                    (new String("Emplacement {0} sur {1}"))
                },
                {
                    "timer.ui.timeLeft.section",
                    new MessageFormat("{0, plural,=0 {Chapitre terminé} one {Temps restant dans le chapitre\u00a0: {1}} other {Temps restant dans le chapitre\u00a0: {1}}}")
                },
                {
                    "timer.ui.timeLeft.book",
                    new MessageFormat("{0, plural,=0 {Livre terminé} one {Temps restant dans le livre\u00a0: {1}} other {Temps restant dans le livre\u00a0: {1}}}")
                },
                {
                    "timer.ui.goalStatus.label",
                    "{0,select,TimeLeftInGoal {{1, plural,=0 {Objectif atteint} one {{1,number,integer} min avant d\u02bcatteindre l\u02bcobjectif} other {{1,number,integer} min avant d\u02bcatteindre l\u02bcobjectif}}} GoalReached {Objectif atteint} other {{1, plural,=0{Objectif atteint} one{Objectif quotidien atteint il y a {1,number,integer} min} other{Objectif quotidien atteint il y a {1,number,integer} min}}}}"
                },
                {
                    "timer.ui.goalStatus.label.forChild",
                    "{0,select,TimeLeftInGoal {{1, plural,=0 {Objectif atteint} one {{1,number,integer} min avant d\u02bcatteindre l\u02bcobjectif} other {{1,number,integer} min avant d\u02bcatteindre l\u02bcobjectif}}} GoalReached {Objectif atteint} other {{1, plural,=0{Objectif atteint} one{Objectif quotidien atteint il y a {1,number,integer} min} other{Objectif quotidien atteint il y a {1,number,integer} min}}}}"
                },
                {
                    "timer.action.display.label.reset.timer",
                    "Remettre le chronomètre de lecture à zéro"
                },
                {
                    "timer.action.display.label.reading.progress",
                    "Progression de la lecture"
                },
                {
                    "timer.dialog.title.reading.progress",
                    "Progression de la lecture"
                },
                {
                    "timer.action.display.label.percent.read",
                    "Emplacement dans le livre"
                },
                {
                    "timer.action.display.label.pagenumber",
                    "Page du livre"
                },
                {
                    "timer.action.display.label.time.book.complete",
                    "Temps restant dans le livre"
                },
                {
                    "timer.action.display.label.time.chapter.complete",
                    "Temps restant dans le chapitre"
                },
                {
                    "timer.action.display.label.none",
                    "Aucune"
                },
                {
                    "toolbar.font",
                    FontCache.getInstance().getFont("dialog", 0, 6)
                },
                {
                    "toolbar.time.in.book.horizontal.alignment",
                    new Integer(2)
                },
                {
                    "toolbar.time.in.chapter.horizontal.alignment",
                    new Integer(4)
                },
                {
                    "toolbar.time.in.training.horizontal.alignment",
                    new Integer(0)
                },
                {
                    "toolbar.insets",
                    new Insets(pixVal(2.04F), pixVal(13.58F), pixVal(2.04F), pixVal(13.58F))
                },
                {
                    "toolbar.height",
                    new Integer(pixVal(13.58F))
                }
            };

        // This and the next two tables have zero rows, so they add no resolution-specific entries
        // to this bundle.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
