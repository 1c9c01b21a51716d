/*
 * Supplies English accessibility strings for the text-to-speech player controls as key and text
 * pairs, and lazily loads one shared ResourceBundle under this class's own name. Entries whose
 * keys end in "format" hold a {0} placeholder for a value such as seconds, volume, position, speed
 * or a timer setting.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderA11yResources extends KindleResourceBundle2 {
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderA11yResources";
    /**
     * Stays null until the first getResourceBundle call, then caches the loaded bundle for all
     * later calls.
     */
    private static ResourceBundle bundle = null;

    /**
     * Synchronized so that concurrent first calls cannot each load a bundle, and every caller
     * receives the same instance.
     */
    public synchronized static ResourceBundle getResourceBundle() {
        if (bundle == null) {
            // Uses the default locale; getBundle throws MissingResourceException if no bundle of
            // this name can be found.
            bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return bundle;
    }

    public TTSReaderA11yResources() {
        // Each row pairs a lookup key with its text, and callers find entries by these exact key
        // strings.
        CONTENTS_DEFAULT = new Object[][] { 
          { "tts.label", "Text-to-Speech" },
          { "pause.label", "Pause" },
          { "play.label", "Play" },
          { "close.label", "Close" },
          { "forward.label", "Jump forward 30 seconds" },
          { "rewind.label", "Jump back 30 seconds" },
          { "more.tts.options.label", "More Text-to-Speech options" },
          { "full.player.jump.back.accessibility.text.format", "Jump back {0} seconds" },
          { "full.player.jump.forward.accessibility.text.format", "Jump forward {0} seconds" },
          { "full.player.slider.accessibility.current.volume.text.format", "Current volume {0}" },
          { "full.player.slider.accessibility.current.position.text.format", "Current position {0}" },
          { "full.player.sleep.timer.selection.button.accessibility.text", "Select sleep timer." },
          { "full.player.reading.speed.selection.button.accessibility.text", "Select reading speed." },
          { "full.player.previous.chapter.button.accessibility.text", "Previous chapter." },
          { "full.player.next.chapter.button.accessibility.text", "Next chapter" },
          { "full.player.play.button.accessibility.text", "Play" },
          { "full.player.pause.button.accessibility.text", "Pause" },
          { "full.player.close.button.accessibility.text", "Close" },
          { "narration.speed.row.accessibility.text.format", "Narration speed {0}" },
          { "sleep.timer.row.accessibility.text.format", "Sleep timer {0}" }
        };
      }
}
