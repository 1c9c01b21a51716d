/*
 * Holds the Spanish values for the experimental items screen: strings, fonts, colours and pixel
 * sizes for the web browser, MP3 and text-to-speech widgets, kept in one key/value table that
 * getDefaultContents returns. Nine further accessors each return a one-row table whose only key is
 * "feedback.email", so the address text can differ between tables while every other value lives in
 * the main table. All tables are static arrays built once when the class is initialised.
 * Initialisation also calls FontProvider.getInstance() for each font entry, so the font provider
 * must be usable at that point.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

/**
 * Spanish experimental-items resources. The base bundle is given the main table through iob() and
 * alternative feedback address tables through the other accessors.
 */
public class ExperimentalResources_es extends DeviceResourceBundle {
   
   /**
    * Keys must stay unique within this table; a ListResourceBundle-style lookup keeps one value
    * per key. The "exp.text" template takes the feedback address as argument {0}.
    */
   static final Object[][] experimentalContents = {
	   {"exp.label", "Experimental"},
	   {"exp.text", "We are working on these experimental prototypes. Do you find them useful? Should we continue working on them? We would love to hear what you think, so please send your comments to {0}"} ,
	   {"exp.text.message.format", new MessageFormat("Estamos trabajando en estos prototipos experimentales. \u00bfTe parecen \u00fatiles? \u00bfCrees que deber\u00edamos seguir trabajando en ellos? Valoramos tu opini\u00f3n: visita www.vendor.example/support y comp\u00e1rtela con nosotros.")},
	   {"exp.font", FontProvider.getInstance().getFontWithFlags(21, true, true)},
	   {"exp.text.x", new Integer(50)},
	   {"exp.text.margin", new Integer(30)},
	   {"exp.text.spacing", new Integer(24)},
	   {"exp.text.offset", new Integer(54)},
	   {"exp.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
	   {"exp.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true)},
	   {"exp.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)},
	   {"exp.widget.desc.y", new Integer(34)},
	   {"exp.widget.desc.spacing", new Integer(20)},
	   {"exp.widget.base.buffer", new Integer(55)},
	   {"exp.widget.left.margin", new Integer(65)},
	   {"exp.widget.right.margin", new Integer(40)},
	   {"exp.widget.offset", new Integer(174)},
	   {"exp.link.line.offset", new Integer(0)},
	   {"feedback.email", "reader-feedback@vendor.example"},
	   {"exp.cursor.disabled.color", Colors.l},
	   {"bw.widget.label", "Navegador web"},
	   {"bw.widget.cursor.label", "iniciar navegador"},
	   {"bw.widget.desc", "Select this item to launch Web Browser and browse, choose a bookmark, or enter a URL."},
	   {"bw.widget.desc.pattern", "Estamos trabajando en un navegador web experimental. \u00bfTe parece una idea \u00fatil? \u00bfCrees que deber\u00edamos seguir trabajando en \u00e9l? Valoramos tu opini\u00f3n: visita www.vendor.example/support y comp\u00e1rtela con nosotros."},
	   {"mp3.widget.label", "Reproducir MP3"},
	   {"mp3.widget.cursor.label.play", "reproducir m\u00fasica"},
	   {"mp3.widget.cursor.label.pause", "pausar m\u00fasica"},
	   {"mp3.widget.desc", "Selecciona este elemento para o\u00edr m\u00fasica o podcasts mientras lees. Mant\u00e9n pulsada la tecla \u2019ALT\u2019 mientras pulsas la barra espaciadora para detener o reproducir, o pulsa la tecla \u2019F\u2019 para pasar al siguiente tema. Para usar esta funci\u00f3n debes copiar los archivos MP3 del ordenador a la carpeta de m\u00fasica del Kindle."},
	   {"mp3.not.found.alert.text", "No se encontraron archivos MP3\n\nPara reproducir archivos MP3, primero debes copiarlos del ordenador a la carpeta \"m\u00fasica\" del Kindle."},
	   {"t2s.widget.label", "Texto de voz"},
	   {"t2s.widget.cursor.label", ""},
	   {"t2s.widget.desc", "Activa la funci\u00f3n Texto a voz en el men\u00fa Texto mientras lees y el Kindle comenzar\u00e1 a leer para ti (si lo permite el titular de los derechos). Mant\u00e9n pulsada la tecla \u2019May\u00fas\u2019 y oprime la tecla \u2019SYM\u2019 para detener o reanudar la reproducci\u00f3n."},
	   {"exp.view.sound", "Experimental Items"},
	   {"exp.pause.sound", ", "},
	   {"exp.menu.initial.focus", new Integer(0)},
	   {"exp.widget.height.default", new Integer(0)},
	   {"exp.widget.cursor.height", new Integer(5)},
	   {"exp.widget.cursor.draw.color", Colors.f},
	   {"exp.widget.cursor.erase.color", Colors.K},	   
   	   {"experimental.list.item.prompt.format", "{0}, {1}"}
   };


    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify its
     * rows.
     */
    public Object[][] getDefaultContents() {
       // The pre-built MessageFormat under "exp.text.message.format" has no {0}, so formatting it
       // with an address returns its fixed Spanish text unchanged, unlike "exp.text", which
       // substitutes the address. Typed entries such as the Integer, font and colour values reach
       // callers as Object and keep their exact class.
       return experimentalContents;
    }  
	
	/**
	 * Each override table below replaces only "feedback.email". Every other key falls back to the
	 * main table.
	 */
	static final Object[][] kindledxFeedbackOne = {
		{"feedback.email", "readerdx-feedback@vendor.example"}
	};
    /**
     * The three kindledx tables hold the same address in separate arrays, so editing one row
     * changes only what this accessor returns, not what getNavigationContents or getDialogContents
     * return.
     */
    public Object[][] getGeneralContents() {
       return kindledxFeedbackOne;
    } 
	
	static final Object[][] kindledxFeedbackTwo = {
		{"feedback.email", "readerdx-feedback@vendor.example"}
	};
    /**
     * Returns the second kindledx table; its row equals kindledxFeedbackOne's but lives in a
     * distinct array.
     */
    public Object[][] getNavigationContents() {
       return kindledxFeedbackTwo;
    } 	

	static final Object[][] kindledxFeedbackThree = {
		{"feedback.email", "readerdx-feedback@vendor.example"}
	};
    /**
     * Returns the third kindledx table, the last accessor that gives the readerdx address.
     */
    public Object[][] getDialogContents() {
       return kindledxFeedbackThree;
    } 

	/**
	 * The value holds two addresses joined by "or", so it is text that gets substituted into a
	 * message, not one address.
	 */
	static final Object[][] comUkFeedbackOne = {
		{"feedback.email", "reader-feedback@vendor.example or reader-feedback@vendor-uk.example"}
	};
    /**
     * Returns the first of four comUk tables with identical two-address text; getMenuContents,
     * getToolbarContents and getStatusContents return the other three, so a change to the text
     * needs repeating in each array for all four accessors to agree.
     */
    public Object[][] getErrorContents() {
       return comUkFeedbackOne;
    } 	
	
	static final Object[][] comUkFeedbackTwo = {
		{"feedback.email", "reader-feedback@vendor.example or reader-feedback@vendor-uk.example"}
	};
    /**
     * Second comUk table, with the same text as comUkFeedbackOne.
     */
    public Object[][] getMenuContents() {
       return comUkFeedbackTwo;
    }
	
	static final Object[][] comUkFeedbackThree = {
		{"feedback.email", "reader-feedback@vendor.example or reader-feedback@vendor-uk.example"}
	};
    /**
     * Third comUk table, with the same text as comUkFeedbackOne.
     */
    public Object[][] getToolbarContents() {
       return comUkFeedbackThree;
    }
	
	static final Object[][] comUkFeedbackFour = {
		{"feedback.email", "reader-feedback@vendor.example or reader-feedback@vendor-uk.example"}
	};
    /**
     * Fourth comUk table; the accessors after it return single-address kindle tables.
     */
    public Object[][] getStatusContents() {
       return comUkFeedbackFour;
    }
	
	/**
	 * No accessor returns this table, so it is never handed to the base bundle from this class.
	 */
	static final Object[][] kindleFeedbackOne = {
		{"feedback.email", "reader-feedback@vendor.example"}
	};
	
	/**
	 * The address here equals "feedback.email" in the main table, so the value this table yields
	 * matches the main table's.
	 */
	static final Object[][] kindleFeedbackTwo = {
		{"feedback.email", "reader-feedback@vendor.example"}
	};
    /**
     * Returns kindleFeedbackTwo, not kindleFeedbackOne, although both hold the same row.
     */
    public Object[][] getLabelContents() {
       return kindleFeedbackTwo;
    } 	

	static final Object[][] kindleFeedbackThree = {
		{"feedback.email", "reader-feedback@vendor.example"}
	};
    /**
     * Returns kindleFeedbackThree, whose row again equals the main table's address.
     */
    public Object[][] getTooltipContents() {
       return kindleFeedbackThree;
    } 

}
