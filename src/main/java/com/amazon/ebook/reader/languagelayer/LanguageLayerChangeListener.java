/*
 * Defines a callback through which language layer state changes reach interested code, each
 * carrying a change kind and a success flag. The kinds are fixed shared instances of a nested
 * enum-style class, so listeners can tell them apart by comparing references.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.util.lang.AbstractEnum;

public interface LanguageLayerChangeListener {

    /**
     * Invoked when the state of a language layer changes.
     * 
     * @param changeCode type of change.
     * @param success flag passed along with the change. 
     */
    void onLanguageLayerChanged(ChangeEvent changeCode, boolean success);
    
    /**
     * Each kind is a single static instance created once with its own name string, so a received
     * kind can be matched with == against these constants.
     */
    class ChangeEvent extends AbstractEnum {
        public static final ChangeEvent VISIBLE = new ChangeEvent("visible");
        public static final ChangeEvent HIDDEN = new ChangeEvent("hidden");
        public static final ChangeEvent ENABLED = new ChangeEvent("enabled");
        public static final ChangeEvent DISABLED = new ChangeEvent("disabled");
        public static final ChangeEvent MC_ENABLED = new ChangeEvent("mc_enabled");
        public static final ChangeEvent MC_DISABLED= new ChangeEvent("mc_disabled");
        public static final ChangeEvent TARGET_LANG_CHANGED = new ChangeEvent("target_lang_changed");
        public static final ChangeEvent TARGET_LANG_SET = new ChangeEvent("target_lang_set");
        /**
         * This alias is the very same object as TARGET_LANG_CHANGED, so a listener cannot tell the
         * two names apart; the same holds for the alias below.
         */
        public static final ChangeEvent TARGET_LANGUAGE_CHANGED = TARGET_LANG_CHANGED;
        public static final ChangeEvent TARGET_LANGUAGE_SET = TARGET_LANG_SET;
        public static final ChangeEvent LOW_CONFIDENCE_ENABLED = new ChangeEvent("low_confidence_enabled");
        public static final ChangeEvent LOW_CONFIDENCE_DISABLED = new ChangeEvent("low_confidence_disabled");
        public static final ChangeEvent FONT_CHANGED = new ChangeEvent("font_changed");
        public static final ChangeEvent GLOSS_CHANGED = new ChangeEvent("gloss_changed");
        public static final ChangeEvent NO_SIDECAR = new ChangeEvent("no_sidecar");
        
        /**
         * The constructor is protected rather than private, so subclasses can define further kinds
         * beyond those listed here.
         */
        protected ChangeEvent(String name) {
            super(name);
        }
    }
}
