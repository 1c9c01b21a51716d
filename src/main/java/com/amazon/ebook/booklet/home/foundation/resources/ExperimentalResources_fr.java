/*
 * French strings, pixel measures, fonts and colours for the experimental-features screen, plus
 * small tables that each hold one "feedback.email" value. The main table mixes plain strings, a
 * prebuilt MessageFormat, FontProvider fonts and framework colours, all built once when the class
 * loads. Each category accessor at the bottom returns one of the single-key tables. So the
 * feedback address seen by a category depends on which accessor is asked, while every other key
 * comes only from the main table returned by getDefaultContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

/**
 * French experimental-features bundle; the framework base class takes the contents and the
 * feedback-address tables from the accessors below, not from getContents.
 */
public class ExperimentalResources_fr extends DeviceResourceBundle {

    /**
     * Some descriptions here are still in English; the MessageFormat is built once when the class
     * loads, so its pattern must parse at that point or loading the class fails.
     */
    static final Object[][] experimentalContents = {
    		
        { "exp.label", "Fonctions exp\u00e9rimentales" },
        
        { "exp.text", 
        	"We are working on these experimental prototypes. Do you find them useful?" +
        	" Should we continue working on them? We would love to hear what you think," +
        	" so please send your comments to {0}"},
        
        { "exp.text.message.format",  new MessageFormat(
        
        		"Nous travaillons sur ces prototypes exp\u00e9rimentaux. Les trouvez-vous utiles ?" +
        		" Devons-nous continuer \u00e0 travailler dessus ? Nous aimerions beaucoup conna\u00eetre votre avis ;" +
        		" pour cela, rendez-vous \u00e0 l\u2019adresse www.device-help.example/support et partagez vos impressions." ) },
        
   
        { "exp.font", FontProvider.getInstance().getFontWithFlags(21, true, true) }, //experimental items labels font
        { "exp.text.x", new Integer(50) }, //experimental items labels x
        { "exp.text.margin", new Integer(30) }, //experimental items labels margin
        { "exp.text.spacing", new Integer(24) }, //experimental items labels line spacing
        { "exp.text.offset", new Integer(54) }, //experimental items labels offset

        { "exp.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false) },
        { "exp.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true) },  //options description font in widgets
        { "exp.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true) },  //link font in widgets
        { "exp.widget.desc.y", new Integer(34) },
        { "exp.widget.desc.spacing", new Integer(20) },
        
        { "exp.widget.base.buffer", new Integer(55) },
        
        { "exp.widget.left.margin", new Integer(65) },
        { "exp.widget.right.margin", new Integer(40) },
        { "exp.widget.offset", new Integer(174) },
        { "exp.link.line.offset", new Integer(0) },
        { "feedback.email", "feedback@device-help.example" }, //feedback address
        
        { "exp.cursor.disabled.color", Colors.l }, //experimental items cursor disabled color
        
        { "bw.widget.label", "Navigateur Web" }, 
        { "bw.widget.cursor.label", "lancer le navigateur" }, 
        { "bw.widget.desc", "Select this item to launch Web Browser and browse, choose a bookmark, or enter a URL." }, 
        { "bw.widget.desc.pattern", 
        
        		"Nous travaillons \u00e0 l\u2019\u00e9laboration d\u2019un navigateur Web exp\u00e9rimental. "+
        		"Cela vous semble-t-il utile\u00a0? " +
        		"Devons-nous continuer \u00e0 travailler dessus ? " +
        		"Nous aimerions beaucoup conna\u00eetre votre avis ; pour cela, " +
        		"rendez-vous \u00e0 l\u2019adresse www.device-help.example/support et partagez vos impressions." 
       
        }, 
        
        { "mp3.widget.label", "Lire un fichier MP3" }, 
        { "mp3.widget.cursor.label.play", "lire de la musique" }, 
        { "mp3.widget.cursor.label.pause", "interrompre la musique" }, 
        { "mp3.widget.desc", "S\u00e9lectionnez cet \u00e9l\u00e9ment pour \u00e9couter de la musique ou des podcasts pendant votre lecture. Maintenez la touche \u2019ALT\u2019 enfonc\u00e9e et appuyez sur la barre d\u2019espacement pour arr\u00eater ou d\u00e9marrer la lecture, ou sur la touche \u2019F\u2019 pour passer \u00e0 la piste suivante. Vous devez copier les fichiers MP3 de votre ordinateur dans le dossier \u2019music\u2019 de votre Kindle pour utiliser cette fonction." }, 
        { "mp3.not.found.alert.text", "Aucun fichier MP3 d\u00e9tect\u00e9\n\nPour lire des fichiers MP3, vous devez tout d\u2019abord les copier de votre ordinateur vers le dossier \u00ab\u00a0music\u00a0\u00bb de votre Kindle." }, 

        { "t2s.widget.label", "Synth\u00e8se vocale" }, 
        { "t2s.widget.cursor.label", "" }, 
        { "t2s.widget.desc", "D\u00e9marrez la synth\u00e8se vocale dans le menu Texte pendant votre lecture pour votre Kindle commence \u00e0 vous faire la lecture (si les droits n\u00e9cessaires vous ont \u00e9t\u00e9 accord\u00e9s par le d\u00e9tenteur des droits). Maintenez la touche \u2019Maj\u2019 enfonc\u00e9e et appuyez sur la touche \u2019SYM\u2019 pour arr\u00eater ou d\u00e9marrer la lecture." }, 
        
        { "exp.view.sound", "Experimental Items" }, 
        { "exp.pause.sound", ", " }, 
        
        { "exp.menu.initial.focus", new Integer(0) }, 
        { "exp.widget.height.default", new Integer(0) },
        { "exp.widget.cursor.height", new Integer(5) },
        { "exp.widget.cursor.draw.color", Colors.f }, 
        { "exp.widget.cursor.erase.color", Colors.K }, 
        { "experimental.list.item.prompt.format", "{0}, {1}" }// used to add property and index to the speech
        
    };
    
    //feedback address variations
    
    static final Object[][] dxFeedbackEmailA = {
        { "feedback.email", "dx-feedback@device-help.example" } 
    };	                                                     
    /**
     * Every feedback table holds only the "feedback.email" key, so each can replace that single
     * entry and leave the other keys alone.
     */
    static final Object[][] dxFeedbackEmailB = {
        { "feedback.email", "dx-feedback@device-help.example" } 
    };	                                                   
    /**
     * Returned by getDialogContents; it holds the same address as the other two dx tables, so
     * moving the dx group to a new address means editing all three arrays.
     */
    static final Object[][] dxFeedbackEmailC = {
        { "feedback.email", "dx-feedback@device-help.example" } 
    };	                                                     
    /**
     * Returned by getErrorContents; the value names two addresses in one string, so any text that
     * substitutes it shows both together rather than choosing one.
     */
    static final Object[][] ukFeedbackEmailA = {
        { "feedback.email", "feedback@device-help.example or feedback@device-help-uk.example" } 
    };
    /**
     * Returned by getMenuContents, with the same two-address value as the other uk tables.
     */
    static final Object[][] ukFeedbackEmailB = {
        { "feedback.email", "feedback@device-help.example or feedback@device-help-uk.example" } 
    };	                                                     
    /**
     * Returned by getToolbarContents; it must be kept identical to its uk siblings if the
     * categories are meant to agree.
     */
    static final Object[][] ukFeedbackEmailC = {
        { "feedback.email", "feedback@device-help.example or feedback@device-help-uk.example" } 
    };	                                                     
    /**
     * Returned by getStatusContents, the last of the four uk tables, which map in order to error,
     * menu, toolbar and status.
     */
    static final Object[][] ukFeedbackEmailD = {
        { "feedback.email", "feedback@device-help.example or feedback@device-help-uk.example" } 
    };	                                                     
    /**
     * Holds the same address as "feedback.email" in the main table; it is a separate array, so
     * editing it changes neither that entry nor the two tables below.
     */
    static final Object[][] feedbackEmailAlt = {
        { "feedback.email", "feedback@device-help.example" }
    };	                                                 
    /**
     * Returned by getLabelContents; its address matches the main table's default entry.
     */
    static final Object[][] feedbackEmailAltTwo = {
        { "feedback.email", "feedback@device-help.example" }
    };	                                                 
    /**
     * Returned by getTooltipContents; like the label table, it repeats the main table's address in
     * its own array.
     */
    static final Object[][] feedbackEmailDefault = {
        { "feedback.email", "feedback@device-help.example" }
    };	                                                 
  
    /**
     * Each accessor returns a shared static array, so a caller that writes to it changes the value
     * for every later lookup.
     */
    public Object[][] getGeneralContents() { return dxFeedbackEmailA; }
    /**
     * Navigation lookups get the dx address through dxFeedbackEmailB, the same value as the
     * general and dialog categories.
     */
    public Object[][] getNavigationContents() { return dxFeedbackEmailB; }
    /**
     * Dialog lookups use the third dx table, so general, navigation and dialog share one address
     * held in three separate arrays.
     */
    public Object[][] getDialogContents() { return dxFeedbackEmailC; }
    /**
     * Error lookups begin the run of uk tables; the four uk accessors each return a distinct
     * array, but all carry the same two-address string.
     */
    public Object[][] getErrorContents() { return ukFeedbackEmailA; }
    /**
     * Menu lookups use the second uk table.
     */
    public Object[][] getMenuContents() { return ukFeedbackEmailB; }
    /**
     * Toolbar lookups use the third uk table.
     */
    public Object[][] getToolbarContents() { return ukFeedbackEmailC; }
    /**
     * Status lookups use the fourth uk table, ending the uk group.
     */
    public Object[][] getStatusContents() { return ukFeedbackEmailD; }
    /**
     * Label lookups resolve to the plain address, the same one the main table uses, so label text
     * matches the default unless this array is edited.
     */
    public Object[][] getLabelContents() { return feedbackEmailAltTwo; }
    /**
     * Tooltip lookups also resolve to the plain address, through feedbackEmailDefault rather than
     * the label's array, so the two can be changed independently.
     */
    public Object[][] getTooltipContents() { return feedbackEmailDefault; }
    
    /**
     * Returns the main table; the variant tables above only replace "feedback.email".
     */
    public Object[][] getDefaultContents() { return experimentalContents; }

}
