/*
 * Supplies the Czech values for the screens that scan for and switch wireless providers: display
 * text, spoken text, fonts, colours, timers and layout numbers, each under a string key. Callers
 * fetch a value by key and cast it to the type stored for that key. Several radio technologies
 * share a few labels: the gsm and gsm.compact keys both give 2G, and all three hsdpa/hsupa keys
 * give 3G+. The item name pattern "{0} ({1})" joins a provider name with one of these labels, so
 * "X" and "3G+" give "X (3G+)".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the MCS UI.
 *
 */
public class MCSResources_cs_CZ extends ListResourceBundle {

	/**
	 * The timer values are Long milliseconds: 3 * 60 * 1000 = 180000 ms, which is three minutes,
	 * and 60 * 1000 = 60000 ms, which is one minute. These are stored as Long, not Integer, so
	 * callers must cast them to Long. The fonts come from FontProvider during class initialisation. The empty
	 * footer text and the empty access sound mean that nothing is shown and nothing is spoken. The
	 * list prompt format takes three arguments, {0} to {2}.
	 */
	static final Object[][] contents = {
            
            // Switch Wireless Provider Overlay
            { "switch.wireless.provider.overlay.label", "Změnit poskytovatele připojení" },
            
            { "switch.wireless.provider.overlay.body.without.current.provider",
                "Během tohoto procesu se váš Kindle odpojí od Internetu. " + 
                "Ruční změna poskytovatele připojení může trvat až několik minut a " +
                "připojení vašeho Kindle do sítě Whispernet se poté nemusí podařit. " + 
                "Přejete si pokračovat?" },
            
            { "wireless.provider.page.footer.text", "" },
            
            { "wireless.provider.page.header.text", "Dostupní poskytovatelé připojení" },
            
            { "wireless.provider.page.scanning.text.1", "Vyhledávám dostupné poskytovatele připojení." },
            
            { "wireless.provider.page.scanning.text.2", "Tato operace může trvat několik minut..." },
            
            { "wireless.provider.page.switch.automatically.text", "Přepínat automaticky (doporučeno)" },
    
            { "wireless.provider.main.item.name.with.technology.pattern", "{0} ({1})" },
            
            { "wireless.technology.gsm", "2G" },
    
            { "wireless.technology.gsm.compact", "2G" },
    
            { "wireless.technology.utran", "3G" },

            { "wireless.technology.gsm.egprs", "EDGE" },

            { "wireless.technology.utran_hsdpa", "3G+" },

            { "wireless.technology.utran.hsupa", "3G+" },

            { "wireless.technology.utran.hsdpa.hsupa", "3G+" },
    
            { "wireless.provider.page.scanning.font", FontProvider.getInstance().getFontWithFlags(787, true, true) },
            
            { "wireless.provider.main.item.font", FontProvider.getInstance().getFontWithFlags(277, true, false) },
            
            { "wireless.provider.populating.page.instruction.text.font", FontProvider.getInstance().getFontWithFlags(785, true, true) },

            { "default.menu.item.index.for.mcs", new Integer(5) },
            
            { "wireless.provider.populating.page.item.x.margin", new Integer(60) },
            
            { "wireless.provider.main.item.text.line.y.margin", new Integer(6) },

            { "mcs.max.wait.timer", new Long(3 * 60 * 1000) },
            
            { "mcs.defer.screen.saver.timer", new Long(60 * 1000) },

            { "mcs.item.cursor.height", new Integer(5) },

            { "wireless.provider.populating.page.instruction.text",
                "Zvolte \"Přepínat automaticky\" pokud chcete svému Kindlu dovolit automatický výběr nejlepšího operátora (výchozí)." },
            
            // Sounds
            { "mcs.connected.sound", "connected" },
            
            { "mcs.not.connected.sound", "not connected" },
            
            { "mcs.2g.sound", "two g" },
            
            { "mcs.3g.sound", "three g" },
            
            { "mcs.edge.sound", "edge" },
            
            { "mcs.3gplus.sound", "three g plus" },

            { "mcs.scanning.view.sound", "MCS Scanning View" },
            
            { "mcs.populating.view.sound", "MCS Populating View" },
            
            { "mcs.pause.sound", ", " },
            
        	// Default button
            { "mcs.util.get.default.button", new Integer( 1 ) },  
            
            { "mcs.table.row.height.default", new Integer( 64 ) },  
                      
            { "mcs.footer.bar.x", new Integer( 0 ) },
            
            { "mcs.list.item.font.draw.color", Colors.f },
            
            { "mcs.list.item.cursor.erase.color", Colors.K },
            
            { "mcs.list.item.prompt.format", "{0}, {1}, {2}" },
            
            { "mcs.list.item.access.default.sound", "" },  // empty sound suppresses audio

            { "mcs.list.item.carrier.scan", "Skenování pásma" },
            
            // MCS Populating View Screen Cursor
            { "mcs.populating.view.screen.cursor.x", new Integer(60) }
	};
	
	/**
	 * Hands back the shared static array rather than a copy. ListResourceBundle reads it when the
	 * first lookup is made and keeps the pairs in its own table. Each row is a two-element array
	 * of key and value, which is the shape getContents must have.
	 */
	public Object[][] getContents() {
		// The overlay body above is joined with + at compile time into one constant string. Each
		// fragment ends in a space, so the words at the joins stay apart.
		return contents;
	}
}
