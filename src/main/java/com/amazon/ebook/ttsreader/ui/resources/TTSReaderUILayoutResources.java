/*
 * Supplies the layout values for a text-to-speech player UI as a class-based resource bundle with
 * dotted string keys, covering a compact mini player and a full player with portrait and landscape
 * variants. getResourceBundle loads one shared instance through ResourceBundle.getBundle, which
 * runs the public constructor. The constructor fills CONTENTS_DEFAULT with borders, icons, fonts,
 * sizes, slider ranges and GridBagConstraints, with most sizes passed through pixVal, and fills
 * CONTENTS_600x800_167 with two popup dialog heights. Both tables are inherited fields of
 * KindleResourceBundle2, and looking up keys in them is left to that class.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.NumberFormat;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;

/**
 * Resource bundle for interface layout / graphic elements
 */
public class TTSReaderUILayoutResources extends KindleResourceBundle2 {

    /**
     * This must stay equal to this class's fully qualified name, because getBundle locates the
     * class-based bundle through it. Renaming or moving the class without updating this string
     * breaks the lookup.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources";
    /**
     * This stays null until the first getResourceBundle call, and after that it is never
     * reassigned.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Returns the singleton instance of this bundle.
     *
     * @return ResourceBundle
     */
    public static synchronized ResourceBundle getResourceBundle() {
        // The method is synchronized, so concurrent first callers cannot load the bundle twice or
        // see a half-set field.
        if (resourceBundle == null) {
            // The base name is resolved for the default locale at the first call only. Later calls
            // return this cached instance even if the default locale changes. getBundle throws
            // MissingResourceException if no bundle with this name can be found.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        // Callers get a plain ResourceBundle and must cast each value to the type stored under its
        // key. For example, getObject("full.player.position.slider.max.value") yields an Integer
        // of 100, "sleep.timer.dialog.timers" yields the shared int[] {0, 15, 30, 60, 90}, and a
        // spinner key yields a String path. The keys are the only link between this table and the
        // UI code that reads it, so renaming a key here leaves any reader that still uses the old
        // spelling unable to find its value.
        return resourceBundle;
    }

    /**
     * ResourceBundle.getBundle creates class-based bundles through their public no-argument
     * constructor, so this constructor must remain public and take no parameters.
     */
    public TTSReaderUILayoutResources() {
        // Every value in this table is built once, when the constructor runs. That includes each
        // pixVal result, icon load and font lookup, so the sizes are fixed at that moment. The
        // progress spinner entries differ from the other images: they are stored as plain path
        // strings without a leading slash, not as icons, so whoever reads them must load the
        // images. The sleep timer entry is a single int[] instance, so a caller that changes its
        // elements changes it for every later reader of this bundle.
        CONTENTS_DEFAULT = new Object[][] {
                // Mini player
                // @formatter:off
                { "mini.player.left.panel.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(11.52f), pixVal(0f), pixVal(2.40f)) },
                { "mini.player.center.panel.download.success.border", BorderFactory.createEmptyBorder(pixVal(4.56f), pixVal(3.36f), pixVal(0f), pixVal(0f)) },
                { "mini.player.center.panel.default.border", BorderFactory.createEmptyBorder(pixVal(4.56f), pixVal(2.40f), pixVal(0f), pixVal(0f)) },
                { "mini.player.title.label.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0.72f), pixVal(0f)) },

                { "mini.player.clicktolistening.chrome.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/headphones.png") },
                { "mini.player.clicktolistening.chrome.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/headphones_invert.png") },
                { "mini.player.seekbackward.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_back_30.png") },
                { "mini.player.seekbackward.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_back_30_invert.png") },
                { "mini.player.seekbackward.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_back_30_disabled.png") },
                { "mini.player.play.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_play.png") },
                { "mini.player.play.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_play_invert.png") },
                { "mini.player.play.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_play_disabled.png") },
                { "mini.player.pause.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_pause.png") },
                { "mini.player.pause.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_pause_invert.png") },
                { "mini.player.pause.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/miniplayer_pause_disabled.png") },
                { "mini.player.extend.view.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_up.png") },
                { "mini.player.extend.view.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_up_invert.png") },
                { "mini.player.extend.view.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_up_disabled.png") },
                { "mini.player.close.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/close.png") },
                { "mini.player.close.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/close_invert.png") },
                { "mini.player.close.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/close_disabled.png") },
                { "mini.player.download.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/download.png") },
                { "mini.player.download.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/download_invert.png") },
                { "mini.player.download.error.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/error.png") },
                { "mini.player.seek.backward.button.right.strut", new Integer(pixVal(4.80f)) },
                { "mini.player.play.button.right.strut", new Integer(pixVal(10.08f)) },
                { "mini.player.button.underline.thickness", new Integer(pixVal(0.48f)) },
                { "mini.player.underline.button.border", BorderFactory.createEmptyBorder(pixVal(0.72f), pixVal(0f), pixVal(0.72f), pixVal(0f)) },

                { "mini.player.top.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "mini.player.bottom.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

                // Progress Spinner
                { "progress.spinner.loading.spinner.image.0", "com/amazon/kindle/ttsreader/assets/download_spinner_1.png" },
                { "progress.spinner.loading.spinner.image.1", "com/amazon/kindle/ttsreader/assets/download_spinner_2.png" },
                { "progress.spinner.loading.spinner.image.2", "com/amazon/kindle/ttsreader/assets/download_spinner_3.png" },
                { "progress.spinner.loading.spinner.image.3", "com/amazon/kindle/ttsreader/assets/download_spinner_4.png" },

                // Full player
                { "full.player.top.panel.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(14.88f), pixVal(0f), pixVal(0f)) },
                { "full.player.chapter.panel.border", BorderFactory.createEmptyBorder(pixVal(9.60f), pixVal(11.04f), pixVal(0f), pixVal(11.04f)) },
                { "full.player.chapter.panel.landscape.border", BorderFactory.createEmptyBorder(pixVal(4.80f), pixVal(14.88f), pixVal(0f), pixVal(14.88f)) },
                { "full.player.progress.panel.border", BorderFactory.createEmptyBorder(pixVal(3.36f), pixVal(11.04f), pixVal(0f), pixVal(11.04f)) },
                { "full.player.progress.panel.landscape.border", BorderFactory.createEmptyBorder(pixVal(3.36f), pixVal(14.88f), pixVal(0f), pixVal(14.88f)) },
                { "full.player.position.slider.border", BorderFactory.createEmptyBorder(pixVal(9.60f), pixVal(14.88f), pixVal(7.20f), pixVal(14.88f)) },
                { "full.player.position.slider.landscape.border", BorderFactory.createEmptyBorder(pixVal(8.16f), pixVal(26.64f), pixVal(0f), pixVal(26.64f)) },
                { "full.player.buttons.panel.border", BorderFactory.createEmptyBorder(pixVal(7.20f), pixVal(0f), pixVal(0f), pixVal(0f)) },
                { "full.player.buttons.panel.landscape.border", BorderFactory.createEmptyBorder(pixVal(5.76f), pixVal(0f), pixVal(7.20f), pixVal(0f)) },
                { "full.player.selection.panel.border", BorderFactory.createEmptyBorder(pixVal(9.60f), pixVal(11.04f), pixVal(0f), pixVal(11.04f)) },
                { "full.player.selection.panel.landscape.border", BorderFactory.createEmptyBorder(pixVal(7.20f), pixVal(14.88f), pixVal(0f), pixVal(14.88f)) },
                { "full.player.volume.and.bt.panel.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(11.04f), pixVal(0f), pixVal(11.04f)) },
                { "full.player.volume.and.bt.panel.landscape.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(14.88f), pixVal(0f), pixVal(14.88f)) },
                { "full.player.volume.slider.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0.96f), pixVal(0f), pixVal(0.96f)) },
                { "full.player.bluetooth.panel.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(0f)) },
                { "full.player.bluetooth.panel.landscape.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(4.80f), pixVal(0f), pixVal(0f)) },

                { "full.player.top.panel.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "full.player.top.panel.bottom.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "full.player.chapter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "full.player.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
                { "full.player.reading.speed.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "full.player.sleep.timer.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "full.player.bluetooth.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

                { "full.player.seekbackward.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_back_30.png") },
                { "full.player.seekbackward.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_back_30_invert.png") },
                { "full.player.seekbackward.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_back_30_disabled.png") },
                { "full.player.seekforward.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_forward_30.png") },
                { "full.player.seekforward.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_forward_30_invert.png") },
                { "full.player.seekforward.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_forward_30_disabled.png") },
                { "full.player.play.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_play.png") },
                { "full.player.play.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_play_invert.png") },
                { "full.player.play.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_play_disabled.png") },
                { "full.player.pause.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_pause.png") },
                { "full.player.pause.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_pause_invert.png") },
                { "full.player.pause.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/full_player_pause_disabled.png") },

                { "full.player.volume.down.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/player_volume_down.png") },
                { "full.player.volume.down.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/player_volume_down_invert.png") },
                { "full.player.volume.down.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/player_volume_down_disabled.png") },
                { "full.player.volume.up.button.image", createImageIcon("/com/amazon/kindle/ttsreader/assets/player_volume_up.png") },
                { "full.player.volume.up.button.image.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/player_volume_up_invert.png") },
                { "full.player.volume.up.button.image.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/player_volume_up_disabled.png") },

                { "full.player.chapter.left.button.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/skip_back.png") },
                { "full.player.chapter.left.button.icon.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/skip_back_invert.png") },
                { "full.player.chapter.left.button.icon.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/skip_back_disabled.png") },
                { "full.player.chapter.right.button.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/skip_forward.png") },
                { "full.player.chapter.right.button.icon.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/skip_forward_invert.png") },
                { "full.player.chapter.right.button.icon.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/skip_forward_disabled.png") },

                { "full.player.scrubber.chrome.progress.separator", new String(" | ") },

                { "full.player.right.arrow.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_right.png") },
                { "full.player.right.arrow.xor.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_right_invert.png") },
                { "full.player.right.arrow.disabled.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_right_disabled.png") },
                { "full.player.pack.up.icon", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_down.png") },
                { "full.player.pack.up.icon.active", createImageIcon("/com/amazon/kindle/ttsreader/assets/chevron_down_invert.png") },
                { "full.player.chapter.button.left.right.struct", new Integer(pixVal(6.72f)) },
                { "full.player.play.pause.button.left.right.struct", new Integer(pixVal(18.72f)) },

                { "full.player.button.underline.thickness", new Integer(pixVal(0.48f)) },
                { "full.player.selection.panel.separator.landscape.size", new Dimension(pixVal(0.68f), pixVal(24f)) },
                { "full.player.extra.button.separator.size", new Dimension(pixVal(0.68f), pixVal(26.88f)) },
                { "full.player.sleep.time.panel.size", new Dimension(pixVal(0f), pixVal(0f)) },
                { "full.player.sleep.time.panel.landscape.size", new Dimension(pixVal(158.64f), pixVal(26.88f)) },
                { "full.player.bluetooth.button.size", new Dimension(pixVal(235.20f), pixVal(26.88f)) },
                { "full.player.bluetooth.button.landscape.size", new Dimension(pixVal(127.20f), pixVal(26.88f)) },

                { "full.player.position.slider.min.value", new Integer(0) },
                { "full.player.position.slider.max.value", new Integer(100) },
                { "full.player.volume.slider.min.value", new Integer(0) },
                { "full.player.volume.slider.max.value", new Integer(100) },

                { "full.player.primary.title.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                        pixVal(4.08f), pixVal(0.0f), pixVal(1.44f), pixVal(0.0f)), 0, 0) },
                { "full.player.reading.status.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 0, 0, 0), 0, 0) },
                { "full.player.top.panel.separator.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
                        0, 0, 0), 0, 0) },
                { "full.player.close.button.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
                        0, 0), 0, 0) },

                { "full.player.reading.speed.title.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },
                { "full.player.reading.speed.status.label.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, pixVal(2.88f)), 0, 0) },
                { "full.player.reading.speed.select.button.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },

                { "full.player.sleep.title.label.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
                        0, 0, 0), 0, 0) },
                { "full.player.sleep.status.label.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
                        0, 0, pixVal(2.88f)), 0, 0) },
                { "full.player.sleep.select.button.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 0, 0, 0), 0, 0) },

                { "full.player.reading.speed.panel.size", new Dimension(pixVal(235.20f), pixVal(26.88f)) },
                { "full.player.reading.speed.panel.landscape.size", new Dimension(pixVal(153.12f), pixVal(26.88f)) },
                { "full.player.reading.speed.panel.landscape.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },
                { "full.player.selection.panel.separator.landscape.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(pixVal(0.0f), pixVal(2.52f), pixVal(0.0f), pixVal(7.8f)), 0, 0) },
                { "full.player.sleep.time.panel.separator.landscape.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },

                { "full.player.reading.speed.panel.portrait.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },
                { "full.player.selection.panel.separator.portrait.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },
                { "full.player.sleep.time.panel.separator.portrait.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },

                { "full.player.volume.bt.panel.separator.portrait.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },
                { "full.player.volume.bt.panel.separator.landscape.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0) },
                { "full.player.volume.panel.landscape.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                        pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.56f)), 0, 0) },
                { "full.player.bluetooth.button.landscape.constraints", KindleSwingUtilities.createGridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 0, 0, 0), 0, 0) },

                { "full.player.volume.panel.portrait.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,
                        0, 0, 0), 0, 0) },
                { "full.player.bluetooth.button.portrait.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 0, 0, 0), 0, 0) },

                { "full.player.position.slider.circlediameter", new Integer(pixVal(15.36f)) },
                { "full.player.position.slider.slideheight", new Integer(pixVal(5.28f)) },
                { "full.player.volume.slider.circlediameter", new Integer(pixVal(11.52f)) },
                { "full.player.volume.slider.slideheight", new Integer(pixVal(3.76f)) },

                { "full.player.reader.progressbar.percentage", NumberFormat.getPercentInstance() },

                { "image.check.default", createImageIcon("/com/amazon/kindle/ttsreader/assets/check_default.png") },
                { "image.check.pressed", createImageIcon("/com/amazon/kindle/ttsreader/assets/check_pressed.png") },
                { "image.check.disabled", createImageIcon("/com/amazon/kindle/ttsreader/assets/check_disabled.png") },

                { "narration.speed.and.sleep.timer.popup.dialogs.portrait.height",  new Integer(pixVal(277.70f)) },
                { "narration.speed.and.sleep.timer.popup.dialogs.landscape.height", new Integer(pixVal(197.05f)) },

                { "list.row.separator.thickness", new Integer(2) },
                { "list.row.separator.color", new Color(187, 187, 187) },
                { "list.row.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

                { "sleep.timer.dialog.timers", new int[] { 0, 15, 30, 60, 90} },
                { "jitt.anchor.offset", new Integer(pixVal(11.28f)) } // @formatter:on
        };
        // This table holds only two keys, and both also appear in CONTENTS_DEFAULT. It gives them
        // slightly larger values, for example 279.81 instead of 277.70 for the portrait dialog
        // height. A key here must be spelled exactly like its counterpart in the default table to
        // correspond to it.
        CONTENTS_600x800_167 = new Object[][] {
                // Full player dialogs
                // @formatter:off
                { "narration.speed.and.sleep.timer.popup.dialogs.portrait.height",  new Integer(pixVal(279.81f)) },
                { "narration.speed.and.sleep.timer.popup.dialogs.landscape.height", new Integer(pixVal(198.33f)) } // @formatter:on
        };

    }

}
