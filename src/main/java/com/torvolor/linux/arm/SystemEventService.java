package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.MotionService;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.GestureEvent;
import com.amazon.ebook.pl.service.event.GestureListener;
import com.amazon.ebook.pl.service.event.RingListener.WANRingSource;
import com.amazon.ebook.pl.service.event.RingListener;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Device service that receives HAL and system LIPC events and turns them into gesture, ring and
 * system events for registered listeners.
 */
public class SystemEventService implements MotionService {

    private static final Logger log = Logger.getInstance("SystemServiceImpl");
    private static final LogEvent motionError = new LogEvent("MotionService", new String[]{"orientation"});
    private static final LogEvent eventError = new LogEvent("EventError", null);
    private static final LogEvent unhandledEventError = new LogEvent("UnhandledEvent", new String[] { "event" });
    
    private static final String HAL_SERVICE_NAME = "com.torvolor.hal";
    private static final String SYSTEM_SERVICE_NAME = "com.torvolor.system";
    
    private static final String WAN_RING_EVENT = "wanRing";
    private static final String USB_UNCONFIGURED_EVENT = "usbUnconfigured";
    private static final String AUDIO_HS_EVENT = "audioHS";

    private static final String ORIENTATION_UP_EVENT = "orientationUp";
    private static final String ORIENTATION_DOWN_EVENT = "orientationDown";
    private static final String ORIENTATION_LEFT_EVENT = "orientationLeft";
    private static final String ORIENTATION_RIGHT_EVENT = "orientationRight";
    private static final String ORIENTATION_FACE_UP_EVENT = "orientationFaceUp";
    private static final String ORIENTATION_FACE_DOWN_EVENT = "orientationFaceDown";
    private static final String ORIENTATION_TAP_EVENT = "orientationTap";
    private static final String ORIENTATION_WAVE_EVENT = "orientationWave";
    
    private static final String ORIENTATION_PROPERTY = "orientation";

    private static final LogEvent orientationError = new LogEvent("orientation", new String[]{"errorCode"});
    private static final String[] orientationEvents = new String [] {
        ORIENTATION_UP_EVENT,
        ORIENTATION_DOWN_EVENT,
        ORIENTATION_LEFT_EVENT,
        ORIENTATION_RIGHT_EVENT,
        ORIENTATION_FACE_UP_EVENT,
        ORIENTATION_FACE_DOWN_EVENT };
    
    /** The system event listeners. */
    private List systemEventListeners = new LinkedList();

    private List ringListeners = new LinkedList();

    private List gestureListeners = new LinkedList();

    private HalService halService = new HalService();
    
    private SystemService systemService = new SystemService();
    
    public SystemEventService() throws ServiceException {
        super();
    }
    
    /**
     * Returns device orientation.
     * @return orientation value
     * @see DeviceService
     */      
    @Override
    public int getOrientation() {
        Object localValue;
                
        // The cached orientation set by HAL events or an earlier query is used first; the system
        // service is only asked when no Number is cached.
        if ((localValue = halService.getLocalProperty(ORIENTATION_PROPERTY)) instanceof Number) {
            return ((Number)localValue).intValue();
        } else {
            int errorCode = -1;
            String value = null;
            try {
                value = DBus.getStringProperty(SYSTEM_SERVICE_NAME, ORIENTATION_PROPERTY);
            } catch (ServiceException se) {
                // The logged error code is always -1 here.
                log.error(orientationError, new String[]{Integer.toString(errorCode)}, "error getting device orientation", se);
            }
            if (value != null) {
                log.info(motionError, new String[] {value}, "new orientation");

                int orientationId;
                // Only a recognised orientation is cached, so an unknown string is asked for again
                // on the next call and still returns -1.
                if ((orientationId = orientationIndex(value)) != -1) {
                    halService.setLocalProperty(ORIENTATION_PROPERTY, orientationId);
                }
                return orientationId;
            }
        }
        return -1;
    }

    /** 
     * Add event listener
     * 
     * @param listener The event listener
     * @see DeviceService#addGestureListener
     */        
    @Override
    public void addGestureListener(GestureListener listener) {
        // Listener lists are unsynchronized LinkedLists, and adding the same listener twice means
        // it is called twice.
        gestureListeners.add(listener);
    }

    /**
     * Remove event listener 
     * @param listener The event listener
     * @see DeviceService#removeGestureListener
     */    
    @Override
    public void removeGestureListener(GestureListener listener) {
        gestureListeners.remove(listener);
    }

    /** 
     * Add event listener for incoming calls.
     * @param listener Listener
     * @see DeviceService#addRingListener
     */      
    @Override
    public void addRingListener(RingListener listener) {
        ringListeners.add(listener);
    }

    /**
     * Remove event listener for incoming calls
     * @param listener listener
     * @see DeviceService#removeRingListener
     */    
    @Override
    public void removeRingListener(RingListener listener) {
        ringListeners.remove(listener);
    }
    
    /**
     * Registers a handler for system status events.
     *
     * @param listener The event listener.
     */
    public void addSystemEventListener(SystemEventListener listener) {
        systemEventListeners.add(listener);
    }

    /** 
     * Unregisters a handler for system events.
     *
     * @param listener The event listener
     */
    public void removeSystemEventListener(SystemEventListener listener) {
        systemEventListeners.remove(listener);
    }

    /** 
     * Dispatch gesture event to all listeners
     * @param e Gesture event
     */
    void dispatchGestureEvent(GestureEvent e) {
        Iterator iter;

        // Each callback is isolated, so a throwing listener does not stop delivery to the rest.
        for (iter = gestureListeners.iterator(); iter.hasNext();) {
            GestureListener h = (GestureListener) iter.next();

            try {
                h.onGesture(e);
            } catch (Throwable ex) {
                log.error(eventError, null, "Error in gesture event callback", ex);
            }
        }
    }

    /** 
     * Dispatch system services event to all listeners
     * @param e System events
     */
    void dispatchSystemEvent(SystemEvent e) {
        Iterator iter;

        for (iter = systemEventListeners.iterator(); iter.hasNext();) {
            SystemEventListener h = (SystemEventListener) iter.next();

            try {
                // SOURCE_FIRST events go to onHalEvent and every other source goes to
                // onSystemEvent.
                if (e.getSource() == SystemEvent.SOURCE_FIRST) {
                    h.onHalEvent(e);
                } else {
                    h.onSystemEvent(e);
                }
            } catch (Throwable ex) {
                log.error(eventError, null, "Error in system event callback", ex);
            }
        }
    }
    
    /** 
     * Dispatch Ring event to all listeners
     * @param e Ring event
     */
    void dispatchRingEvent(WANRingSource e) {
        Iterator iter;
        
        for (iter = ringListeners.iterator(); iter.hasNext(); ) {
            RingListener l = (RingListener) iter.next();
            
            try {
                    l.onRingSource(e);
            } catch (Throwable ex) {
                log.error(eventError, null, "Error in ring event callback", ex);
            }
        }
    }

    /** 
     * Translate event name to orientation index
     * @param event Event name which can be valid orientation value otherwuse
     * @return Orientation index, or -1 if the event is not an orientation
     */    
    protected int orientationIndex(String event) {
        // The index into orientationEvents is the orientation id, so reordering that array changes
        // the ids reported. For example, "orientationLeft" gives 2. Tap and wave are not in the
        // array and give -1.
        int orientationId = -1;

        int count = orientationEvents.length;
        for(int idx = 0; idx < count; idx++) {
            if (orientationEvents[idx].equals(event)) {
                orientationId = idx;
                break;
            }
        }
        
        return orientationId;
    }
    

    /**
     * HAL Service
     */
    private class HalService extends LipcService {
        /**
         * Constructor
         */
        public HalService() {
            super(HAL_SERVICE_NAME);
        }

        /**
         * Dispatch event to proper listeners
         * 
         * @param source Event source
         * @param name Event name
         * @param payload Event payload
         * @param verboseLogin Flag to use more logging for log class
         */
        public void onLipcEvent(String source, String name, List payload, boolean verboseLogin) {
            // Always forces verbose logging to true, whatever the caller passed.
            super.onLipcEvent(source, name, payload, true);
            
            int orientationId = orientationIndex(name);

            if (orientationId != -1) {
                setLocalProperty(ORIENTATION_PROPERTY, orientationId); 
                // Orientation changes update the cache before listeners hear about them, so
                // getOrientation agrees with the event.
                dispatchGestureEvent(new GestureEvent(0, orientationId));
            } else if (ORIENTATION_TAP_EVENT.equals(name)) {
                dispatchGestureEvent(new GestureEvent(1, 0));
            } else if (ORIENTATION_WAVE_EVENT.equals(name)) {
                dispatchGestureEvent(new GestureEvent(2, 0));
            } else if (WAN_RING_EVENT.equals(name)) {
                // Falls back to the default ring type when the payload is missing, empty or not an
                // Integer.
                int ringValue = WANRingSource.NONE.getCode();

                if (payload != null && !payload.isEmpty()) {
                    Object object = payload.get(0);

                    if (object instanceof Integer) {
                        ringValue = (Integer) object;
                    }
                }

                dispatchRingEvent(WANRingSource.fromCode(ringValue));
            } else if (USB_UNCONFIGURED_EVENT.equals(name)) {
                // ignore event
            } else if (AUDIO_HS_EVENT.equals(name)) {
                // Assumes a payload with at least one element; an empty or null payload throws
                // here and is caught by the event queue.
                dispatchSystemEvent(new SystemEvent(SystemEvent.SOURCE_FIRST, name, payload.get(0)));
            } else {
            	log.error(unhandledEventError, new String[] { name }, "HAL Event", null);
            }
        }
    }
    
    /**
     * System Service
     */
    private class SystemService extends LipcService {

        /**
	 * Constructor
	 */
	public SystemService() {
            super(SYSTEM_SERVICE_NAME);
	}
	
	/**
	 * Dispatch event to proper listeners
	 *
	 * @param source Event source
	 * @param name Event name
	 * @param payload Event payload
	 * @param verboseLogin Flag to use more logging for log class
	 */
	public void onLipcEvent(String source, String name, List payload, boolean verboseLogin) {
            // No system event is handled yet beyond the base processing, so every event is logged
            // as unhandled.
            super.onLipcEvent(source, name, payload, true);
			
            log.error(unhandledEventError, new String [] { name }, "System Event", null);
        }
    }
}
