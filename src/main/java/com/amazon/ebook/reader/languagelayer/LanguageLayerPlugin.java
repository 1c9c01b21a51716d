/*
 * Wires a LanguageLayerImpl and its collaborators into the reader SDK and device services, and
 * tears them down again. register leads to registerLayer, which first calls initializeSdk to store
 * the SDK and run initComponents; the layer, handlers, card provider, gloss controller, metrics
 * and transfer listener must be set by then. registerLayer then registers event handlers, the
 * service, listener links, device-service listeners and a LIPC "reset" property, initializes the
 * layer and starts a dictionary update. unregister undoes this in roughly reverse order and nulls
 * the fields, so only the first of repeated calls does any work.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ContentUpdateEventHandler;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DeviceMetrics;
import com.amazon.ebook.reader.languagelayer.dictionary.GlossDictionaryTransferListener;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.gloss.GlossElementActionHandler;
import com.amazon.ebook.reader.languagelayer.gloss.LanguageLayerGlossDecorator;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossCardProvider;
import com.amazon.ebook.reader.languagelayer.util.Metrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.identity.MarketplaceUpdateListener;
import com.amazon.kindle.reader.commons.content.ContentDependencyUpdateStatusProvider;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationListener;

public abstract class LanguageLayerPlugin extends ReaderPlugin {
    protected static final Log LOG = Log.getLogger("KLL:LanguageLayerPlugin");
    protected static final String resetKey = "reset";
    protected ReaderSDK readerSdk;
    protected LanguageLayerImpl languageLayer;
    protected LanguageLayerContext context;
    protected Metrics metrics;
    protected GlossController glossController;
    protected LanguageLayerGlossDecorator glossDecorator;
    protected LanguageLayerHandler layerHandler;
    protected GlossElementActionHandler elementActionHandler;
    protected GlossDictionaryTransferListener dictionaryTransferListener;
    protected LanguageLayerUpdateHandler updateHandler;
    protected LipcSource lipcSource;
    protected GlossCardProvider cardProvider;

    /** Keeps the SDK and builds the layer's parts (initComponents, or the initialize set-up hook). */
    protected void initializeSdk(ReaderSDK sdk) {
        this.readerSdk = sdk;
        this.initComponents(sdk);
    }

    /** Builds the layer's parts; plug-ins that build them in initialize leave this empty. */
    protected void initComponents(ReaderSDK sdk) {
    }

    /** Plug-in set-up: wires the layer in once its parts are built. */
    protected void register(ReaderSDK sdk) throws BookException {
        this.registerHandlers(sdk);
    }

    protected void registerHandlers(ReaderSDK sdk) throws BookException {
        this.registerLayer(sdk);
    }

    /** Plug-in tear-down. */
    protected void unregister() {
        // After a completed unregisterLayer the layer field is null, so a repeated tear-down is
        // skipped.
        if(this.languageLayer != null) {
            this.unregisterLayer();
        }
    }

    protected void registerLayer(ReaderSDK sdk) throws BookException {
        this.initializeSdk(sdk);
        // The update handler is registered under two event types through two casts; it must
        // implement both interfaces or the cast throws ClassCastException.
        sdk.getEventManager().register((ContentUpdateEventHandler)this.updateHandler);
        sdk.getEventManager().register((ContentDependencyUpdateStatusProvider)this.updateHandler);
        sdk.getEventManager().register(this.layerHandler);
        sdk.getEventManager().register(this.languageLayer);
        sdk.getEventManager().register(this.cardProvider);

        try {
            // A failure here is logged and registration carries on, so the layer still gets events
            // and listeners without being an SDK service.
            sdk.registerService(this.languageLayer);
        } catch (Exception e) {
            LOG.error("Failed to register LanguageSupportService", e);
        }

        // The layer handler receives resource updates, change events and gloss overrides; metrics
        // is added again, which the layer's set keeps once.
        this.languageLayer.addResourceUpdatedHandler(this.layerHandler);
        this.languageLayer.addChangeListener(this.layerHandler);
        this.languageLayer.addChangeListener(this.metrics);
        this.glossController.addOverrideHandler(this.layerHandler);
        // Each object goes to every device service whose listener interface it implements; the
        // layer itself implements the marketplace, registration and user-store interfaces.
        this.registerListeners(this.dictionaryTransferListener);
        this.registerListeners(this.languageLayer);
        this.registerListeners(this.layerHandler);

        try {
            // LIPC set-up failures are only logged; without a source the "reset" property is not
            // exported but the rest of the layer works.
            this.lipcSource = LipcService.getInstance().createSource(this.getLipcSourceName());
            if(this.lipcSource != null) {
                // Exports "reset" backed by the layer, whose setProperty(String, String) handles
                // the values.
                this.lipcSource.exportStringProperty("reset", this.languageLayer, 2);
            }
        } catch (LipcException e) {
            LOG.log(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, "Failed to register lipc prop");
        }

        // Runs after all wiring so the dictionary refresh in initialize happens with listeners in
        // place, then a dictionary update is requested.
        this.languageLayer.initialize();
        this.languageLayer.getDictionaryManager().update();
    }

    protected String getLipcSourceName() {
        // Chain getLipcSourceName → getLayerPackage → getPluginId → getName, so by default the
        // LIPC source is named after the plugin.
        return this.getLayerPackage();
    }

    protected String getLayerPackage() {
        return this.getPluginId();
    }

    protected String getPluginId() {
        return this.getName();
    }

    protected void unregisterLayer() {
        // Cleans up the dictionary manager first, while the layer reference is still valid.
        this.languageLayer.getDictionaryManager().cleanUp();

        try {
            if(this.lipcSource != null) {
                this.lipcSource.close();
            }
        } catch (LipcException e) {
            LOG.log(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, "Unable to close lipc source");
        }

        // Listener links are removed before the service and event handlers, the reverse of the
        // registration order.
        this.unregisterListeners(this.layerHandler);
        this.unregisterListeners(this.languageLayer);
        this.unregisterListeners(this.dictionaryTransferListener);
        this.glossController.removeOverrideHandler(this.layerHandler);
        this.languageLayer.removeChangeListener(this.metrics);
        this.languageLayer.removeChangeListener(this.layerHandler);
        this.languageLayer.removeResourceUpdatedHandler(this.layerHandler);

        try {
            // A failure is logged and tear-down continues so the event handlers are still removed.
            this.readerSdk.unregisterService(this.languageLayer);
        } catch (Exception e) {
            LOG.error("Failed to deregister LanguageSupportService", e);
        }

        this.readerSdk.getEventManager().unregister(this.cardProvider);
        this.readerSdk.getEventManager().unregister(this.layerHandler);
        this.readerSdk.getEventManager().unregister(this.languageLayer);
        this.readerSdk.getEventManager().unregister((ContentUpdateEventHandler)this.updateHandler);
        this.readerSdk.getEventManager().unregister((ContentDependencyUpdateStatusProvider)this.updateHandler);
        // Nulling the fields drops the references and makes a later unregister() a no-op because
        // languageLayer is null.
        this.updateHandler = null;
        this.dictionaryTransferListener = null;
        this.layerHandler = null;
        this.glossDecorator = null;
        this.metrics = null;
        this.elementActionHandler = null;
        this.glossController = null;
        this.languageLayer = null;
        this.context = null;
        this.readerSdk = null;
    }

    protected void onContentSdkReady(ReaderContentSDK sdk) throws BookException {
    }

    protected void onStopped() {
    }

    public abstract String getName();

    public Metrics createMetrics(LanguageLayerContext context) {
        // Either service may be missing; each absence is logged and null is passed on, so
        // createMetrics implementations must accept null arguments.
        ReadingStreamsService rss = Framework.getService(ReadingStreamsService.class);
        SystemServices service;
        if(rss == null) {
            LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"ReadingStreamsService"}, "Not recording metrics via ReadingStreams");
        } else {
            LOG.info("Successfully retrieved ReadingStreamsService for LanguageLayer metrics");
        }

        DeviceMetrics deviceMetrics = null;
        service = Framework.getService(SystemServices.class);
        if(service != null) {
            deviceMetrics = service.getDeviceMetrics();
        }

        if(deviceMetrics == null) {
            LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"DeviceMetrics"}, "Not recording metrics via DeviceMetrics");
        } else {
            LOG.info("Successfully retrieved DeviceMetrics for LanguageLayer metrics");
        }

        return this.buildMetrics(context, rss, deviceMetrics);
    }

    protected Metrics buildMetrics(LanguageLayerContext context, ReadingStreamsService readingStreams, DeviceMetrics deviceMetrics) {
        // Hands the looked-up services to the subclass's three-argument createMetrics.
        return this.createMetrics(context, readingStreams, deviceMetrics);
    }

    /** Makes the layer's own metrics (the plug-ins return their Metrics subclass). */
    protected abstract Metrics createMetrics(LanguageLayerContext context, ReadingStreamsService readingStreams, DeviceMetrics deviceMetrics);

    protected Metrics buildMetrics(LanguageLayerContext context) {
        // Both this overload and createMetricsFor go through the public createMetrics, which does
        // the service lookups.
        return this.createMetrics(context);
    }

    protected Metrics createMetricsFor(LanguageLayerContext context) {
        return this.createMetrics(context);
    }

    protected void registerListeners(Object listener) {
        TransferService tService;
        // The type checks are independent, not else-if, so one object can be attached to several
        // services in one call.
        if(listener instanceof MarketplaceUpdateListener) {
            Marketplace marketplace = Framework.getService(Marketplace.class);
            // A missing Marketplace service is logged and skipped instead of thrown; the other
            // checks still run.
            if(marketplace == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"Markpetplace"}, "Failed to register listener");
            } else {
                marketplace.addMarketplaceUpdateListener((MarketplaceUpdateListener)listener);
            }
        }

        if(listener instanceof TransferListener) {
            tService = Framework.getService(TransferService.class);
            if(tService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"TransferService"}, "Failed to register listener");
            } else {
                tService.addTransferListener((TransferListener)listener);
            }
        }

        if(listener instanceof RegistrationListener) {
            AmazonRegistrationService regService = Framework.getService(AmazonRegistrationService.class);
            if(regService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"AmazonRegistrationService"}, "Failed to register listener");
            } else {
                regService.addRegistrationListener((RegistrationListener)listener);
            }
        }

        if(listener instanceof UserStoreListener) {
            UserStoreService uService = Framework.getService(UserStoreService.class);
            if(uService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"UserStoreService"}, "Failed to register listener");
            } else {
                uService.addUserStoreListener((UserStoreListener)listener);
            }
        }

        if(listener instanceof PowerManagementStateListener) {
            PowerService pService = Framework.getService(PowerService.class);
            if(pService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"PowerService"}, "Failed to register listener");
            } else {
                // Registers this.layerHandler with the power service, so layerHandler must be set
                // before this call.
                pService.addPowerManagementStateListener(this.layerHandler);
            }
        }

    }

    protected void unregisterListeners(Object listener) {
        TransferService tService;
        // Mirrors registerListeners: each matching service removes the listener, and a missing
        // service is logged and skipped.
        if(listener instanceof MarketplaceUpdateListener) {
            Marketplace marketplace = Framework.getService(Marketplace.class);
            if(marketplace == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"Markpetplace"}, "Failed to deregister listener");
            } else {
                marketplace.removeMarketplaceUpdateListener((MarketplaceUpdateListener)listener);
            }
        }

        if(listener instanceof TransferListener) {
            tService = Framework.getService(TransferService.class);
            if(tService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"TransferService"}, "Failed to deregister listener");
            } else {
                tService.removeTransferListener((TransferListener)listener);
            }
        }

        if(listener instanceof RegistrationListener) {
            AmazonRegistrationService regService = Framework.getService(AmazonRegistrationService.class);
            if(regService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"AmazonRegistrationService"}, "Failed to deregister listener");
            } else {
                regService.removeRegistrationListener((RegistrationListener)listener);
            }
        }

        if(listener instanceof UserStoreListener) {
            UserStoreService uService = Framework.getService(UserStoreService.class);
            if(uService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"UserStoreService"}, "Failed to deregister listener");
            } else {
                uService.removeUserStoreListener((UserStoreListener)listener);
            }
        }

        if(listener instanceof PowerManagementStateListener) {
            PowerService pService = Framework.getService(PowerService.class);
            if(pService == null) {
                LOG.log(Log.SERVICE_UNAVAILABLE, new String[]{"PowerService"}, "Failed to deregister listener");
            } else {
                // Removes this.layerHandler, matching what registerListeners added to the power
                // service.
                pService.removePowerManagementStateListener(this.layerHandler);
            }
        }

    }
}
