/*
 * Supplies the British English text, colours, fonts, image names and layout numbers for the Kindle
 * setup screens as one key-to-object table. Callers look values up by key through the standard
 * ResourceBundle methods, which read the table that getContents returns. The font entries are
 * created once, when the class initialises, through the FontProvider singleton. Several messages
 * carry {0} or {1} placeholders, and the caller has to fill these in before display.
 */
package com.amazon.ebook.booklet.oobe.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the en_GB locale by its name suffix. Any key
 * missing here is looked up in a parent bundle, if one exists.
 */
public class OOBEResources_en_GB extends ListResourceBundle
 {
   /**
    * Built once in the static initialiser, so both FontProvider calls run at class load and the
    * same font objects are shared by every lookup. Entries are key/value pairs in which each key
    * is a string. Numeric values are boxed Integers, so callers must cast them to Integer rather
    * than to int. The array is package-visible and not defensively copied, so changes made to it
    * through this field would alter what later lookups return.
    */
   static final Object[][] contents = {

      { "setup.draw.color",Colors.f },
      { "setup.clear.color", Colors.K },
      { "setup.gray.color", Colors.l },
      { "setup.header.font", FontProvider.getInstance().getFontWithFlags(279, true, true) },
      { "setup.body.font", FontProvider.getInstance().getFont( 21 ) },
      
      { "setup.wifi.img", "01_LANGUAGE.png" },
      { "setup.registration.img", "02_WiFi.png" },
      { "setup.complete.img", "03_REGISTRATION.png" },
      
      { "setup.line.width", new Integer( 520 ) },
      { "setup.line.spacing", new Integer( 42 ) },
      { "setup.line.spacing.offset", new Integer( 3 ) },
      { "setup.line.left.margin", new Integer( 40 ) },
      { "setup.button.spacing", new Integer( 10 ) },
      { "setup.header.spacing", new Integer( 50 ) },
      
      { "setup.button.fixed.width", new Integer( -1 ) },

      // setup strings
      { "setup.title", "Set Up Kindle" },
      
      // wifi screen
      { "setup.wifi.header", "Welcome to Kindle" },
      { "setup.wifi.body", "In order to buy books and use most features, you need to connect to a Wi-Fi network and register your Kindle.  You can do this in a few short steps.\n" },
      { "setup.wifi.button.connect", "connect to wi-fi" },
      { "setup.wifi.button.skip", "set up later" },

      // wifi skip screen
      { "setup.wifi.skipped.header", "Set Up Later" },
      { "setup.wifi.skipped.skip.button", "set up later" },
      { "setup.wifi.skipped.body", "You can complete setup later by selecting \"Set Up Kindle\" from Home.\nAre you sure you want to skip setup?" },
      { "setup.wifi.skipped.cancel", "cancel" },      
      
      // wifi complete screen
      { "setup.wifi.complete.header", "Wi-Fi Connected" },
      { "setup.wifi.complete.body", "You have successfully set up your Wi-Fi connection and are now connected to {0}.\n\n Click \"register your kindle\" to continue setting up your Kindle." },
      { "setup.wifi.complete.button.next", "register your kindle" },
      { "setup.wifi.error.title", "Cannot connect to Amazon" },
      { "setup.wifi.error.body", "You can register your device later by selecting \"Set Up Kindle\" from Home, or through the Settings page." },

      // setup complete screen
      { "setup.complete.header", "Setup Complete" },
      { "setup.complete.body", "Congratulations, setup is complete.\n\nGet started by browsing the Kindle Store or learn more about how to use your Kindle by reading the Kindle User's Guide. Press the \uf810 button to go to the Home screen and access your Archived Items." },
      { "setup.complete.button.viewguide", "learn more" },
      { "setup.complete.button.shop", "shop in kindle store" },
      
     // setup already complete screen
      { "setup.complete.already.body", "Setup is complete. You can change your Wi-Fi networks or Registration on the Settings page. To access Settings, press {0}, then {1} and select \"Settings\"." },
      { "setup.complete.already.button", "return to home" },      

      // Status update
      { "setup.status.welcome", "Welcome" },
      { "setup.status.wifi", "Wi-Fi" },
      { "setup.status.registration", "Registration" },

      // User guide not found
      { "setup.userguide.error.title", "User Guide is not found" },
      { "setup.userguide.error.body", "The Kindle User's Guide could not be opened because it has been removed from your Kindle. To read it, please go to Archived Items to download it." },
      { "setup.userguide.error.button", "go to home" },

      // wifi off dialog
      { "setup.wifi.off.title", "Wi-Fi connection required" },
      { "setup.wifi.off.message", "Your Kindle is in Aeroplane Mode. To turn off Aeroplane Mode and connect to a Wi-Fi network, select connect." },
      { "setup.wifi.off.cancel", "close" },      
      { "setup.wifi.off.connect", "connect" }, 

      // Loading message
      { "setup.loading.message", "Now opening Set Up Kindle, please wait..." },
      { "setup.loading.margin", new Integer(40) },
      { "setup.loading.font", FontProvider.getInstance().getFontWithFlags(791, true, true) }
      };

   /**
    * ListResourceBundle calls this on the first lookup and loads the pairs into its own map. If a
    * key appeared twice, only one of its values would remain in that map.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy.
      return contents;
   }
}
