/*
 * Supplies key-value resources for the dictionary reader: a default table holding line spacing,
 * font size, font name and two menu or dialog strings, plus a one-row table for a high-resolution
 * display profile.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_ja extends KindleResourceBundle
{

  public MobiDictionaryResources_ja()
  {
    // Each row pairs a key string in column 0 with its value in column 1.
    Object defaultContents[][] = new Object[5][2];
    defaultContents[0][0] = "mobidictionary.line.spacing";
    defaultContents[0][1] = new Integer(3);
    defaultContents[1][0] = "mobidictionary.font.size";
    defaultContents[1][1] = new Integer(9);
    defaultContents[2][0] = "mobidictionary.font";
    defaultContents[2][1] = "TBGothic";
    defaultContents[3][0] = "goto.menu.text";
    defaultContents[3][1] = "\u79FB\u52D5...";
    defaultContents[4][0] = "goto.dialog.title";
    defaultContents[4][1] = "\u79FB\u52D5 ";
    CONTENTS_DEFAULT = defaultContents;
    // This profile lists only the font size key, giving 10 where the default table gives 9.
    Object hiResContents[][] = new Object[1][2];
    hiResContents[0][0] = "mobidictionary.font.size";
    hiResContents[0][1] = new Integer(10);
    CONTENTS_1264x1680_300 = hiResContents;
  }
}
