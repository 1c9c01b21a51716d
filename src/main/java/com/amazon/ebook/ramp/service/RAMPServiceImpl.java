package com.amazon.ebook.ramp.service;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.ramp.common.RAMPFeatureManager;
import com.amazon.ebook.ramp.common.RAMPService;
import com.amazon.ebook.ramp.manage.RAMPFeatureManagerImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.helper.DynConfigTarget;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The Class RAMPServiceImpl implements the RAMPService. This is where we create the RAMP feature manager
 * and hook it up to dynamic config and registration events.
 */
public class RAMPServiceImpl extends AbstractSimpleService implements RAMPService, BundleActivator {

	/** The Constant LOG. */
	private static final Log LOG = Log.uf("RAMPServiceImpl");

	/** Log messages specific to LIPC exceptions */
	private static final LogMessage LIPC_EXCEPTION_MESSAGE = new LogMessage("LipcException", new String[] { "err-code" });

	/** the user identity ID taken from KindleIdentity */
	private String identityId;

	/** The scheduled executor. */
	private ScheduledExecutorService scheduledExecutor;

	/**
	 * RAMPFeatureManagerImpl object that manages RAMP enabled features
	 */
	private RAMPFeatureManagerImpl featureManager;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.amazon.kindle.util.osgi.AbstractSimpleService#
	 * dependenciesSatisfied()
	 */
	@Override
	protected void dependenciesSatisfied() {

		// The service is registered before the fields below are set, so aOa() and getFeatureRegistry() can return
		// null to a caller that gets the service early.
		registerAs(RAMPService.class);

		scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
		final KindleIdentity kindleIdentity = Framework.<KindleIdentity>getService(KindleIdentity.class);
		identityId = kindleIdentity.clN();
		final SystemServices systemServices = Framework.<SystemServices>getService(SystemServices.class);

		// Get DynamicConfigService from SystemServices to construct the feature manager
		final DynamicConfigService dcs = systemServices.getDynamicConfigService();

		// Get TransferService directly from the framework.
		final TransferService transferService = Framework.<TransferService>getService(TransferService.class);
		final Marketplace marketplace = Framework.<Marketplace>getService(Marketplace.class);
		final AmazonRegistrationService registrationService = Framework
				.<AmazonRegistrationService>getService(AmazonRegistrationService.class);
		
		// The manager shares the single-thread scheduler created above, so its scheduled work runs
		// one task at a time and ends when stop() shuts that scheduler down.
		featureManager = new RAMPFeatureManagerImpl(identityId, registrationService, dcs, transferService, marketplace, scheduledExecutor);

		// Register a listener for the config updates
		final DynConfigTarget dynConfigManagerTarget = new DynConfigTarget();
		
		try {
			// A LipcException is only logged, so the manager still works but gets no dynamic
			// config updates until the bundle starts again.
			dynConfigManagerTarget.addLipcEventListener("dynamicConfigUpdated",
					featureManager.new RAMPListener());
		} catch (LipcException e) {
			LOG.a(LIPC_EXCEPTION_MESSAGE, new String[] { Integer.toString(e.getErrorCode()) }, null, null);
		}

		// Register for registration events
		registrationService.a(new RegistrationListener() {
			public void onRegistrationInfoChanged(final RegistrationEvent event) {
				// One event type runs only aOe(); the other runs aOc() and aOd() first, then
				// aOe(). Keep that order if these calls change.
				if (event.dmL() == RegistrationEvent.RegistrationEventType.mNY) {
					featureManager.aOe();
				} else if (event.dmL() == RegistrationEvent.RegistrationEventType.mNX) {
					featureManager.aOc();
					featureManager.aOd();
					featureManager.aOe();
				}
			}
		});

	}

	@Override
	protected Class[] getDependencies() {
		// SystemServices is not listed here, yet it is fetched and dereferenced in
		// dependenciesSatisfied().
		return new Class[] { AmazonRegistrationService.class, TransferService.class, Marketplace.class, KindleIdentity.class };
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		try {
			if (scheduledExecutor != null) {
				// shutdown() stops new tasks but lets queued ones finish; the finally block makes
				// the superclass stop run even if this throws.
				scheduledExecutor.shutdown();
			}
		} finally {
			super.stop(context);
		}
	}

	@Override
	public String aOa() {
		return identityId;
	}

	@Override
	public RAMPFeatureManager getFeatureRegistry() {
		return featureManager;
	}
}
