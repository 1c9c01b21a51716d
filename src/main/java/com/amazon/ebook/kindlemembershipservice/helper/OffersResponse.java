/*
 * Parses a JSON offers-service answer for one asin into plain fields: the plans it is offered in,
 * a Kindle purchase price, and, for one chosen plan, the csrf token and action id of the matching
 * action, plus any cookies the response set. The one-string and two-argument constructors run
 * parseResponse, which fills planTypes and the price. The three-argument constructor reads cookies
 * and runs parseForPlan, which fills only the token and action id. Both paths share
 * extractPersonalizedActions, which sets resourcesFound and accepts only an availability of
 * regular_order. All state is set during construction; the getters only read it.
 */
package com.amazon.ebook.kindlemembershipservice.helper;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class OffersResponse
{

    private static final Log LOG = Log.getLogger("OffersResponse");

    // offer details for the requested plan type
    private boolean borrowAvailable = false;
    /**
     * Left null by the plan constructor; the other two constructors start it as an empty list
     * before parsing.
     */
    private List<PlanType> planTypes;
    private String csrfToken;
    private String actionId;
    /**
     * True once a non-error response carried a resources array, even if its first resource has no
     * personalizedActionOutput.
     */
    private boolean resourcesFound;
    // Kindle purchase information
    private String currency;   // PriceCurrency
    private String displayablePrice;
    /**
     * Purchase price as a double, null until a Buy action that has a kindlePrice is read.
     */
    private Double value;

    public OffersResponse(final URLConnection connection, final String response, final PlanType planType)
    {
        // The cookies map is a field initializer, so it is created before this body runs even
        // though it is declared further down, and readCookies can fill it.
        readCookies(connection);
        parseForPlan(connection, response, planType);
    }

    /** Cookies the offers service set (name to value), sent back with the borrow request. */
    private final java.util.Map<String, String> cookies = new java.util.HashMap<String, String>();

    /** Keeps the name=value part of each Set-Cookie header of the connection (attributes dropped). */
    private void readCookies(final URLConnection connection) {
        if (connection == null) {
            return;
        }
        java.util.Map<String, List<String>> headers = connection.getHeaderFields();
        if (headers == null) {
            return;
        }
        for (java.util.Map.Entry<String, List<String>> header : headers.entrySet()) {
            // HttpURLConnection keys the status line under a null name, hence the null-key check;
            // the header name is matched without regard to case.
            if (header.getKey() == null || !"Set-Cookie".equalsIgnoreCase(header.getKey()) || header.getValue() == null) {
                continue;
            }
            for (String value : header.getValue()) {
                // Example: "session=abc; Path=/; HttpOnly" keeps "session=abc" and stores session
                // to abc. A null value becomes "" and, like a pair with no '=' or one starting
                // with '=', is skipped. A later cookie with the same name overwrites an earlier
                // one.
                String pair = value == null ? "" : value.split(";", 2)[0];
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /** The cookies the offers response set (empty when it set none or came without a connection). */
    public java.util.Map<String, String> getCookies() { return cookies; }

    /** The plans the asin is offered in (the asin status handler's name for {@link #getPlanTypes()}). */
    public List<PlanType> getAsinStatus() { return getPlanTypes(); }

    public OffersResponse(final String response)
    {
        planTypes = new ArrayList<>();
        parseResponse(response);
    }

    public OffersResponse(final URLConnection connection, final String response)
    {
        // The connection is not read here, so no cookies are collected and getCookies stays empty.
        planTypes = new ArrayList<>();
        parseResponse(response);
    }

    private void parseResponse(final String response) {
        // plan types
        if(planTypes == null) {
            // Only reached while planTypes is still null; this list prints each plan name followed
            // by a comma, e.g. KINDLE_UNLIMITED,PRIME_READING,.
            planTypes = new ArrayList<PlanType>(){
                public String toString() {
                    final StringBuilder stringBuilder = new StringBuilder("");
                    this.forEach(planType -> stringBuilder.append(planType.name()).append(","));
                    return stringBuilder.toString();
                }
            };
        }

        if (response == null) {
            borrowAvailable = false;
            return;
        }

        JSONArray personalizedActions = extractPersonalizedActions(response);
        if (personalizedActions == null) {
            borrowAvailable = false;
            return;
        }

        if(personalizedActions != null) {
            for (int i = 0; i < personalizedActions.size(); i++) {
                JSONObject individualPersonalizedAction = (JSONObject) personalizedActions.get(i);
                String actionType = individualPersonalizedAction.get("actionType").toString();

                // collect plan types offered through borrow actions
                if(actionType.equalsIgnoreCase("Borrow")) {
                    // Any Borrow action, conditional or not, marks borrowing as available.
                    borrowAvailable = true;
                    // The cast is unboxed, so an offer without a conditional flag throws
                    // NullPointerException.
                    boolean conditional = (Boolean) ((JSONObject) individualPersonalizedAction.get("offer")).get("conditional");
                    if (!conditional) { // only non-conditional borrow actions add a plan type
                        String programCode = ((JSONObject) individualPersonalizedAction.get("actionProgram")).get("programCode").toString();
                        // Other program codes add nothing, and duplicates are not filtered: two
                        // Kindle Unlimited actions add that plan twice.
                        if (programCode.equalsIgnoreCase("KINDLE_UNLIMITED")) {
                            planTypes.add(PlanType.KINDLE_UNLIMITED);
                        } else if (programCode.equalsIgnoreCase("PRIME")) {
                            planTypes.add(PlanType.PRIME_READING);
                        }
                    }
                }

                if(actionType.equalsIgnoreCase("Buy")) {
                    // The plan is added even when kindlePrice is missing, which leaves the price
                    // fields null; with several Buy actions the last one's price wins.
                    planTypes.add(PlanType.KINDLE_PURCHASE);
                    @SuppressWarnings("unchecked")
                    JSONObject kindlePrice = (JSONObject) ((JSONObject)individualPersonalizedAction.get("offer")).get("kindlePrice");
                    if(kindlePrice != null) {
                        currency = kindlePrice.get("currency").toString();
                        displayablePrice = kindlePrice.get("displayablePrice").toString();
                        // json-simple reads 4.99 as a Double and 5 as a Long, so the value is
                        // read as a Number.
                        value = kindlePrice.get("value") == null ? null : ((Number) kindlePrice.get("value")).doubleValue();
                    }
                }
            }
        }
    }

    private JSONArray extractPersonalizedActions(String response) {
        if (response == null)
        {
            return null;
        }

        final JSONObject responseObject =  (JSONObject) JSONValue.parse(response);
        // A missing status counts as not "Error", so the response is still parsed.
        if(!StringUtil.equalsNullSafe("Error", (String)responseObject.get("status"))){
            JSONArray resources = (JSONArray)responseObject.get("resources");
            if (resources==null) {
                resourcesFound=false;
                LOG.error("resources cannot be null, hence not parsing");
                return null;
            }
            // Only the first resource is used; an empty resources array throws
            // IndexOutOfBoundsException.
            JSONObject response1 = (JSONObject)resources.get(0);
            resourcesFound= true;
            if(response1.containsKey("personalizedActionOutput")){
                JSONObject personalizedActionOutput = (JSONObject)response1.get("personalizedActionOutput");
                // A missing availability key makes toString() throw NullPointerException.
                String availabilityCode = personalizedActionOutput.get("availability").toString();

                // Both rejection branches have the same effect: any availability other than
                // regular_order, compared without case, gives no actions and no borrow.
                if(availabilityCode.equalsIgnoreCase("not_supported_asin")){
                    borrowAvailable = false;
                    return null;
                }
                else	if(!availabilityCode.equalsIgnoreCase("regular_order")){
                    borrowAvailable = false;
                    return null;
                }

                if(Log.isDebugEnabled()) {
                    LOG.debug("Offers Response : availability = " + availabilityCode);
                }
                // Null when the output has no personalizedActions key, which both callers treat
                // like a rejected asin.
                return (JSONArray)personalizedActionOutput.get("personalizedActions");
            }
        }
        else {
            resourcesFound = false;
        }
        return null;
    }

    private void parseForPlan(final URLConnection connection, final String response, final PlanType planType ) {
        JSONArray personalizedActions = extractPersonalizedActions(response);
        if (personalizedActions == null) {
            borrowAvailable = false;
            return;
        }

        applyActionsForPlan(personalizedActions, planType);

    }

    private void applyActionsForPlan(JSONArray personalizedActions, PlanType planType) {
        if(personalizedActions != null) {
            for (int i = 0; i < personalizedActions.size(); i++) {
                JSONObject individualPersonalizedAction = (JSONObject) personalizedActions.get(i);
                String actionType = individualPersonalizedAction.get("actionType").toString();

                // for borrow plan types set csrfToken and actionId
                if(actionType.equalsIgnoreCase("Borrow") && (planType == PlanType.KINDLE_UNLIMITED || planType == PlanType.PRIME_READING)) {
                    borrowAvailable = true;
                    boolean conditional = (Boolean) ((JSONObject) individualPersonalizedAction.get("offer")).get("conditional");
                    if (!conditional) { // only non-conditional borrow actions are taken
                        String programCode = ((JSONObject) individualPersonalizedAction.get("actionProgram")).get("programCode").toString();

                        // kindle unlimited
                        if (programCode.equalsIgnoreCase("KINDLE_UNLIMITED") && planType == PlanType.KINDLE_UNLIMITED) {
                            // If several actions match, the last one's token and action id win; if
                            // none match, both stay null.
                            csrfToken = (String) individualPersonalizedAction.get("csrfToken");
                            actionId = (String) individualPersonalizedAction.get("actionId");

                            // prime reading
                        } else if (programCode.equalsIgnoreCase("PRIME") && planType == PlanType.PRIME_READING) {
                            csrfToken = (String) individualPersonalizedAction.get("csrfToken");
                            actionId = (String) individualPersonalizedAction.get("actionId");
                        }
                    }
                }

                // For KINDLE_PURCHASE, borrowAvailable is never set, so isEligible stays false.
                if(actionType.equalsIgnoreCase("Buy") && planType == PlanType.KINDLE_PURCHASE) {
                    csrfToken = (String) individualPersonalizedAction.get("csrfToken");
                    actionId = (String) individualPersonalizedAction.get("actionId");
                }
            }
        }
    }

    // The acquisition and borrow handlers read the same three answers: the offer id is the chosen
    // action's id, eligible means a borrow action was offered, successful means the offers service
    // answered with resources.
    public String getOfferId() { return getActionId(); }

    public boolean isEligible() { return isBorrowAvailable(); }

    public boolean isSuccessful() { return isResourcesFound(); }

    public String getCsrfToken()
    {
        return this.csrfToken;
    }

    public List<PlanType> getPlanTypes()
    {
        return this.planTypes;
    }

    public String getActionId()
    {
        return this.actionId;
    }

    public boolean isBorrowAvailable()
    {
        return this.borrowAvailable;
    }

    public boolean isResourcesFound() {
        return resourcesFound;
    }

    public String getPriceCurrency()
    {
        return currency;
    }

    public Double getPrice()
    {
        return value;
    }


    public String getFormattedPrice() { return getDisplayablePrice(); }

    public String getDisplayablePrice()
    {
        return displayablePrice;
    }
}
