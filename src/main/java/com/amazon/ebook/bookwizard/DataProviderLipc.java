/*
 * Exposes a debugging hook over LIPC: a string property, logBooks, on its own source. Reading it
 * returns the values it accepts, and writing one of them logs either the books held by
 * RateableBookQueueController or those kept by UserInteractedData. The constructor registers the
 * source and property, and cleanUp() removes them.
 */
package com.amazon.ebook.bookwizard;

import com.amazon.ebook.bookwizard.data.RateableBookQueueController;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import org.json.simple.JSONArray;

/**
 * Provides LIPC access to certain internal objects to allow for analysis and debugging
 */
public class DataProviderLipc extends LipcPropertyAdapter {
    private static final Log LOG = Log.getLogger("BookWizard:DataProviderLipc");
    /**
     * The LIPC source is created under this name, and clients reach the logBooks property through
     * it.
     */
    private static final String sourceName = "com.torvolor.booklet.bookwizard.dataProvider";
    private static final String logBooksProperty = "logBooks";
    private static final String inQueueValue = "inQueue";
    private static final String interactedValue = "interacted";
    /**
     * This stays null when the service is absent or source creation fails, and it is reset to null
     * by cleanUp(); initLipcSource() and cleanUp() check it before use.
     */
    private LipcSource lipcSource;

    /**
     * Constructor
     */
    public DataProviderLipc() {
        initLipcSource();
    }

    /**
     * Export the lipc properties
     */
    public void initLipcSource() {
        try {
            LipcService lipcService = LipcService.getInstance();
            if (lipcService != null) {
                lipcSource = lipcService.createSource(sourceName);
            }
        } catch (LipcException le) {
            LOG.logException(Log.LIPC_ERROR,
                  new String[] {Integer.toString(le.getErrorCode())},
                  "Failed to create lipc source", le);
        }

        // If creation failed, the exception is already logged and lipcSource stays null, so no
        // property is exported.
        if (lipcSource != null) {
            try {
                // The name exported here is the one getStringProperty and setProperty compare
                // against.
                lipcSource.exportStringProperty("logBooks", this, 3);
            } catch (LipcException ex) {
                LOG.logException(Log.LIPC_ERROR,
                      new String[] {Integer.toString(ex.getErrorCode())},
                      "Error registering lipc properties", ex);
            }
        }
    }

    /**
     * Cleanup on destroy
     */
    public void cleanUp() {
        if (lipcSource != null) {
            try {
                lipcSource.removeExportedProperty("logBooks");
                lipcSource.close();
            } catch (LipcException ex) {
                LOG.logException(Log.LIPC_ERROR, new String[] {Integer.toString(ex.getErrorCode())},
                      "Error unregistering lipc properties", ex);
            } finally {
                // Clearing the field in finally makes a second cleanUp() call do nothing, even if
                // removal or close threw.
                lipcSource = null;
            }
        }
    }

    /**
     * returns requested property
     */
    public String getStringProperty(String property) throws LipcException {
        // A read returns the values a write accepts, as the JSON text ["inQueue","interacted"];
        // property names are matched ignoring case.
        if (logBooksProperty.equalsIgnoreCase(property)) {
            JSONArray options = new JSONArray();
            options.add(inQueueValue);
            options.add(interactedValue);
            return options.toString();
        } else {
            // Any other property name is refused with error code 8, the same code setProperty
            // uses.
            throw new LipcException(8);
        }
    }

    /**
     * logs the requested set of books
     */
    public void setProperty(String property, String value) throws LipcException {
        if (property.equalsIgnoreCase(logBooksProperty)) {
            // A null value matches neither option and ends in error code 12.
            if (inQueueValue.equalsIgnoreCase(value)) {
                LOG.info("Logging books in queue");
                // Each branch brackets its dump with a start message and a finish message so the
                // entries can be found in the log.
                LogUtil.logBooks(LOG, RateableBookQueueController.getInstance().getAllBooks());
                LOG.info("finished logging books in queue");
            } else if (interactedValue.equalsIgnoreCase(value)) {
                LOG.info("Logging interacted books");
                LogUtil.logBooks(LOG, UserInteractedData.getInstance().getBooks());
                LOG.info("finished logging interacted books");
            } else {
                throw new LipcException(12);
            }
        } else {
            throw new LipcException(8);
        }
    }
}
