/*
 * Queries and changes a customer's KU subscription through three endpoints: customer benefits,
 * subscription eligibility and subscribe. Each public method builds a URL with a query string,
 * sends it through the shared ConnectionHelper, parses the JSON reply and reduces it to a boolean
 * or a code. Endpoint bases come from ConnectionHelper.getDynamicUrl by key. The device type from
 * the KindleIdentity framework service is added to every query. One instance is shared through a
 * lazily created holder.
 */
package com.amazon.ebook.bookwizard.servicewrapper;

import com.amazon.ebook.bookwizard.util.ConnectionHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Kindle Unlimited adapter that hides the details of executing the request and processing the response
 * Should be used as a singleton
 *
 */
public class KindleUnlimitedServiceAdapter {
    private static final Log LOG = Log.getLogger("BookWizard:KindleUnlimitedServiceAdapter");
    private static final String defaultEligibleUrl = "https://www.amazon.com/ku/api/isEligibleToSubscribe.html";
    private static final String eligibleEndpointKey = "url.bookwizard.ku.eligible.endpoint";
    private static final String benefitsUrl = "https://www.amazon.com/ku/api/getCustomerBenefits.html";
    private static final String benefitsEndpointKey = "url.bookwizard.ku.benefits.endpoint";
    private static final String subscribeUrl = "https://www.amazon.com/ku/api/subscribe.html";
    private static final String subscribeEndpointKey = "url.bookwizard.ku.subscribe.endpoint";

    /**
     * Parameter names include the trailing "=", so each value is appended straight after its name.
     */
    private static final String programNameParam = "programName=";
    private static final String channelNameParam = "channelName=";
    private static final String planTypeParam = "planType=";
    private static final String clientIdParam = "clientId=";
    private static final String apiVersionParam = "apiVersion=";
    private static final String deviceTypeParam = "deviceType=";
    private static final String formatParam = "format=";

    private static final String programKindleUnlimited = "KINDLE_UNLIMITED";
    private static final String channelAllYouCanRead = "ALL_YOU_CAN_READ";
    private static final String clientIdValue = "eInk";
    private static final String apiVersionValue = "1.0";
    private static final String formatValue = "json";
    private static final String paramSeparator = "&";
    private static final String querySeparator = "?";
    /**
     * This is 30 seconds. Only subscribe uses it; the other calls go through sendRequest without
     * this value.
     */
    private static final long timeoutMillis = 30000l;

    /**
     * The holder's static field is initialized when the holder class is first used, which the JVM
     * does once and thread-safely, so the adapter is created on the first getInstance call.
     */
    protected final static class KindleUnlimitedServiceAdapterHolder
    {
        static final KindleUnlimitedServiceAdapter instance = new KindleUnlimitedServiceAdapter();
    }
    
    private KindleUnlimitedServiceAdapter()
    {
        /**
         * Private constructor required
         */
    }
    
    public static KindleUnlimitedServiceAdapter getInstance()
    {
        return KindleUnlimitedServiceAdapterHolder.instance;
    }

    /**
     * Returns true only when fetchProgramName returns KINDLE_UNLIMITED; a null program name gives
     * false.
     */
    public boolean isKindleUnlimited() throws InterruptedException,
            ExecutionException, TimeoutException,
            KindleUnlimitedServiceException {
        String programName = fetchProgramName();
        if (programKindleUnlimited.equals(programName)) {
            return true;
        }

        return false;
    }

    private String fetchProgramName() throws InterruptedException, ExecutionException,
            TimeoutException, KindleUnlimitedServiceException {
        final String destinationUrl = buildBenefitsUrl();
        final String response = ConnectionHelper.getInstance().sendRequest(destinationUrl);

        final JSONObject responseObject = (JSONObject) JSONValue.parse(response);

        // A reply without a programs object is logged at info level and treated as having no
        // program.
        final JSONObject programs = (JSONObject) responseObject.get("programs");
        if (programs == null) {
            LOG.info("Invalid response for customer benefits");
            return null;
        } else {
            // Only the presence of a KINDLE_UNLIMITED entry is checked; its contents are not read.
            final JSONObject program = (JSONObject) programs.get(programKindleUnlimited);
            if (program != null) {
                return programKindleUnlimited;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the reply's code field as it is, or null when the reply has none. Interpreting the
     * code is left to the caller.
     */
    public String getEligibilityCode(String planType) throws InterruptedException, ExecutionException,
            TimeoutException, KindleUnlimitedServiceException {
        final String destinationUrl = buildEligibleUrl(planType);

        final String response = ConnectionHelper.getInstance().sendRequest(destinationUrl);

        final JSONObject responseObject = (JSONObject) JSONValue.parse(response);
        final String code = (String) responseObject.get("code");
        if (Log.isDebugEnabled()) {
            LOG.debug("kindle eligible response " + responseObject.toString());
        }

        return code;
    }

    /**
     * Subscribing passes the explicit timeoutMillis. It succeeds only when the reply's code is
     * KLU_SUBSCRIBE_SUCCEEDED; any other code or a missing code gives false.
     */
    public boolean subscribe(String planType) throws InterruptedException, ExecutionException,
            TimeoutException, KindleUnlimitedServiceException {
        final String destinationUrl = buildSubscribeUrl(planType);
        final String response = ConnectionHelper.getInstance()
                .sendRequestWithTimeout(destinationUrl, timeoutMillis);

        final JSONObject responseObject = (JSONObject) JSONValue.parse(response);
        final String code = (String) responseObject.get("code");
        if (Log.isDebugEnabled()) {
            LOG.debug("kindle subscribe response " + responseObject.toString());
        }

        return "KLU_SUBSCRIBE_SUCCEEDED".equals(code);
    }

    /**
     * Builds the same query as buildEligibleUrl, but on the subscribe endpoint. Example with
     * planType P and device type D:
     * base?programName=KINDLE_UNLIMITED&channelName=ALL_YOU_CAN_READ&planType=P&clientId=eInk&apiVersion=1.0&deviceType=D.
     */
    private String buildSubscribeUrl(String planType) {
        KindleIdentity kindleIdentity = Framework.getService(KindleIdentity.class);
        StringBuffer urlBuffer = new StringBuffer(ConnectionHelper.getInstance().getDynamicUrl(subscribeEndpointKey));
        urlBuffer.append(querySeparator);
        urlBuffer.append(programNameParam).append(programKindleUnlimited).append(paramSeparator);
        urlBuffer.append(channelNameParam).append(channelAllYouCanRead).append(paramSeparator);
        // planType is appended without encoding, so it must already be valid inside a query
        // string.
        urlBuffer.append(planTypeParam).append(planType).append(paramSeparator);
        urlBuffer.append(clientIdParam).append(clientIdValue).append(paramSeparator);
        urlBuffer.append(apiVersionParam).append(apiVersionValue).append(paramSeparator);
        // The last parameter gets no trailing separator, so the URL does not end in "&".
        urlBuffer.append(deviceTypeParam).append(kindleIdentity.getDeviceType());

        if (Log.isDebugEnabled()) {
            LOG.debug("Destination URL for checking KU eligible " + urlBuffer.toString());
        }

        return urlBuffer.toString();
    }

    /**
     * The benefits query has no program, channel or plan parameters and asks for JSON, for example
     * base?clientId=eInk&apiVersion=1.0&deviceType=D&format=json.
     */
    private String buildBenefitsUrl() {
        KindleIdentity kindleIdentity = Framework.getService(KindleIdentity.class);
        StringBuffer urlBuffer = new StringBuffer(ConnectionHelper.getInstance().getDynamicUrl(benefitsEndpointKey));
        urlBuffer.append(querySeparator);
        urlBuffer.append(clientIdParam).append(clientIdValue).append(paramSeparator);
        urlBuffer.append(apiVersionParam).append(apiVersionValue).append(paramSeparator);
        urlBuffer.append(deviceTypeParam).append(kindleIdentity.getDeviceType()).append(paramSeparator);
        urlBuffer.append(formatParam).append(formatValue);

        if (Log.isDebugEnabled()) {
            LOG.debug("Destination URL for getting customer benefits " + urlBuffer.toString());
        }

        return urlBuffer.toString();
    }

    /**
     * Uses the same parameters in the same order as buildSubscribeUrl, but on the eligibility
     * endpoint.
     */
    private String buildEligibleUrl(String planType) {
        KindleIdentity kindleIdentity = Framework.getService(KindleIdentity.class);
        StringBuffer urlBuffer = new StringBuffer(ConnectionHelper.getInstance().getDynamicUrl(eligibleEndpointKey));
        urlBuffer.append(querySeparator);
        urlBuffer.append(programNameParam).append(programKindleUnlimited).append(paramSeparator);
        urlBuffer.append(channelNameParam).append(channelAllYouCanRead).append(paramSeparator);
        urlBuffer.append(planTypeParam).append(planType).append(paramSeparator);
        urlBuffer.append(clientIdParam).append(clientIdValue).append(paramSeparator);
        urlBuffer.append(apiVersionParam).append(apiVersionValue).append(paramSeparator);
        urlBuffer.append(deviceTypeParam).append(kindleIdentity.getDeviceType());

        if (Log.isDebugEnabled()) {
            LOG.debug("Destination URL for checking KU eligible " + urlBuffer.toString());
        }

        return urlBuffer.toString();
    }
}
