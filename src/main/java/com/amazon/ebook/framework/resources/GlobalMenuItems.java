/*
 * Supplies the English text of the global menu entries, the reset and shipping-mode messages, the
 * command-line prefix symbols, and the screen-rotation labels, image file names and header, all
 * looked up by key through ListResourceBundle. Every value is a String, so callers can use
 * getString for any key.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class GlobalMenuItems extends ListResourceBundle
{

    /**
     * Keys are matched exactly as spelled, including sove.for.later.body. Each of the four
     * rotation orientations has an imagename, a disabled imagename whose file name ends in b, and
     * a spoken entry, so a new orientation needs all three. The trailing comma after the last row
     * is legal in a Java array initializer.
     */
    final static Object[][] contents = {
        
            {"store.body", "Shop in Kindle Store"},

            {"settings.body", "Settings"},

            {"view.special.offers.body", "View Special Offers"},

            {"exp.body", "Experimental"},

            {"reset.body", "Reset"},

            {"factory.reset.body", "Reset to Factory Defaults"},

            {"factory.reset.confirm.body", "You are about to reset your Kindle to factory defaults, which will remove all dictionaries and downloaded or transferred content from the device. You will still be able to download archived items. Do you wish to continue?"},
            
            {"shipping.mode.failed.alert", "Error 2: Dictionaries missing. Cannot enter shipping mode."},
            
            {"shpm.battery.optimal.msg", "Error 3: Battery Level is not within the optimal range for Shipping Mode."},  
            
            // command line prefix symbols
            {"command.line.public.symbol", "@"},
            {"command.line.semiprivate.symbol", ";"},
            {"command.line.private.symbol", "~"},
                    
            {"search.body", "Search"},
            
            {"check.body","Sync & Check for Items"},
            
            {"home.body", "Home"},

            {"sove.for.later.body", "\"Save for Later\" Items"},
  
            {"lock.rotation", "locked"},
            
            {"unlock.rotation", "unlocked"},
            
            {"rotation.auto", "auto"},

            {"rotation.landscape", "landscape"},

            {"rotation.portrait", "portrait"},

            {"rotation.landscape.imagename", "ScrnRotate_Icon_Landscpe1.gif"},
           
            {"rotation.portrait.imagename", "ScrnRotate_Icon_Portrait1.gif"},
            
            {"rotation.invlandscape.imagename", "ScrnRotate_Icon_Landscpe2.gif"},
           
            {"rotation.invportrait.imagename", "ScrnRotate_Icon_Portrait2.gif"},
            
            {"rotation.landscape.disabled.imagename", "ScrnRotate_Icon_Landscpe1b.gif"},
           
            {"rotation.portrait.disabled.imagename", "ScrnRotate_Icon_Portrait1b.gif"},
            
            {"rotation.invlandscape.disabled.imagename", "ScrnRotate_Icon_Landscpe2b.gif"},
           
            {"rotation.invportrait.disabled.imagename", "ScrnRotate_Icon_Portrait2b.gif"},
            
            {"rotation.landscape.spoken", "landscape"},

            {"rotation.portrait.spoken", "portrait"},
            
            {"rotation.invlandscape.spoken", "inverted landscape"},
           
            {"rotation.invportrait.spoken", "inverted portrait"},
            
            // for headers
            {"rotation.header", "Screen Rotation"},
            
    };
    
    /**
     * ListResourceBundle calls this on its first lookup and copies the pairs into its own table,
     * so a bundle that is already loaded does not see later edits to the array.
     */
    public Object[][] getContents() {
        return contents;
    }
}
