package com.amazon.ebook.booklet.reader.plugin.ea.metrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 Manages sessions. Creates new sessions on demand, and expires inactive sessions.
*/
public class SessionManager implements PowerManagementStateListener, RegistrationListener {
    private final static Log LOG = Log.getLogger( "SessionManager" );

    /**
     * Operation name that createMetric() gives to every session Metric.
     */
    private final static String sessionType = "session";

    /** Distinguishes sessions with the identifiers of the books used to create said sessions. */
    private final HashMap sessions;

    /** The sdk to be used when creating sessions. */
    private final ReaderSDK sdk;

    /**
     Used to schedule session timeout tasks.
     Static, so the same timer is reused for all session instances.
     */
    private final static Timer expiryTimer = new Timer();

    /**
     Session entry expiration time in milliseconds.
     */
    private final static long sessionTimeoutMillis = 30 * 60 * 1000; // 30 mins

    /**
     Fixed number of sessions allowed, otherwise we throw out the oldest session.
     */
    private final static int maxSessions = 3;

    /** Creates a new instance of this class. */
    public SessionManager( ReaderSDK readerSDK ) {
	// A raw HashMap from book identifier to SessionEntry, with no locking. Expiry closes reach it
	// through sdk.invokeLater rather than from the timer's thread.
	sessions = new HashMap();
        sdk = readerSDK;
    }

    /** Same as {@link #getMetric}. */
    public Metric getSessionMetric( Book book ) {
        return getMetric( book );
    }

    /**
     returns the metric for the session to complete logging for a given book.  Will create a new session if an active one is
     not found.
     */
    public Metric getMetric( Book book ) {

        // book must be non-null. Its identifier keys the session, so two Book objects with the
        // same identifier share one Metric.
        String bookId = book.getIdentifier();
        SessionEntry sessionEntry = (SessionEntry)sessions.get( bookId );

        // no current session for that book - create and store it!
        if ( sessionEntry == null )
        {
            if ( Log.isDebugEnabled() ) {
                LOG.debug( "Creating session: " + bookId );
            }
            sessionEntry = new SessionEntry( bookId );
            // The new entry goes in before trimming, so the map briefly holds maxSessions + 1,
            // which is 4. The new entry has the newest lastUsedMillis, so the oldest other entry
            // is evicted and its Metric submitted.
            sessions.put( bookId, sessionEntry );

            // expire any extra sessions if limit is exceeded
            while ( sessions.size() > maxSessions ) {
                if ( Log.isDebugEnabled() ) {
                    LOG.debug( "Too many sessions, closing oldest" );
                }
                closeSession( findOldestSession().getId() );
            }
        }
        // we already had that session, refresh its expiry timer
        else {
            if ( Log.isDebugEnabled() ) {
                LOG.debug( "Renewing session: " + bookId );
            }
            // Pushes expiry back a full 30 minutes (1,800,000 ms) from now and makes this the
            // newest entry for eviction.
            sessionEntry.renew();
        }

        // use the available metric instance for the current session
        return sessionEntry.getMetric();
    }


    /**
     Closes an open session.  Closing the session closes the underlying metrics instance and removes it from the internal collection.
     */
    private void closeSession( String bookId ) {

        if ( Log.isDebugEnabled() ) {
            LOG.debug( "Closing session: " + bookId );
        }

        // Removing first means an unknown or already closed id is ignored, so a late expiry task
        // for a closed session does nothing.
        SessionEntry sessionEntry = (SessionEntry)sessions.remove( bookId );
        if ( sessionEntry != null ) {
            sessionEntry.close();
        }
    }


    /**
     Closes all open sessions.
     */
    private void closeAllSessions() {
        if ( Log.isDebugEnabled() ) {
            LOG.debug( "Closing all sessions" );
        }

        // Entries are closed directly rather than through closeSession, which would remove from
        // the map during this iteration. The map is cleared afterwards.
        for ( Iterator it = sessions.values().iterator(); it.hasNext(); ) {
            SessionEntry sessionEntry = (SessionEntry)it.next();
            sessionEntry.close();
        }

        sessions.clear();
    }

    /**
     Finds the list of open sessions and determines which is the oldest session.
     */
    private SessionEntry findOldestSession()
    {
        // Returns null for an empty map; getMetric calls it only while the size is above 3. When
        // times are equal, the strict < keeps the first entry met in HashMap order.
        SessionEntry oldestSession = null;
        for ( Iterator it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry me = (Map.Entry)it.next();
            SessionEntry candidateEntry = (SessionEntry)me.getValue();

            if ( oldestSession == null || candidateEntry.getLastUsedMillis() < oldestSession.getLastUsedMillis() ) {
                oldestSession = candidateEntry;
            }
        }
        return oldestSession;
    }


    /**
      Closes out sessions when the device is about to restart or goes to the screen saver.
     */
    public void onPowerStateChanged( PowerManagementStateEvent  event )
    {
        // The literal goes first, so a null state compares false instead of throwing.
        if ( "aboutToRestart".equals( event.getState() )
             || "goingToScreenSaver".equals( event.getState()) )  {
            closeAllSessions();

        }
    }


    /**
     * Closes all open sessions when the device registration changes.
     */
    public void onRegistrationInfoChanged( RegistrationEvent event) {
        // Both registering and deregistering flush every open session.
        if ( RegistrationEvent.RegistrationEventType.DEREGISTERED ==event.getEventType() ||
                RegistrationEvent.RegistrationEventType.REGISTERED == event.getEventType() ) {
            closeAllSessions();
        }
    }

    /**
     * helper class for managing a session's lifecycle.
     */
    private class SessionEntry
    {
        private final String id;
        private final Metric metric;
        private TimerTask autoExpiryTimerTask;
        private long lastUsedMillis;


        public SessionEntry( String id )
        {
            this.id = id;
            // createMetric() is the outer class's overridable factory, so a subclass decides the
            // Metric type for each session.
            this.metric = createMetric();

            // Schedules the first expiry and stamps the creation time.
            renew();
        }

        public String getId() {
            return id;
        }

        public Metric getMetric() {
            return metric;
        }

        public long getLastUsedMillis() {
            return lastUsedMillis;
        }

        public void renew()
        {
            // Keeps only one pending expiry task per entry. A TimerTask cannot be scheduled twice,
            // so a fresh one is made each time.
            if ( autoExpiryTimerTask != null ) {
                autoExpiryTimerTask.cancel();
            }

            autoExpiryTimerTask = new TimerTask() {
                public void run() {
                    // The timer thread only hands the close to the SDK, so closeSession runs
                    // wherever invokeLater runs it, not on the shared timer thread.
                    sdk.invokeLater( new Runnable() {
                        public void run() {
                            closeSession( id );
                        }
                    } );
                }
            };

            expiryTimer.schedule( autoExpiryTimerTask, sessionTimeoutMillis );
            lastUsedMillis = System.currentTimeMillis();
        }

        public void close()
        {
            // Submits the session's data. Metric.close() ignores repeat calls, so closing an entry
            // twice sends nothing more.
            metric.close();

            if ( autoExpiryTimerTask != null ) {
                autoExpiryTimerTask.cancel();
                autoExpiryTimerTask = null;
            }
        }

    }

    /**
         Creates the metrics for a session. Subclasses may override it to supply other metric objects.
     */
    protected Metric createMetric() {
        // Every session Metric uses the operation name "session".
        return new Metric( sessionType );
    }
}
