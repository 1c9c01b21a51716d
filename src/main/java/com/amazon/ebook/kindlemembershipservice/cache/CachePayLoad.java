package com.amazon.ebook.kindlemembershipservice.cache;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

import java.util.List;

/**
 * A payload object containing information about a cache update
 */
public final class CachePayLoad {

	/**
	 * The asin against which the cache entry is created
	 */
	private final String asin;

	/**
	 * The List<Plantypes> against which the cache entry is created
	 */
	private final List<PlanType> planTypes;

	/**
	 * Data object to specify any other data cached along with the entry.
	 */

	private final String data;

	/**
	 * Reached only through CachePayloadBuilder. The planTypes list is stored by reference.
	 */
	private CachePayLoad(String asin, List<PlanType> planTypes, String data) {
		this.asin = asin;
		this.planTypes = planTypes;
		this.data = data;
	}

	public String getAsin() {
		return asin;
	}

	public List<PlanType> getPlanTypes() {
		return this.planTypes;
	}

	public String getData() {
		return data;
	}

	public static class CachePayloadBuilder {
		private String asin;
		private List<PlanType> planTypes;
		private String data;

		/**
		 * planTypes and data are required, but an empty list or an empty string is still accepted.
		 */
		public CachePayloadBuilder(List<PlanType> planTypes, String data) {
			if (planTypes == null || data == null) {
				throw new IllegalArgumentException("one of the required parameters may be null");
			}
			this.planTypes = planTypes;
			this.data = data;
		}

		public CachePayloadBuilder setAsin(String asin) {
			if (asin == null) {
				throw new IllegalArgumentException("asin cannot be null");
			}
			this.asin = asin;
			return this;
		}
		/**
		 * setAsin is optional, so a payload built without it has a null asin.
		 */
		public CachePayLoad build() {
			return new CachePayLoad(asin, planTypes, data);
		}

	}
}
