/*
 * Reads the saved ACCESSIBILITY_ENABLED flag, voice and speech rate from the framework preferences
 * and applies them when the object is built. It then routes page and item speech requests to an
 * AccessibilityEngine. The flag and the engine are changed together in setEnabled: turning speech
 * on builds a SpeechEngineImpl, and turning it off drops the engine. The public speaking methods
 * are synchronized and do nothing while speech is disabled. The private helper speakItemNow picks
 * one of four engine calls from the item type and whether it must interrupt.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.device.SpeechEngineImpl;
import com.amazon.ebook.framework.impl.device.mario.TtsManagerImpl;
import com.amazon.ebook.framework.gui.foundation.SpeakablePage;
import com.amazon.ebook.framework.gui.foundation.SpeechItem;
import com.amazon.ebook.framework.gui.foundation.SpeechItemType;
import com.amazon.ebook.framework.service.media.AccessibilityEngine;
import com.amazon.ebook.framework.service.media.AccessibilityServices;
import com.amazon.ebook.pl.service.SpeechOutputService;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;

/**
 * Accessibility service controlling text-to-speech.
 */
public class AccessibilityServicesImpl extends AccessibilityServices {
    final private static Logger log = Logger.getInstance("AccessabilityServicesImpl");

    /**
     * Assigns a new object to the shared instance field. Each call reads the preferences again
     * and, through setEnabled, writes the flag back.
     */
    public static void install(BookletEnvironment framework) {
        instance = new AccessibilityServicesImpl(framework);
    }
    
    private BookletEnvironment framework;
    private AccessibilityEngine accessibilityEngine;
    
    /**
     * Set only in setEnabled, and forced to false when the environment lacks the hardware.audio
     * capability; accessibilityEngine is non-null exactly when this is true.
     */
    private boolean enabled = false;

    private static final String accessibilityEnabledKey = "ACCESSIBILITY_ENABLED";
    
    public AccessibilityServicesImpl(BookletEnvironment framework) {
        LogTimer timer = new LogTimer("AccessabilityServicesImpl()", log);
        
        FileInfo settingsFile = Framework.getPreferences();
        
        this.framework = framework;
    
        // Must run after framework is assigned, because setEnabled asks it for the hardware.audio
        // capability. It also stores the effective flag back into the preferences.
        setEnabled( settingsFile.getBoolean(accessibilityEnabledKey, false) );
        timer.mark("setAccessabilityEnabled");
        
        
        if(this.framework.hasCapability("hardware.audio")) {
            // restore the saved tts voice and speech rate
            SpeechOutputService tts = framework.getPluginRegistry().getSpeechOutputService();
            timer.mark("getSpeechOutputService");
            try {
                // only apply a saved voice if one exists
                String voice = settingsFile.getString("TTS_VOICE", tts.getVoice());
                if(voice != null) tts.setVoice(voice);
                
                // The stored value is an index into TtsManagerImpl.SPEECH_RATES, not a rate. For
                // example, a stored 1 selects SPEECH_RATES[1], and an index outside the table
                // throws and falls back to SPEECH_RATES[2].
                int rate = settingsFile.getInt("TTS_SPEECH_RATE", tts.getSpeechRate());
                try{
                    rate = TtsManagerImpl.SPEECH_RATES[rate];
                } catch (Exception e) {
                    // fall back to the rate at index 2
                    rate = TtsManagerImpl.SPEECH_RATES[2];
                }
                // Set rate properly
                tts.setSpeechRate(rate);
            } catch (Exception e) {
                // tts not in service right now
                log.warn(Logger.ERROR_EVENT, null, "Exception, TTS not available");
                // The stack trace is written only when debug logging is on; otherwise just the
                // warning appears.
                if (Logger.isDebugEnabled()) {
                    log.write(0, null, null, "Error trace:", e);
                }
            }
        }
        timer.mark("Done");
    }

    public synchronized void speakPage(SpeakablePage p) {
        speakPageItems(p, false);
    }

    /**
     * Only index 0 can interrupt, and null entries are skipped. For example, with items [null, a,
     * b] and interruptFirst true, neither a nor b interrupts unless the item itself is immediate,
     * so both are queued.
     */
    public synchronized void speakPageItems(SpeakablePage p, boolean interruptFirst) {
        if ( ! enabled ) return;
        
        SpeechItem speechItems[] = p.getSpeechItems();
        
        if (speechItems == null) {
            return;
        }
        
        for (int i = 0; i < speechItems.length; i++) {
            SpeechItem item = speechItems[i];
            if (item == null) {
                continue;
            }
            speakItemNow(item, (i == 0) ? interruptFirst: false);
        }
    }
    
    public synchronized void speakItem(SpeechItem speechItem) {
        if ( ! enabled ) return;
        speakItemNow(speechItem, false);
    }

    /**
     * Has no enabled check of its own, so callers must check first, since accessibilityEngine is
     * null while disabled. Item types other than WORD and TEXT are dropped without any output.
     */
    private void speakItemNow(SpeechItem speechItem, boolean interruptFirst) 
    {
        String text = speechItem.getSource();
        
        // switch on type of SpeechItem
        SpeechItemType type = speechItem.getType();
        
        if (type == SpeechItemType.WORD) {
            if (speechItem.isImmediate() || interruptFirst ) {
                // speak immediately
                accessibilityEngine.speakWordNow(text, speechItem.getTarget());
            } else {
                // queue behind the previous items
                accessibilityEngine.queueWord(text, speechItem.getTarget());
            }
            
        } else if (type == SpeechItemType.TEXT) {
            if (speechItem.isImmediate() || interruptFirst ) {
                // speak immediately
                accessibilityEngine.speakTextNow(text, speechItem.getTarget(), true);
            } else {
                // queue behind the previous items
                accessibilityEngine.queueText(text, speechItem.getTarget(), true);
            }
        }
    }
    
    /**
     * While disabled there is no engine, so this returns before touching it.
     */
    public synchronized void stopSpeaking() {
        if ( ! enabled ) return;
        accessibilityEngine.stop();
    }

    /**
     * Each call that ends enabled builds a fresh SpeechEngineImpl and replaces any earlier one.
     * The stored preference is the effective value, so a request for true on a device without
     * audio saves false.
     */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if(!this.framework.hasCapability("hardware.audio"))
        {
        	this.enabled = false;
        }
        
        if ( this.enabled ) {
            log.info("Enable Accessability");
            accessibilityEngine = new SpeechEngineImpl(this.framework);
        } else {
            log.info("Disable Accessability");
            accessibilityEngine = null;
        }
        
        Framework.getPreferences().putBoolean(accessibilityEnabledKey, this.enabled);
    }
    
    public boolean isEnabled()
    {
    	return this.enabled;
    }
    
}
