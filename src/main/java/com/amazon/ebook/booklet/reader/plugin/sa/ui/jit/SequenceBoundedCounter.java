package com.amazon.ebook.booklet.reader.plugin.sa.ui.jit;

import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;

/**
 * A counter, which persists to shared preferences. The counter will reset to 0 when it is incremented while it
 * equals the {@link SequenceBoundedCounter#sequenceBounds} value specified by {@link SequenceBoundedCounter#sequenceIndex}.
 * Whenever that happens, the {@link SequenceBoundedCounter#sequenceBounds} index will be incremented.
 * SequenceBoundedCounter will have a bounds equal to Integer.MAX_VALUE if {@link SequenceBoundedCounter#sequenceIndex} 
 * increases beyond the length of the {@link SequenceBoundedCounter#sequenceBounds} array.
 */
public class SequenceBoundedCounter {

    private final Log LOG = Log.getLog("SequenceBoundedCounter");
    
    /** Type of counter */
    private final SubtleJITType type;
    
    /** Key used to lookup value of counter from shared preferences. */
    private final String counterKey;
    
    /** Key used to lookup sequence index from shared preferences. */
    private final String sequenceIndexKey;
    
    /** Upper bounds of counter */
    private final Integer[] sequenceBounds;
    
    /** Current value of counter */
    private int counter;
    
    /** Current index of {@link SequenceBoundedCounter#sequenceBounds}. Increments every time
     * counter resets to 0 on increment and will trigger a change in the upper bound.
     * The upper bound will be equal to {@link SequenceBoundedCounter#sequenceBounds}[sequenceIndex] 
     * or Integer.MAX_VALUE if sequenceIndex increases beyond length of {@link SequenceBoundedCounter#sequenceBounds}.
     */
    private int sequenceIndex;
    
    private UserPreferences preferences;
    
    public SequenceBoundedCounter(SubtleJITType type, String counterKey, 
            String sequenceIndexKey, Integer[] sequenceBounds) {

        this.type = type;
        this.counterKey = counterKey;
        this.sequenceIndexKey = sequenceIndexKey;
        this.sequenceBounds = sequenceBounds;
        
        initialize();
    }

    /**
     * Returns whether the counter is at its upper bounds & the next increment will cause a reset.
     */
    public boolean isAtUpperBound() {
        // Once sequenceIndex passes the end of sequenceBounds the bound is Integer.MAX_VALUE, so
        // this is true only if counter reaches that value.
        return (counter == getUpperBound());
    }
    
    /**
     * Increments the counter & persists it to shared preferences.
     * If the counter is at its upper bound, it is first reset to 0 and the sequence index advances.
     */
    public void increment() {
        
        // With bounds {2, 5}, counts go 1, 2, then reset: 1..5 at index 1, then grow without limit
        // at index 2.
        if (isAtUpperBound()) {
            
            if (Log.isDebugEnabled()) {
                LOG.debug("Counter: " + counterKey + " reached upper bound");
            }
            
            // After the reset the counter is incremented below, so the first value of a new
            // sequence is 1, not 0.
            counter = 0;
            sequenceIndex++;
        }
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Increment counter: " + counterKey);
        }
        
        counter++;
        // Every increment writes both values, so a new instance built from the same keys resumes
        // at the same place.
        save();
    }

    public SubtleJITType getType() {

        return type;
    }
    
    public int getCounter() {
        
        return counter;
    }
    
    public int getSequenceIndex() {
        
        return sequenceIndex;
    }
    
    /**
     * Returns the current upper bound for the counter, before it gets reset.
     */
    public int getUpperBound() {
        
        // A null sequenceBounds would fail here; an empty array means the bound is always
        // Integer.MAX_VALUE.
        if (sequenceIndex < sequenceBounds.length) {
           
            return sequenceBounds[sequenceIndex];
        }
        else {
            // if we increase beyond the sequence defined by sequenceBounds,
            // return the maximum integer value
            return Integer.MAX_VALUE;
        }
    }
    
    /**
     * Resets the counter back to 0 & persists it to shared preferences
     * without resetting the {@link SequenceBoundedCounter#sequenceIndex}.
     */
    public void reset() {

        if (Log.isDebugEnabled()) {
            LOG.debug("Reset Counter: " + counterKey);
        }
        
        // sequenceIndex is kept, so the next cycle still uses the current bound.
        counter = 0;
        save();
    }

    /**
     * Saves the counter and sequence index to shared user preferences.
     */
    private void save() {
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Save Counter: " + counterKey + " to shared preference, "
                    + "current counter : " + counter + " and current sequence index: " + sequenceIndex);
        }
        
        preferences.setProperty(counterKey, counter);
        preferences.setProperty(sequenceIndexKey, sequenceIndex);
    }

    /**
     * Clears the counter and sequence index from shared user preferences
     * & resets the counter and sequence index back to 0.
     */
    public void clear() {
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Clear Counter: " + counterKey + " from shared preference");
        }
        
        // Unlike reset, this removes the stored keys rather than writing zeros; the next load
        // reads the defaults of 0.
        preferences.remove(counterKey);
        preferences.remove(sequenceIndexKey);
        
        counter = 0;
        sequenceIndex = 0;
    }

    /**
     * Initializes the counter and sequence index by reading the persisted values from shared preferences.
     */
    private void initialize() {
        
        if (Log.isDebugEnabled()) {
            LOG.debug("Initialize Counter: " + counterKey + " from shared preference");
        }

        preferences = UserPreferencesUtil.getUserPreferences();

        // Missing keys load as 0, giving counter 0 at sequence index 0.
        counter = preferences.getProperty(counterKey, 0);
        sequenceIndex = preferences.getProperty(sequenceIndexKey, 0);
    }
}
