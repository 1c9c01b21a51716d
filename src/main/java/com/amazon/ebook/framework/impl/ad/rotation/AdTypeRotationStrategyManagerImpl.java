/*
 * Chooses which rotation strategy governs ad types at a given time: a dated strategy active then,
 * otherwise the backup strategy, otherwise a built-in default. Dated strategies are kept in a
 * TreeSet and must not overlap, which addDatedStrategy enforces on insertion. Each query first
 * refreshes the cached current dated strategy, dropping expired ones it passes, and then delegates
 * settings, allowed types and content filtering to the chosen strategy.
 */
package com.amazon.ebook.framework.impl.ad.rotation;

import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.ad.rotation.manager.AdTypeRotationStrategyManager;
import com.amazon.ebook.framework.ad.rotation.strategy.RotationStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.BackupStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.DefaultAdTypeRotation;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AdTypeRotationStrategyManagerImpl implements AdTypeRotationStrategyManager{

	private static final Logger log = Logger.getInstance("AdTypeRotationStrategyManagerImpl");
	
	private static final LogEvent strategyExpiredEvent = new LogEvent("ExpiredStrategyRemoved");
	private static final LogEvent clearInvokedEvent = new LogEvent("ClearInvoked", new String[] {"date"});
	private static final LogEvent getStrategyEvent = new LogEvent("GetStrategy", new String[]{"strategyType"});
	private static final LogEvent conflictingDatesEvent = new LogEvent("ConflictingDates", new String[]{"start1","end1","start2","end2"});
	
	/**
	 * With no comparator the TreeSet orders by DatedRotationStrategy's own compareTo, and an
	 * element comparing equal to one already present is not added.
	 */
	private TreeSet datedStrategies = new TreeSet();
	/**
	 * Cache of the dated strategy last found active; it is reused while it stays active.
	 */
	private DatedRotationStrategy currentDatedStrategy;
	private BackupStrategy backupStrategy;
	private DefaultAdTypeRotation defaultStrategy = new DefaultAdTypeRotation();

	public AdTypeRotationStrategyManagerImpl() {
	}
	
	public boolean isSupported() {
		return true;
	}
	
	public boolean hasBackupStrategy() {
		return backupStrategy != null;
	}

	/**
	 * Drops every dated and backup strategy and resets the default, so queries fall through to the
	 * default strategy until new ones are registered.
	 */
	public void clear() {
		log.info(clearInvokedEvent, new String[]{new Date().toString()}, null);
		datedStrategies.clear();
		backupStrategy = null;
		currentDatedStrategy = null;
		defaultStrategy.reset();
	}
	
	public AdType getSettingsAt(long currentTime) {
		RotationStrategy strategy = getStrategyAt(currentTime);
		return strategy.getSettings();
	}
	
	public RotationStrategy getCurrentStrategy() {
		return getStrategyAt(System.currentTimeMillis());
	}

	/**
	 * Never returns null: defaultStrategy is set at construction and never reassigned, only reset.
	 */
	private RotationStrategy getStrategyAt(long currentTime) {
		updateCurrentStrategy(currentTime);
		
		if (currentDatedStrategy != null) {
			if (Logger.isDebugEnabled()) {
				log.debug(getStrategyEvent, new String[] {"DatedRotationStrategy"}, "Queried and providing current strategy");
			}
			return currentDatedStrategy;
		} else if (backupStrategy != null) {
			if (Logger.isDebugEnabled()) {
				log.debug(getStrategyEvent, new String[] {"BackupAdTypeRotationStrategy"}, "Queried and providing backup strategy");
			}
			return backupStrategy;
		} else {
			if (Logger.isDebugEnabled()) {
				log.debug(getStrategyEvent, new String[] {"Default Strategy"}, "No strategies from ATRC registered in AdTypeRotationStrategyManager.");
			}
			return defaultStrategy;
		}
	}
	
	public AdType getFallbackSettings(long currentTime) { 
		return getStrategyAt(currentTime).getFallbackSettings();
	}
	
	public AdType getDefaultSettings(long currentTime) {
		return getStrategyAt(currentTime).getDefaultSettings();
	}
	
	public void setBackupStrategy(BackupStrategy backupStrategy) {
		this.backupStrategy = backupStrategy;
	}
	
	public void addDatedStrategy(DatedRotationStrategy datedStrategy)
			throws InvalidAdRotationConfigException {
		// The first strategy goes in unchecked; later ones are compared with every stored
		// strategy, and an overlap logs both date ranges and throws before anything is added.
		if (datedStrategies.size() == 0) {
			datedStrategies.add(datedStrategy);
		} else {
			for (Iterator i = datedStrategies.iterator(); i.hasNext();) {
				DatedRotationStrategy strategy = (DatedRotationStrategy) i
						.next();
				if (datedStrategy.overlaps(strategy)) {
					String[] args = { Long.toString(strategy.getStartTime()), Long.toString(strategy.getEndTime()), Long.toString(datedStrategy.getStartTime()), Long.toString(datedStrategy.getEndTime()) };
					log.error(conflictingDatesEvent, args, null);
					throw new InvalidAdRotationConfigException(
							"Strategy dates must not overlap");
				}
			}
			datedStrategies.add(datedStrategy);
		}
	}

	private void updateCurrentStrategy(long timeInMillis) {
		// Searches only when there is no cache or it has gone inactive. The scan follows set
		// order, stops at the first active strategy, and removes strategies already ended that it
		// passes. For example, with A ordered before B, A ending at 100 and not active at 150, and
		// B active at 150, a query at 150 removes A and caches B.
		if (currentDatedStrategy == null || !currentDatedStrategy.isActiveAt(timeInMillis)) {
			currentDatedStrategy = null;
			for(Iterator i = datedStrategies.iterator(); i.hasNext();) {
				DatedRotationStrategy strategy = (DatedRotationStrategy) i.next();
				if(strategy.isActiveAt(timeInMillis)) {
					currentDatedStrategy = strategy;
					break;
				} else if(strategy.getEndTime() < timeInMillis) {
					// Removing through the iterator avoids ConcurrentModificationException during
					// the scan.
					i.remove();
					log.logEvent(strategyExpiredEvent);
				}
			}
		}
	}
	
	public Set getAllowedTypes() {
		return getCurrentStrategy().getAllowedTypes();
	}
	
	public List filterContent(List suggestedConfiguredAdUris) {
		return getCurrentStrategy().filterContent(suggestedConfiguredAdUris);
	}

}
