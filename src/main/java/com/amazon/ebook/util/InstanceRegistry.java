/*
 * Keeps one shared map from an interface to the object registered for it, so code can register an
 * implementation and later fetch it by interface class. Only interfaces nested in this class serve
 * as keys: registration finds the key by reflection over the object's class chain, and lookup is a
 * plain map read. A single instance, built on first use, is reached through getInstance.
 */
package com.amazon.ebook.util;

import java.awt.event.KeyEvent;
import java.util.Hashtable;

public class InstanceRegistry {
    
    public static interface IKeyboard  {

        boolean hasKeyboard();
        
        boolean hasKeyboardKeyModifier(KeyEvent ev);

        boolean isKeyboardKeyModifier(int modifier);

        int getKeyboardKeyModifier();
        
        boolean isKeyboardKey(KeyEvent ev);

        boolean closeRequested(KeyEvent ev);
        
        String getKeyboardGlyph();
    }
    

    public static interface IKeyShortCut {
        
        public boolean isScreenShot(KeyEvent ev);
        
        public boolean isScreenRefresh(KeyEvent ev);

        public boolean is711ScreenRequest(KeyEvent ev);

        public boolean is411ScreenRequest(KeyEvent ev);

        public boolean isBarcodeRequest(KeyEvent ev);

    }
    

    private final Hashtable registry;
    /**
     * These are the nested types of the runtime class, here the two interfaces and Holder. Only a
     * nested interface can match, because getInterfaces returns interfaces only.
     */
    private final Class[] declaredClasses;

    
    public InstanceRegistry() {
        registry = new Hashtable();
        declaredClasses = getClass().getDeclaredClasses();
    }
    
    // registers the object under the first of its interfaces (walking up the
    // superclasses) that is declared inside this class
    public Object registerByInterface(Object o) throws ClassNotFoundException {
        Class myClass = o.getClass();
        
        Class[] intfs = myClass.getInterfaces();
        int clCount = intfs.length;
        final int declCount = declaredClasses.length;
        
        while (true) {
            int i = 0;
            // i and cl advance together, so after the loop i is the index of the first matching
            // interface, or equals the interface count when none matched; for a class implementing
            // Runnable then IKeyboard, i stops at 1.
            for (int cl = i; cl < clCount; ++cl) {
                int d = 0;
                while (d < declCount && !(intfs[i] == declaredClasses[d])) {
                    ++d;
                }
                if (d < declCount) {
                    break;
                }
                ++i;
            }
            if (i != intfs.length) {
                // Replaces any earlier entry and returns the object previously stored under that
                // interface, or null.
                return registry.put(intfs[i], o);
            }
            myClass = myClass.getSuperclass();
            
            if (myClass == null) {
                throw new ClassNotFoundException("No Interface found for "
                        + o.getClass().getName());
            }
            intfs = myClass.getInterfaces();
            clCount = intfs.length;
        }
    }
    
    
    public Object findByType(Class intf)
    {
        return registry.get(intf);
    }

    private static class Holder {
        @SuppressWarnings("synthetic-access")
        private static final InstanceRegistry INSTANCE = new InstanceRegistry();
    }

    @SuppressWarnings("synthetic-access")
    public static InstanceRegistry getInstance() {
        return Holder.INSTANCE;
    }
}
