package com.amazon.ebook.kindlemembershipservice.helper;

import com.amazon.ebook.kindlemembershipservice.constants.MemberShipConstants;
import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

import java.net.URLConnection;
import java.util.List;

/**
 * Helper class for caching URL connection for a given buybox response
 *
 */
public class AsinStatusCacheEntry {

	private final long timeStamp;
	private final OffersResponse offers;
	private final String responseString;
	private final URLConnection connection;

	public AsinStatusCacheEntry(long timeStamp, OffersResponse offers, String responseString, URLConnection connection) {
		// A timestamp of zero or below, missing offers, or offers whose plan type list is null are
		// rejected; responseString and connection may be null.
		if (timeStamp <= 0 || offers == null || offers.getPlanTypes() == null)
			throw new IllegalArgumentException("one of the required parameter is invalid");

		this.timeStamp = timeStamp;
		this.offers = offers;
		this.responseString = responseString;
		this.connection = connection;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public List<PlanType> getData() { return getPlanTypes(); }

	public String getFormattedPrice() { return getDisplayablePrice(); }

	/**
	 * @return the plan types of the offers
	 */
	public List<PlanType> getPlanTypes() {
		if(offers != null){
			return offers.getPlanTypes();
		}
		return null;
	}


	/**
	 * @return the price for an offer
	 */
	public Double getPrice() {
		if(offers != null){
			return offers.getPrice();
		}
		return null;
	}

	/**
	 * @return the price currency for an offer
	 */
	public String getPriceCurrency() {
		if(offers != null){
			return offers.getPriceCurrency();
		}
		return null;
	}

	/**
	 * @return the displayable price for an offer
	 */
	public String getDisplayablePrice() {
		if(offers != null){
			return offers.getDisplayablePrice();
		}
		return null;
	}

	public String getResponseString(){
		return responseString;
	}

	public URLConnection getConnection() {
		return connection;
	}

	/**
	 * Method to indicate whether the cache entry has expired or not.
	 * @return true if cache entry has expired. false if it is still valid.
	 */
	public boolean isExpired() {
		// The age must exceed TWENTY_FOUR_HOURS_IN_MILLIS, so an entry exactly that old is still
		// valid. A timestamp later than the current clock gives a negative age and counts as
		// valid.
		if ((System.currentTimeMillis() - timeStamp) > MemberShipConstants.TWENTY_FOUR_HOURS_IN_MILLIS) {
			return true;
		}
		return false;
	}
}
