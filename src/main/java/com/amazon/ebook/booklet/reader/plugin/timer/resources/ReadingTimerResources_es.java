/*
 * Spanish text and layout values for the reading-timer plugin, held as key/value tables inherited
 * from KindleResourceBundle2. The constructor fills the default table with menu and action labels,
 * progress strings, message patterns, a sample count, a font, insets and sizes. It leaves the
 * three tables keyed by screen size and density empty. Values are mixed types, so each caller must
 * read a key as the type stored here: String, MessageFormat, Integer, Font or Insets.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

/**
 * Spanish resources for book reading progress Menu values and Action labels.
 */
public class ReadingTimerResources_es extends KindleResourceBundle2 {

    /**
     * Every table is assigned here rather than declared, so the fields and pixVal come from
     * KindleResourceBundle2, and each instance builds its own arrays and Font lookup when
     * constructed.
     */
    public ReadingTimerResources_es() {

        // The two goalStatus labels are stored as plain pattern strings, not MessageFormat
        // objects, so a caller has to format them itself. In them {0} chooses a branch by keyword
        // and {1} is a count. With TimeLeftInGoal and 5 the result is "Te quedan 5 minutos para
        // conseguir tu objetivo de lectura". With TimeLeftInGoal and 0 it is "Has conseguido el
        // objetivo". In the timeLeft patterns, a {0} of 0 gives the completion text and never
        // shows {1}. The insets use pixVal(2.04f) for top and bottom and pixVal(13.58f) for left
        // and right, and toolbar.height reuses that same 13.58f value.
        CONTENTS_DEFAULT = new Object[][] {
            { "timer.menu.on", "Activar temporizador de lectura" },
            { "timer.menu.off", "Desactivar temporizador de lectura" },
            { "timer.ui.updating", "Actualizando..." },
            { "timer.ui.gathering.timing.data", "Calculando velocidad de lectura..." },
            { "timer.ui.gathering.timing.data.percent", new MessageFormat("Calculando velocidad de lectura ({0, number, percent})") },
            { "timer.model.bookWordsReadSamples", new Integer(600) },
            { "timer.ui.unknownSectionLabel", "sección" },
            { "timer.ui.pagenumber", new String("Página {0}") },
            { "timer.ui.pagenumber.max", new String("Página {0} de {1}") },
            { "timer.ui.location.max", new String("Pos {0} de {1}") },
            { "timer.ui.location.max.accessible", new String("Posición {0} de {1}") },
            { "timer.ui.timeLeft.section", new MessageFormat("{0, plural," +
                    "=0 {Capítulo completo} " +
                    "one {Tiempo restante del capítulo: {1}} " +
                    "other {Tiempo restante del capítulo: {1}}}") },
            { "timer.ui.timeLeft.book", new MessageFormat("{0, plural," +
                    "=0 {Libro completo} " +
                    "one {Libro completo: {1}} " +
                    "other {Tiempo restante del libro: {1}}}") },

            { "timer.ui.goalStatus.label",
                "{0,select," +
                    "TimeLeftInGoal {" +
                        "{1, plural," +
                            "=0 {Has conseguido el objetivo}" +
                            " one {Te queda {1,number,integer} minuto para alcanzar tu objetivo de lectura}" +
                            " other {Te quedan {1,number,integer} minutos para conseguir tu objetivo de lectura}}} " +
                    "GoalReached {Has alcanzado el objetivo} " +
                    "other {{1, plural,=0" +
                        "{Has alcanzado el objetivo}" +
                        " one{Has alcanzado el objetivo diario hace {1,number,integer} min}" +
                        " other{Has alcanzado el objetivo diario hace {1,number,integer} min}}}}" },
            { "timer.ui.goalStatus.label.forChild",
                    "{0,select," +
                        "TimeLeftInGoal {" +
                            "{1, plural," +
                                "=0 {Has conseguido el objetivo}" +
                                " one {Te queda {1,number,integer} minuto para alcanzar tu objetivo de lectura}" +
                                " other {Te quedan {1,number,integer} minutos para conseguir tu objetivo de lectura}}} " +
                        "GoalReached {Has alcanzado el objetivo} " +
                        "other {{1, plural,=0" +
                            "{Has alcanzado el objetivo}" +
                            " one{Has alcanzado el objetivo diario hace {1,number,integer} min}" +
                            " other{Has alcanzado el objetivo diario hace {1,number,integer} min}}}}" },
            { "timer.action.display.label.reset.timer", "Reiniciar temporizador de lectura" },
            { "timer.action.display.label.reading.progress", "Progreso de lectura" },
            { "timer.dialog.title.reading.progress", "Seleccionar Progreso de lectura" },
            { "timer.action.display.label.percent.read", "Posición en el libro" },
            { "timer.action.display.label.pagenumber", "Página del libro" },
            { "timer.action.display.label.time.book.complete", "Tiempo restante del libro" },
            { "timer.action.display.label.time.chapter.complete", "Tiempo restante del capítulo" },
            { "timer.action.display.label.none", "Ninguna" },
            { "toolbar.font", FontCache.getInstance().getFont("dialog", 0, 6) },
            { "toolbar.time.in.book.horizontal.alignment", new Integer(2) },
            { "toolbar.time.in.chapter.horizontal.alignment", new Integer(4) },
            { "toolbar.time.in.training.horizontal.alignment", new Integer(0) },
            { "toolbar.insets", new Insets(pixVal(2.04f), pixVal(13.58f), pixVal(2.04f), pixVal(13.58f)) },
            { "toolbar.height", new Integer(pixVal(13.58f)) },
        };

        // Left empty, so this bundle puts no entries of its own in the 600x800_167 table.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // Also empty, so nothing is set here for the 758x1024_212 table.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty as well, so the 1072x1448_300 table gets no entries from this bundle.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
