package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.kos.b.d;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Abstract history service whose implementation class is picked by name and loaded reflectively
 * when this class loads.
 */
public abstract class HistoryManager {

    /**
     * The HistoryManager singleton instance.
     */
    private static final HistoryManager instance;

    static {
        // Get our logger
        final Logger logger = Logger.getInstance("HistoryManager");

        //Default HistoryManager implementation
        String defaultHistoryManagerImpl = "com.amazon.lab126.com.amazon.ebook.framework.impl.HistoryManagerImpl";

        //Override implementation class
        String historyManagerImplName = System.getProperty("hmgrimpl", d.getInstance().getMappedClassName(defaultHistoryManagerImpl));

        // Stays null if loading fails; the instance field is final, so failure is never retried.
        HistoryManager manager = null;

        //Try to instantiate the HistoryManager.
        try {
            // The system property hmgrimpl, if set, takes precedence over the mapped default class
            // name. The class needs a public no-argument constructor and must extend
            // HistoryManager, otherwise the cast fails.
            manager = (HistoryManager) Class.forName(historyManagerImplName).newInstance();
        } catch (ClassNotFoundException cnfe) {
            // Each failure is logged with the class name and otherwise ignored, so getInstance
            // will then return null.
            logger.logDetails(Logger.CLASS_NOT_FOUND, new String[] {
                    historyManagerImplName }, null);
        } catch (InstantiationException ie) {
            logger.logDetails(Logger.INSTANTIATION_FAILED, new String[] {
                    historyManagerImplName }, null);
        } catch (IllegalAccessException iae) {
            logger.logDetails(Logger.ILLEGAL_ACCESS, new String[] {
                    historyManagerImplName }, null);
        }

        // Stays null if the implementation could not be instantiated
        instance = manager;
    }

    /**
     * Returns the HistoryManager singleton.
     *
     * @return HistoryManager The singleton History Manager, or null
     * if it could not be initialized.
     */
    public static HistoryManager getInstance() {
        // May be null; callers must check before use.
        return instance;
    }

    /**
     * Navigate to the uri, this should update the current location in the
     * platform.
     *
     * @param uri uri to navigate to
     * @throws HistoryException when navigating to the uri results is an error
     * @see HistoryException, URI
     */
    public abstract void navigateTo(URI uri) throws HistoryException,
        URISyntaxException;

    /**
     * Navigate back to the previous uri in the history.
     */
    public abstract void back() ;

    /**
     * Clear the history.
     */
    public abstract void clearHistory();

    /**
     * Record the visit in the history.
     *
     * @throws HistoryException when recording the visit results is an error
     * @see HistoryException
     */
    public abstract void recordVisit(AppContext currentBooklet,
        String currentPage) throws HistoryException;

    /**
     * Processes the history entries in the current history.
     */
    public abstract void getHistoryEntries();
}
