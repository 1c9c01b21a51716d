package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.ContentType;

/**
 * The Default Ad Type Rotation Class sets the default Ad Types (i.e. Ad Idle,
 * Daily Brief) to rotate.
 * 
 */
public class DefaultAdTypeRotation extends ManualRotationStrategy {

    
    /**
     * Array order is the rotation order: AD_IDLE first, then DAILY_BRIEF.
     */
    private static final ContentType[] DEFAULT_TYPES = {ContentType.AD_IDLE, ContentType.DAILY_BRIEF};
    
    /**
     * Appends to the list made by the superclass, so the cursor starts at -1 with two types.
     */
    public DefaultAdTypeRotation() {
        super();   
        for (int i=0;i<DEFAULT_TYPES.length;i++) {
        	this.types.add(DEFAULT_TYPES[i]);
        }
    }
}
