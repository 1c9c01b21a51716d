/*
 * Thread for pool workers that also holds per-thread data: a label, an attachment, numbered slots,
 * an extras array and an attributes table, tied to the owner object given at construction.
 */
package com.amazon.ebook.util.thread;

class PoolThread extends Thread {
	/**
	 * Read as each thread is created to size its slots array, so valid slot indexes are 0 to
	 * SLOT_COUNT-1 as the value stood then.
	 */
	public static int SLOT_COUNT = 16;

    private Object owner;
    private Object[] slots = new Object[SLOT_COUNT];
    private java.util.Hashtable attributes = new java.util.Hashtable();
    private String label;
    private Object attachment;
    private Object[] extras;

    PoolThread(Object owner,
    		   Runnable target) {
    	super(target);

        this.owner = owner;
    }
    
    final Object[] getExtras(Object owner) {
        return( extras );
    }

    final void setExtras(Object owner, Object[] extras) {
        this.extras = extras;
    }

    /**
     * Label, attachment and slot accessors act only when the caller passes the same owner object
     * (compared by reference). Otherwise setters do nothing and getters return null. The extras
     * and attributes accessors ignore the owner argument.
     */
    final void setSlot(Object owner, int slotIndex, Object value) {
        if (this.owner != owner)
            return;

        this.slots[slotIndex] = value;
    }

    final String getLabel(Object owner) {
        if (this.owner != owner)
            return null;

        return label;
    }

    final Object getAttachment(Object owner) {
        if (this.owner != owner)
            return null;

        return attachment;
    }

    final void setLabel(Object owner,
    					String label) {
        if (this.owner != owner)
            return;
        this.label = label;
    }

    final void setAttachment(Object owner,
    						 Object attachment) {
        if (this.owner != owner)
            return;
        this.attachment = attachment;
    }

    final Object getSlot(Object owner, int slotIndex) {
        if (this.owner != owner)
            return null;

        return slots[slotIndex];
    }

    final java.util.Hashtable getAttributes(Object owner) {
        return attributes;
    }
}
