/*
 * Holds the German strings for a reader navigation tutorial in a key/value table filled by the
 * constructor; unlike the other bundles here it extends KindleResourceBundle2 and carries only
 * text, with no images or layout values.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_de extends KindleResourceBundle2
{
  public ReaderNavigationTutorialResources_de()
  {
    // The .freetime key is a separate variant of the first-page text with its own wording; the
    // comma after the last row is legal Java and adds no entry.
    CONTENTS_DEFAULT = new Object[][] {
        {
            "jitt.tutorial.firstpage.text",
            // CHECKSTYLE IGNORE LineLength FOR 1 LINE
            "Tippe auf das Symbol, um das Buch zu schlie\u00dfen und zu deiner k\u00fcrzlich aufgerufenen Startseite oder Bibliothek zur\u00fcckzukehren."},
        {
            "jitt.tutorial.firstpage.text.freetime",
            // CHECKSTYLE IGNORE LineLength FOR 1 LINE
            "Tippe auf das Symbol, um das Buch zu schlie\u00dfen und zur Kindle-Startseite oder \u201eAktuell\u201c zur\u00fcckzukehren."},
        {
            "jitt.tutorial.secondpage.text",
            // CHECKSTYLE IGNORE LineLength FOR 1 LINE
            "Verwende die Symbole, um das Men\u00fc \u201eSeitenanzeige\u201c, Schriftgr\u00f6\u00dfenoptionen, das Inhaltsverzeichnis und Lesezeichen aufzurufen."},};
  }
}
