/*
 * Finds which membership programs the customer holds by sending a GET to the configured benefits
 * endpoint with client, API version, device type and format parameters. The program keys in the
 * JSON reply are mapped to PlanType values. initializeConnections opens the connection and sets
 * the cookie and accept headers. fetchPlanTypes then reads and parses the reply, so it must come
 * second. fetchPlanTypes returns null rather than throwing on any read or parse failure, including
 * being called before initializeConnections.
 */
package com.amazon.ebook.kindlemembershipservice.handlers;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.kindlemembershipservice.interfaces.StatusHandler;
import com.amazon.ebook.kindlemembershipservice.request.CustomerMemberShipStatusRequest;
import com.amazon.ebook.kindlemembershipservice.util.ConnectionUtils;
import com.amazon.ebook.kindlemembershipservice.util.DeviceAuthenticationHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.runtime.Framework;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class KUPrimeCustomerStatusHandler implements StatusHandler {
	private static final Log LOG = Log.getLogger("KUPrimeCustomerStatusHandler");
	private CustomerMemberShipStatusRequest request;
	private URLConnection benefitsConnection;
	/**
	 * Holds the last raw reply; it is set by fetchPlanTypes and read only for parsing.
	 */
	private String responseBody;

	/**
	 * KU Prime CustomerStatusHandler initializes with the request.
	 * 
	 * @param request containing details like marketplaceID, ownerID etc
	 */
	public KUPrimeCustomerStatusHandler(CustomerMemberShipStatusRequest request) {
		this.request = request;
	}

	/**
	 * Sets up the connection needed for fetching customer status
	 */
	@Override
	public void initializeConnections() throws Exception {
		// openConnection may return null, which is handled below by throwing RuntimeException.
		benefitsConnection = ConnectionUtils.openConnection(new URL(buildBenefitsUrl()));
		
		if (benefitsConnection != null) {
			Map<String, String> headerMap = getHeaders();
			if (headerMap != null) {
				HTTPUtil.setRequestHeaders(benefitsConnection, headerMap);
			}
		} else {
			LOG.error("connection is required to fetch customer status");
			throw new RuntimeException("URL connection failed..");
		}

	}

	/**
	 * Generate header map with user agent info
	 * 
	 * @return
	 */
	private Map<String, String> getHeaders() throws Exception {
		Map<String, String> headers = new HashMap<>();
		// The cookie header is built before the try, so a failure there propagates unchanged out
		// of initializeConnections. The try only wraps the map puts.
		String cookieHeader = DeviceAuthenticationHelper.getInstance()
				.buildCookieHeader(DeviceAuthenticationHelper.getInstance().fetchCookies(null));
		try {
			headers.put("Cookie", cookieHeader);
			headers.put("Accept", "application/json");
			headers.put("accept-encoding", "identity");
			headers.put("User-Agent", "Mozilla/5.0 (compatible) ");
			return headers;
		} catch (Exception e) {
			throw new RuntimeException("Headers not loaded, unable to connect store");
		}

	}

	@Override
	public void closeConnections() {
	}

	/**
	 * This method is to fetch the plan type based on customer Status.
	 * 
	 * @return List of KU plan types
	 */
	public List<PlanType> fetchPlanTypes() {
		try {
			// Any exception here, including a ClassCastException from a non-object JSON reply in
			// parsePlanTypes, is logged and ends in null.
			responseBody = HTTPUtil.readString(benefitsConnection.getInputStream());
			LOG.debug("KU Prime Customer Status Response: " + responseBody);
			return parsePlanTypes(responseBody);
		} catch (Exception e) {
			LOG.error("An exception occurred while fetching customer status");
		}
		return null;
	}

	/**
	 * Details benefits response is parsed and kind of membership plan is
	 * obtained here.
	 * 
	 * @param body
	 *            response body obtained
	 * @return applicable plan types
	 */
	private List<PlanType> parsePlanTypes(final String body) {
		List<PlanType> applicablePlanTypes = new ArrayList<>();

		// A null or unparseable body returns null, while a reply with no "programs" object returns
		// an empty list, so callers can tell the two apart.
		if (body == null) {
			LOG.error("response is null");
			return null;
		}
		final JSONObject jsonObject = (JSONObject) JSONValue.parse(body);
		if (jsonObject == null) {
			LOG.error("cannot parse response.");
			return null;
		}

		final JSONObject programs = (JSONObject) jsonObject.get("programs");
		if (programs == null) {
			LOG.error("No applicable programs available in response");
			return applicablePlanTypes;
		}
		final Set<String> keys = programs.keySet();
		// Only the keys matter, not their values. For example,
		// {"programs":{"PRIME":{},"OTHER":{}}} yields [PRIME_READING]. The list follows the
		// key-set order, which json-simple's HashMap-based JSONObject does not fix.
		for (String programkey : keys) {
			if (StringUtil.equalsNullSafe(programkey, "KINDLE_UNLIMITED")) {
				applicablePlanTypes.add(PlanType.KINDLE_UNLIMITED);
			} else if (StringUtil.equalsNullSafe(programkey, "PRIME")) {
				applicablePlanTypes.add(PlanType.PRIME_READING);
			}
		}
		return applicablePlanTypes;
	}

	private String buildBenefitsUrl() throws MalformedURLException, UnsupportedOperationException {
		final KindleIdentity klIdentity = Framework.getService(KindleIdentity.class);
		String url = ConnectionUtils.getDynamicConfigValue("url.membershipservice.ku.benefits.endpoint");
		if (url == null) {
			throw new MalformedURLException("url cannot be null");
		}
		final StringBuilder sb = new StringBuilder(url);
		// Produces <endpoint>?clientId=<owner id>&apiVersion=1.0&deviceType=<device
		// type>&format=json, with the parameter values appended as given.
		sb.append("?").append("clientId=").append(request.getOwnerId()).append("&").append("apiVersion=")
				.append("1.0").append("&").append("deviceType=").append(klIdentity.getDeviceType()).append("&")
				.append("format=").append("json");
		if (Log.isDebugEnabled()) {
			LOG.debug("customer benefits url:" + sb.toString());
		}
		return sb.toString();
	}

	@Override
	public Object execute() throws Exception {
		// Entry point used through the StatusHandler interface. It returns the plan-type list,
		// which may be empty, or null.
		return fetchPlanTypes();
	}
 
}
