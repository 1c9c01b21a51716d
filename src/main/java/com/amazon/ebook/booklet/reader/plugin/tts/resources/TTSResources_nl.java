/*
 * Supplies the Dutch resources for text-to-speech. It holds menu labels, colors and fonts for the
 * control panel, and the labels and values for the voice and speaking-rate choices. It also holds
 * image paths for the play, pause, volume and off buttons, the alert dialog's error messages with
 * their log identifiers, and the pixel sizes and borders for the panels. Everything goes into the
 * default table when the constructor runs, and the three resolution-specific tables get zero rows.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 *  This class provides resources for the Text-To-Speech feature.
 */
public class TTSResources_nl extends KindleResourceBundle
{
  /** Constructor */
  public TTSResources_nl()
  {
    // Each display list matches its value list in length: two voices and three rates. The defaults
    // are Integers 0 and 1. Image entries are relative path strings, not loaded icons. The log.dnt
    // entries stay fixed identifiers beside the translated messages. The ttsd message is joined
    // from literals at compile time, so every piece but the last ends with a space to keep words
    // apart. EmptyBorder takes top, left, bottom, right: the panel border pads only the bottom,
    // the tune panel only the top, and the button panel all sides equally.
    CONTENTS_DEFAULT =
      new Object[][]
      {
        /* Menu item text */
        { "tts.turnon.menu.text", "Tekst-naar-spraak inschakelen" },
        { "tts.turnoff.menu.text", "Tekst-naar-spraak uitschakelen" },

        /* TTS Control Buttons Part */
        { "tts.foreground.color", Color.BLACK },
        { "tts.background.color", KindleColor.GRAY_02 },

        { "tts.options.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },
        { "tts.options.button.show.label", "Opties tonen" },
        { "tts.options.button.hide.label", "Opties verbergen" },

        /* Voice / Rate Buttons Part */
        { "tts.tune.toggle.voice", "Stem" },
        { "tts.tune.toggle.rate", "Beoordelen" },

        /* TTS Tune Part pref values */
        { "tts.tune.separator.color", KindleColor.GRAY_04 },
        { "tts.speaking.voice.label", "Spreekstem:" },
        { "tts.speaking.voice.default", new Integer( 0 ) },
        { "tts.speaking.voice.display.list", new String[] { "Vrouwelijk", "Mannelijk" } },
        { "tts.speaking.voice.list", new int[] { 0, 1 } },
        { "tts.speaking.rate.label", "Spreeksnelheid:" },
        { "tts.speaking.rate.default", new Integer( 1 ) },
        { "tts.speaking.rate.display.list", new String[] { "Langzamer", "Standaard", "Sneller" } },
        { "tts.speaking.rate.list", new int[] { 1, 2, 3 } },
        
        /* Volume Part part */
        
        { "tts.volume.play.img", "resources/play.png" },
        { "tts.volume.play.active.img", "resources/play_active.png" },
        
        { "tts.volume.pause.img", "resources/pause.png" },
        { "tts.volume.pause.active.img", "resources/pause_active.png" },
        
        { "tts.volume.quieter.img", "resources/quieter.png" },
        { "tts.volume.quieter.active.img", "resources/quieter_active.png" },
        
        { "tts.volume.louder.img", "resources/louder.png" },
        { "tts.volume.louder.active.img", "resources/louder_active.png" },
        
        { "tts.volume.off.img", "resources/off.png" },
        { "tts.volume.off.active.img", "resources/off_active.png" },
        
        { "tts.volume.off.text","\uF819" },
        { "tts.volume.off.font", FontCache.getInstance().getFont( "SansSerif", Font.BOLD, 9 ) },

        { "tts.alert.dialog.title", "Tekst-naar-spraak-waarschuwing" },

        /* UnknownError type */
        { "tts.unknown.error.msg",
          "Er is een onverwachte fout opgetreden voor Tekst-naar-spraak. Start je Kindle opnieuw op via het menu Instellingen als het probleem zich blijft voordoen." },
        { "tts.unknown.error.log.dnt", "TTSUnknownError" },

        /* No TextInfo error type */
        { "tts.no.text.msg",
          "Er is geen tekst meer om te lezen in dit item. Text-naar-spraak wordt nu afgesloten." },
        { "tts.no.text.log.dnt", "TTSNoMoreTextToRead" },

        /* TTSD according error type */
        { "tts.ttsd.error.msg",
          "Er is een onverwachte fout opgetreden voor Tekst-naar-spraak. " +
          "Start je Kindle opnieuw op via het menu Instellingen. Neem contact op met " +
          "de klantenservice van Kindle op http://www.amazon.com/devicesupport als het probleem zich blijft voordoen." },
        { "tts.ttsd.error.log.dnt", "TTEncounteredError" },

        // Panel gap.
        { "tts.panel.gap", new Integer( pixVal( 3.4000f ) ) },

        // Separator thickness.
        { "tts.separator.top.thickness", new Integer( pixVal( 0.3400f ) ) },
        { "tts.separator.bottom.thickness", new Integer( pixVal( 0.6800f ) ) },

        // Panel border.
        { "tts.panel.border",
          new EmptyBorder(
          pixVal( 0.0000f ), pixVal( 0.0000f ), pixVal( 4.4200f ), pixVal( 0.0000f ) ) },

        { "tts.tune.panel.border",
          new EmptyBorder(
          pixVal( 4.4200f ), pixVal( 0.0000f ), pixVal( 0.0000f ), pixVal( 0.0000f ) ) },

        { "tts.button.panel.border",
          new EmptyBorder(
          pixVal( 1.3600f ), pixVal( 1.3600f ), pixVal( 1.3600f ), pixVal( 1.3600f ) ) },

        { "tts.options.button.border",
          new EmptyBorder(
          pixVal( 6.7900f ), pixVal( 0.0000f ), pixVal( 6.7900f ), pixVal( 0.0000f ) ) },

        { "tts.volume.panel.border",
          new EmptyBorder(
          pixVal( 0.0000f ), pixVal( 8.4900f ), pixVal( 0.0000f ), pixVal( 8.4900f ) ) },

        { "tts.voice.border",
          new EmptyBorder(
          pixVal( 8.4900f ), pixVal( 12.9100f ), pixVal( 0.0000f ), pixVal( 12.9100f ) ) },

        { "tts.rate.border",
          new EmptyBorder(
          pixVal( 0.0000f ), pixVal( 12.9100f ), pixVal( 0.0000f ), pixVal( 12.9100f ) ) },

        // Volume slider width.
        { "tts.volume.slider.width", new Integer( pixVal( 211.2500f ) ) }
      };
    
    // These are zero-row arrays, so no entry is defined per screen resolution here. The pixVal
    // values in the default table are the only sizes this class supplies.
    CONTENTS_600x800_167 = new Object[ 0 ][];
    CONTENTS_758x1024_212 = new Object[ 0 ][];
    CONTENTS_1072x1448_300 = new Object[ 0 ][];
  }
}
