/*
 * Japanese text and layout values for the notes card and its annotation popup, handed to
 * ListResourceBundle through getContents.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

/**
 * Resources for notes card
 */
public class NotesCardResources_ja extends ListResourceBundle
{
    /**
     * The command-bar value is an int array, not a string, so it has to be read with getObject.
     */
    static final Object[][] contents =
    {
        // notesCard
        { "notescard.title" , "メモ" } ,
        { "notescard.label" , "メモ{0}" } ,
        { "notescard.view.annotation.text" , "すべてのメモ" } ,

        // annotation popup
        { "select.note.label" , "メモを追加" } ,
        { "select.note.share" , "シェア" },
        { "select.note.commandbar.rowsAndColumns" , new int[]{ 2, 2 } }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy.
        return contents;
    }
}
