package com.amazon.ebook.framework.device;

/**
 * Told of the changes of the free reading service.
 */
public interface ReadForFreeListener {

    /**
     * Receives one of the ReadForFreeUpdate constants naming what changed.
     */
    void onUpdate(ReadForFreeUpdate update);
}
