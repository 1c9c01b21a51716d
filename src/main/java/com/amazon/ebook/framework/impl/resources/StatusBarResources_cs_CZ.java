/*
 * Supplies the Czech status bar's fonts, colors, image file names, sizes and pixel positions, plus
 * a time format and a free-storage pattern. Most images come as a pair of keys: the file name
 * under one key and its Dimension under the same key with .dim appended, so code that draws an
 * icon reads both. Every value is created when the class initializes. That step calls FontProvider
 * and DateFormat and reads the Colors and UIImageFactory constants. If any of them throws, class
 * initialization fails and the bundle cannot be loaded.
 */
package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Dimension;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the cs_CZ locale. Keys it lacks are searched in a
 * parent bundle if one is present.
 */
public class StatusBarResources_cs_CZ extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup to fill its key table. If a key were
     * listed twice, the later pair would replace the earlier one in that table.
     */
    protected Object[][] getContents()
    {
        // The array is static and package-private, so the same objects are also reachable by other
        // classes in the package without a bundle lookup. Use getObject for every non-String value
        // here, since getString casts and throws ClassCastException on Integer, Dimension, font or
        // format values.
        return contents;
    }

    /**
     * The clock format comes from getTimeInstance(SHORT) with no locale argument, so it follows
     * the JVM default locale at load time, not cs_CZ. The Dimension objects are mutable and
     * shared, so a caller that changes width or height alters them for all later readers. Signal
     * strength uses wan.on.icon.0 through wan.on.icon.5; any other index finds no key here. The
     * mb.free pattern is a String, so the caller builds the MessageFormat. Its integer style
     * rounds half to even: 12.5 gives 12 MB volných, 13.5 gives 14 MB volných.
     */
    static final Object[][] contents =
    {
        { "default.system.bar.font",                                       FontProvider.getInstance().getFont( 277 ) },
        { "default.system.bar.color.foreground",                           Colors.I },
        { "default.system.bar.color.highlight",                            Colors.C },
        { "default.delay",                                          new Integer( 400 ) },
        { "clock.date.format",                                  DateFormat.getTimeInstance( DateFormat.SHORT )},
        { "clock.font",                                              FontProvider.getInstance().getFont( 277 )},
        { "clock.pos.y",                                            new Integer( 29 ) },
        { "clock.padding.left",                                     new Integer( 20 ) },
        { "clock.padding.right",                                    new Integer( 20 ) },
        { "asset.wan.icon.blank",                                               "3G_Blank.gif",},
        { "asset.wan.icon.blank.dim",                                           new Dimension( 24, 24 ) },
        { "asset.wan.icon.fullspeed.inactive.cdma",                              "Home_Icon_3G1.gif",},
        { "asset.wan.icon.fullspeed.inactive.cdma.dim",                          new Dimension(24,24) },
        { "asset.wan.icon.fullspeed.inactive.gsm",                              "Home_Icon_3G1.gif",},
        { "asset.wan.icon.fullspeed.inactive.gsm.dim",                          new Dimension(24,24) },
        { "asset.wan.icon.fullspeed.active.cdma",                               "Home_Icon_3G2.gif",},
        { "asset.wan.icon.fullspeed.active.cdma.dim",                           new Dimension(24,24) },
        { "asset.wan.icon.fullspeed.active.gsm",                               "Home_Icon_3G2.gif",},
        { "asset.wan.icon.fullspeed.active.gsm.dim",                            new Dimension(24,24) },
        { "asset.wan.icon.fallback.inactive.cdma",                              "Home_Icon_1X1.gif",},
        { "asset.wan.icon.fallback.inactive.cdma.dim",                          new Dimension(24,24) },
        { "asset.wan.icon.fallback.inactive.gsm",                              "Home_Icon_edge1.gif",},
        { "asset.wan.icon.fallback.inactive.gsm.dim",                           new Dimension(24,24) },
        { "asset.wan.icon.fallback.active.cdma",                               "Home_Icon_1X2.gif",},
        { "asset.wan.icon.fallback.active.cdma.dim",                            new Dimension(24,24) },
        { "asset.wan.icon.fallback.active.gsm",                                "Home_Icon_edge2.gif",},
        { "asset.wan.icon.fallback.active.gsm.dim",                             new Dimension(24,24) },
        { "asset.wan.icon.fallback2.inactive.cdma",                              "Home_Icon_1X1.gif",},
        { "asset.wan.icon.fallback2.inactive.cdma.dim",                          new Dimension(24,24) },
        { "asset.wan.icon.fallback2.inactive.gsm",                              "Home_Icon_gprs1.gif",},
        { "asset.wan.icon.fallback2.inactive.gsm.dim",                          new Dimension(24,24) },
        { "asset.wan.icon.fallback2.active.cdma",                               "Home_Icon_1X2.gif",},
        { "asset.wan.icon.fallback2.active.cdma.dim",                           new Dimension(24,24) },
        { "asset.wan.icon.fallback2.active.gsm",                               "Home_Icon_gprs2.gif",},
        { "asset.wan.icon.fallback2.active.gsm.dim",                            new Dimension(24,24) },
        { "wan.signal.unknown.icon","Home_Icon_SignalUnknown.gif" },
        { "wan.signal.unknown.icon.dim", UIImageFactory.GENERAL_MENU_BAR_WIRELESS_UNKNOWN_DIM },
        { "wan.off.icon","Home_Icon_Signal0.gif" },
        { "wan.off.icon.dim", UIImageFactory.GENERAL_MENU_BAR_WIRELESS_OFF_INDICATOR_DIM },
        { "wan.on.icon.0","Home_Icon_Signal1.gif" },
        { "wan.on.icon.1","Home_Icon_Signal2.gif" },
        { "wan.on.icon.2","Home_Icon_Signal3.gif" },
        { "wan.on.icon.3","Home_Icon_Signal4.gif" },
        { "wan.on.icon.4","Home_Icon_Signal5.gif" },
        { "wan.on.icon.5","Home_Icon_Signal6.gif" },

        { "wifi.connected.icon","icon_wifi.gif" },
        { "wifi.connected.icon.dim", new Dimension( 24, 24 ) },
        
        { "parental.on.icon","icon_parental_lock.png" },
        { "parental.on.icon.dim", new Dimension( 24, 24 ) },
        
        { "airplane.on.icon","icon_air_plane.png" },
        { "airplane.on.icon.dim", new Dimension( 24, 24 ) },
        
        { "status.box.y",                                           new Integer( 6 ) },
        { "status.box.x",                                           new Integer( 40 ) },
        
        { "mb.free.pattern", "{0,number,integer} MB volných" },
                
        { "header.height",                                          new Integer( 40 )},
        { "battery.font",                                           FontProvider.getInstance().getFont(275)},
        { "battery.margin",                                         new Integer( 40 ) },

        { "battery.text.spacing",                                   new Integer( 5 ) },
        { "signal.battery.spacing",                                 new Integer( 8 ) },
        { "battery.fill.tile",                                      "Home_Icon_BatteryLevelGraphic.gif" },
        { "battery.fill.tile.dim",                                  UIImageFactory.GENERAL_MENU_BAR_BATTERY_TILE_DIM },
        { "charged.battery.icon","Home_Icon_BatteryCharging.gif" },
        { "charged.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_CHARGED_BATTERY_INDICATOR_DIM },
        { "low.battery.icon","Home_Icon_BatteryWarning.gif" },
        { "low.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_LOW_BATTERY_INDICATOR_DIM },
        { "empty.battery.icon","Home_Icon_Battery.gif" },
        { "empty.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_EMPTY_BATTERY_INDICATOR_DIM },
        { "unknown.battery.icon","Home_Icon_QuestionMark.gif" },
        { "unknown.battery.icon.dim", UIImageFactory.GENERAL_MENU_BAR_UNKNOWN_BATTERY_INDICATOR_DIM },
        { "download.bar","Status_DownloadingBar.gif" },
        { "download.bar.dim", new Dimension( 345, 26 ) },

        { "activity.blank.icon","DownloadingIcon_Blank.gif" },
        { "activity.blank.icon.dim", UIImageFactory.ACTIVITY_BLANK_DIM },
        
        { "activity.sequence", UIImageFactory.ACTIVITY_ANIMATION },
        { "activity.sequence.dim", UIImageFactory.ACTIVITY_DIM },

        { "system.bar.cap.left", "TopBar_LeftCap.gif" },
        { "system.bar.cap.left.dim", UIImageFactory.SYSTEM_BAR_LEFT_CAP_DIM },
        { "system.bar.cap.right", "TopBar_RightCap.gif" },
        { "system.bar.cap.right.dim", UIImageFactory.SYSTEM_BAR_RIGHT_CAP_DIM },
        { "system.bar.texture", "TopBar_MidTexture.gif" },
        { "system.bar.texture.dim", UIImageFactory.SYSTEM_BAR_TEXTURE_DIM },
        { "title.x",                                                new Integer( 40 ) },
        { "title.y",                                                new Integer( 29 ) },
        { "activity.x",                                             new Integer( 8 ) },
        { "activity.y",                                             new Integer( 8 ) },
        { "status.text.baseline",                                   new Integer( 27 ) },
        { "icon.top.margin",                                        new Integer( 9 ) },
        { "pill.margin",                                            new Integer( 30 ) },
        { "pill.y",                                                 new Integer( 8 ) },
        { "storage.x",                                              new Integer( 40 ) },
        { "storage.y",                                              new Integer( 29 ) },
        { "status.y",                                               new Integer( 25 ) },
        { "storage.text.spacing",                                   new Integer( 6 ) },
        { "activity.signal.spacing",                                new Integer( 8 ) },
        { "activity.status.spacing",                                new Integer( 8 ) },
        { "text.right.margin", new Integer( -160 ) },
    };
}
