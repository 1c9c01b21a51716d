/*
 * Gives the export-notes tutorial one text entry, stored under
 * jitt.tutorial.export.notes.icon.text in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ExportNotesTutorialResources_sq extends KindleResourceBundle
{
  public ExportNotesTutorialResources_sq()
  {
    // Only the default table is assigned here; the three size-specific tables keep whatever value
    // the base class gives them.
    CONTENTS_DEFAULT = new Object[][] { {"jitt.tutorial.export.notes.icon.text","11859\u300c\u00c8\u00e0s\u00ecly \u00e8xp\u00f2rt y\u00f3\u00f9r n\u00f4t\u00e9s \u00e1nd h\u00edghl\u00eeghts fr\u00f5m th\u00efs b\u00f6\u00f8k. T\u00e2p th\u00ecs \u00edc\u00f2n \u00e3b\u00f3v\u00ea \u00e4nd ch\u00f4\u00f5s\u00eb N\u00f6t\u00e8s t\u00f8 st\u00e5rt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"} };
  }
}
