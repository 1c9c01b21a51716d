package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.FrameBufferService;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.PerformanceTimer;
import com.torvolor.util.framebuffer.FrameBufferException;
import com.torvolor.util.framebuffer.FrameBufferJNI;

import java.awt.Rectangle;

/**
 * Sends screen updates to the frame buffer through FrameBufferJNI.
 *
 */
public class FrameBufferUpdater implements FrameBufferService {

    private static final Logger log = Logger.getInstance("PL-Mario-FrameBuffer");
    
    /**
     * Each event's field names line up by position with the value arrays passed to log() and
     * error(). Reordering them here means reordering every caller's array too.
     */
    private static final LogEvent fxUpdateEvent = new LogEvent("FX_UPDATE",
            new String[] { "effect", "flash" });
    
    private static final LogEvent areaFlashUpdateEvent = new LogEvent("AREA_UPDATE(FLASH)",
            new String[] { "areaRect", "flash" });
    
    private static final LogEvent areaTypeUpdateEvent = new LogEvent("AREA_UPDATE(TYPE)",
            new String[] { "areaRect", "type" });
    
    private static final LogEvent fullScreenUpdateEvent = new LogEvent("FULL_SCREEN_UPDATE", 
        new String[] { "flash" });

    private static final LogEvent gl16UpdateEvent = new LogEvent("GL16_SCREEN_UPDATE", null);

    private static final LogEvent clearScreenEvent = new LogEvent("CLEAR SCREEN", null);

    // Logs for IOCTL calls to the FrameBuffer
    private static final PerformanceTimer ioctlLog =
        new PerformanceTimer("Frame Buffer IOCTL", log);

    /** The update type for a FULLSCREEN_UPDATE which will flash the screen */
    private static final int FLASH_UPDATE_TYPE = 1; 

    /**
     * This is passed to the int form of sendFullScreenUpdate, like FLASH_UPDATE_TYPE.
     * refreshFullScreenNoFlash uses the boolean form instead.
     */
    private static final int GL16_UPDATE_TYPE = 5; 

    /**
     * Refresh the full screen with a flash update
     */
    public void refreshFullScreenFlash() {
        try {
            if( Logger.isDebugEnabled()) log.debug( "Calling sendFullScreenUpdate (flash)", null );
            ioctlLog.start( false );
            FrameBufferJNI.sendFullScreenUpdate( FLASH_UPDATE_TYPE );
            ioctlLog.stop( "update" );
            
            // The trace entry, and the Throwable that records the calling stack for it, are built
            // only when level 8192 is enabled and the logger's level is not 268435440. The entry
            // is written only after the update call returns without throwing.
            if( Logger.isLevelEnabled( 8192 )
                    && log.getLevel() != 268435440 ) {
                    log.log(8192, fullScreenUpdateEvent,
                        new String[] { "true" }, null, new Throwable());
                }
            
        } catch( FrameBufferException x ) {
            // On failure the same event is logged as an error with the same "true" value, so both
            // paths carry the same fields.
            log.error( fullScreenUpdateEvent,
                    new String[] { "true" },
                    x.getMessage(), x );
        }
        
        
    }

    /**
     * Refresh the full screen with a gl16 update
     */
    public void refreshFullScreenGl16() {
        try {
            if( Logger.isDebugEnabled()) log.debug( "Calling sendFullScreenUpdate w/ GL16 update type", null );
            ioctlLog.start( false );
            FrameBufferJNI.sendFullScreenUpdate( GL16_UPDATE_TYPE );
            ioctlLog.stop( "update" );
            
            if( Logger.isLevelEnabled( 8192 )
                    && log.getLevel() != 268435440 ) {
                    log.log(8192, gl16UpdateEvent,
                        null, "gl16update", new Throwable());
                }
            
        } catch( FrameBufferException x ) {
            log.error( gl16UpdateEvent,
                    null,
                    x.getMessage(), x );
        }
    }
    

    /**
     * Refresh the full screen with a partial update that does not flash.
     */
    public void refreshFullScreenNoFlash() {
        // One variable feeds both the JNI call and the logged value, so the trace always matches
        // what was sent.
        boolean isFlash = false;
        try {
            if( Logger.isDebugEnabled()) log.debug( "calling FrameBufferJNI.sendFullScreenUpdate(noflash)", null );
            ioctlLog.start( false );
            FrameBufferJNI.sendFullScreenUpdate( isFlash );
            ioctlLog.stop( "partialUpdate" );

            if(Logger.isLevelEnabled( 8192)
                    && log.getLevel() != 268435440 ) {
                    log.log(8192, fullScreenUpdateEvent,
                        new String[] { Boolean.toString(isFlash) }, null, new Throwable());
                }
            
        } catch (FrameBufferException x) {
            log.error(fullScreenUpdateEvent, new String[] {
                Boolean.toString(isFlash)  }, x.getMessage(), x);
        }
    }

    /**
     * Updates the given area with the specified effect.
     *
     * @param area The area to update.
     * @param effect The effect that defines the update type.
     * @param flash Whether the update flashes the display.
     */
    public void fxUpdate(Rectangle area, int effect, boolean flash) {
        // A single area becomes a one-element array. A null area is passed on as a null element,
        // not as an empty array.
        fxUpdateRects( new Rectangle[] {area}, effect, flash );
    }

     /**
     * Updates the rectangles with the specified effect and flash.
     *
     * @param areas An array of the areas to update.
     * @param effect The effect that defines the update type.
     * @param flash Whether the update flashes the display.
     */
    @Override
    public void fxUpdateRects(Rectangle[] areas, int effect, boolean flash) {
        try {
            if( Logger.isDebugEnabled()) log.debug( "Calling sendFXUpdate... ", null );
            ioctlLog.start( false );
            // The argument order here is effect, flash, areas, unlike this method's parameter
            // order.
            FrameBufferJNI.sendFXUpdate( effect, flash, areas );
            ioctlLog.stop( "fxUpdate2 effect=" + effect + ", flash=" + flash );

            if(Logger.isLevelEnabled( 8192)
                    && log.getLevel() != 268435440 ) {
                String[] fxLog = { Integer.toString(effect), Boolean.toString(flash) };
                log.log(8192,
                        fxUpdateEvent, fxLog,
                        "fxUpdate", new Throwable());
            }

        } catch (FrameBufferException x) {
            log.error(fxUpdateEvent, new String[] { Integer.toString(effect), Boolean.toString(flash) }, x.getMessage(), x);
        }
    }

    /**
     * Perform an area update for the given rectangle.
     *
     * @param areaRect The area to be updated.
     * @param flash Whether the update flashes the display.
     */
    public void areaUpdateFlash(Rectangle areaRect, boolean flash) {
        try {
            if( Logger.isDebugEnabled()) log.debug( "Calling sendAreaUpdate " + areaRect, null );
            ioctlLog.start( false );
            // This is the boolean form of sendAreaUpdate. areaUpdateType uses the int form with an
            // explicit type.
            FrameBufferJNI.sendAreaUpdate( flash, new Rectangle[] { areaRect } );
            ioctlLog.stop( "areaUpdate areaRect=" + areaRect + ", flash=" + flash );

            // areaRect must not be null once tracing is on or the update fails, since toString()
            // is called on it here and in the catch block.
            if( Logger.isLevelEnabled( 8192 )
                    && log.getLevel() != 268435440 ) {
                String[] fxLog = { areaRect.toString(), Boolean.toString(flash) };
                log.log(8192,
                        areaFlashUpdateEvent, fxLog,
                        "areaUpdate", new Throwable());
            }

        } catch( FrameBufferException x ) {
            log.error( areaFlashUpdateEvent,
                    new String[] { areaRect.toString(), Boolean.toString(flash) },
                    x.getMessage(), x );
        }
    }

    /**
     * Perform an area update for the given rectangle using the explicit type passed in.
     *
     * @param areaRect The area to be updated.
     * @param type The type of update to perform.
     */
    public void areaUpdateType(Rectangle areaRect, int type) {
        try {
            if( Logger.isDebugEnabled()) log.debug( "Calling sendAreaUpdate " + areaRect, null );
            ioctlLog.start( false );
            FrameBufferJNI.sendAreaUpdate( type, new Rectangle[] { areaRect } );
            ioctlLog.stop( "areaUpdate areaRect=" + areaRect + ", type=" + type );

            if( Logger.isLevelEnabled( 8192 )
                    && log.getLevel() != 268435440 ) {
                String [] fxLog = { areaRect.toString(), Integer.toString(type) };
                log.log(8192,
                        areaTypeUpdateEvent, fxLog,
                        "areaUpdate", new Throwable());
            }

        } catch( FrameBufferException x ) {
            log.error( areaTypeUpdateEvent,
                    new String[] { areaRect.toString(), Integer.toString(type) },
                    x.getMessage(), x );
        }
    }
    
    /**
     * This is the only synchronized update method, so two rotations on this instance never
     * overlap, though they can overlap the unsynchronized updates. A failure is only logged, so
     * the caller isn't told.
     */
    public synchronized void rotateScreen( int orientation, boolean restoreDisplayOnFlip ) {
        try {
            ioctlLog.start( false );
            FrameBufferJNI.rotateDisplayAndRestoreDisplayOnFlip( orientation, restoreDisplayOnFlip );
            ioctlLog.stop( "rotateScreen pos=" + orientation + ", allowInvert=" + restoreDisplayOnFlip );

        } catch (FrameBufferException x) {
            log.logException("rotateScreen", x);
        }
    }

    /**
     * The orientation is read from the JNI layer on every call and is not cached here.
     */
    public int getDisplayOrientation() {
        return FrameBufferJNI.getDisplayOrientation();
    }

    public void clearScreen() {
        // Unlike the other methods, the trace entry is written before the call. It appears even if
        // clearing the screen does not complete, and nothing here catches a failure.
        if( Logger.isLevelEnabled( 8192 )
                && log.getLevel() != 268435440 ) {
                log.log(8192,
                        clearScreenEvent, null,
                        "clearScreen", new Throwable());
            }

        ioctlLog.start( false );
        FrameBufferJNI.clearScreen();
        ioctlLog.stop( "clearScreen" );
    }
}
