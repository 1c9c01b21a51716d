package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Spanish resource bundle for the notes and marks view; keys must match the other locale bundles
 * because callers look values up by key, and a value's type (String, MessageFormat, Integer,
 * int[], Font, Color, Border) must match what the caller casts it to.
 */
public class AnnotationResources_es extends KindleResourceBundle
{
   /**
    * The tables are filled here instead of in static initializers because pixVal is called on this
    * instance to scale the layout sizes.
    */
   public AnnotationResources_es()
   {
      super();
      // The default table holds every key; the per-screen tables below are empty, so each screen
      // size falls back to these values. The three filter entries are parallel: display texts and
      // button names share positions 0 to 6, and the index list picks which of those positions
      // show and in what order. Removing an entry from one array and not the others would shift
      // every later filter to the wrong label. The title patterns take numeric arguments through
      // number,integer, so callers must pass Number values there. The location entries are
      // MessageFormat instances rather than strings, so callers format with them directly and must
      // not share one across threads, since java.text.MessageFormat is not synchronized. The rows
      // arrays are indexed by display font size, eight sizes each, so a font size index of 8 or
      // more would fall off the end; keep all three arrays the same length. The layout values go
      // through pixVal so one set of numbers serves every screen density; the border takes top,
      // left, bottom, right.
      CONTENTS_DEFAULT = new Object[][]{            
         { "selection.image.caret",       "/com/amazon/ebook/reader/assets/selectionCaret.png" },         // image for the text selection caret
         { "selection.image.handle",      "/com/amazon/ebook/reader/assets/selectionSecondHandle.png" },  // image for the second text selection handle
         { "annotation.view.menu.text",   "Notas y marcadores" },       // Text for the main annotation view menu item
         { "annotation.view.button.text",   "Notas y marcadores" },         // Text for the main annotation view button
         { "annotation.view.button.goto",   "Ir a" },                // text for the "goto" button
         { "annotation.view.column", new Integer(1) },            // # of columns
         { "annotation.view.separator.color", KindleColor.GRAY_03 }, // the separator color for the annotation view
         { "annotation.view.title.range",   "Elementos {0,number,integer}-{1,number,integer} de {2,number,integer}" }, // The Panel title, replace 0 with start 1 with end, 2 with total
         { "annotation.view.title.single",  "Elementos {0,number,integer} de {1,number,integer}" },                    // The single item page title, replace {0} and {1} as described above        
         { "annotation.view.location.message.format", new MessageFormat("{0} - {1}") }, // the format for the location text
         { "annotation.view.location_page.message.format", new MessageFormat("{0} \u00b7 P\u00e1gina {1} - {2}") }, // the format for the location text with a page number
         { "annotation.view.name.text",   "{0} - {1}" },          // format string for the entry name
         { "annotation.info.page",         "{0,number,integer} de {1,number,integer}" },  // format string for information bar overlay, 0 is current page, 1 is total
         { "annotation.filter.menu.text",   "Mostrar..." },        // Text for the main popup filter menu
         { "annotation.filter.title",    "Mostrar" },              // Title for filter choice dialog
         { "annotation.filter.text",   "Notas y marcadores ({0,number,integer}) \u00b7" }, // main header    
         { "annotation.filter.list.display",   new String[]{      // list of choices for the view filter, 0 is all notes and marks, 1 is my notes and marks, 2 is my notes, 3 is my marks, 4 is my highlights, 5 is public notes, 6 is popular highlights
               "Notas y marcadores ({0,number,integer})",
                  "Mis notas y marcadores ({0,number,integer})",
                  "Mis notas ({0,number,integer})",
                  "Mis marcadores ({0,number,integer})",
                  "Mis subrayados ({0,number,integer})",
                  "Notas p\u00fablicas ({0,number,integer})",
               "Subrayados populares ({0,number,integer})",
         }},
         { "annotation.filter.buttons.display", new String[]{ //  list of button names for the filter button, same order as above
               "Todo",
               "Mis",
               "Notas",
               "Marcadores",
               "Subrayados",
               "Notas p\u00fablicas",
               "Subrayados populares",
         }},         
         { "annotation.filter.list.index", new int[]{  // contains a list of positions for the annotation.filter.list.display that are displayed and the order in which they are displayed
               0,1,2,3,4,5,6 
         }},
         { "annotation.dialog.panel.width.percent", new Integer(80) }, // percentage of screen width to use for dialog panel        
         { "annotation.dialog.button.same_width", Boolean.TRUE },           // are all buttons in the bottom bar the same width
         { "annotation.dialog.button.rows", new int[]{1} },       // rows of buttons at the bottom
         { "annotation.dialog.button.goto", "Ir" },                   // text for goto button   
         { "annotation.dialog.button.delete", "Eliminar" },           // text for delete button
         { "annotation.dialog.button.edit", "Editar" },               // text for edit button
         { "annotation.dialog.public.note.label", "Nota de {0}" },    // label for Public note
         { "annotation.dialog.note.label", "Nota {0}" },              // label for User note
         { "annotation.dialog.note.goto.text", "Ir a posici\u00f3n" },    // position text for note goto view
         { "public.highlight.label", new MessageFormat("Subrayado de {0}") },            // label for Public highlight
         { "public.note.label", new MessageFormat("Nota de {0}") },            // label for Public note
			{ "see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
			{ "see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
			{ "see.more.dialog.highlight.headline", new MessageFormat("{0} ha subrayado este pasaje.") },
			{ "see.more.dialog.note.headline", new MessageFormat("Notas p\u00fablicas de {0}.") },

// layout information
         { "selection.multiplage.triangle.center", new Integer(pixVal(5.77f)) },         // center of the triangle on the multiple page selection images
         { "selection.handle.margin.padding", new Integer(pixVal(1.70f)) },              // margin at the bottom of the handle.
         { "selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f)) },       // number of pixels added to width of touch area on top of image width
         { "selection.handle.area.grow.base", new Integer(pixVal(5.77f)) },              // number of pixels added to height of touch area
         { "annotation.view.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1 } },// number of rows to view on a 600 wide screen by size of display font
         { "annotation.view.rows.800",  new int[] { 4, 4, 3, 3, 3, 3, 2, 1 } },       // number of rows to view on an 800 wide screen by size of display font
         { "annotation.view.rows.1200", new int[] { 6, 6, 5, 5, 5, 4, 4, 3 } },       // number of rows to view on a 1200 wide screen by size of display font

         { "annotation.view.rows.low", new Integer(pixVal(271.7f)) },                    // low bound of the annotation view height
         { "annotation.view.rows.high", new Integer(pixVal(373.58f)) },                  // high bound of the annotation view height

         { "annotation.view.gap", new Integer(pixVal(3.06f)) },                          // distance between rows of highlight/note                                                       
         { "annotation.view.margin", new Integer(pixVal(13.58f)) },                      // text margin of the annotation view
         { "annotation.view.location.margin", new Integer(pixVal(16.98f)) },             // margin around location text on entry panel
         { "annotation.view.location.height", new Integer(pixVal(10.19f)) },             // height of the location text on entry panel
         { "annotation.view.location.gap", new Integer(pixVal(1.70f)) },                 // gap in pixels between location text and highlight/note text

         { "annotation.info.border", new EmptyBorder(pixVal(1.70f), pixVal(8.49f), pixVal(1.70f), pixVal(8.49f)) },    // border of the information bar overlay popup
         { "annotation.dialog.note.panel.height", new Integer(pixVal(156.23f)) },        // height of the dialog panel for a note
         { "annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f)) }, // height of the dialog panel for a public note      
      };

        // Empty on purpose: keys missing here resolve to the default table. Add a key here only to
        // override the default on this screen.
        CONTENTS_600x800_167 = new Object[][]{  // resources specific to the 600x800 screen            
        };
        // Empty, so this screen uses only the defaults.
        CONTENTS_758x1024_212 = new Object[][]{  // resources specific to the 758x1024 screen    
        };           
        // Empty, so this screen uses only the defaults.
        CONTENTS_1072x1448_300 = new Object[][]{  // resources specific to the 1072x1448 screen     
        };           
   }
}
