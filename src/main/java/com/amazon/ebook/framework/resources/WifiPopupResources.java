/*
 * Holds, as one key/value table read through java.util.ResourceBundle, the sizes, margins, message
 * texts, fonts and colors used to draw a Wi-Fi network chooser popup and its password,
 * new-network, failure, sign-in and WPS prompts. Callers fetch an entry by its string key, and the
 * bundle builds its own lookup map from the table that getContents returns. Sizes are boxed
 * Integer values and texts are String. Font and color entries are objects made or read when the
 * class is first loaded, so every bundle instance hands out the same ones.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its fully qualified name as a base name, and a
 * locale subclass named with a suffix such as _de would fall back to it for keys it lacks. Looking
 * up a key absent here and in any parent throws MissingResourceException. getString casts to
 * String, so calling it on an Integer size or a font entry throws ClassCastException; those
 * entries have to be read with getObject and cast.
 */
public class WifiPopupResources extends ListResourceBundle {
    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a new one. ListResourceBundle reads it when
        // it first builds its lookup map: a null key or value there throws NullPointerException,
        // and for a repeated key the later row replaces the earlier one. The map keeps the
        // references from the array, so each lookup of a font or color key returns the object that
        // was made at class load.
        return contents;
    }

    /**
     * Each row is a key followed by its value. Portrait and landscape share the 550 width, since
     * no landscape width key exists: portrait spans x 25 to 575 and y 88 to 712, landscape x 125
     * to 675 and y 48 to 544. Both overlay widths are 538, which is 12 less than the popup.
     * Placeholders such as {0} and {1} are left for callers to fill, for example Page {0} of {1}.
     * Error texts are keyed by text.error plus a code, 101 to 113 and 201 to 207 with no 108, and
     * each ends in a newline. The FontProvider calls run during class initialization, so an
     * exception there stops the class from loading.
     */
    static final Object[][] contents = { 
        //background :: wireless manager gui
        { "dim.width",                  new Integer (550)     },  //width of the popup
        { "dim.height",                 new Integer (624)     },  //height of the popup
        { "dim.x",                      new Integer (25)      },  //x of the popup
        { "dim.y",                      new Integer (88)      },  //y of  the popup
        { "dim.landscape.height",       new Integer (496)     },  
        { "dim.landscape.x",            new Integer (125)     },
        { "dim.landscape.y",            new Integer (48)      },
        
        { "dim.net.height",             new Integer (64)      },
        { "dim.net.effectiveHeight",    new Integer (36)      },  //actual text height
        { "dim.overlay.width",          new Integer (538)     },
        
        { "action.item.cursor.height",  new Integer(4)        },
        
        { "margin.left",                new Integer (20)      },
        { "margin.right",               new Integer (22)      },
        { "margin.top",                 new Integer (36)      },
        { "margin.body.top",            new Integer (80)      },
        { "margin.line.top",            new Integer (10)      },
        { "margin.lock",                new Integer (23)      },
        { "margin.name",                new Integer (60)      },   
        { "margin.requireWifiText",     new Integer (13)      },
        
        { "margin.landscape.newNetworkPromptBottomMargin", new Integer(145) },
        { "margin.landscape.PasswordPromptBottomMargin", new Integer(205)},
        { "margin.landscape.wpsPasswordPromptBottomMargin", new Integer(80)},
        { "margin.landscape.wpsPasswordPromptBottom", new Integer(40)},
        
        { "text.connect",               "connect"                                       },
        { "text.disconnect",            "forget"                                     },
        { "text.connecting",            "connecting..."                                       },
        { "text.newNetwork",            "enter other Wi-Fi network"                           },
        { "text.rescanning",            "scanning..."                                         },
        { "text.rescanLink",            "rescan"                                              },
        { "text.secureNetwork.accessible",    "secure"                                        },
        { "text.openNetwork.accessible",    "open"                                        },
        { "text.connectionRequired",    "A Wi-Fi connection is required to complete this task. Connect to a Wi-Fi network or try again later."},
        { "text.button.advanced",       "advanced"                                            },
        { "message.enterPassword",      "Enter Wi-Fi password for {0}:"                       },
        { "message.hidePassword",       "hide"                                                },
        { "message.showPassword",       "show"                                                },
        { "message.password",           "Password:"                                           },
        { "message.unableToConnectHeader",     "Unable to Connect to Wi-Fi Network\n\n"                  },
        { "message.unableToConnect",           "Your Kindle is unable to connect to the Wi-Fi network "  +
                "\"{0}\". "                                                             },
        { "message.manuallyEnterSettingsUnsecure", "Would you like to try again or " +
                                               "manually set up this network?"          },
        { "message.manuallyEnterSettingsSecure", "Would you like to enter the password " +
                                                 "again or manually set up this network?"},
        { "message.availableNetworks",        "Wi-Fi Networks: {0}"        },
        { "message.pageNumber",               "Page {0} of {1}"              },

        { "font.title",                 FontProvider.getInstance().getFontWithFlags(
        		277, true, true)},
        { "font.wifiRequiredText",      FontProvider.getInstance().getFont(19)},
        { "font.networkName",          FontProvider.getInstance().getFontWithFlags(
    		277, true, true)},
        { "font.action",                FontProvider.getInstance().getFontWithFlags(
        		273, true, true)}, 
        { "font.newNetworkLinkFont",    FontProvider.getInstance().getFontWithFlags(
				273, true, true)},
        { "font.hidePassword",          FontProvider.getInstance().getFontWithFlags(
				17, true, true)},
        { "font.action.connecting",     FontProvider.getInstance().getFontWithFlags(
				785, true, true)},
        { "font.pageNumber",            FontProvider.getInstance().getFont(17)},
        
        { "color.connecting",           Colors.CONNECTING_COLOR   },

        { "enter.new.wifi.network.overlay.header", "Enter other Wi-Fi network" },
        { "enter.new.wifi.network.overlay.ssid.label", "Network name:" },
        { "enter.new.wifi.network.overlay.password.label", "Password:" },
        { "enter.new.wifi.network.overlay.left.margin", new Integer(20) },
        { "enter.new.wifi.network.overlay.right.margin", new Integer(20) },
        { "enter.new.wifi.network.overlay.top.margin", new Integer(20) },
        { "enter.new.wifi.network.overlay.line.spacing", new Integer(20) },
        { "enter.new.wifi.network.overlay.height" , new Integer(150) },
        { "enter.new.wifi.network.label.font", FontProvider.getInstance().getFont(275) },
        { "enter.new.wifi.network.header.font", FontProvider.getInstance().getFont(277) },
        { "enter.new.wifi.network.field.font", FontProvider.getInstance().getFont(275) },
        { "text.field.y.offset.from.lable.y", new Integer(5)},
        
        { "button.enter.network.info.text", "set up network" },
        { "button.enter.password.again.text", "enter password again" },
        { "button.enter.try.again.text", "try again" },

        { "captive.title", "Sign-in required" },
        { "captive.msg", "The Wi-Fi network you are connecting to requires you to " +
            "sign in before accessing the Internet.\n\n" + 
            "Do you wish to go to Web Browser to sign in?" },
        { "captive.button.text", "go to browser" },

        { "new.network.widget.action.overlay.width", new Integer(538) },

        // Standard Wi-Fi error messages.
        { "text.error.101",   "The password you entered is incorrect or invalid.\n" },
        { "text.error.102",   "There is no Wi-Fi Profile configured for this network.\n" },
        { "text.error.103",   "Wi-Fi network connection failed.\n" },
        { "text.error.104",   "Wi-Fi is not available right now. If the problem persists, please restart your device.\n" },
        { "text.error.105",   "Wi-Fi is not available right now. If the problem persists, please restart your device.\n" },
        { "text.error.106",   "Local network connection failed.\n" },
        { "text.error.107",   "Internet connection failed.\n" },
        { "text.error.109",   "WPS connection failed.\n" },
        { "text.error.110",   "WPS connection failed. Try entering the password again.\n" },
        { "text.error.111",   "Invalid Configuration.\n" },
        { "text.error.112",   "The security type you entered does not match the security type of the Wi-Fi network you are trying to connect to.\n" },
        { "text.error.113",   "Access point rejected connection request. MAC filtering might be on.\n" },

        // Network configuration error messages
        { "text.error.201",   "The name of the Wi-Fi network is too long.\n" },
        { "text.error.202",   "The password you entered is incorrect or invalid.\n"},
        { "text.error.203",   "Enterprise Wi-Fi networks are not supported on Kindle. Try connecting " + 
                              "to another network. If you have issues connecting your Kindle to Wi-Fi, " +
                              "you can find help at www.help-site.example/support\n" },
        { "text.error.204",   "The password you entered is longer than allowed by the Wi-Fi network. Try " +
                              "entering the password again. If you have issues connecting your Kindle " +
                              "to Wi-Fi, you can find help at www.help-site.example/support\n" },
        { "text.error.205",   "The password you entered is missing one or more characters. Try entering " +
                              "the password again. If you have issues connecting your Kindle to Wi-Fi, " +
                              "you can find help at www.help-site.example/support\n" },
        { "text.error.206",   "The security type you entered does not match the security type " +
                              "of the Wi-Fi network you are trying to connect to. If you have issues " +
                              "connecting your Kindle to Wi-Fi, you can find help at www.help-site.example/support\n" },

        { "text.error.207",     "Peer-to-peer Wi-Fi networks are not supported on Kindle. Try " +
                                "connecting to another network. For information about supported " +
                                "wi-fi networks, go to www.help-site.example/support\n" },

        { "text.msg.unsupportedNetwork", "Unsupported Wi-Fi network\n\nEnterprise or peer-to-peer Wi-Fi networks " + 
								"are not supported. Try connecting to another network." },		
		
		{ "text.msg.managewifi.disabled.message", "This Kindle is a managed device and cannot modify Wi-Fi " + 
				"settings. Please contact your system administrator if you have any questions." },

        //wps footer
        {"wps.footer.spacing",         new Integer(20)},
        {"wps.footer.additionalSpacing",         new Integer(15)},
        {"wps.font.footer",            FontProvider.getInstance().getFont(18)},
        {"wps.message.connection", "You can also connect without entering a password. "
        		+ "First, press the WPS button on your wireless router, and then select the WPS setup button above."},
        {"wps.footer.bg.color",       Colors.WPS_FOOTER_BG_COLOR},
        {"wps.footer.fg.color", 		Colors.WPS_FOOTER_FG_COLOR},

   }; 

}
