package com.amazon.kindle.keyboard;

import java.awt.Rectangle;

/**
 * Keyboard event carrying a type, timestamp, keyboard mode, flags and bounds.
 */
public class KeyboardEvent
{

   public static final int TYPE_1 = 1;

   public static final int TYPE_2 = 2;
   
   /**
    * Bounds is stored and returned by reference, so changes to that Rectangle are seen by every
    * holder of the event.
    */
   private final int type;
   private final long timestamp;
   private final String mode;
   private final boolean flagA;
   private final boolean flagB;
   private final boolean compositionEnabled;
   private final Rectangle bounds;

   /**
    * Constructs and initializes an event with the specified parameters.
    * 
    * @param id
    *            the id of the event type, TYPE_1 or TYPE_2
    * @param timestamp
    *            the time the event is created.
    * @param keyboardMode
    *            the keyboard mode associated with the event
    * @param compositionEnabled
    * @param flagA
    * @param flagB
    * @param bounds
    */
   public KeyboardEvent(int id, long timestamp, String keyboardMode, boolean compositionEnabled, boolean flagA,
         boolean flagB, Rectangle bounds)
   {
      // Only TYPE_1 or TYPE_2 is accepted; any other id throws before any field is set.
      if ((id != KeyboardEvent.TYPE_1) && (id != KeyboardEvent.TYPE_2))
      {
         throw new IllegalArgumentException("id");
      }
      // The mode must equal one of the KeyboardUtils MODE_* constants exactly, so null or ":ABC:"
      // is rejected.
      if (!KeyboardUtils.isValidMode(keyboardMode))
      {
         throw new IllegalArgumentException("mode");
      }
      // compositionEnabled comes before flagA and flagB in the parameter list, and all three are
      // plain booleans, so the call order must match.
      this.type = id;
      this.timestamp = timestamp;
      this.mode = keyboardMode;
      this.flagA = flagA;
      this.compositionEnabled = compositionEnabled;
      this.flagB = flagB;
      this.bounds = bounds;
   }

   /**
    * Returns keyboard mode associated with the event
    * 
    * @return keyboard mode
    */
   public String getMode()
   {
      return this.mode;
   }

   /**
    * Returns time event was created
    * 
    * @return time created
    */
   public long getTimestamp()
   {
      return this.timestamp;
   }

   /**
    * Returns event type
    * 
    * @return type
    */
   public int getType()
   {
      return this.type;
   }

   /**
    * Returns bounds associated with event.
    * 
    * @return bounds
    */
   public Rectangle getBounds()
   {
      return this.bounds;
   }

   /**
    * Returns whether flagA is set or not
    */
   public boolean isFlagA()
   {
      return this.flagA;
   }

   /**
    * Returns compositionEnabled flag
    * 
    * @return compositionEnabled
    */
   public boolean isCompositionEnabled()
   {
      return this.compositionEnabled;
   }
   
   /**
    * Returns whether flagB is set or not
    */
   public boolean isFlagB()
   {
      return this.flagB;
   }
}
