/*
 * Supplies the Czech text, layout margins, font, colour and speech values for the view shown while
 * chosen items download.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for the opening view
 *
 */
public class OpeningResources_cs_CZ extends ListResourceBundle {

    /**
     * The same "{0}\n{1}" pattern is stored both as a String and as a ready-built MessageFormat.
     * With opening.str.1 and opening.str.2 as its two arguments, it gives two lines of text. The
     * font is built through FontProvider while this class is being initialised.
     */
    static final Object [][] contents = {
            
        // the messages are displayed directly
        { "opening.str.1", "Stahuji vybrané položky..." },
        { "opening.str.2", "Po dokončení stahování se položka zobrazí na domovské stránce, nebo pokud zůstanete v tomto dialogu, bude položka automaticky otevřena." },
        { "opening.message.format", "{0}\n{1}" },
        { "opening.message.message.format", new MessageFormat( "{0}\n{1}" ) },
        
        // screen position to render the messages
        { "opening.side.margin", new Integer ( 100 ) },
        { "opening.line.margin", new Integer ( 24 ) },
        
        { "opening.font", FontProvider.getInstance().getFont( 789 ) },
        
        // for audio
        { "opening.view.sound", "Po dokončení stahování se položka zobrazí na domovské stránce, nebo pokud zůstanete v tomto dialogu, bude položka automaticky otevřena." },
        { "opening.view.sound.latency", new Integer ( 1000 ) },
        
        { "opening.view.font.draw.color", Colors.f }
    };

    /** 
     * @{inheritDoc}
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents ( ) {
        // Returns the table for ListResourceBundle to index.
        return contents; 
    }
}
