package com.amazon.ebook.booklet.reader.gui.messages.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

/**
 * Cursor hint texts for en_GB. Every value is a CursorHint object, not a String, so callers read entries
 * with getObject and cast them.
 */
public class CursorHintsResources_en_GB extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // Returns the shared public array itself, not a copy.
        return contents;
    }

    /**
     * Where an entry passes a string array, the array holds one image file name per placeholder,
     * in placeholder order. "{0}" texts pass one name, and the "{0} ... {1}" texts pass two, so
     * keep the counts matched when editing a text. The trailing int is 0 everywhere except the two
     * annotation-view delete/share entries, which pass 2. All 34 CursorHint objects are built once, at
     * class initialization. If a key were repeated, ListResourceBundle would keep only the last
     * row. Because the array is public and final, other classes can reach these same element
     * objects directly.
     */
    public static final Object[][] contents =
    {
            { "annotation.disable", new CursorHint("Annotating is disabled", 0) },
            { "annotation.disable.sample", new CursorHint("Annotating is disabled for sample content", 0) },
            { "annotation.disable.feed", new CursorHint("Annotating is disabled for blogs", 0) },
            { "annotation.disable.low.disk.space", new CursorHint("Annotating is disabled - Memory is full", 0) },
            { "add.note", new CursorHint("Begin typing to create a note", 0) },
            { "add.note.nokeyboard", new CursorHint("Press {0} to create a note", new String[] { "keyboard_icon.gif" }, 0) },
            { "usual.cursor.interaction", new CursorHint("Begin typing to create a note or click to start a highlight", 0) },
            { "usual.cursor.interaction.nokeyboard", new CursorHint("Press {0} for full definition, highlight, or note", new String[] { "5way_icon.gif" }, 0) },
            { "usual.cursor.interaction.nokeyboard.defonly",  new CursorHint("Press {0} for full definition", new String[] {"5way_icon.gif"}, 0) },
            { "usual.cursor.interaction.nokeyboard.nodef",  new CursorHint("Press {0} for highlight or note", new String[] {"5way_icon.gif"}, 0) },
            { "create.highlight",  new CursorHint("Move cursor to create a highlight {0}", new String[] { "blanck_trans.gif" }, 0) },
            { "end.highlight.nokeyboard",  new CursorHint("Press {0} to end highlight", new String[] { "5way_icon.gif" }, 0) },
            { "end.highlight.sharing.nokeyboard", new CursorHint("Press {0} to end highlight, share or create note", new String[] { "5way_icon.gif" }, 0)  },
            { "end.highlight.sharing.disabled", new CursorHint("Click to end highlight or press Back to cancel", 0)  },
            { "end.highlight.sharing.enabled", new CursorHint("Click to end highlight, {0} to tweet/share, or Back to cancel", new String[] { "Home_Icon_AltReturn.gif" }, 0)  },
            { "highlight.hover.sharing.disabled", new CursorHint("Begin typing to create a note or {0} to delete highlight", new String[] { "Home_Icon_Delete.gif" }, 0) },
            { "highlight.hover.sharing.disabled.nokeyboard", new CursorHint("Press {0} for note or delete highlight", new String[] { "5way_icon.gif" }, 0) },
            { "highlight.hover.sharing.enabled", 
                new CursorHint("Type to create note, {0} to delete highlight, {1} to share", new String[] { "Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif" }, 0) },
            { "highlight.hover.sharing.enabled.nokeyboard", new CursorHint("Press {0} for note, delete highlight, or share highlight", new String[] { "5way_icon.gif" }, 0) },
            { "highlight.hover.annotation.view.nokeyboard", new CursorHint("Press {0} to go to, share or delete highlight", new String[] { "5way_icon.gif" }, 0) },            
            { "highlight.hover.annotation.view.nokeyboard.no.sharing", new CursorHint("Press {0} to go to or delete highlight", new String[] { "5way_icon.gif" }, 0) }, 
            { "bookmark.hover.annotation.view.nokeyboard", new CursorHint("Press {0} to go to or delete bookmark", new String[] { "5way_icon.gif" }, 0) },
            { "highlight.hover.annotation.view.sharing.enabled", new CursorHint("{0} delete   {1} share", new String[] { "Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif" }, 2) },
            { "highlight.hover.annotation.view.sharing.disabled", new CursorHint("{0} delete", new String[] { "Home_Icon_Delete.gif" }, 2) },            
            { "link.hover", new CursorHint("Begin typing to create a note or click to follow the link", 0) },
            { "link.hover.nokeyboard", new CursorHint("Press {0} to follow the link", new String[] { "5way_icon.gif" }, 0) },
            { "link.hover.nokeyboard.notes", new CursorHint("Press {0} to follow the link or create note", new String[] { "5way_icon.gif" }, 0) },
            { "link.hover.nokeyboard.notes.delete", new CursorHint("Press {0} to follow the link or delete note", new String[] { "5way_icon.gif" }, 0) },
            { "link.hover.nokeyboard.def", new CursorHint("Press {0} for full definition or follow the link", new String[] { "5way_icon.gif" }, 0) },
            { "link.hover.nokeyboard.def.notes", new CursorHint("Press {0} for full definition, follow the link or create note", new String[] { "5way_icon.gif" }, 0) },
            { "link.hover.nokeyboard.def.notes.delete", new CursorHint("Press {0} for full definition, follow the link or delete note", new String[] { "5way_icon.gif" }, 0) },						
            { "link.hover.image", new CursorHint("Press {0} to zoom image", new String[] { "5way_icon.gif" }, 0) },
            { "subscribed.highlights.hint.widget.nokeyboard", new CursorHint("Press {0} to go to highlight", new String[] { "5way_icon.gif" }, 0) }
    };
}
