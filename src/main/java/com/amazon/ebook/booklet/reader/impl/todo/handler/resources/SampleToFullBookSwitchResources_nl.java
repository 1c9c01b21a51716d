/*
 * Holds the Dutch values for the notice shown after switching from a sample to the full book: its
 * message, font, timings, colours and geometry. The constructor fills the inherited default table
 * with key-value rows and sets the three resolution tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Extends KindleResourceBundle rather than the KindleResourceBundle2 base used by the Go To dialog
 * bundle, and defines nothing beyond its constructor.
 */
public class SampleToFullBookSwitchResources_nl
    extends KindleResourceBundle
{

    /**
     * The three display times are Long values in milliseconds; for example, 3000 keeps the notice
     * on screen for three seconds. The bundle's consumer must read them as Long, not Integer.
     */
    public SampleToFullBookSwitchResources_nl()
    {
        // The message uses the "dialog" font, plain, at size 8. Of the size values, height.offset
        // is a fixed 1, while yLoc and height.gap both come from pixVal(1.02f) and width from
        // pixVal(135.85f). The shadow border thickness is pixVal(1.70f), and the colours are black
        // for the border and white for the background.
        this.CONTENTS_DEFAULT = new Object[][] {
              {
                "notification.dialog.reading.text",
                "Je leest nu de volledige titel."
              }, 
             
              {
                "notification.dialog.text.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)
              }, 
             
              {
                "notification.dialog.display.time",
                Long.valueOf(3000)
              }, 
              {
                  "notification.dialog.display.reading.text.delay.time", 
                  Long.valueOf(3000)
              },
             
              {
                "notification.dialog.display.delay.time",
                Long.valueOf(1000)
              }, 
             
              {
                "notification.dialog.border.color",
                KindleColor.BLACK
              }, 
             
              {
                "notification.dialog.background.color",
                KindleColor.WHITE
              },
             
              {
                "notification.dialog.height.offset",
                Integer.valueOf(1)
              },
             
              {
                "notification.dialog.yLoc",
                Integer.valueOf(pixVal(1.02f))
              },
             
              {
                "notification.dialog.height.gap",
                Integer.valueOf(pixVal(1.02f))
              },             
              
              {
                "notification.dialog.width",
                Integer.valueOf(pixVal(135.85f))
              },             
              
              {
                "notification.dialog.shadow.border.thickness",
                Integer.valueOf(pixVal(1.70f))
              }             
        };
        // The per-resolution tables are empty, so all screen sizes use the default values above.
        this.CONTENTS_600x800_167 = new Object[][] {
        };
        
        // Left empty like the 600x800 table.
        this.CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Also empty, so no resolution overrides any notification value.
        this.CONTENTS_1072x1448_300 = new Object[][] {
        };

    }

}
