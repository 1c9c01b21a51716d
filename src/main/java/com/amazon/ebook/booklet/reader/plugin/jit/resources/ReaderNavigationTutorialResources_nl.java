/*
 * Supplies three Dutch texts for a two-page reader navigation tutorial, with a separate first-page
 * text for the freetime case.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class ReaderNavigationTutorialResources_nl extends KindleResourceBundle2 {
   public ReaderNavigationTutorialResources_nl() {
      // Only String values appear here, each under the jitt.tutorial key prefix also used by the
      // page-turn bundle.
      CONTENTS_DEFAULT = new Object[][]{{"jitt.tutorial.firstpage.text", "Tik op het pictogram om je boek te sluiten en terug te gaan naar Home of Bibliotheek die je onlangs hebt bezocht."}, {"jitt.tutorial.firstpage.text.freetime", "Tik op het pictogram om je boek te sluiten en terug te gaan naar Home of Recent van je Kindle."}, {"jitt.tutorial.secondpage.text", "Gebruik de pictogrammen voor weergave-instellingen, lettergrootte-opties, inhoudsopgave en bladwijzers."}};
   }
}
