/*
 * Supplies German-locale resources for the supplementary info box: CursorHint texts for table,
 * annotation and note hints, two fonts, colours, integer margins, heights, arcs, line limits and
 * justification values, and two MessageFormat objects. Every value is built once in the static
 * initializer, so FontProvider must be usable when the class first loads; an exception there
 * prevents the class from initialising. ListResourceBundle reads the pairs through getContents and
 * answers each lookup with the stored object itself, so all callers share the same hints, fonts
 * and formats.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle choose this class for a German locale. Values are
 * of mixed types, so callers use getObject and cast to the expected type; getString suits none of
 * the CursorHint, Color, Integer or MessageFormat entries.
 */
public class SupplementaryInfoBoxResources_de extends ListResourceBundle
{
    /**
     * Declared public, widening the protected method of ListResourceBundle, so any class can call
     * it. It returns the static array itself, so writing into that array would change what later
     * bundle instances see when they build their lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Placeholders line up with the icon arrays: hint.table.begin.new uses {0} twice against one
     * name, current.annotation.hint.widget.sharing.enabled uses {0} to {2} against three names,
     * and the readonly variant uses {0} against one. For example, subscribed.notes.single.format
     * applied to the arguments "A" and "B" yields "A: B". MessageFormat is not synchronized, so
     * concurrent format calls on these shared instances need outside coordination. The key
     * table_bound_y_adjustment uses underscores, unlike the dotted keys, and must be requested
     * exactly as written.
     */
    static final Object[][] contents =
    {
         
        // Table Viewer Hint Strings
        {"hint.table.begin.new", new CursorHint("Dr\u00fccken Sie die rechte Pfeiltaste auf {0} , um mit dem\n" +
            "Schwenken der Tabelle zu beginnen oder klicken Sie auf die\n" +
            "Mitte von {0} , um den Cursor in der Tabelle zu platzieren.", 
            new String[] {"5way_icon.gif"}, 0)
        },

        {"hint.table.began.new", new CursorHint("Dr\u00fccken Sie {0} , um den Cursor in der Tabelle zu platzieren.", 
            new String[] {"5way_icon.gif"}, 0)
        },

        {"hint.table.viewer.begin.new", new CursorHint("Dr\u00fccken Sie auf die Mitte von {0} , um die Tabelle zu vergr\u00f6\u00dfern.\n" +
            "Verwenden Sie die {0} Pfeiltaste nach rechts, um die Tabelle\n" +
            "zu schwenken.", 
            new String[] {"5way_icon.gif"}, 0)
        },

        {"hint.table.viewer.began.new", new CursorHint("Dr\u00fccken Sie {0} , um die Tabelle zu vergr\u00f6\u00dfern", 
            new String[] {"5way_icon.gif"}, 0)
        },

        // Info box UI Properties
        {"emphasis.font"                    , FontProvider.getInstance().getFontWithAntialias(275, true)},
        {"font"                             , FontProvider.getInstance().getFontWithAntialias(19, true)},

        {"clear.footer.color"               , java.awt.Color.WHITE},

        {"bubble.horizontal.margin"         , new Integer(8) },
        {"bubble.vertical.margin"           , new Integer(5) },
        {"bubble.vertical.padding"          , new Integer(4) },
        {"bubble.divider.height"            , new Integer(7) },
        
        {"bubble.foreground.color"          , Color.BLACK},
        {"bubble.background.color"          , Color.WHITE},
        {"bubble.border.color"              , Color.BLACK},
        
        {"bubble.top.margin"                , new Integer(0)},
        {"bubble.bottom.margin"             , new Integer(0)},
        {"bubble.background.width.adjustment", new Integer(-2) },
        {"bubble.background.single.line.height", new Integer(38)},
        {"bubble.background.multi.line.height.adjustment", new Integer(-2) },
        {"bubble.background.single.line.rounded.corners.arc", new Integer(35)},
        {"bubble.background.multi.line.rounded.corners.arc", new Integer(40)},

        {"info.horizontal.margin"           , new Integer(20) },
        
        
        {"quickdef.line.limit"              , new Integer(3) },
        {"annotation.line.limit"            , new Integer(2) },
        
        
        { "current.annotation.hint.widget.nokeyboard", new CursorHint("Dr\u00fccken Sie {0} , um die Notiz anzusehen,\n" +
            "sie zu bearbeiten, weiterzuempfehlen oder zu l\u00f6schen.", 
            new String[] { "5way_icon.gif"}, 0)
        },
        
        { "current.annotation.hint.widget.nokeyboard.no.sharing", new CursorHint("Dr\u00fccken Sie {0} , um die Notiz zu anzusehen,  \n" +
            "sie zu bearbeiten oder zu l\u00f6schen.", 
            new String[] { "5way_icon.gif"}, 0)
        },
        
        { "current.annotation.hint.widget.nokeyboard.memory.full", new CursorHint("Dr\u00fccken Sie {0} , um die Notiz anzusehen oder zu l\u00f6schen.", 
            new String[] { "5way_icon.gif"}, 0)
        },

        { "current.annotation.hint.widget.pcv.nokeyboard", new CursorHint("Dr\u00fccken Sie {0} , um die Notiz zu bearbeiten,\n" +
            "weiterzuempfehlen oder zu l\u00f6schen.", 
            new String[] { "5way_icon.gif"}, 0)
        },
        
        { "current.annotation.hint.widget.pcv.nokeyboard.no.sharing", new CursorHint("Dr\u00fccken Sie {0} , um die Notiz zu bearbeiten oder zu l\u00f6schen.", 
            new String[] { "5way_icon.gif"}, 0)
        },
        
        { "current.annotation.hint.widget.sharing.enabled", new CursorHint("{0} l\u00f6schen   {1} weiterempfehlen   {2} bearbeiten",
            new String[] { "Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif", "Home_Icon_ReturnArrow.gif" }, 2)
        },
        
        { "current.annotation.hint.widget.sharing.disabled", new CursorHint("{0} l\u00f6schen   {1} bearbeiten",
            new String[] { "Home_Icon_Delete.gif", "Home_Icon_ReturnArrow.gif" }, 2)
        },
        
        { "current.annotation.hint.widget.readonly", new CursorHint("{0} l\u00f6schen",
            new String[] { "Home_Icon_Delete.gif" }, 2)
        },
        
        { "subscribed.highlights.hint.widget.nokeyboard", new CursorHint("Dr\u00fccken Sie {0} , um zu einer Markierung zu wechseln.", 
            new String[] { "5way_icon.gif" }, 0)
        },
        
        { "subscribed.notes.hint.widget.nokeyboard", new CursorHint("Dr\u00fccken Sie {0} , um zu einer Notiz zu wechseln\n" +
            "oder eine Notiz anzuzeigen.", 
            new String[] {"5way_icon.gif" }, 0) 
        },
        
        { "subscribed.notes.book.hint.nokeyboard", new CursorHint("Klicken Sie auf {0} , um eine Notiz anzuzeigen.", 
            new String[] {"5way_icon.gif" }, 0) 
        },        
        
        { "subscribed.notes.hint.widget", new CursorHint("{0} vollst\u00e4ndig anzeigen", 
            new String[] { "Home_Icon_ReturnArrow.gif" }, 2) 
        },
        
        { "subscribed.notes.single.format", new MessageFormat("{0}: {1}") },
        
        { "subscribed.notes.multiple.format", new MessageFormat("Notizen von {0}.") }, 
        
        { "definition.more.hint", new CursorHint("Mehr von {0}",
                new String[] {"Home_Icon_ReturnArrow.gif"}, 2)
        },
        
        {"emphasize.first.word.only"   , new Integer(-1) },
        
        //The table hint widget has to be moved up a bit vertically
        { "table_bound_y_adjustment", new Integer(100) },     
        
        {"textarea.line.justification", new Integer(3) }, 
        
        {"extended.info.textarea.line.justification", new Integer(1) },        
    };
}
