package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for HeaderWidget class.
 */
public class HeaderWidgetResources_de extends ListResourceBundle {

        /**
         * "text.sample" replaces "text" for samples. The header is drawn two font steps from the
         * current size, one more than the other widgets.
         */
        public Object[][] getContents() {
                return contents;
        }

        /**
         * The array of key-value pairs for the HeaderWidgetResources resource bundle.
         */
        static final Object[][] contents = {

        { "text", "Fertig. Bevor Sie diese Seite verlassen\u2026" },
                { "text.sample", "Ende dieser Leseprobe. Bevor Sie diese Seite verlassen\u2026" },
                { "font.style", new Integer(1) },
                { "steps.away.from.current.font.size",
                        new Integer(2) },
                { "horizontal.justification", new Integer(1) },
                { "bottom.margin", new Integer(8) } };
}
