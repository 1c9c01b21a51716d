package com.torvolor.linux.arm;

import com.amazon.ebook.pl.PlatformLog;
import com.amazon.ebook.pl.service.Time;
import com.amazon.ebook.pl.service.event.TimeChangedEvent;
import com.amazon.ebook.pl.service.event.TimeListener;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Time implementation. It listens to com.torvolor.time for timeChanged events and sets the clock
 * through the system service's date property.
 */
public class TimeService extends LipcService implements Time {

    private static final String TIME_SERVICE_NAME = "com.torvolor.time";
    private static final String TIME_CHANGED_EVENT = "timeChanged";

    private static final String SYSTEM_SERVICE_NAME  = "com.torvolor.system";
    private static final String DATE_PROPERTY  = "date";



    public TimeService() {
        super(TIME_SERVICE_NAME);
    }


    /**
     * Registers a listener to receive time related events.
     *
     * @param listener   time event listener
     *
     */
    public void addTimeListener(TimeListener listener) {

        addListener(listener);

    }


    /**
     * Removes a time event listener.
     *
     * @param listener  time event listener
     *
     */
    public void removeTimeListener(TimeListener listener) {

        removeListener(listener);

    }

    /**
     * @see Time#setSystemDate(Date)
     */
    public void setSystemDate(Date date) {

        // Set the property. TimeService is given the date value in seconds.
        int value = (int) (date.getTime() / 1000);

        // The millisecond time is truncated to whole seconds and narrowed to int, so
        // 1,500,000,000,123 ms is sent as "1500000000". Second counts above 2,147,483,647 wrap
        // negative in the cast.
        DBus.setProperty(SYSTEM_SERVICE_NAME, DATE_PROPERTY, Integer.toString(value));

    }

    
    
    /**
     * @see LipcService#onLipcEvent(String, String, List, boolean)
     */
    public void onLipcEvent(String source, String event, List params, boolean isError) {
        
        // The base handler always gets true for its last argument, whatever flag came in.
        super.onLipcEvent(source, event, params, true);
        
        if (TIME_CHANGED_EVENT.equals(event)) {
            // The first parameter must be an Integer; any other Number type throws
            // ClassCastException here.
            TimeChangedEvent e = new TimeChangedEvent(
                (Integer)params.get(0));
            notifyTimeChanged(e);
        } else {
            PlatformLog.warn(
                "TimeService",
                "UnhandledEvent",
                new String[] {"event"},
                new String[] {event},
                "",
                null);
        }        
    }

    
    
    /**
     * Each listener is isolated. A throwing or mistyped listener is logged and the rest are still
     * notified.
     */
    private void notifyTimeChanged(TimeChangedEvent e) {
        Iterator itr = getListenerIterator();
        while (itr.hasNext()) {
            try {
                TimeListener listener = (TimeListener)itr.next();
                listener.onTimeChanged(e);
            } catch (Throwable t) {
                PlatformLog.exception("TimeService", "EventError", null, null, "Error in event callback", t);
            }
        }
    }
    
    

}
