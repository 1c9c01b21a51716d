/*
 * Chinese-locale strings for the notes card, returned by getContents as key/value pairs; the
 * "notescard.label" value carries a {0} placeholder for a formatted argument.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_zh extends ListResourceBundle
{
  public Object [][] getContents()
  {
    return contents;
  }//end getContents

  static final Object [][] contents =
  {
    {
      "notescard.title", "笔记"
    },
    {
      "notescard.label", "笔记{0}"
    },
    {
      "notescard.view.annotation.text", "查看笔记与标注"
    }
  };
}//end NotesCardResources_zh
