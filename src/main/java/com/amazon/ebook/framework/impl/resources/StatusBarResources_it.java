package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Dimension;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * StatusBarResources_it is the Resource Bundle for StatusBar Italian locale
 * 
 */
public class StatusBarResources_it extends ListResourceBundle
{

    /** @see ListResourceBundle#getContents() */
    protected Object[][] getContents()
    {
        // This returns the shared static table that ListResourceBundle reads when the bundle is
        // first used.
        return contents;
    }

    /**
     * The constants in this class are located based on string name
     */
    static final Object[][] contents = {
            { "default.system.bar.font", FontProvider.getInstance().getFont( 277 ) }, // DO NOT LOCALIZE
            { "default.system.bar.color.foreground", Colors.I },         // DO NOT LOCALIZE
            { "default.system.bar.color.highlight", Colors.C },     // DO NOT LOCALIZE
            { "default.delay",                      new Integer( 400 ) },   // DO NOT LOCALIZE

            { "clock.date.format",                  DateFormat.getTimeInstance( DateFormat.SHORT ) }, // LOCALIZABLE

            { "clock.font",                         FontProvider.getInstance().getFont( 277 ) }, // LOCALIZABLE

            { "clock.pos.y",                 new Integer( 29 ) },    // DO NOT LOCALIZE
            { "clock.padding.left", new Integer( 20 ) },   
            { "clock.padding.right", new Integer( 20 ) },    

            { "asset.wan.icon.blank", "3G_Blank.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.blank.dim",      new Dimension( 24, 24 ) }, // DO NOT LOCALIZE

            { "asset.wan.icon.fullspeed.inactive.cdma", "Home_Icon_3G1.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.inactive.cdma.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.inactive.gsm", "Home_Icon_3G1.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.inactive.gsm.dim",  new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.active.cdma", "Home_Icon_3G2.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.active.cdma.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.active.gsm", "Home_Icon_3G2.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fullspeed.active.gsm.dim",  new Dimension( 24, 24 ) }, // DO NOT LOCALIZE

            { "asset.wan.icon.fallback.inactive.cdma", "Home_Icon_1X1.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.inactive.cdma.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.inactive.gsm", "Home_Icon_edge1.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.inactive.gsm.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.active.cdma", "Home_Icon_1X2.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.active.cdma.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.active.gsm", "Home_Icon_edge2.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback.active.gsm.dim",  new Dimension( 24, 24 ) }, // DO NOT LOCALIZE

            { "asset.wan.icon.fallback2.inactive.cdma", "Home_Icon_1X1.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.inactive.cdma.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.inactive.gsm", "Home_Icon_gprs1.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.inactive.gsm.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.active.cdma", "Home_Icon_1X2.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.active.cdma.dim", new Dimension( 24, 24 ) }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.active.gsm", "Home_Icon_gprs2.gif" }, // DO NOT LOCALIZE
            { "asset.wan.icon.fallback2.active.gsm.dim",  new Dimension( 24, 24 ) }, // DO NOT LOCALIZE

            { "wan.signal.unknown.icon", "Home_Icon_SignalUnknown.gif" },               // DO NOT
                                                                                                            // LOCALIZE
            { "wan.signal.unknown.icon.dim", UIImageFactory.GENERAL_MENU_BAR_WIRELESS_UNKNOWN_DIM },           // DO
                                                                                                            // NOT
                                                                                                            // LOCALIZE
            { "wan.off.icon", "Home_Icon_Signal0.gif" },                   // DO NOT
                                                                                                            // LOCALIZE
            { "wan.off.icon.dim", UIImageFactory.GENERAL_MENU_BAR_WIRELESS_OFF_INDICATOR_DIM },               // DO NOT
                                                                                                            // LOCALIZE
            { "wan.on.icon.0", "Home_Icon_Signal1.gif" },               // DO NOT LOCALIZE
            { "wan.on.icon.1", "Home_Icon_Signal2.gif" },               // DO NOT LOCALIZE
            { "wan.on.icon.2", "Home_Icon_Signal3.gif" },               // DO NOT LOCALIZE
            { "wan.on.icon.3", "Home_Icon_Signal4.gif" },               // DO NOT LOCALIZE
            { "wan.on.icon.4", "Home_Icon_Signal5.gif" },               // DO NOT LOCALIZE
            { "wan.on.icon.5", "Home_Icon_Signal6.gif" },               // DO NOT LOCALIZE
            
            { "wifi.connected.icon", "icon_wifi.gif" },   // DO NOT LOCALIZE
            { "wifi.connected.icon.dim",        new Dimension( 24, 24 ) },                  // DO NOT LOCALIZE
            { "parental.on.icon", "icon_parental_lock.png" },   // DO NOT LOCALIZE
            { "parental.on.icon.dim",        new Dimension( 24, 24 ) },                  // DO NOT LOCALIZE
            { "airplane.on.icon", "icon_air_plane.png" },   // DO NOT LOCALIZE
            { "airplane.on.icon.dim",        new Dimension( 24, 24 ) },                  // DO NOT LOCALIZE

            // place on status bar
            { "status.box.y",               new Integer( 6 ) },    // DO NOT LOCALIZE
            { "status.box.x",               new Integer( 40 ) },    // DO NOT LOCALIZE
            { "mb.free.pattern", "{0,number,integer} MB liberi" },  // LOCALIZE THIS
            { "header.height",               new Integer( 40 ) },    // DO NOT LOCALIZE

            // battery resources
            { "battery.font",              FontProvider.getInstance().getFont( 275 ) },     // LOCALIZABLE

            //margins
            { "battery.margin", new Integer( 40 ) },        // DO NOT LOCALIZE
            { "battery.text.spacing", new Integer( 5 ) },  // DO NOT LOCALIZE
            { "signal.battery.spacing", new Integer( 8 ) },   // DO NOT LOCALIZE
            
            // the icon to tile for the level fill of the battery
            { "battery.fill.tile", "Home_Icon_BatteryLevelGraphic.gif" },           // DO NOT LOCALIZE
            { "battery.fill.tile.dim", UIImageFactory.GENERAL_MENU_BAR_BATTERY_TILE_DIM },       // DO NOT LOCALIZE
            { "charged.battery.icon", "Home_Icon_BatteryCharging.gif" },   // DO NOT LOCALIZE
            { "charged.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_CHARGED_BATTERY_INDICATOR_DIM },
            { "low.battery.icon", "Home_Icon_BatteryWarning.gif" },          // DO NOT LOCALIZE
            { "low.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_LOW_BATTERY_INDICATOR_DIM },      // DO NOT LOCALIZE
            { "empty.battery.icon", "Home_Icon_Battery.gif" },       // DO NOT LOCALIZE
            { "empty.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_EMPTY_BATTERY_INDICATOR_DIM },     // DO NOT LOCALIZE
            { "unknown.battery.icon", "Home_Icon_QuestionMark.gif" },       // DO NOT LOCALIZE
            { "unknown.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_UNKNOWN_BATTERY_INDICATOR_DIM },   // DO NOT LOCALIZE

            // downloading status bar
            { "download.bar", "Status_DownloadingBar.gif" }, // DO NOT LOCALIZE
            { "download.bar.dim", new Dimension( 345, 26 ) },

            // activity indication dimensions
            { "activity.blank.icon", "DownloadingIcon_Blank.gif" }, // DO NOT LOCALIZE
            { "activity.blank.icon.dim", UIImageFactory.ACTIVITY_BLANK_DIM },

            { "activity.sequence", UIImageFactory.ACTIVITY_ANIMATION },           // DO NOT LOCALIZE
            { "activity.sequence.dim", UIImageFactory.ACTIVITY_DIM },

            // system bar
            { "system.bar.cap.left", "TopBar_LeftCap.gif" },   // DO NOT LOCALIZE
            { "system.bar.cap.left.dim",  UIImageFactory.SYSTEM_BAR_LEFT_CAP_DIM },
            { "system.bar.cap.right", "TopBar_RightCap.gif" },   // DO NOT LOCALIZE
            { "system.bar.cap.right.dim", UIImageFactory.SYSTEM_BAR_RIGHT_CAP_DIM },
            { "system.bar.texture", "TopBar_MidTexture.gif" },   // DO NOT LOCALIZE
            { "system.bar.texture.dim", UIImageFactory.SYSTEM_BAR_TEXTURE_DIM },

            // title location
            { "title.x", new Integer( 40 ) },              // DO NOT LOCALIZE
            { "title.y", new Integer( 29 ) }, // DO NOT LOCALIZE

            // activity location
            { "activity.x", new Integer( 8 ) },            // DO NOT LOCALIZE
            { "activity.y", new Integer( 8 ) },            // DO NOT LOCALIZE

            // layout

            { "status.text.baseline", new Integer( 27 ) },                  // DO NOT LOCALIZE
            { "icon.top.margin", new Integer( 9 ) },                // DO NOT LOCALIZE
            { "pill.margin", new Integer( 30 ) },                   // DO NOT LOCALIZE
            { "pill.y", new Integer( 8 ) },                         // DO NOT LOCALIZE
            { "storage.x", new Integer( 40 ) },                  // DO NOT LOCALIZE
            { "storage.y", new Integer( 29 ) },                       // DO NOT LOCALIZE
            { "status.y", new Integer( 25 ) },                 // DO NOT LOCALIZE
            { "storage.text.spacing", new Integer( 6 ) },         // DO NOT LOCALIZE
            { "activity.signal.spacing", new Integer( 8 ) },       // DO NOT LOCALIZE
            { "activity.status.spacing", new Integer( 8 ) },                  // DO NOT LOCALIZE
            { "text.right.margin", new Integer( -160 ) }                  // DO NOT LOCALIZE
    };

}
