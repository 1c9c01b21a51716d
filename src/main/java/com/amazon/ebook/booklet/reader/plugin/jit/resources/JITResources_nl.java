/*
 * Holds Dutch text and image entries keyed by jit.tutorial names, where five of the six topics
 * pair a .text key with a matching .image key. The constructor fills the inherited
 * CONTENTS_DEFAULT table and assigns empty arrays to the other three tables, so every entry lives
 * in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

public class JITResources_nl extends KindleResourceBundle
{
    /**
     * Every image is loaded while this constructor runs, so creating the bundle reads all tutorial
     * images at once.
     */
    public JITResources_nl() {
        // Each image path starts with a slash, so Class.getResource resolves it from the classpath
        // root rather than from this class's package. The bookmark image sits directly in assets,
        // not in the jitt folder the others use.
        CONTENTS_DEFAULT = new Object[][] {
                { "jit.tutorial.turn.page.text", "Druk op de bovenste knop om vooruit te bladeren in een boek. Druk op de onderste knop om naar de vorige pagina te gaan." },
                { "jit.tutorial.turn.page.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png")) },
                { "jit.tutorial.bring.toolbar.text", "Tik boven aan het scherm om de menubalk weer te geven."},
                { "jit.tutorial.bring.toolbar.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png"))},
                { "jit.tutorial.smartCard.text", "Houd een woord ingedrukt om het op te zoeken in het woordenboek, X-Ray of Wikipedia. Tik buiten de kaart om deze te sluiten."},
                { "jit.tutorial.smartCard.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/smart_lookup.png"))},
                { "jit.tutorial.highlights.text", "Houd een tekstfragment ingedrukt en sleep om het te selecteren. Van daaruit kun je het eenvoudig highlighten, een notitie eraan toevoegen of delen."},
                { "jit.tutorial.highlights.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/jitt/selection.png"))},
                { "jit.tutorial.font.change.text", "Plaatshouder voor wijziging van tekstlettertype"},
                { "jit.tutorial.bookmark.text", "Plaatshouder voor tekst van bladwijzertutorial"},
                { "jit.tutorial.bookmark.image", ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
                
        };
        
        // These get empty arrays rather than null, so they add no entries of their own.
        CONTENTS_600x800_167 = new Object[][]{
        	
        };

        CONTENTS_758x1024_212 = new Object[][]{
        	
        };

        CONTENTS_1072x1448_300 = new Object[][]{
        		
        };
    }
}
