package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the MCS view.
 */
public class MCSResources_en_GB extends ListResourceBundle
{
    /**
     * Several technology keys map to the same label, so "3G+" appears three times; two providers
     * can therefore show identical labels.
     */
    static final Object[][] CONTENTS = {
        //
        // Switch provider overlay
        //
        {"switch.wireless.provider.overlay.label", "Switching Wireless Providers"},

        // Blurb to notify the user that current connection would be lost
        {"switch.wireless.provider.overlay.body.without.current.provider", "Your Kindle will lose its connection during this process. Manually switching wireless providers may take several minutes to complete, and your Kindle may not reconnect successfully to the Amazon Whispernet network. Do you wish to continue?"},

        //
        // Wireless Provider UI App
        //

        // Footer text of the wireless provider page
        {"wireless.provider.page.footer.text", ""},

        // Contains the overall title of the list of wireless providers: "Available Wireless Providers"
        {"wireless.provider.page.header.text", "Available Wireless Providers"},

        // "Scanning ..." screen
        {"wireless.provider.page.scanning.text.1", "Scanning for available wireless providers."},
        {"wireless.provider.page.scanning.text.2", "This may take several minutes..."},
        // Label of the automatic provider selection item
        {"wireless.provider.page.switch.automatically.text", "Switch automatically (recommended)"},
        // Used for the "Main" line of item in the MCS UI application:
        // {0} Name of the wireless provider
        // {1} Name of the wireless technology
        {"wireless.provider.main.item.name.with.technology.pattern", "{0} ({1})"},
        
        // RIL supported technologies
        {"wireless.technology.gsm", "2G"},
        {"wireless.technology.gsm.compact", "2G"},
        {"wireless.technology.utran", "3G"},
        {"wireless.technology.gsm.egprs", "EDGE"},
        {"wireless.technology.utran_hsdpa", "3G+"},
        {"wireless.technology.utran.hsupa", "3G+"},
        {"wireless.technology.utran.hsdpa.hsupa", "3G+"},

        
        //
        // UI Properties
        //
        {"wireless.provider.page.scanning.font", FontProvider.getInstance().getFontWithFlags(787, true, true) },
        {"wireless.provider.main.item.font", FontProvider.getInstance().getFontWithFlags(277, true, false) },
        {"wireless.provider.populating.page.instruction.text.font", FontProvider.getInstance().getFontWithFlags(785, true, true) },
        {"default.menu.item.index.for.mcs", new Integer(5)},
        {"wireless.provider.populating.page.item.x.margin", new Integer(60) },
        {"wireless.provider.main.item.text.line.y.margin", new Integer(6) },

        //
        // Miscellaneous
        //

        // Maximum wait timer for middleweight controller = 3 minutes (180000L)
        {"mcs.max.wait.timer", new Long(180000L) },
        // Defer screen saver time = 1 minute (60000L)
        {"mcs.defer.screen.saver.timer", new Long(60000L) },
        {"mcs.item.cursor.height", new Integer(5)},
        
        //
        // Voice Over
        //
        {"wireless.provider.populating.page.instruction.text", "Select \"Switch automatically\" to allow your Kindle to choose the best wireless provider automatically (default)."},
        {"mcs.connected.sound", "connected"},
        {"mcs.not.connected.sound", "not connected"},
        {"mcs.2g.sound", "two g"},
        {"mcs.3g.sound", "three g"},
        {"mcs.edge.sound", "edge"},
        {"mcs.3gplus.sound", "three g plus"},
        {"mcs.scanning.view.sound", "MCS Scanning View"},
        {"mcs.populating.view.sound", "MCS Populating View"},
        {"mcs.pause.sound", ", "},
        {"mcs.util.get.default.button", new Integer(1)},
        
        //
        // List layout
        //
        {"mcs.table.row.height.default", new Integer(64)},    //gb carrier selection background row height
        {"mcs.footer.bar.x", new Integer(0)}, //right (x offset) for footer bar
        {"mcs.list.item.font.draw.color", Colors.f}, //Draw color of carrier's list items
        {"mcs.list.item.cursor.erase.color", Colors.K}, //Erase RGB of carrier's list item cursor
        //Prompt format for the carrier's list item, {0}=label(bold), {1}=text(regular), {2}=sound(hidden)
        {"mcs.list.item.prompt.format", "{0}, {1}, {2}"},
        {"mcs.list.item.access.default.sound", ""},
        {"mcs.list.item.carrier.scan", "Carrier Scan"},
        {"mcs.populating.view.screen.cursor.x", new Integer(60)},  //listItemSelectable screen cursor	
    };

    /**
     * Always returns the same shared array, so changing its elements changes what every later
     * lookup sees.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
