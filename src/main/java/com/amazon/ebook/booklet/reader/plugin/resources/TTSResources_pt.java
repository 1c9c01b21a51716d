package com.amazon.ebook.booklet.reader.plugin.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 *	Brazilian Portuguese Resources for Text-To-Speech.
 */
public class TTSResources_pt extends ListResourceBundle {
    
    /**
     * Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the shared static table. The player window offset of 3 and the foreground colour
    	// Colors.l are read once when the class initialises.
    	return contents;
    }
    

    /**
     * Bundle for all message data.
     */    
    static final Object[][] contents = {
    
    	// Error Messages
	    {"tts.no.text.msg",                                         "Não há mais texto a ser lido neste item. Saindo do sistema de texto-voz."},                           		
	    {"tts.unknown.error.msg",                                   "O sistema de texto-voz encontrou um erro inesperado. Se o problema continuar, por favor, reinicie o dispositivo em Configurações."},
	            		
	    // Text-To-Speech Player
        {"tts.player.decrease.speech.rate.text",                 	"Mais devagar"},
	    {"tts.player.increase.speech.rate.text",                    "Mais rápido"},   
	    
	    {"tts.player.window.offset.from.bottom",                 	new Integer(3)},
	    {"tts.foreground.color",                             		Colors.l},
    };

}
