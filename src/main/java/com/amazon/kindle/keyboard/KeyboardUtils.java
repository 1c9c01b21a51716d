package com.amazon.kindle.keyboard;

import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * Utility class for interacting with the keyboard via client properties.
 * 
 */
public class KeyboardUtils
{

   private static final Log LOG = Log.ue("KeyboardUtils");

   /**
    * Keyboard mode with "abc" case.
    */
   public static final String MODE_ABC = ":abc:";

   /**
    * Keyboard mode with "Abc" case.
    */
   public static final String MODE_ABC_CAP = ":Abc:";

   /**
    * Keyboard mode with "123" case.
    */
   public static final String MODE_123 = ":123:";

   public static final String MODE_PAD = ":pad:";
   
   public static final String MODE_WEB = ":web:";

   /*
    * Stores all valid keyboard mode constants.
    */
   private static final ArrayList VALID_MODES = new ArrayList();
   /**
    * A new MODE_* constant must also be added here, or isValidMode, apply and the KeyboardEvent
    * constructor reject it.
    */
   static
   {
      VALID_MODES.add(MODE_ABC);
      VALID_MODES.add(MODE_ABC_CAP);
      VALID_MODES.add(MODE_123);
      VALID_MODES.add(MODE_PAD);
      VALID_MODES.add(MODE_WEB);
   }

   /**
    * Properties client property key for specifying the keyboard properties to apply to a {@link JComponent} - the
    * properties are specified using the binary OR of any of the PROP_* constants defined in this class.
    */
   public static final String PROPERTIES_KEY = "kindle.keyboard.properties";

   /**
    * Mode client property key for specifying the mode for the keyboard for a {@link JComponent} - valid modes are the
    * MODE_* constants defined in this class.
    */
   public static final String MODE_KEY = "kindle.keyboard.mode";

   /**
    * Set when the dynamic mode is active.
    */
   public static final int PROP_FIRST = 0x1;

   /**
    * Set when the shift flag is given.
    */
   public static final int PROP_SECOND = 0x2;

   /**
    * Set when there is no dynamic mode.
    */
   public static final int PROP_NEGATED = 0x4;

   /**
    * No properties are specified.
    */
   public static final int PROP_NONE = 0x0;

   /**
    * Returns true if the specified property is true in the properties specified.
    * 
    * @param properties
    *           one or more PROP_* constants bitOR'd together
    * @param property
    *           one of PROP_FIRST, PROP_SECOND or PROP_NEGATED
    * @return true iff the specified property is indicated by the properties
    */
   public static boolean hasProperty(int properties, int property)
   {
      // Only a single flag can be queried: PROP_NONE or combined flags such as 0x3 throw. Example:
      // hasProperty(0x5, PROP_NEGATED) is true and hasProperty(0x5, PROP_SECOND) is false.
      switch (property)
      {
         case PROP_FIRST:
         case PROP_SECOND:
         case PROP_NEGATED:
            return (properties & property) != 0;
         default:
            throw new IllegalArgumentException("property");
      }
   }

   /**
    * Returns true if the specified mode is a valid keyboard mode.
    * 
    * @param mode
    *           mode to test for validity, one of the MODE_* constants
    * @return true iff the specified mode is a valid keyboard mode.
    */
   public static boolean isValidMode(String mode)
   {
      if (Log.beU())
      {
         LOG.debug("isValidMode:" + mode);
      }
      // contains uses equals, so the match is exact and case-sensitive; null returns false without
      // a lookup.
      return mode != null && VALID_MODES.contains(mode);
   }

   public static boolean isFlagSet(int properties, int property)
   {
      return hasProperty(properties, property);
   }

   /**
    * Sets the default keyboard mode for the specified <code>JComponent</code> component.
    * 
    * @param component
    *           component to set the default keyboard mode for
    */
   public static void setDefaultMode(JComponent component)
   {
      // MODE_ABC with a dynamic mode that is present and active and no shift stores properties
      // 0x1.
      apply(component, MODE_ABC, true, true, false);
   }

   public static void configure(JComponent component, String mode) { setMode(component, mode); }

   /**
    * Sets the specified keyboard mode for the specified {@link JComponent}.
    * 
    * @param component
    *           component to set the keyboard mode for
    * @param mode
    *           mode to set, one of the MODE_* constants
    */
   public static void setMode(JComponent component, String mode)
   {
      apply(component, mode, true, true, false);
   }

   public static void a(JComponent component, String mode, boolean hasDynamicMode, boolean isDynamicModeActive, boolean hasShift) { apply(component, mode, hasDynamicMode, isDynamicModeActive, hasShift); }

   /**
    * Applies the state to the specified component.
    * 
    * @param component
    *           component to set keyboard properties for
    * @param mode
    *           mode to set, one of the MODE_* constants
    * @param hasDynamicMode
    *           true iff there is a dynamic mode for the keyboard
    * @param isDynamicModeActive
    *           true iff the dynamic mode is active
    * @param hasShift
    *           true iff the shift flag is set
    */
   public static void apply(JComponent component, String mode, boolean hasDynamicMode, boolean isDynamicModeActive,
         boolean hasShift)
   {
      // A null component returns before the mode is checked, so an invalid mode with a null
      // component does not throw.
      if (component == null)
      {
         return;
      }

      // The mode is validated before any client property is written, so a rejected call leaves the
      // component unchanged.
      if (mode == null || mode.length() == 0 || !VALID_MODES.contains(mode))
      {
         throw new IllegalArgumentException("keyboard mode is null, empty, or invalid");
      }

      // PROP_FIRST follows isDynamicModeActive even when hasDynamicMode is false: (false, true,
      // true) gives 0x4 | 0x1 | 0x2 = 0x7.
      int properties = PROP_NONE;

      if (!hasDynamicMode)
      {
         properties |= PROP_NEGATED;
      }

      if (isDynamicModeActive)
      {
         properties |= PROP_FIRST;
      }
      if (hasShift)
      {
         properties |= PROP_SECOND;
      }
      // Both client properties are always written together, properties first and then mode.
      component.putClientProperty(PROPERTIES_KEY, new Integer(properties));
      component.putClientProperty(MODE_KEY, mode);

      if (Log.beU())
      {
         LOG.debug("mode:" + mode + ":props:" + Integer.toHexString(properties));
      }
   }
}
