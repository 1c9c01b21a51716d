/*
 * Draws an image at a fixed spot once it is fully loaded, and lets another thread wait for that
 * load or cancel it. imageUpdate draws the image and sets done when loading ends. cancel also sets
 * done, which wakes waiters and makes later callbacks return false so the image producer stops
 * sending updates.
 */
package com.amazon.ebook.xyml.model;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class CancellableImageObserver
  implements ImageObserver {
    private Graphics graphics;
    private boolean cancelled;
    private boolean done;
    private int drawX;
    private int drawY;
    
    public CancellableImageObserver(Graphics graphics, int x, int y)
    {
        cancelled = false;
        done = false;
        this.graphics = graphics;
        drawX = x;
        drawY = y;
    }

    /**
     * Waits only once, so a timeout or an interrupt returns the current done flag while loading
     * goes on. A timeout of 0 waits until notified.
     */
    public synchronized boolean awaitImage(long timeout) {
        if(!done)
            try {
                wait(timeout);
            } catch(InterruptedException e) { }
        return done;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public synchronized void cancel() {
        if(!done) {
            cancelled = true;
            done = true;
            notifyAll();
        }
    }

    public synchronized boolean imageUpdate(Image image, int infoflags, int x, int y,
                                            int width, int height) {
        if(cancelled)
            return false;
        // ALLBITS: the image is complete and can be drawn
        if((infoflags & 0x20) != 0)
            graphics.drawImage(image, drawX, drawY, null);
        // ALLBITS, ERROR or ABORT end the loading
        if((infoflags & 0xe0) != 0) {
            done = true;
            notifyAll();
            return false;
        }
        return true;
    }
}
