/*
 * Fills a Dutch lookup table for the annotation dialog: tab and action labels, note export alert
 * and spinner texts, and the colors, fonts, sizes, insets and borders for the note widgets and
 * note markers. The constructor is the only code. It assigns the inherited CONTENTS_DEFAULT and
 * four per-resolution tables, three of which are empty while one changes four font sizes. Unlike
 * the search bundle, the text patterns here are stored as plain Strings, not MessageFormat
 * objects, so they are kept with their braces unformatted. pixVal is static, as the calls
 * qualified with KindleResourceBundle show, so the qualified and bare calls are the same call.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Dutch resources for the annotation dialog, including the tabs, widgets, note export alerts and
 * note markers. The same rules apply: the keys and value types must match what the dialog code
 * reads.
 */
public class AnnotationDialogResources_nl extends KindleResourceBundle
{
	/**
	 * Some strings are handed to MessageFormat by the caller and use its choice syntax. The
	 * snippet header selects on {0}: false gives "Pagina {1}", true gives "Loc {1}" and any other
	 * value gives an empty string. The popular footer pluralises on {0}: 0 gives nothing, 1 gives
	 * "1 highlighter" and 5 gives "5 highlighters". The braces must stay balanced when
	 * translating. The four empty-panel messages share one text, so they can differ only if they
	 * are edited separately. "spinner.timeout" is 60000, which is sixty seconds if the unit is
	 * milliseconds. The preferred width and height of 0 are passed through as given. The highlight
	 * alpha draws snippet highlights at 30 percent opacity over the text beneath.
	 */
	public AnnotationDialogResources_nl()
	{
		// Several pairs in this table encode layout choices that should be kept together when
		// editing. The tab button colors invert on click: black text on white normally, white text
		// on black while pressed. maxrows drops from 4 to 2 in landscape, and the note panel goes
		// from pixVal(237.74F) by pixVal(169.81F) to pixVal(305.66F) by pixVal(129.06F). Its
		// portrait height equals snippet.widget.snippet.preferred.height. Insets and EmptyBorder
		// take top, left, bottom, right, so MatteBorder(0, pixVal(0.68F), 0, 0, ...) draws only a
		// thin left rule on each footer action button. The ë in the export texts survives only if
		// the source encoding matches the compiler's.
		CONTENTS_DEFAULT = new Object[][] {
			
			{ 
				"annotation.dialog.dialog.title", "Notities" 
			},
	
    		/* Tab button definitions  */
			{ 
				"annotation.dialog.tab.yours.text", "Van jou"
			},
     		{ 
     			"annotation.dialog.tab.public.text", "Openbaar"
     		},
     		{
     			"annotation.dialog.tab.popular.text", "Populair"
			},
			
    		/* Maxrows definition for the annotation dialog tab view */
			{ 
				"annotation.dialog.maxrows", new Integer(4)
			},
			{ 
				"annotation.dialog.maxrows.landscape", new Integer(2)
			},
			
     		/* annotationtab widget separator attributes  */
     		{ 
     			"annotation.dialog.separator.color", KindleColor.GRAY_03
     		},
     		{ 
     			"annotation.dialog.widget.foreground.color", KindleColor.black
     		},
     		{ 
     			"annotation.dialog.widget.background.color", KindleColor.white
     		},
     		{ 
     			"annotation.dialog.widget.label.font", FontCache.getInstance().getFont("Dialog", Font.BOLD,8)
     		},
     		{ 
     			"annotation.dialog.widget.label.chapter.text", "Hoofdstuk" 
     		},
     		{ 
     			"annotation.dialog.widget.label.chapter.message.format", "{0} {1}" 
     		},
     		{ 
     			"annotation.dialog.widget.label.note.text", "Notitie"
     		},
     		{
     			"annotation.dialog.public.note.label", "Notitie van {0}"
     		},
     		{ 
     			"annotation.dialog.widget.label.separator.text", " \u00b7 " 
     		},
     		{ 
     			"snippet.widget.snippet.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) 
     		},
     		{ 
     			"snippet.widget.snippet.linespacing", new Integer(pixVal(0.88F)) 
     		},
     		{ 
     			"annotation.snippet.text.separator.text", " " 
     		},
     		{ 
     			"annotation.snippet.maxlines", new Integer(3) 
     		},
     		{ 
     			"annotation.snippet.highlight.alpha", AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f) 
     		},
    		{
    			"annotation.dialog.widget.header.edit.text", "Bewerken" 
    		},
    		{
    			"annotation.dialog.widget.header.delete.text", "Verwijderen" 
    		},
    		{
    			"annotation.dialog.widget.header.share.text", "Delen" 
    		},
    		{
    			"annotation.dialog.widget.header.view.text", "Weergeven" 
    		},
    		{
    			"annotation.dialog.widget.header.separator.text", " | " 
    		},
    		{
    			"annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)   
    		},
    		{
    			"annotation.dialog.note.snippet.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 8)     
    		},
    		{
    			"annotation.dialog.snippet.header.label.text", "{0,select, false{Pagina {1}} true{Loc {1}} other {}}" 
    		},
    		{
    			"annotation.dialog.public.note.goto.text", "Ga naar locatie" 
    		},
    		{ 
    			"annotation.dialog.widget.footer.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)  
    		},
    		{ 
    			"annotation.dialog.widget.footer.popular.highlight", "{0,plural,=0 {} =1 {1 highlighter} other {{0,number,integer} highlighters}}" 
    		},
    		{ 
    			"annotation.dialog.widget.footer.public.highlight", "Highlight van {0}" 
    		},
    		{ 
    			"annotation.dialog.widget.footer.public.note", "Notitie van {0}" 
    		},
    		{ 
    			"tabbeddialog.preffered.width", new Integer(0) 
    		},
    		{ 
    			"tabbeddialog.preffered.height", new Integer(0) 
    		},
    		{ 
    			"tabbeddialog.nonselectedborder.size", new Integer(2) 
    		},
    		{ 
    			"tabbeddialog.selectedborder.size", new Integer(pixVal(1.36F))  
    		},
    		{ 
    			"tabbeddialog.border.color", KindleColor.BLACK  
    		},
    		{ 
    			"annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05  
    		},
    		{
    			"annotationtab.tabbutton.active.color", KindleColor.BLACK   
    		},
    		{ 
    			"annotationtab.tabbutton.background.onclick.color", KindleColor.BLACK  
    		},
    		{
    			"annotationtab.tabbutton.background.color", KindleColor.WHITE  
    		},
    		{ 
    			"annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE 
    		},
    		{
    			"annotationtab.tabbutton.font.color", KindleColor.BLACK   
    		},
    		{ 
    			"exportnotes.preferred.height", new Integer(pixVal(69.81F))  
    		},
    		{ 
    			"exportnotes.alertdialog.padding", new Integer(pixVal(6.79F))  
    		},
    		{ 
    			"exportnotes.alertdialog.message.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 9)    
    		},
    		{ 
    			"exportnotes.sendnotes.alertdialog.message", "Je highlights en notities in dit boek worden verstuurd naar het e-mailadres van je Amazon-account." 
    		},
    		{ 
    			"exportnotes.unabletoexportnotes.noemail.alertdialog.message", "We hebben helaas geen e-mailadres voor je Amazon-account." 
    		},
    		{ 
    			"exportnotes.unabletoexportnotes.alertdialog.error.message", "Sorry, er is een probleem opgetreden bij het exporteren van je notities. Probeer het later nogmaals." 
    		},    		
    		{ 
    			"exportnotes.sendnotes.alertdialog.title", "Notities exporteren"
    		},
    		{ 
    			"exportnotes.notesexported.alertdialog.title", "Notities geëxporteerd"
    		},
    		{ 
    			"exportnotes.unabletoexportnotes.alertdialog.title", "Notities konden niet worden geëxporteerd"    
    		},
    		{ 
    			"exportnotes.footer.cancel.text", "Annuleren"    
    		},
    		{ 
    			"exportnotes.footer.send.text", "Verzenden"    
    		},
    		{ 
    			"spinner.exportnotes.processing.text", "Notities exporteren..."   
    		},
    		{ 
    			"spinner.exportnotes.success.text", "Bedankt, de e-mail met je notities wordt verzonden."  
    		},
    		{ 
    			"spinner.exportnotes.failure.text", "Notities konden niet worden geëxporteerd" 
    		},
    		{
    			"annotationtab.panel.empty.message.yours", "Je hebt geen notities of highlights." 
    		},
    		{
    			"annotationtab.panel.empty.message.public", "Je hebt geen notities of highlights." 
    		},
    		{
    			"annotationtab.panel.empty.message.popular", "Je hebt geen notities of highlights."  
    		},
    		{
    			"annotationtab.panel.empty.message.default", "Je hebt geen notities of highlights."  
    		},
    		{ 
    			"annotationtab.panel.empty.label.font", FontCache.getInstance().getFont("dialog", Font.ITALIC, 8) 
    		},
    		{ 
    			"annotation.decoration.public.note.marker.text", "@" 
    		},
    		{
    			"annotation.decoration.note.marker.color", KindleColor.WHITE 
    		},
    		{
    			"annotation.decoration.note.marker.border.color", KindleColor.BLACK 
    		},
    		{
    			"annotation.decoration.note.marker.text.color", KindleColor.BLACK 
    		},
    		{
    			"annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5) 
    		},
    		{
    			"annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) 
    		},
    		{
    			"spinner.timeout", new Integer(60000) 
    		},
    		{
    			"tabbeddialog.vertical.inset", new Integer(pixVal(13.58F)) 
    		},
    		{
    			"tabbeddialog.horizontal.inset", new Integer(pixVal(3.00F)) 
    		},
    		{
    			"annotation.dialog.widget.size", new Dimension(pixVal(218.72F), pixVal(63.85F))    
    		},
    		{
    			"annotation.dialog.widget.label.insets", new Insets(0, pixVal(10.19F), 0, pixVal(3.4F))    
    		},
    		{
    			"annotation.dialog.widget.label.creator.insets", new Insets(0, pixVal(10.19F), pixVal(1.7F), pixVal(3.4F))    
    		},
    		{
    			"annotation.dialog.widget.actions.insets", new Insets(0, pixVal(10.19F), 0, pixVal(3.4F))    
    		},
    		{
    			"annotation.dialog.note.snippet.insets", new Insets(0, pixVal(10.19F), 0, pixVal(3.4F))    
    		},
    		{
    			"annotation.dialog.footer.actionbutton.insets", new Insets(pixVal(1.02F), pixVal(6.79F), pixVal(0.0F), pixVal(6.79F))    
    		},
    		{
    			"annotation.dialog.footer.actionbutton.border", new MatteBorder(0, pixVal(0.68F), 0, 0, KindleColor.BLACK)   
    		},
    		{
    			"snippet.widget.snippet.preferred.height", new Integer(pixVal(169.81F))    
    		},
    		{
    			"snippet.widget.snippet.yoffset", new Integer(pixVal(2.04F))    
    		},
    		{
    			"snippet.widget.insets", new Insets(0, pixVal(10.19F), 0, pixVal(3.4F))    
    		},
    		{
    			"annotation.dialog.note.panel.border", new EmptyBorder(pixVal(10.19F), pixVal(10.19F), pixVal(0.0F), pixVal(10.19F))   
    		},
    		{
    			"annotation.dialog.note.panel.portrait.dimension", new Dimension(pixVal(237.74F), pixVal(169.81F))   
    		},
    		{
    			"annotation.dialog.note.panel.landscape.dimension", new Dimension(pixVal(305.66F), pixVal(129.06F))   
    		},
    		{
    			"annotationtab.tabbutton.height", new Integer(pixVal(30.57F))    
    		},
    		{
    			"annotationtab.panel.empty.insets", new Insets(pixVal(27.17F), pixVal(6.79F), pixVal(6.79F), pixVal(6.79F))   
    		},
    		{
    			"annotationtab.tabbar.crumbbar.insets", new Insets(0, pixVal(10.19F), pixVal(0.0F), pixVal(10.19F))   
    		},
    		{
    			"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02F))    
    		},
    		{
    			"annotation.decoration.note.marker.padding.vertical", new Integer(pixVal(0.34F))    
    		},
    		{
    			"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7F))    
    		},
    		{
    			"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68F))    
    		},
    		{
    			"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04F))    
    		},
    		{
    			"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68F))    
    		},
    		{
    			"annotation.dialog.widget.separator.thickness", new Integer(KindleResourceBundle.pixVal(0.64F))    
    		},
    		{
    			"annotation.dialog.widget.separator.insets", new Integer(KindleResourceBundle.pixVal(6.80F))    
    		},
    		
            /*Fonts for Crumbbar*/
            {   
                "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
            },
            {   
                "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)
            },
            {   
                "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)
            },
        };
	
		
		// Only the 1264x1680 table overrides anything: four fonts that are one point larger than
		// in the default table (7 to 8 for the crumb bar and 6 to 7 for the footer action
		// buttons). Every other key on that screen, and every key on the other three resolutions,
		// falls back to the default table.
		CONTENTS_600x800_167 = new Object[0][]; 
		// Like the 600x800 table, this one is a zero-length array of rows, so it overrides no key.
		// The four fonts that the 1264x1680 table enlarges keep their default sizes of 6 and 7 on
		// this screen.
		CONTENTS_758x1024_212 = new Object[0][]; 
		// The 1072x1448 table is empty as well. Even though its name ends in 300 like the
		// 1264x1680 table, none of that table's larger fonts apply here.
		CONTENTS_1072x1448_300 = new Object[0][]; 
		// Each row replaces one key of CONTENTS_DEFAULT by exact string match. On this screen
		// annotation.dialog.widget.footer.actionbutton.font becomes 7, while
		// annotation.dialog.widget.footer.font, which is not listed, stays at 6. Button text and
		// footer text therefore differ by one point here but match on the other screens. The
		// trailing comma after the last row is allowed in a Java array initializer and adds no
		// row.
		CONTENTS_1264x1680_300 = 
			new Object[][]{
							{
								"annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7)    
							},
				          	{
				          		"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)
				          	},
				          	{
				          		"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)
				          	},
				          	{  
				          		"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)
				          	},
				          	
			};	
	}
}
