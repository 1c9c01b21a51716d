/*
 * Holds one gloss from the sidecar: its text, start and optional last start, difficulty and sense
 * id. Once setSense attaches a resolved GlossWordSense, getGloss and getSenseId answer from that
 * sense, while getBaseSenseId and toString keep using the sidecar values. An entry is unresolved,
 * and so low confidence, when it carries a gloss but has no sense yet.
 */
package com.amazon.ebook.reader.languagelayer.gloss;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * A gloss entry from the sidecar.
 */
public class GlossSidecarEntry {

   private final Position start;
   private final Position lastStart;
   private final int difficulty;
   private final int senseId;
   private final String gloss;
   private final boolean glossed;
   private boolean consumed;
   private GlossWordSense sense;

   public GlossSidecarEntry(String gloss, Position start, Position lastStart, int difficulty, int senseId,
            boolean has_gloss) {
      this.start = start;
      this.lastStart = lastStart;
      this.difficulty = difficulty;
      this.senseId = senseId;
      this.gloss = gloss;
      this.glossed = has_gloss;
   }

   /**
    * An entry without a gloss never counts as unresolved, whatever its sense.
    */
   public boolean isUnresolved() {
      return sense == null && glossed;
   }

   public String getGloss() {
      // Use the sense as the gloss will be old
      if (sense != null) {
         return sense.getGloss();
      }

      return gloss;
   }

   /**
    * Reports lastStart as the end, or start when lastStart is null, so a one-position entry has
    * the same start and end.
    */
   public Position getEnd() {
      return getEffectiveLastStart();
   }

   public boolean isLowConfidence() {
      return isUnresolved();
   }

   public String getShortDefinition() {
      return getGloss();
   }

   /** An entry the sidecar carries without a gloss is not shown. */
   public boolean isSuppressed() {
      return !glossed;
   }

   public Position getStart() {
      return start;
   }

   public Position getEffectiveLastStart() {
      if (lastStart == null) {
         return start;
      }
      return lastStart;
   }

   public int getDifficulty() {
      return difficulty;
   }

   public int getSenseId() {
      // Use the sense as the senseId will be old
      if (sense != null) {
         return sense.getSenseId();
      }

      return senseId;
   }

   /**
    * A mutable flag that no other method of this class reads.
    */
   public void setConsumed(boolean consumed) {
      this.consumed = consumed;
   }

   public boolean isConsumed() {
      return consumed;
   }

   public void setSense(GlossWordSense sense) {
      this.sense = sense;
   }

   public GlossWordSense getSense() {
      return sense;
   }

   public int getBaseSenseId() {
      return senseId;
   }

   @Override
   public String toString() {
      // Prints the sidecar's gloss and sense id, not those of an attached sense.
      StringBuffer buf = new StringBuffer("Gloss: ");
      buf.append("gloss=").append(gloss).append(", ");
      buf.append("start=").append(start != null ? start.toShortString() : null).append(", ");
      buf.append("lastStart=").append(lastStart != null ? lastStart.toShortString() : null).append(", ");
      buf.append("difficulty=").append(difficulty).append(", ");
      buf.append("senseId=").append(senseId);
      return buf.toString();
   }
}
