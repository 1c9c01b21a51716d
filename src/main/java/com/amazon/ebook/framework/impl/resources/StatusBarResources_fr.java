/*
 * French settings for the status bar: fonts, colors, integer positions and spacings, and image
 * assets, all served by key from one static table that getContents returns. Most images are named
 * by a file name under one key and sized under the same key with .dim appended. That size is given
 * either as a Dimension or as a UIImageFactory constant. The fonts come from the FontProvider
 * singleton and the clock format from DateFormat. Both are built once when the class initializes,
 * so every lookup returns the same objects.
 */
package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Dimension;
import java.util.ListResourceBundle;

/**
 * Loaded when a French status-bar bundle is requested. Any key missing here falls back to a less
 * specific bundle of the same base name if one exists; a key found nowhere makes getObject throw
 * MissingResourceException.
 */
public class StatusBarResources_fr extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it first needs its lookup table and copies the rows into
     * it. A row with a null key or value therefore fails with NullPointerException on the first
     * lookup, not when the class loads.
     */
    @Override
    protected Object[][] getContents() {
        // The same array is returned each time, not a copy, so editing it at run time would alter
        // every bundle instance of this class that loads later.
        return contents;
    }

    /**
     * clock.date.format is built with the JVM's default format locale at class initialization, not
     * with French. All callers share this one DateFormat instance, although DateFormat is not
     * synchronized. mb.free.pattern is a MessageFormat pattern string: 512 gives "512 Mo
     * disponibles", and the integer style rounds 511.6 to 512. The six signal levels wan.on.icon.0
     * to .5 have no .dim entries. Full-speed CDMA and GSM use the same files, while both fallback
     * levels share the CDMA files but differ for GSM. activity.sequence holds a UIImageFactory
     * value rather than a file name.
     */
    static final Object[][] contents = {
            //Set key name and value in the bundle

            { "default.system.bar.font", FontProvider.getInstance().getFont( 277 ) },
            { "default.system.bar.color.foreground", Colors.I },
            { "default.system.bar.color.highlight", Colors.C },
            { "default.delay", new Integer( 400 ) },

            // status bar items
            { "clock.date.format", java.text.DateFormat.getTimeInstance( java.text.DateFormat.SHORT ) },
            { "clock.font", FontProvider.getInstance().getFont( 277 ) },
            { "clock.pos.y", new Integer( 29 ) },
            { "clock.padding.left", new Integer( 20 ) },
            { "clock.padding.right", new Integer( 20 ) },

            { "asset.wan.icon.blank", "3G_Blank.gif" },
            { "asset.wan.icon.blank.dim", new Dimension(24, 24) },

            // wan assets for full speed inactive
            { "asset.wan.icon.fullspeed.inactive.cdma", "Home_Icon_3G1.gif" },
            { "asset.wan.icon.fullspeed.inactive.cdma.dim", new Dimension(24, 24) },
            { "asset.wan.icon.fullspeed.inactive.gsm", "Home_Icon_3G1.gif" },
            { "asset.wan.icon.fullspeed.inactive.gsm.dim", new Dimension(24, 24) },

            // wan assets for full speed active
            { "asset.wan.icon.fullspeed.active.cdma", "Home_Icon_3G2.gif" },
            { "asset.wan.icon.fullspeed.active.cdma.dim", new Dimension(24, 24) },
            { "asset.wan.icon.fullspeed.active.gsm", "Home_Icon_3G2.gif" },
            { "asset.wan.icon.fullspeed.active.gsm.dim", new Dimension(24, 24) },

            // wan assets for fallback inactive
            { "asset.wan.icon.fallback.inactive.cdma", "Home_Icon_1X1.gif" },
            { "asset.wan.icon.fallback.inactive.cdma.dim", new Dimension(24, 24) },
            { "asset.wan.icon.fallback.inactive.gsm", "Home_Icon_edge1.gif" },
            { "asset.wan.icon.fallback.inactive.gsm.dim", new Dimension(24, 24) },

            // wan assets for fallback active
            { "asset.wan.icon.fallback.active.cdma", "Home_Icon_1X2.gif" },
            { "asset.wan.icon.fallback.active.cdma.dim", new Dimension(24, 24) },
            { "asset.wan.icon.fallback.active.gsm", "Home_Icon_edge2.gif" },
            { "asset.wan.icon.fallback.active.gsm.dim", new Dimension(24, 24) },

            // wan assets for fallback2 inactive
            { "asset.wan.icon.fallback2.inactive.cdma", "Home_Icon_1X1.gif" },
            { "asset.wan.icon.fallback2.inactive.cdma.dim", new Dimension(24, 24) },
            { "asset.wan.icon.fallback2.inactive.gsm", "Home_Icon_gprs1.gif" },
            { "asset.wan.icon.fallback2.inactive.gsm.dim", new Dimension(24, 24) },

            // wan assets for fallback2 active
            { "asset.wan.icon.fallback2.active.cdma", "Home_Icon_1X2.gif" },
            { "asset.wan.icon.fallback2.active.cdma.dim", new Dimension(24, 24) },
            { "asset.wan.icon.fallback2.active.gsm", "Home_Icon_gprs2.gif" },
            { "asset.wan.icon.fallback2.active.gsm.dim", new Dimension(24, 24) },

            // signal strength icons
            { "wan.signal.unknown.icon", "Home_Icon_SignalUnknown.gif" },
            { "wan.signal.unknown.icon.dim", UIImageFactory.GENERAL_MENU_BAR_WIRELESS_UNKNOWN_DIM },
            { "wan.off.icon", "Home_Icon_Signal0.gif" },
            { "wan.off.icon.dim", UIImageFactory.GENERAL_MENU_BAR_WIRELESS_OFF_INDICATOR_DIM },
            { "wan.on.icon.0", "Home_Icon_Signal1.gif" },
            { "wan.on.icon.1", "Home_Icon_Signal2.gif" },
            { "wan.on.icon.2", "Home_Icon_Signal3.gif" },
            { "wan.on.icon.3", "Home_Icon_Signal4.gif" },
            { "wan.on.icon.4", "Home_Icon_Signal5.gif" },
            { "wan.on.icon.5", "Home_Icon_Signal6.gif" },

            { "wifi.connected.icon", "icon_wifi.gif" },
            { "wifi.connected.icon.dim", new Dimension( 24, 24 ) },

            { "parental.on.icon", "icon_parental_lock.png" },
            { "parental.on.icon.dim", new Dimension( 24, 24 ) },

            { "airplane.on.icon", "icon_air_plane.png" },
            { "airplane.on.icon.dim", new Dimension( 24, 24 ) },

            { "status.box.y", new Integer( 6 ) },
            { "status.box.x", new Integer( 40 ) },

            // pattern for megabytes free
            { "mb.free.pattern", "{0,number,integer} Mo disponibles" },

            { "header.height", new Integer( 40 ) },

            { "battery.font", FontProvider.getInstance().getFont( 275 ) },
            { "battery.margin", new Integer( 40 ) },
            { "battery.text.spacing", new Integer( 5 ) },
            { "signal.battery.spacing", new Integer( 8 ) },

            // battery icons
            { "battery.fill.tile", "Home_Icon_BatteryLevelGraphic.gif" },
            { "battery.fill.tile.dim", UIImageFactory.GENERAL_MENU_BAR_BATTERY_TILE_DIM },

            { "charged.battery.icon", "Home_Icon_BatteryCharging.gif" },
            { "charged.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_CHARGED_BATTERY_INDICATOR_DIM },

            { "low.battery.icon", "Home_Icon_BatteryWarning.gif" },
            { "low.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_LOW_BATTERY_INDICATOR_DIM },

            { "empty.battery.icon", "Home_Icon_Battery.gif" },
            { "empty.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_EMPTY_BATTERY_INDICATOR_DIM },

            { "unknown.battery.icon", "Home_Icon_QuestionMark.gif" },
            { "unknown.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_UNKNOWN_BATTERY_INDICATOR_DIM },

            { "download.bar", "Status_DownloadingBar.gif" },
            { "download.bar.dim", new Dimension(345,26) },

            // 'Blank' item as placeholder
            // for activity animation.
            { "activity.blank.icon", "DownloadingIcon_Blank.gif" },
            { "activity.blank.icon.dim", UIImageFactory.ACTIVITY_BLANK_DIM },
            { "activity.sequence", UIImageFactory.ACTIVITY_ANIMATION },
            { "activity.sequence.dim", UIImageFactory.ACTIVITY_DIM },

            { "system.bar.cap.left", "TopBar_LeftCap.gif" },
            { "system.bar.cap.left.dim", UIImageFactory.SYSTEM_BAR_LEFT_CAP_DIM },
            { "system.bar.cap.right", "TopBar_RightCap.gif" },
            { "system.bar.cap.right.dim", UIImageFactory.SYSTEM_BAR_RIGHT_CAP_DIM },
            { "system.bar.texture", "TopBar_MidTexture.gif" },
            { "system.bar.texture.dim", UIImageFactory.SYSTEM_BAR_TEXTURE_DIM },

            { "title.x", new Integer( 40 ) },
            { "title.y", new Integer( 29 ) },
            { "activity.x", new Integer( 8 ) },
            { "activity.y", new Integer( 8 ) },

            { "status.text.baseline", new Integer( 27 ) },
            { "icon.top.margin", new Integer( 9 ) },
            { "pill.margin", new Integer( 30 ) },
            { "pill.y", new Integer( 8 ) },
            { "storage.x", new Integer( 40 ) },
            { "storage.y", new Integer( 29 ) },
            { "status.y", new Integer( 25 ) },

            { "storage.text.spacing", new Integer(6) },
            { "activity.signal.spacing", new Integer(8) },
            { "activity.status.spacing", new Integer(8) },
            { "text.right.margin", new Integer(-160)},
    };
}
