/*
 * British English UI text for the text-to-speech reader, covering voice package download states in
 * the mini player, a low-storage dialog, full player labels, the sleep timer, an onboarding
 * tutorial and Bluetooth status. The constructor fills the inherited CONTENTS_DEFAULT table with
 * key/value rows, and a static accessor loads a bundle under this class's own name once and keeps
 * it for later calls.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_en_GB extends KindleResourceBundle2 {
    /**
     * The base name is this class's fully qualified name, so ResourceBundle.getBundle can resolve
     * it to this class through the standard class-based bundle lookup.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_en_GB";
    /**
     * Shared by every instance and null until the first getResourceBundle call succeeds.
     */
    private static ResourceBundle resourceBundle;
    
    public TTSReaderUIResources_en_GB() {
        super();
        
        // Each row is a key followed by its value. Every value is a String except the dialog
        // button labels, which are a two-element String array. Indexed placeholders such as {0}
        // and {1} are left in the text to be filled in by callers.
        this.CONTENTS_DEFAULT = new Object[][] {
            { "text.to.speech",                           "Text-to-Speech"                                          },
            { "mini.player.title.label.error.text",       "Error with downloading",                                 },
            { "mini.player.download.button.default.text", "Tap to download voice package",                          },
            { "mini.player.download.button.retry.text",   "Tap to retry",                                           },
			{ "mini.player.download.button.cancel.text", "Tap to cancel",                                         },
            { "mini.player.download.queued.text",         "Download queued",                                        },
            { "mini.player.download.connection.required.text",             "Connection Required",                                        },
            { "mini.player.download.insufficient.space.text",              "Insufficient Space",                                         },
            { "mini.player.download.progress.format",                      "Downloading {0}MB/{1}MB",                                    },
            { "mini.player.download.installing.text",                      "Installing",                                                 },
            { "mini.player.download.installing.hint.text",                 "Installation may take a couple of minutes.",                 },
            { "mini.player.download.consistency.check.text",               "Verifying voice file",                                       },
            { "mini.player.download.consistency.check.hint.text",          "This may take around 1 minute.",                             },

            { "insufficient.space.dialog.message.template",                        "Text-to-Speech voice package requires {0}MB of storage, but to ensure optimal download and installation we recommend {1}MB. Please remove items from your device storage to continue downloading." },
            { "insufficient.space.dialog.cancel.labels",                           new String[] {"CANCEL", "SETTINGS"},                         },
            		
            // Full Player
            { "full.player.reading.speed.label.text",      "Reading Speed",                                         },
            { "full.player.sleep.timer.label.text",        "Sleep timer",                                   },
            { "full.player.no.bluetooth.connect.text", "No Bluetooth connected",                        },
            
            {"time.format.minutes.format", "{0} min"},

            {"sleep.timer.off", "Off"},
            
            { "sleep.timer.dialog.title",                  "Sleep timer",                                           },
            { "narration.speed.dialog.title",              "Reading Speed",                                         }, 	
            
            // TTS JIT onboarding tutorial text
            { "jit.tutorial.description", "You can now listen to your Kindle books by pairing a Bluetooth headset/speaker and downloading a voice pack.", },
            
            //Bluetooth Device
            { "bluetooth.device.off", "Bluetooth is off",                                                            },
            { "bluetooth.device.no.connected", "No Bluetooth connected",                                             },
            { "bluetooth.device.connected.format", "Connected to {0}",                                                }

        };
    }
    
    /**
     * Synchronized so that concurrent first calls cannot both see null and load the bundle twice.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        // If getBundle throws MissingResourceException, the field stays null and the next call
        // tries the lookup again.
        if (resourceBundle == null) {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }
}
