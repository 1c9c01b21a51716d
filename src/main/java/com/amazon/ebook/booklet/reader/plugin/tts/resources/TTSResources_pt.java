/*
 * Supplies the Portuguese text-to-speech panel resources as key/value rows: menu and button
 * labels, colors, fonts, icon paths, voice and rate choices, alert and error messages, and layout
 * sizes. Every row is built once in the constructor, so each new bundle gets its own Color
 * lookups, FontCache fonts and EmptyBorder objects. The keys and order match TTSResources_it, and
 * only the user-facing strings differ in content. Sizes are passed through pixVal, which the base
 * bundle supplies, before being boxed or used in borders. The three resolution tables are set to
 * empty arrays, so all layouts read from CONTENTS_DEFAULT.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Portuguese resources for the text-to-speech panel: menu labels, colors, fonts, icon paths, voice
 * and rate choices, error messages and layout sizes.
 */
public class TTSResources_pt extends KindleResourceBundle
{
    /**
     * All tables are filled in the constructor, so every new instance builds fresh Color, Font and
     * EmptyBorder objects.
     */
    public TTSResources_pt()
    {
	CONTENTS_DEFAULT = new Object[][]{
		{"tts.turnon.menu.text", "Ligar o conversor de texto para fala"},
            	{"tts.turnoff.menu.text", "Desligar o conversor de texto para fala"},

            	{"tts.foreground.color", Color.BLACK},
	            {"tts.background.color", KindleColor.GRAY_02},

	            {"tts.options.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
	            {"tts.options.button.show.label", "Mostrar op\u00e7\u00f5es"},
	            {"tts.options.button.hide.label", "Ocultar op\u00e7\u00f5es"},

	            {"tts.tune.toggle.voice", "Voz"},
	            {"tts.tune.toggle.rate", "Velocidade"},
	            {"tts.tune.separator.color", KindleColor.GRAY_04},

	           	{"tts.speaking.voice.label", "Voz de fala:"},
        
                       //list of displayed voices
                       {"tts.speaking.voice.default", new Integer(0)},
		       {"tts.speaking.voice.display.list", new String[] {"Feminino", "Masculino"}},

                       //kindle enum value for each voice in list
                       {"tts.speaking.voice.list", new int[] {
                               0,
                               1}},

	            {"tts.speaking.rate.label", "Velocidade de fala:"},
                    {"tts.speaking.rate.default", new Integer(1)},
                    {"tts.speaking.rate.display.list", new String[] {"Mais lento", "Padr\u00e3o", "Mais r\u00e1pido"}},
                    {"tts.speaking.rate.list", new int[] {1, 2, 3}},
 
                    {"tts.volume.play.img", "resources/play.png"},
                    {"tts.volume.play.active.img", "resources/play_active.png"},
                    {"tts.volume.pause.img", "resources/pause.png"},
                    {"tts.volume.pause.active.img", "resources/pause_active.png"},
                    {"tts.volume.quieter.img", "resources/quieter.png"},
                    {"tts.volume.quieter.active.img", "resources/quieter_active.png"},
                    {"tts.volume.louder.img", "resources/louder.png"},
                    {"tts.volume.louder.active.img", "resources/louder_active.png"},
                    {"tts.volume.off.img", "resources/off.png"},
                    {"tts.volume.off.active.img", "resources/off_active.png"},
                
                    {"tts.volume.off.text",  "\uf819"},
                    {"tts.volume.off.font", FontCache.getInstance().getFont("SansSerif", Font.BOLD, 9)},

                    {"tts.alert.dialog.title", "Alerta do conversor de texto para fala"},

                    {"tts.unknown.error.msg", "O conversor de texto para fala encontrou um erro inesperado. Se o problema persistir, reinicie seu Kindle em Menu, Configura\u00e7\u00f5es."},
                    {"tts.unknown.error.log.dnt", "TTSUnknownError"},
                    
                    {"tts.no.text.msg", "N\u00e3o h\u00e1 mais texto para ser lido nesse item. Saindo agora do conversor de texto para fala."},
                    {"tts.no.text.log.dnt", "TTSNoMoreTextToRead"},                       
                    
                    {"tts.ttsd.error.msg", "O conversor de texto para fala encontrou um erro inesperado. Reinicie seu Kindle em Menu, Configura\u00e7\u00f5es. Se o problema persistir, entre em contato com o Servi\u00e7o de atendimento ao cliente do Kindle em http://www.support.example/devicesupport"},
                    {"tts.ttsd.error.log.dnt", "TTEncounteredError"},                       

                    {"tts.panel.gap", new Integer(pixVal(3.4f))},
                    
                    {"tts.separator.top.thickness", new Integer(pixVal(.34f))},
                    {"tts.separator.bottom.thickness", new Integer(pixVal(.68f))},

                    {"tts.panel.border", new EmptyBorder(pixVal(0), pixVal(0), pixVal(4.42f), pixVal(0))},
                    {"tts.tune.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(0), pixVal(0), pixVal(0))},
                    {"tts.button.panel.border", new EmptyBorder(pixVal(1.36f), pixVal(1.36f), pixVal(1.36f), pixVal(1.36f))},
                    {"tts.options.button.border", new EmptyBorder(pixVal(6.79f), pixVal(0), pixVal(6.79f), pixVal(0))},
                    {"tts.volume.panel.border", new EmptyBorder(pixVal(0), pixVal(8.49f), pixVal(0), pixVal(8.49f))},
                    {"tts.voice.border", new EmptyBorder(pixVal(8.49f), pixVal(12.91f), pixVal(0), pixVal(12.91f))},
                    {"tts.rate.border", new EmptyBorder(pixVal(0), pixVal(12.91f), pixVal(0), pixVal(12.91f))},

                    {"tts.volume.slider.width", new Integer(pixVal(211.25f))}
	        };

	// The per-resolution tables are empty, so every screen size uses CONTENTS_DEFAULT.
	CONTENTS_600x800_167 = new Object[][] {};
	CONTENTS_758x1024_212 = new Object[][] {};
	CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
