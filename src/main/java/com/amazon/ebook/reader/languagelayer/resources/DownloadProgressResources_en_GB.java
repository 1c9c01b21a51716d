/*
 * Holds the British English titles, messages, button labels, bounds, fonts and borders for three
 * Word Wise download dialogs: download failed, Aeroplane Mode and Wi-Fi required. It also holds a
 * title and message for a memory-full notice. Each of the three dialogs has the same seven keys
 * under its own prefix (title, text, bounds, text.font, text.border, closebutton and an action
 * button), which keeps their structure parallel.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DownloadProgressResources_en_GB extends KindleResourceBundle {
    public DownloadProgressResources_en_GB() {
        // All three dialog rectangles start at 0, 0 and share a width of 223.94. The Wi-Fi dialog
        // is 121.9 high against 101.9 for the other two, 20 more before pixVal. Each text border
        // pads 9.72 on all four sides. The memory-full notice has only a title and text here, with
        // no bounds, font, border or buttons. Close labels are in mixed case, while the action
        // labels RETRY, TURN OFF and CONNECT are upper case.
        this.CONTENTS_DEFAULT = new Object[][]{
                {"lowmemory.dialog.title", "Memory is Full"},
                {"lowmemory.dialog.text", "Word Wise cannot be downloaded for this book because your Kindle doesn\u02bct have enough free memory. You can make more Kindle memory available by removing content from Home."},
                {"downloadpaused.dialog.title", "Download Failed"},
                {"downloadpaused.dialog.text", "There was an error downloading Word Wise for this book. Would you like to try downloading again?"},
                {"downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(101.9f))},
                {"downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
                {"downloadpaused.dialog.closebutton", "Close"},
                {"downloadpaused.dialog.retrybutton", "RETRY"},
                {"airplanemode.dialog.title", "Aeroplane Mode"},
                {"airplanemode.dialog.text", "Word Wise cannot be downloaded for this book because Aeroplane Mode is turned on. Would you like to turn off Aeroplane Mode and resume downloading?"},
                {"airplanemode.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(101.9f))},
                {"airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
                {"airplanemode.dialog.closebutton", "Close"},
                {"airplanemode.dialog.offbutton", "TURN OFF"},
                {"wifi.dialog.title", "Wi-Fi Required"},
                {"wifi.dialog.text", "A free update required to enable Word Wise cannot be downloaded without a Wi-Fi connection. Would you like to join a Wi-Fi network to continue the download?"},
                {"wifi.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(121.9f))},
                {"wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f))},
                {"wifi.dialog.closebutton", "Close"},
                {"wifi.dialog.connectbutton", "CONNECT"}
        };
        // The resolution-named tables are set to empty arrays, leaving CONTENTS_DEFAULT as the
        // only table this bundle fills.
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
