/*
 * An immutable record of one dictionary sense of a term: its sense and term ids, gloss text,
 * pronunciation, definition, example, note and source, all fixed at construction.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

public class GlossWordSense {
   private final int senseId;
   /**
    * The id of the term this sense belongs to; GlossFeedbackModel sends it as term_id.
    */
   private final int termId;
   private final String gloss;
   private final String pronunciation;
   private final String definition;
   private final String example;
   private final String note;
   private final String source;

   public GlossWordSense(int senseId, int termId, String gloss, String pronunciation, String definition,
            String example, String note, String source) {
      this.senseId = senseId;
      this.termId = termId;
      this.gloss = gloss;
      this.pronunciation = pronunciation;
      this.definition = definition;
      this.example = example;
      this.note = note;
      this.source = source;
   }

   public String getDefinition() {
      return definition;
   }

   public String getGloss() {
      return gloss;
   }

   public String getPronunciation() {
      return pronunciation;
   }

   public String getExample() {
      return example;
   }

   /**
    * getStem returns this same field.
    */
   public String getNote() {
      return note;
   }

   /** The sense's lemma (the note column holds it): the form the word is filed under. */
   public String getStem() {
      return note;
   }

   public int getSenseId() {
      return senseId;
   }

   public String getSource() {
      return source;
   }

   public int getTermId() {
      return termId;
   }

}
