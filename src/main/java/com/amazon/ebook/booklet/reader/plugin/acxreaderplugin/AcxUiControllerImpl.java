/*
 * Publishes the ACX view's save and restore operations as an OSGi service under
 * ACXUIControllerInterface. The base service calls dependenciesSatisfied, which registers this
 * object under that interface, loaded by name once and cached. saveAndCloseAcx asks the view
 * factory which ACX is showing, has the history handler save its state, then closes the view as a
 * dismissal and returns the saved map. restoreAcxState passes a map back to the history handler,
 * which relaunches the ACX from it.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.history.AcxHistoryHandler;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.CloseReason;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.acx.ACXUIControllerInterface;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.util.Collections;
import java.util.Map;

import org.osgi.framework.BundleContext;

/**
 * The ACX UI Controller Implementation. Saves the state of the current ACX
 * view when closing it, and launches an ACX from a saved state.
 *
 */
public class AcxUiControllerImpl
    extends AbstractSimpleService
    implements ACXUIControllerInterface
{

    /**
     * The view factory.
     */
    AcxViewFactoryProxy viewFactory;

    /**
     * Saves and restores ACX state.
     */
    AcxHistoryHandler historyHandler;

    /**
     * Class for logging.
     */
    private static final Logger LOG =
        PluginFactory.getLogger();

    /**
     * Cached ACXUIControllerInterface class.
     */
    static Class acxUiControllerInterfaceClass;

    /**
     * Constructor.
     *
     * @param viewFactory the view factory for this manager
     * @param historyHandler handles state history of ACX
     */
    public AcxUiControllerImpl(final AcxViewFactoryProxy viewFactory,
                               final AcxHistoryHandler historyHandler)
    {
        // The message is built only when debug logging is on; building it calls toString on both
        // arguments.
        if (Logger.isDebugEnabled()) {
            LOG
                .debug(new StringBuffer()
                         .append("ACXUIControllerInterfaceImpl.ctor called ")
                         .append(viewFactory.toString())
                         .append(historyHandler.toString())
                         .toString());
        }
        // Both collaborators are stored as given and used by later save and restore calls.
        this.viewFactory = viewFactory;
        this.historyHandler = historyHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void start(final BundleContext context)
        throws Exception
    {
        // The base lifecycle runs first, so a failure there propagates before anything is logged.
        super.start(context);
        if (Logger.isDebugEnabled()) {
            LOG.debug("ACXUIControllerInterfaceImpl.start called");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop(final BundleContext context)
        throws Exception
    {
        // Stopping is delegated to the base service before the debug trace.
        super.stop(context);
        if (Logger.isDebugEnabled()) {
            LOG.debug("ACXUIControllerInterfaceImpl.stop called");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dependenciesSatisfied()
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("ACXUIControllerInterfaceImpl.dependenciesSatisfied " +
                                    "called");
        }
        // The interface class is resolved once and reused on later registrations through the
        // static field.
        this.registerAs(acxUiControllerInterfaceClass == null ?
                acxUiControllerInterfaceClass = classForName("com.amazon.kindle.acx.ACXUIControllerInterface") : acxUiControllerInterfaceClass);
    }


    /**
     * @see com.amazon.kindle.acx.ACXUIControllerInterface#saveAndCloseAcx()
     */
    public Map saveAndCloseAcx() {
        String currentAcxName = viewFactory.getCurrentAcxName();
        // With no ACX showing, an empty immutable map is returned and no view is closed or saved.
        if (null == currentAcxName) {
            return Collections.EMPTY_MAP;
        }
        // State is captured before closeView, while the view is still open; the saved map is what
        // the caller gets back.
        Map ret = this.historyHandler.saveState(currentAcxName, null);
        viewFactory.closeView(currentAcxName, CloseReason.DISMISSAL);
        return ret;
    }
    
    /**
     * @see com.amazon.kindle.acx.ACXUIControllerInterface#restoreAcxState(java.util.Map)
     */
    public boolean restoreAcxState(final Map state) {
        // The boolean is whatever the history handler reports for the launch.
        return historyHandler.launchWithState(state);
    }
    
    
    /**
     * Loads a class by name.
     */
    static Class classForName(final String className) {
        // A missing class is rethrown as NoClassDefFoundError with the lookup exception as cause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(
                    e);
        }
    }
}
