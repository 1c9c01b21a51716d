/*
 * Italian reader texts, fonts and layout sizes, held as key and value pairs for lookup by key. The
 * constructor fills a default table and three per-screen tables. The per-screen tables are left
 * empty, so lookups resolve from the default table.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Italian reader texts, fonts and page insets, stored as key and value pairs for
 * KindleResourceBundle.
 */
public class ReaderUtilsResources_it extends KindleResourceBundle {
    /**
     * All values are built here at construction time. This includes fonts fetched from FontCache
     * and sizes computed through pixVal, so later lookups return these same objects.
     */
    public ReaderUtilsResources_it() {
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"reader.text.ellipses", new Character('…')}, new Object[]{"font.menu.size.list", new int[][]{new int[]{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}}, new Object[]{"pane.text.paged.insets.top", new Integer(pixVal(10.0f))}, new Object[]{"pane.text.paged.insets.bottom", new Integer(pixVal(7.33f))}, new Object[]{"pane.text.paged.insets.left", new Integer(pixVal(10.0f))}, new Object[]{"pane.text.paged.insets.right", new Integer(pixVal(2.33f))}, new Object[]{"network.disable.airplane.mode.message", "Per utilizzare questa funzionalità la modalità Aeroplano deve essere disattivata."}, new Object[]{"network.disable.airplane.mode.button", "Disattiva la modalità Aeroplano"}, new Object[]{"network.turn.on.wireless.message", "Per utilizzare questa funzionalità, è necessario attivare il wireless."}, new Object[]{"network.turn.on.wireless.button", "Attiva il wireless"}, new Object[]{"network.message.font", FontCache.getInstance().getFont("dialog", 0, 9)}, new Object[]{"network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7f), pixVal(33.9f))}, new Object[]{"user.registration.message",
                "Il tuo dispositivo deve essere registrato per utilizzare questa funzionalità. Vuoi registrarti ora?"}, new Object[]{"user.registration.link.message", "Registra"}, new Object[]{"user.registration.link.text.color", KindleColor.BLACK}, new Object[]{"registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)}, new Object[]{"registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)}, new Object[]{"registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), pixVal(10.0f), pixVal(10.0f))}, new Object[]{"register.button.size", new Dimension(pixVal(30.0f), pixVal(30.0f))}, new Object[]{"landscape.mode.not.supported.message.accessibility", "Questa modalità di visualizzazione non è supportata appieno da Lettore schermo. Passa alla modalità verticale per un\u02bcesperienza migliore"}, new Object[]{"dialog.ember.bold.to.ember.plus.bold.title",
                "Nuova impostazione grassetto"}, new Object[]{"dialog.ember.bold.to.ember.plus.bold.text", "Ora puoi cambiare l\u02bcintensità del grassetto per tutti i tipi di carattere nel tuo testo. L\u02bcimpostazione attuale corrisponde alla tua scelta precedente di Amazon Ember Bold."}, new Object[]{"dialog.embolden.to.ember.bold.title", "Impost. neretto non disponibile"}, new Object[]{"dialog.embolden.to.ember.bold.text", "Questo libro non supporta l\u02bcimpostazione di intensità del grassetto per il carattere selezionato. Per leggere un testo in un grassetto più intenso, seleziona Amazon Ember Bold nel menu Impostazioni visualizzazione."}, new Object[]{"dialog.custom.font.not.avail.title", "Carattere non disponibile"}, new Object[]{"dialog.custom.font.not.avail.text", "Su questo libro non sono disponibili caratteri personalizzati. È stato selezionato il carattere Kindle scelto in precedenza."}};
        // All three per-screen tables are empty, so every key resolves from CONTENTS_DEFAULT. The
        // order of these assignments differs from the dialog bundle and has no effect on lookup.
        this.CONTENTS_600x800_167 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_1072x1448_300 = new Object[0][];
    }
}
