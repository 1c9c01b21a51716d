package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.ProcessMonitor;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.ServiceStatus;
import com.amazon.ebook.pl.service.event.LargeProcessEvent;
import com.amazon.ebook.pl.service.event.LargeProcessListener;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The Process Monitor service talks to pmond over LIPC. If pmond reports
 * a process that is too large, the ProcessMonitorService notifies all
 * registered listeners about the large process.
 */
public class ProcessMonitorService extends LipcService implements ProcessMonitor {
    private static final Logger log = Logger.getInstance("MonitorService");

    private static final LogEvent  systemReportEvent = new LogEvent("SystemReport",
            new String[] { "process", "size", "max-size" } );

    private static final LogEvent  eventErrorEvent = new LogEvent("EventError", null);
    
    private static final LogEvent  unhandledEventEvent = new LogEvent("UnhandledEvent",
            new String[] { "event" } );


    // LIPC Properties
    private static final String PMOND_SERVICE_NAME = "com.torvolor.pmond";

    /**
     * These are property names set on pmond. Each value is a service name, except mem_limit, which
     * also carries the limit.
     */
    private static final String MEM_LIMIT_PROPERTY = "mem_limit";

    private static final String SUMMARY_PROPERTY = "summary";

    private static final String START_PROPERTY = "start";

    private static final String STOP_PROPERTY = "stop";

    private static final String RESTART_PROPERTY = "restart";
    
    // PMOND notifications
    private static final String PROCESS_TOO_LARGE_EVENT = "processTooLarge";

    // Status property entries
    private static final String NAME_PREFIX = "name - ";

    private static final String SEPARATOR_LINE = "-----";

    // array capacity values
    private static final int SERVICE_LIST_CAPACITY = 20;

    // index values for working with arrays
    private static final int FIRST_INDEX = 0;

    private static final int SECOND_INDEX = 1;

    private static final int THIRD_INDEX = 2;

    // Known services list create from PMOND status summary
    private String[] serviceNames;

    /**
     * Create a Process Monitoring Service
     *
     */
    public ProcessMonitorService() {
        // The service list is read only once, here. isKnownService, and so start, stop, restart
        // and setMemoryLimit, check against this snapshot. getServices and getServiceStatus read a
        // fresh summary on every call.
        super( PMOND_SERVICE_NAME );
        List<String> services = getServices();
        String[] record = new String[1];
        serviceNames = services.toArray(record);
    }

    /**
     * Add an event listener to the process monitoring service. 
     * All event listeners will be notified should a process exceed
     * the maximum memory size
     *
     * @param listener listener to add
     */
    public final void addEventListener( LargeProcessListener listener ) {
        addListener( listener );
    }

    /**
     * Returns the current list of services known to the process monitor,
     * parsed from the pmond summary.
     *
     * @return a List of string elements
     */
    public final List<String> getServices() {
        // Get the summary string from PMOND
        String summary = getStringProperty( SUMMARY_PROPERTY );
        // The summary is split into lines. Runs of CR and LF count as one break, so blank lines
        // produce no tokens.
        StringTokenizer tokenizer = new StringTokenizer( summary, "\n\r" );

        // Parse the token list and get the service list
        List<String> serviceList = new ArrayList<String>( SERVICE_LIST_CAPACITY );

        while( tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();

            // Header lines starting with "name - " and separator lines starting with "-----" are
            // skipped.
            if( token.startsWith( NAME_PREFIX )) {
                continue;
            }
            if( token.startsWith( SEPARATOR_LINE )) { 
                continue;
            }
            
            // Everything before the first '[' becomes the name, untrimmed: "abc[1]" gives "abc"
            // and "abc [1]" gives "abc ". Lines without '[' add nothing.
            int start = 0;
            int open = token.indexOf('[');
            if (open != -1) {
                // the service name precedes the '['
                serviceList.add(token.substring( start, open));
            }
        }

        return serviceList;

    }

    /**
     * Get the status of the named service
     *
     * @param serviceName name of the service to query
     *
     * @throws  ServiceException if the service name is not known
     *
     * @return the ServiceStatus of a named service
     */
    public final ServiceStatus getServiceStatus( String serviceName ) {
        // Get the summary string from PMOND
        String summary = getStringProperty( SUMMARY_PROPERTY );
        StringTokenizer tokenizer = new StringTokenizer( summary, "\n\r" );

        // Parse the token list and get the service list
        ServiceStatus status = null;
        
        // find the line that starts with the service name
        while( tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();

            // Matching is a case-sensitive prefix test on the raw line, so "ab" also matches a
            // line for "abc", and the first matching line wins. isKnownService, by contrast,
            // ignores case.
            if( token.startsWith( serviceName )) {
                // Spaces and hyphens both split the line, so the second token is the status text.
                // A matching line needs at least two tokens.
                StringTokenizer parser = new StringTokenizer( token, " -" );

                // name of the service
                parser.nextToken();
                // status of the service as text
                String serviceStatus = parser.nextToken();
                status = ServiceStatus.valueOf( serviceStatus );
                break;                
            }
        }
        
        // no matching line was found
        if( status == null ) {
            // This is thrown only when no line starts with serviceName. The name need not be in
            // the constructor's snapshot.
            throw new ServiceException( "Unknown service: " + serviceName );
        }

        return status;
    }

    /**
     * Determine if a Service name is known.
     *
     * @param serviceName name to validate
     *
     * @return true when the named serviceName is a known Process Monitored Service
     */
    public synchronized final boolean isKnownService( String serviceName ) {
        // Iterate the serviceNames array to find the name
        boolean isKnown = false;

        // This is a case-insensitive match against the snapshot taken in the constructor.
        for( String name: serviceNames ) {
            if( name.equalsIgnoreCase( serviceName )) {
                isKnown = true;
                break;
            }
        }

        return isKnown;
    }

    /**
     * Remove an event listener
     *
     * @param listener listener to remove
     */
    public final void removeEventListener( LargeProcessListener listener ) {
        removeListener( listener );
    }

    /**
     * Restart a service on the system
     *
     * @param serviceName name of the service to restart
     *
     * @throws  ServiceException if the service name is not known
     */
    public final void restartService( String serviceName ) {
        if( !isKnownService( serviceName )) {
            throw new ServiceException( "Unknown service: " + serviceName );
        }

        // The name is sent as the caller wrote it, even if it matched a known service only when
        // case is ignored.
        setProperty( RESTART_PROPERTY, serviceName );
    }
    
    /**
     * Sets the heap size limit on a process on the system.
     *
     * @param serviceName name of the service to limit
     * @param memoryLimit memory size limit for service
     * @throws  ServiceException if the service name is not known
     */
    public final void setMemoryLimit(String serviceName, int memoryLimit) {
        if( !isKnownService(serviceName)) {
            throw new ServiceException("Unknown service: " + serviceName);
        }
        // The name and limit are joined with a dot: ("abc", 4096) sends "abc.4096".
        setProperty(MEM_LIMIT_PROPERTY, serviceName + '.' + String.valueOf(memoryLimit));
    }

    /**
     * Start a service on the system
     *
     * @param serviceName name of the service to start
     *
     * @throws  ServiceException if the service name is not known
     */
    public final void startService( String serviceName ) {
        if( !isKnownService( serviceName )) {
            throw new ServiceException( "Unknown service: " + serviceName );
        }

        setProperty( START_PROPERTY, serviceName );
    }

    /**
     * Stop a service on the system.
     *
     * @param serviceName name of the service to stop
     *
     * @throws  ServiceException if the service name is not known
     */
    public final void stopService( String serviceName ) {
        if( !isKnownService( serviceName )) {
            throw new ServiceException( "Unknown service: " + serviceName );
        }

        setProperty( STOP_PROPERTY, serviceName );
    }

    /**
     * Decode an onLipcEvent() event and notify listeners as needed
     */
    public final void onLipcEvent(String src, String name, List arg, boolean persistent) {
        // Pass on the event to the super-class
        super.onLipcEvent( src, name, arg, true );

        // The superclass always receives persistent as true, whatever the caller passed. Only
        // processTooLarge is acted on; every other name is logged at info and dropped.
        if( PROCESS_TOO_LARGE_EVENT.equals( name )) {
            // List contains three elements
            //    0    1    2
            // String Int  Int
            if( ( arg != null ) && ( arg.size() > 0 )) {
                // arg holds the process name and two Integers, matching the process, size and
                // max-size fields of systemReportEvent. Listeners are notified before the warning
                // is logged.
                LargeProcessEvent event = new LargeProcessEvent( 
                        (String)arg.get( FIRST_INDEX ), 
                        (Integer)arg.get( SECOND_INDEX ),
                        (Integer)arg.get( THIRD_INDEX ));
                notifyListeners( event );
                // Log the report as well
                log.warning( systemReportEvent, 
                        new String[] { (String)arg.get( FIRST_INDEX ), 
                                arg.get( SECOND_INDEX ).toString(),
                                arg.get( THIRD_INDEX ).toString() }, 
                                "Process heap too large" ,null);
            }
        } else {
            log.info( unhandledEventEvent, new String[] { name }, "", null );
        }
    }

    /**
     * Handle notifications to listeners
     * 
     * @param event
     */
    private final void notifyListeners( LargeProcessEvent event ) {
        // Each listener call is wrapped on its own and catches Throwable, so a failing listener is
        // logged and the rest still run.
        Iterator<LargeProcessListener> iter = getListenerIterator();
        while( iter.hasNext()) {
            try {
                (iter.next()).onLargeProcess( event );
            } catch( Throwable x ) {
                log.error(eventErrorEvent, null, "Error in event callback", x);
            }
        }
    }

}
