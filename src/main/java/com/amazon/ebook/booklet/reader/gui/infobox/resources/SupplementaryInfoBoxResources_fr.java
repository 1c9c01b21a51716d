/*
 * Supplies the French strings and display settings that the info box reads by key, all held in one
 * static two-column table of key and value. ListResourceBundle builds its key lookup from
 * getContents, so each entry here becomes one key and one value. Hint texts are CursorHint objects
 * whose {n} placeholders are matched to the image names in their string array, listed in
 * placeholder order; a placeholder such as {0} can appear twice in a text and still need only one
 * image. The other entries hold fonts from the font factory, AWT colours, integer margins,
 * heights, arcs and line limits, and two MessageFormat patterns. Every value is created once,
 * during class initialization, and is then shared by every instance of the bundle.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * French hint texts, fonts, colours and bubble dimensions for the info box, all created once when
 * the class is initialized.
 */
public class SupplementaryInfoBoxResources_fr extends ListResourceBundle
{

   /**
    * Both font entries call the font factory during class initialization. An exception there fails
    * initialization, and every later use of this class fails too.
    */
   static final Object[][] contents = {
                                       
                                {
            "hint.table.begin.new",
            ( new CursorHint(
                           "Appuyez sur la flèche vers la droite sur {0} pour faire \n" +
                                       "défiler le tableau, "
                                       + "ou appuyez au centre de {0} pour\n" +
                                       "placer le curseur dans le tableau.",
                           new String[] {
                                    "5way_icon.gif" }, 0 ) ) },
         {
            "hint.table.began.new",
            ( new CursorHint(
                           "Appuyez sur {0} pour placer le curseur dans le tableau",
                           new String[] {
                                    "5way_icon.gif" }, 0 ) ) },
         {
            "hint.table.viewer.begin.new",
            ( new CursorHint(
                           "Cliquez au centre de {0} pour zoomer dans le tableau.\n"
                                       + "Utilisez la {0} flèche vers la droite pour vous déplacer dans le tableau.",
                           new String[] {
                                    "5way_icon.gif" }, 0 ) ) },
         {
            "hint.table.viewer.began.new",
            ( new CursorHint(
                           "Cliquez {0} pour zoomer dans le tableau",
                           new String[] {
                                    "5way_icon.gif" }, 0 ) ) },
         {
            "emphasis.font",
            FontProvider.getInstance().getFontWithAntialias( 275, true ) },
         {
            "font",
            FontProvider.getInstance().getFontWithAntialias( 19, true ) },
         { "clear.footer.color", Color.WHITE },
         { "bubble.horizontal.margin", new Integer( 8 ) },
         { "bubble.vertical.margin", new Integer( 5 ) },
         { "bubble.vertical.padding", new Integer( 4 ) },
         { "bubble.divider.height", new Integer( 7 ) },
         { "bubble.foreground.color", Color.BLACK },
         { "bubble.background.color", Color.WHITE },
         { "bubble.border.color", Color.BLACK },
         { "bubble.top.margin", new Integer( 0 ) },
         { "bubble.bottom.margin", new Integer( 0 ) },
         { "bubble.background.width.adjustment", new Integer( -2 ) },
         { "bubble.background.single.line.height", new Integer( 38 ) },
         {
            "bubble.background.multi.line.height.adjustment",
            new Integer( -2 ) },
         { "bubble.background.single.line.rounded.corners.arc", new Integer( 35 ) },
         { "bubble.background.multi.line.rounded.corners.arc", new Integer( 40 ) },
         { "info.horizontal.margin", new Integer( 20 ) },
         {
            "quickdef.line.limit",
            new Integer( 3 ) },
         {
            "annotation.line.limit",
            new Integer( 2 ) },
         
         {
                        "current.annotation.hint.widget.nokeyboard",
                        ( new CursorHint(
                                       "Appuyez sur {0} pour accéder à une note, la modifier,\n" +
                                                   "la partager ou la supprimer",
                                   new String[] {
                                            "5way_icon.gif" }, 0 ) ) },
                     {
                        "current.annotation.hint.widget.nokeyboard.no.sharing",
                        ( new CursorHint(
                                       "Appuyez sur {0} pour accéder à une note, la modifier\n"
                                                   + "ou la supprimer",
                                   new String[] {
                                            "5way_icon.gif" }, 0 ) ) },
                     {
                        "current.annotation.hint.widget.nokeyboard.memory.full",
                        ( new CursorHint(
                                       "Appuyez sur {0} pour accéder à une note ou la supprimer",
                                   new String[] {
                                            "5way_icon.gif" }, 0 ) ) },
                     {
                        "current.annotation.hint.widget.pcv.nokeyboard",
                        ( new CursorHint(
                                       "Appuyez sur {0} pour modifier, partager ou\n"
                                                   + "supprimer une note.",
                                   new String[] {
                                            "5way_icon.gif" }, 0 ) ) },
                     {
                        "current.annotation.hint.widget.pcv.nokeyboard.no.sharing",
                        ( new CursorHint(
                                       "Appuyez sur {0} pour modifier ou supprimer une note",
                                   new String[] {
                                            "5way_icon.gif" }, 0 ) ) },
                     {
                        "current.annotation.hint.widget.sharing.enabled",
                        ( new CursorHint(
                                       "{0} supprimer   {1} partager   {2} éditer",
                                   new String[] {
                                            "Home_Icon_Delete.gif",
                                            "Home_Icon_AltReturn.gif",
                                            "Home_Icon_ReturnArrow.gif" },
                                   2 ) ) },
                     {
                        "current.annotation.hint.widget.sharing.disabled",
                        ( new CursorHint(
                                       "{0} supprimer   {1} éditer",
                                   new String[] {
                                            "Home_Icon_Delete.gif",
                                            "Home_Icon_ReturnArrow.gif" },
                                   2 ) ) },
                              {
                                 "current.annotation.hint.widget.readonly",
                                 ( new CursorHint(
                                                "{0} supprimer",
                                            new String[] {
                                                     "Home_Icon_Delete.gif" },
                                            2 ) ) },
         {
            "subscribed.highlights.hint.widget.nokeyboard",
            ( new CursorHint(
                           "Appuyez sur {0} pour accéder au surlignement",
                           new String[] {
                                    "5way_icon.gif" }, 0 ) ) },
         {
            "subscribed.notes.hint.widget.nokeyboard",
            ( new CursorHint(
                           "Appuyez sur {0} pour accéder à une note ou la consulter",
                           new String[] {
                                    "5way_icon.gif" }, 0 ) ) },
         
         { "subscribed.notes.book.hint.nokeyboard",
                    ( new CursorHint(
                                   "Appuyez sur {0} pour afficher la note.",
                                   new String[] {
                                            "5way_icon.gif" }, 0 ) ) },
         {
            "subscribed.notes.hint.widget",
            ( new CursorHint(
                           "{0} afficher d’autres informations",
                           new String[] {
                                    "Home_Icon_ReturnArrow.gif" },
                           2 ) ) },
         {
            "subscribed.notes.single.format",
            new MessageFormat( "{0} : {1}" ) },
         {
            "subscribed.notes.multiple.format",
            new MessageFormat( "Notes de {0}." )
         },
         {
            "definition.more.hint",
            ( new CursorHint(
                           "plus de {0}",
                           new String[] {
                                    "Home_Icon_ReturnArrow.gif" },
                           2 ) ) },
         {
            "emphasize.first.word.only",
            new Integer( -1 ) },
            
         {
            "table_bound_y_adjustment",
            new Integer( 100 ) },
         {
            "textarea.line.justification",
            new Integer( 3 ) },
         {
            "extended.info.textarea.line.justification",
            new Integer( 1 ) }
   };

   /**
    * Public, wider than the protected base method. It returns the shared static array itself, not
    * a copy.
    */
   public Object[][] getContents()
   {
      // ListResourceBundle copies these pairs into its own map on a bundle's first lookup and
      // keeps that map. A change made to this array afterwards therefore reaches only bundle
      // instances that have not done a lookup yet. If two rows share a key, the row that comes
      // later replaces the earlier one in that map. A null key or a null value makes the lookup
      // throw a NullPointerException.
      return contents;
   }

}
