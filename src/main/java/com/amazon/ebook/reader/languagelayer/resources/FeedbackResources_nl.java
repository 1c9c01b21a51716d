/*
 * Holds the Dutch titles and confirmation messages shown after each of the three kinds of word
 * feedback, all in CONTENTS_DEFAULT, with empty resolution tables.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_nl extends KindleResourceBundle {

  public FeedbackResources_nl() {
    // Keys come in prefix.title and prefix.text pairs. nohelpful and hardwords share one message
    // text, and hardwords and alreadyknown share one title, so changing a shared string means
    // editing both entries.
    this.CONTENTS_DEFAULT =
        new Object[][] {
          { "nohelpful.title", "Geen zinvolle betekenissen" },
          {
            "nohelpful.text",
            "Bedankt. We gaan dit woord nog eens nader beschouwen om de beste hint te vinden."
          },
          { "hardwords.title", "Feedback verzonden" },
          {
            "hardwords.text",
            "Bedankt. We gaan dit woord nog eens nader beschouwen om de beste hint te vinden."
          },
          { "alreadyknown.title", "Feedback verzonden" },
          {
            "alreadyknown.text", "Bedankt. We laten je in het vervolg geen hints meer zien voor dit woord."
          }
        };
    this.CONTENTS_1072x1448_300 = new Object[][] {};
    this.CONTENTS_758x1024_212 = new Object[][] {};
    this.CONTENTS_600x800_167 = new Object[][] {};
  }
}
