/*
 * Supplies en_GB settings for supplementary info boxes. These cover cursor hints for tables,
 * annotations, subscribed notes and definitions, plus fonts, colours, bubble geometry, line limits
 * and justification values. Every value is built once during class initialization and shared by
 * all lookups. The values are CursorHints, FontProvider results, Colors, Integers and
 * MessageFormats, never plain Strings, so callers fetch them with getObject and cast; getString
 * would throw ClassCastException.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * getBundle instantiates this public class through its implicit public no-argument constructor.
 */
public class SupplementaryInfoBoxResources_en_GB extends ListResourceBundle {

    /**
     * Hint texts use \n for line breaks and have as many distinct {n} slots as their String[] has
     * image names; hint.table.begin.new uses {0} twice with one image. Some bubble adjustments are
     * negative (-2). Keys are matched exactly, including table_bound_y_adjustment, which uses
     * underscores where the others use dots. The MessageFormat values fill positional arguments,
     * so the single format given "Ann" and "Great" yields "Ann: Great".
     */
    static final Object[][] contents =
        {
            {"hint.table.begin.new", new CursorHint("Press the Right Arrow key on {0} to begin panning the table,\nor press the center of {0} to place the cursor within the table.", new String[]{"5way_icon.gif"}, 0)},
            {"hint.table.began.new", new CursorHint("Press {0} to place the cursor within the table", new String[]{"5way_icon.gif"}, 0)},
            {"hint.table.viewer.begin.new", new CursorHint("Press the centre of {0} to zoom in on the table.\nUse the {0} right arrow to pan across the table.", new String[]{"5way_icon.gif"}, 0)},
            {"hint.table.viewer.began.new", new CursorHint("Press {0} to zoom in on the table", new String[]{"5way_icon.gif"}, 0)},

            {"emphasis.font", FontProvider.getInstance().getFontWithAntialias(275, true)},
            {"font",  FontProvider.getInstance().getFontWithAntialias(19, true)},
            {"clear.footer.color", java.awt.Color.white},

            {"bubble.horizontal.margin", new Integer( 8 )},
            {"bubble.vertical.margin"  , new Integer( 5 )},
            {"bubble.vertical.padding", new Integer( 4 )},
            {"bubble.divider.height", new Integer( 7 )},
            {"bubble.foreground.color", Color.BLACK},
            {"bubble.background.color", Color.WHITE},
            {"bubble.border.color", Color.BLACK},
            {"bubble.top.margin", new Integer( 0 )},
            {"bubble.bottom.margin", new Integer( 0 )},

            {"bubble.background.width.adjustment", new Integer( -2 )},
            {"bubble.background.single.line.height", new Integer( 38 )},
            {"bubble.background.multi.line.height.adjustment", new Integer( -2 )},

            {"bubble.background.single.line.rounded.corners.arc", new Integer(35)},
            {"bubble.background.multi.line.rounded.corners.arc", new Integer(40)},

            {"info.horizontal.margin", new Integer (20)},

            {"quickdef.line.limit", new Integer( 3 )},
            {"annotation.line.limit", new Integer( 2 )},
            {"current.annotation.hint.widget.nokeyboard", new CursorHint("Press {0} to go to, edit, share or delete note", new String[]{"5way_icon.gif" }, 0)},
            {"current.annotation.hint.widget.nokeyboard.no.sharing", new CursorHint("Press {0} to go to, edit or delete note", new String[]{"5way_icon.gif" }, 0)},
            {"current.annotation.hint.widget.nokeyboard.memory.full", new CursorHint("Press {0} to go to or delete note", new String[]{"5way_icon.gif" }, 0)},
            {"current.annotation.hint.widget.pcv.nokeyboard", new CursorHint("Press {0} to edit, share or delete note", new String[]{"5way_icon.gif" }, 0)},
            {"current.annotation.hint.widget.pcv.nokeyboard.no.sharing", new CursorHint("Press {0} to edit or delete note", new String[]{"5way_icon.gif" }, 0)},
            {"current.annotation.hint.widget.sharing.enabled",     new CursorHint("{0} delete   {1} share   {2} edit", new String[]{"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif", "Home_Icon_ReturnArrow.gif"}, 2)},
            {"current.annotation.hint.widget.sharing.disabled",     new CursorHint("{0} delete   {1} edit", new String[]{"Home_Icon_Delete.gif", "Home_Icon_ReturnArrow.gif"}, 2)},
            {"current.annotation.hint.widget.readonly",              new CursorHint("{0} delete", new String[]{"Home_Icon_Delete.gif"}, 2)},
            {"subscribed.highlights.hint.widget.nokeyboard", new CursorHint("Press {0} to go to highlight", new String[]{"5way_icon.gif"}, 0)},
            {"subscribed.notes.hint.widget.nokeyboard", new CursorHint("Press {0} to go to or view note", new String[]{"5way_icon.gif"}, 0)},
            {"subscribed.notes.book.hint.nokeyboard", new CursorHint("Press {0} to view note", new String[]{"5way_icon.gif"}, 0)},
            {"subscribed.notes.hint.widget", new CursorHint("{0} see more", new String[]{"Home_Icon_ReturnArrow.gif"}, 2)},
            {"subscribed.notes.single.format",   new java.text.MessageFormat("{0}: {1}")},
            {"subscribed.notes.multiple.format", new java.text.MessageFormat("Notes from {0}.")},
            {"definition.more.hint",  new CursorHint("more {0}", new String[]{"Home_Icon_ReturnArrow.gif"}, 2)},
            {"emphasize.first.word.only", new Integer(-1)},
            {"table_bound_y_adjustment", new Integer(100)},
            {"textarea.line.justification", new Integer(3)},
            {"extended.info.textarea.line.justification", new Integer(1)},
        };

      /**
       * This override is declared public, widening the inherited protected method, so code outside
       * the bundle can read the whole array. ListResourceBundle itself calls it on first lookup to
       * build its key map.
       */
      public Object[][] getContents()
      {
          return contents;
      }

}
