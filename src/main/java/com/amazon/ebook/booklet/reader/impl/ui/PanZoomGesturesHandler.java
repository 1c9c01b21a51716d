package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.util.log.Log;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Generates Zoom and Pan events when mouse gestures are initiated.
 * The caller must set itself as the listener for the appropriate 
 * mouse events like click/drag, pinch. This class implements only an interpreter
 * for those events to fire the right kind of action event on the source implementation.
 */
public class PanZoomGesturesHandler extends MouseAdapter implements MouseMotionListener {
    
    private static final Log        LOG = Log.getLogger("PanZoomGesturesHandler");

    /** Values received through events must match these for an action to be initiated. */
    private static final int BUTTON_TAP         = 1;
    /**
     * Button values 1 and 2 mark the first and second contact; 7 and 8 carry the pinch moves, and
     * any other button value is ignored.
     */
    private static final int BUTTON_TAP2        = 2;
    private static final int BUTTON_SHRINK      = 7;
    private static final int BUTTON_GROW        = 8;
    
    /** Gesture states */
    private static final int STATE_IDLE         = 0;
    private static final int STATE_PAN          = 1;
    private static final int STATE_PINCH        = 2;
    
    /** distance radius between two points in screen co-ordinates
     * between which pan events will be generated.
     */
    private static final int DRAG_THRESHOLD     = 20;
            
    /** Flag indicating if the zoom event was consumed. */
    private boolean zoomHandled             = true;
    /** Likewise for pan */
    private boolean panHandled              = true;
    /** flag indicating if zooming in or out. */
    private boolean pinchIn                 = false;
    
    /** Variables representing pan status. */
    private Point startPoint                = null;
    private Point endPoint                  = null;

    /** Variables representing pinch status. */
    private Point pinchCenter               = null;
    private int gestureState                = STATE_IDLE;
    
    /** Flag indicating if a gesture has been initiated
     * and not completed. This is utilized in protecting
     * against erroneous event propagation. 
     */
    private boolean gestureActive           = false;
    
    /** The  view which must implement the pan zoom actions i.e. process the relayed gestures. */
    private PanZoomView view                = null;
    
    /* Pinch variables */
    private double pinchSize                = 0.0d;
    private int lastPinchX                  = -1;
    private int lastPinchY                  = -1;
    private int currentPinchX               = -1;
    private int currentPinchY               = -1;
    
    /**
     * Public constructor. Initialize the instance with a view.
     * 
     * @param context  Used as the view only if it implements PanZoomView. Mouse pan/pinch events are piped to it.
     */
    public PanZoomGesturesHandler(ReaderUIContext context) {
        if (context instanceof PanZoomView)
            this.view = (PanZoomView) context;                
    }

    /**
     * Returns every gesture flag to its starting value. currentPinchX/Y and pinchSize keep their
     * values; they are overwritten before they are read again.
     */
    private void resetState() {
        zoomHandled = true;
        panHandled = true;
        pinchIn = false;
        gestureActive = false;
        pinchCenter = null;
        endPoint = null;            
        startPoint = null;
        lastPinchY = -1;
        lastPinchX = -1;
        gestureState = STATE_IDLE;        
    }
    
    /**
     * Compares squared distances, so no square root is needed. For example dx 12 and dy 16 give
     * 144 + 256 = 400, which is not below 20 * 20, so the drag counts as beyond the threshold.
     */
    private boolean isDragBeyondThreshold() {
        if ((startPoint == null) || (endPoint == null))
            return false;

        if (((startPoint.x - endPoint.x) * (startPoint.x - endPoint.x)) + 
            ((startPoint.y - endPoint.y) * (startPoint.y - endPoint.y)) < DRAG_THRESHOLD * DRAG_THRESHOLD)
            return false;
        
        return true;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
    public void mousePressed(MouseEvent e) {
        LOG.debug("Mouse pressed with button" + e.getButton() + "  at location " + e.getX() + " " + e.getY());
        switch (e.getButton()) {
        case BUTTON_TAP: 
            // A first-contact press starts a pan. The view is told the gesture has started before
            // any pan or pinch reaches it.
            startPoint = e.getPoint();
            gestureState = STATE_PAN;
            gestureActive = true;
            if (view != null) {
                LOG.debug("Sending a gesture start event");
                view.onGestureStart();
            }
            break;
        case BUTTON_TAP2:
            // A second contact suspends pan drags until it is released, so finger moves during a
            // pinch do not also pan.
            gestureActive = false;
            gestureState = STATE_PINCH;
            lastPinchX = e.getX();
            lastPinchY = e.getY();
            pinchCenter = e.getPoint();
            if (startPoint != null) {
                // The pinch center is the midpoint of the first and second contacts. For example
                // (100,200) and (300,400) give (200,300). With no first contact, the second
                // contact's own point is used.
                pinchCenter.x = (startPoint.x + pinchCenter.x) / 2;
                pinchCenter.y = (startPoint.y + pinchCenter.y) / 2;
            }
            break;
        case BUTTON_SHRINK:
        case BUTTON_GROW: 
            if (gestureState == STATE_PINCH) {
                currentPinchX = e.getX();
                currentPinchY = e.getY();
                gestureActive = false;
                /* calculate the pinch size. */
                int deltaX = Math.abs(currentPinchX - lastPinchX);
                int deltaY = Math.abs(currentPinchY - lastPinchY);
                pinchSize = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) * 2.0d; 
                /* a 'shrink' event means pinching in */
                if (e.getButton() == BUTTON_SHRINK) {
                    pinchIn = true;
                } else
                    pinchIn = false;
                // A zero size means no movement, so no pinch event is sent.
                if ((view != null) && (pinchSize > 0.0d)) {
                    zoomHandled = view.onPinch(pinchSize, pinchCenter, pinchIn);
                    // The baseline advances only when the view consumed the pinch. Unconsumed
                    // movement therefore adds up into the next pinch size.
                    if (zoomHandled) {
                        lastPinchX = currentPinchX;
                        lastPinchY = currentPinchY;
                    }
                    LOG.debug("Generated a zoomed in/out event with pinchSize " + pinchSize + " and Center point " + pinchCenter.x + "," + pinchCenter.y + " pinchIn " + pinchIn + " handled " + zoomHandled);
                }
            }

            break;
        default: break;
        }
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        LOG.debug("Mouse dragged with button" + e.getButton() + "  at location " + e.getX() + " " + e.getY());
        // Drags are ignored while no pan is active, and drags from the second contact are always
        // ignored.
        if ((gestureActive == false) || (e.getButton() == BUTTON_TAP2))
            return;
        
        /* No start point yet: take this one as the start. */
        if (startPoint == null) {
            startPoint = e.getPoint();
            return;
        }
        
        endPoint = e.getPoint();
        
        /* If the distance between start and end points is greater than a certain
         * threshold then generate a pan event.
         */
        if (!isDragBeyondThreshold()) {
            return;
        }
        if (view != null) {
            panHandled = view.onPan(startPoint, endPoint);
        }
        LOG.debug("Generated a pan event with start Point " + startPoint.x + "," + startPoint.y + " and end Point " + endPoint.x + "," + endPoint.y + " and handled " + panHandled);
        // The start advances only when the view consumed the pan. Otherwise the next pan covers
        // the whole distance from the old start.
        if (panHandled)
            startPoint = endPoint;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseMoved(MouseEvent e) {
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        LOG.debug("Mouse release with button" + e.getButton() + "  at location " + e.getX() + " " + e.getY());
        int button = e.getButton();
        // endPoint is updated for every button, before the switch, so a release's final point is
        // used by the tap branch.
        endPoint = e.getPoint();
        switch (button) {
        case BUTTON_TAP: 
            if (startPoint == null) {
                return;
            }
            if (view != null) {
                /* if the last pan was not handled, send one directly */
                if (gestureActive && isDragBeyondThreshold() && !panHandled)
                    view.onPan(startPoint, endPoint);
                LOG.debug("Sending a gesture complete event");
                view.onGestureComplete();
            }
            resetState();
            break;
        case BUTTON_TAP2:
            /* If a pinch gesture is complete then send a pinch event if the last one was not handled. */
            if (gestureState == STATE_PINCH) {
                if (view != null) {
                    if (!zoomHandled) {
                        view.onPinch(pinchSize, pinchCenter, pinchIn);
                    }
                }
                
                // When the second contact lifts, the gesture goes back to panning, keeping the
                // start point from the first press.
                gestureActive = true;
                gestureState = STATE_PAN;
                lastPinchY = -1;
                lastPinchX = -1;
                currentPinchY = -1;
                currentPinchX = -1;
            }
            break;
        default: break;
        }
    }
}
