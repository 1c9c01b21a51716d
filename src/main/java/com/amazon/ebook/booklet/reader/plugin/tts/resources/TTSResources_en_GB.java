/*
 * Holds the British English resources for the text-to-speech controls: menu text, colours, fonts,
 * option lists, image paths, alert messages and layout sizes, all stored as key-value pairs in the
 * inherited CONTENTS_DEFAULT table. The values are of mixed types (String, Color, Integer, int and
 * String arrays, EmptyBorder), so code reading a key must cast to the type stored here. The three
 * resolution-named tables are set to empty arrays, so this class adds no resolution-specific
 * entries.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

import javax.swing.border.EmptyBorder;

public class TTSResources_en_GB extends KindleResourceBundle
{
  /**
   * Every size is passed through the inherited pixVal with a float argument, then boxed as an
   * Integer or used as an EmptyBorder inset before it is stored.
   */
  public TTSResources_en_GB()
  {
    // FontCache.getInstance() is called twice while this array is built, so both fonts are fetched
    // when the bundle is constructed, not when their keys are read. The display lists pair with
    // the int lists by position: Female with 0 and Male with 1; Slower, Default and Faster with 1,
    // 2 and 3. EmptyBorder takes top, left, bottom, right, so tts.panel.border pads only the
    // bottom by pixVal(4.42F), tts.tune.panel.border pads only the top, and
    // tts.volume.panel.border pads only the two sides.
    this.CONTENTS_DEFAULT = new Object[][] { { "tts.turnon.menu.text", "Turn On Text-to-Speech" }, { "tts.turnoff.menu.text", "Turn Off Text-to-Speech" }, { "tts.foreground.color", Color.BLACK }, { "tts.background.color", KindleColor.GRAY_02 }, { "tts.options.button.font", FontCache.getInstance().getFont("dialog", 1, 10) }, { "tts.options.button.show.label", "Show Options" }, { "tts.options.button.hide.label", "Hide Options" }, { "tts.tune.toggle.voice", "Voice" }, { "tts.tune.toggle.rate", "Rate" }, { "tts.tune.separator.color", KindleColor.GRAY_04 }, { "tts.speaking.voice.label", "Speaking Voice:" }, { "tts.speaking.voice.default", new Integer(0) }, { "tts.speaking.voice.display.list", new String[] { "Female", "Male" } }, { "tts.speaking.voice.list", new int[] { 0, 1 } }, { "tts.speaking.rate.label", "Speech Rate:" }, { "tts.speaking.rate.default", new Integer(1) }, { "tts.speaking.rate.display.list", new String[] { "Slower", "Default", "Faster" } }, { "tts.speaking.rate.list", new int[] { 1, 2, 3 } }, { "tts.volume.play.img", "resources/play.png" }, { "tts.volume.play.active.img", "resources/play_active.png" }, { "tts.volume.pause.img", "resources/pause.png" }, { "tts.volume.pause.active.img", "resources/pause_active.png" }, { "tts.volume.quieter.img", "resources/quieter.png" }, { "tts.volume.quieter.active.img", "resources/quieter_active.png" }, { "tts.volume.louder.img", "resources/louder.png" }, { "tts.volume.louder.active.img", "resources/louder_active.png" }, { "tts.volume.off.img", "resources/off.png" }, { "tts.volume.off.active.img", "resources/off_active.png" }, { "tts.volume.off.text", "Off" }, { "tts.volume.off.font", FontCache.getInstance().getFont("SansSerif", 1, 9) }, { "tts.alert.dialog.title", "Text-to-Speech Alert" }, { "tts.unknown.error.msg", "Text-to-Speech encountered an unexpected error. If the problem persists, please restart your Kindle from Menu in Settings." }, { "tts.unknown.error.log.dnt", "TTSUnknownError" }, { "tts.no.text.msg", "There isn\u02bct any more text to read in this item. Text-to-Speech is now exiting." }, { "tts.no.text.log.dnt", "TTSNoMoreTextToRead" }, { "tts.ttsd.error.msg", "Text-to-Speech encountered an error. Please restart your Kindle from Menu in Settings. If the problem persists, contact Kindle Customer Service at http://www.amazon.com/devicesupport" }, { "tts.ttsd.error.log.dnt", "TTEncounteredError" }, { "tts.panel.gap", new Integer(pixVal(3.4F)) }, { "tts.separator.top.thickness", new Integer(pixVal(0.34F)) }, { "tts.separator.bottom.thickness", new Integer(pixVal(0.68F)) }, { "tts.panel.border", new EmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(4.42F), pixVal(0.0F)) }, { "tts.tune.panel.border", new EmptyBorder(pixVal(4.42F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)) }, { "tts.button.panel.border", new EmptyBorder(pixVal(1.36F), pixVal(1.36F), pixVal(1.36F), pixVal(1.36F)) }, { "tts.options.button.border", new EmptyBorder(pixVal(6.79F), pixVal(0.0F), pixVal(6.79F), pixVal(0.0F)) }, { "tts.volume.panel.border", new EmptyBorder(pixVal(0.0F), pixVal(8.49F), pixVal(0.0F), pixVal(8.49F)) }, { "tts.voice.border", new EmptyBorder(pixVal(8.49F), pixVal(12.91F), pixVal(0.0F), pixVal(12.91F)) }, { "tts.rate.border", new EmptyBorder(pixVal(0.0F), pixVal(12.91F), pixVal(0.0F), pixVal(12.91F)) }, { "tts.volume.slider.width", new Integer(pixVal(211.25F)) } };
    // Each resolution-named table gets an empty array rather than null.
    this.CONTENTS_600x800_167 = new Object[0][];

    this.CONTENTS_758x1024_212 = new Object[0][];

    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
