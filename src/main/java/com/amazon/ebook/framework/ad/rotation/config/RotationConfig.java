package com.amazon.ebook.framework.ad.rotation.config;

import com.amazon.ebook.framework.ad.rotation.strategy.ManualRotationStrategy;

import java.util.List;
import java.util.Set;

/**
 * Parsed rotation configuration. Only the version is fixed at construction; every other field
 * stays null until its setter is called.
 */
public class RotationConfig implements com.amazon.ebook.framework.ad.atrc.config.AtrcConfig {

    // rotation configuration version
    private final long version;
    
    // rotation sets
    private List rotations;
    
    // set of all types that can be rotated
    private Set types;

    // last update timestamp
    private Long lastUpdated;
    
    // effective manual rotation strategy
    private ManualRotationStrategy strategy;
       
    /**
     * The version is immutable, so a changed version needs a new instance.
     */
    public RotationConfig(long version) {
        this.version = version;
    }

    /**
     * Set the last time this configuration was updated
     * 
     * @param lastUpdated
     */
    public void setLastUpdated(Long lastUpdated) {
        // Boxed, so null means the time of the last update is unknown.
        this.lastUpdated = lastUpdated;
    }

    /**
     * Get the last time this configuration was updated
     * 
     * @return the lastUpdated
     */
    public Long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Get the configuration version
     * 
     * @return the version
     */
    public long getVersion() {
        return version;
    }
    
    /**
     * Sets the rotation sets.
     * 
     * @param rotations The list of rotation sets.
     */
    public void setRotations(List rotations) {
        // The list is stored by reference, so later changes by the caller show through.
        this.rotations = rotations;
    }

    /**
     * Gets the rotation sets.
     * 
     * @return The list of rotation sets.
     */
    public List getRotations() {
        return rotations;
    }

    /**
     * Sets the effective manual rotation strategy.
     * 
     * @param strategy The effective manual rotation strategy.
     */
    public void setStrategy(ManualRotationStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Gets the effective manual rotation strategy.
     * 
     * @return The effective manual rotation strategy.
     */
    public ManualRotationStrategy getStrategy() {
        return strategy;
    }
    
    /**
     * Sets the set of all ad types mentioned in the rotation configuration.
     * 
     * @param types The set of all ad types for rotation.
     */
    public void setTypes(Set types) {
        // Stored by reference like the rotations list. getTypes returns null if this was never
        // called.
        this.types = types;
    }

    /**
     * Gets the set of all ad types mentioned in the rotation configuration.
     * 
     * @return The set of all ad types for rotation.
     */
    public Set getTypes() {
        return types;
    }
    

    // The rotations are the dated strategy entries, the manual strategy the default (backup) entry.

    // times of day (milliseconds) the ads rotate at, and the window around them (seconds)
    private Set rotationTimes;
    private Long rotationWindow;

    public void setRotationStrategies(List strategies) {
        setRotations(strategies);
    }

    public void setBackupStrategy(ManualRotationStrategy backup) {
        setStrategy(backup);
    }

    public void setRotationTimes(Set times) {
        rotationTimes = times;
    }

    public Set getRotationTimes() {
        return rotationTimes;
    }

    public void setRotationWindow(Long window) {
        rotationWindow = window;
    }

    public Long getTimeWindow() {
        return rotationWindow;
    }

    public List getEntries() {
        return getRotations();
    }

    public com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry getDefaultEntry() {
        return getStrategy() instanceof com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry
            ? (com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry) getStrategy() : null;
    }

    /** The config is its own schedule. */
    public RotationConfig getSchedule() {
        return this;
    }

    /** The dated strategy in force now, else the manual (default) strategy; null when none. */
    public com.amazon.ebook.framework.ad.rotation.strategy.RotationStrategy getCurrentEntry() {
        long now = System.currentTimeMillis();
        if (getRotations() != null) {
            for (java.util.Iterator i = getRotations().iterator(); i.hasNext(); ) {
                Object entry = i.next();
                if (entry instanceof com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy
                        && ((com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy) entry).isInRange(now)) {
                    return (com.amazon.ebook.framework.ad.rotation.strategy.RotationStrategy) entry;
                }
            }
        }
        return getStrategy();
    }
}
