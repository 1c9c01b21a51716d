/*
 * French cursor hints for the annotation flow, each key holding a CursorHint built from text and,
 * for some entries, icon file names and an int argument.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

public class AnnotationFlowHintsResources_fr extends ListResourceBundle
{
   /**
    * The array is static, so every CursorHint here is built once when the class is first loaded;
    * in the entries with icon arrays, the {0} and {1} placeholders line up with the array's file
    * names in order, so the first hint takes two names and the start-selection hint takes one, and
    * the embedded \n marks line breaks.
    */
   private static final Object[][] contents = {
      { "hint.move.to.desired.location.nokeyboard", new CursorHint( "" +
               "Déplacez le curseur vers un emplacement et "+
                  "appuyez sur {0}\npour surligner\n" +
                  "ou appuyez sur {1} pour " +
                  "créer une note.", new String[] { "5way_icon.gif", 
                                                    "keyboard_icon.gif" }, 0 ) },
      { "hint.move.to.desired.location", 
                                     new CursorHint( "Déplacez le curseur vers un emplacement et\n" +
                                     "commencez la saisie pour créer une note ou cliquez pour\nlancer un surlignement", 0 ) },
      { "hint.note.or.highlight",
                                     new CursorHint( "Commencez la saisie pour créer une note ou cliquez" +
                                     " pour\nlancer un surlignement", 0 ) },
      { "hint.start.selection", new CursorHint( "Déplacez" +
                                       " le curseur vers un surlignement" +
                                       "\nAppuyez sur {0} pour mettre fin au surlignement", 
                                       new String[] { "5way_icon.gif" }, 0 ) },
      { "hint.end.selection", new CursorHint( "Cliquez pour mettre fin au surlignement" ) }
   };
   
   protected Object[][] getContents()
   {
      return contents;
   }

   
   }
