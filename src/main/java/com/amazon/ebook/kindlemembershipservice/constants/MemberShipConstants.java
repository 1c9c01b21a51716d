/*
 * Holds the fixed strings and numbers of the membership service: identifiers, dynamic config key
 * prefixes, URL query parts and placeholders, HTTP header names and values, JSON field names and
 * values, cookie names, a date pattern, timeouts and retry counts. Every field is public static
 * final and the class has no methods that act on them, so other classes read the values directly.
 * ConfigUtils, for example, builds its whitelist lookup key from WHITELISTED_CLIENT_ID_KEY_PREFIX.
 */
package com.amazon.ebook.kindlemembershipservice.constants;

import java.util.concurrent.TimeUnit;

public class MemberShipConstants {

	public static final String SERVICE_ID  = "KINDLEAPP:com.torvolor.MemberShipService";
	public static final String READ_FOR_FREE ="ReadForFree";
	public static final String SERVICE_CODE = "MEMBERSHIP_SERVICE_221779";
	public static final String CLIENT_TYPE = "C";
    public static final String TIER_CODE = "T1";
    public static final int MAX_RETRIES = 5;
	/**
	 * 12 hours is 43,200,000 ms.
	 */
	public static final long TWELVE_HOURS_IN_MILLIS = TimeUnit.MILLISECONDS.convert(12, TimeUnit.HOURS);
    /**
     * 24 hours is 86,400,000 ms.
     */
    public static final long TWENTY_FOUR_HOURS_IN_MILLIS = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS);
    /**
     * Key prefixes such as this one and COOKIE_AUTH_DOMAIN_PREFIX end with '.', so a suffix
     * appended directly forms a full key. For example, "url.website." plus "us" gives
     * "url.website.us".
     */
    public static final String DC_WEBSITE_KEY_PREFIX = "url.website.";
    public static final String PARAM_SEPARATOR = "&";
    public static final String QUERY_START = "?";
    /**
     * Each placeholder begins with '$'. If a template is filled with a regex method such as
     * String.replaceAll, the '$' acts as an end anchor unless quoted, while String.replace matches
     * it literally.
     */
    public static final String WEBSITE_PLACEHOLDER = "$WEBSITE";
    public static final String ASIN_ID_PLACEHOLDER = "$ASIN_ID";
    public static final String REF_ID_PLACEHOLDER = "$REF_ID";
    public static final String DEVICE_TYPE_PLACEHOLDER = "$DEVICETYPE";
    /**
     * Holds a dynamic config key, not a URL, and follows the same "url." naming as the offer and
     * borrow endpoint keys.
     */
    public static final String BENEFITS_ENDPOINT_KEY = "url.membershipservice.ku.benefits.endpoint";
    /**
     * These parameter names include the '=', so a value is appended directly. Joined with
     * QUERY_START and PARAM_SEPARATOR they give e.g. "?apiVersion=1.0&format=json".
     */
    public static final String CLIENT_ID_PARAM = "clientId=";
    public static final String API_VERSION_PARAM = "apiVersion=";
    public static final String DEVICE_TYPE_PARAM = "deviceType=";
    public static final String FORMAT_PARAM = "format=";
    public static final String API_VERSION = "1.0";
    public static final String FORMAT_JSON = "json";

    public static final String PROGRAMS_KEY ="programs";
    /**
     * Plan values are upper case with an underscore, and String.equals is case sensitive, so
     * "Kindle_Unlimited" would not match.
     */
    public static final String PLAN_KINDLE_UNLIMITED = "KINDLE_UNLIMITED";
    public static final String PLAN_PRIME = "PRIME";
    public static final String OFFER_ENDPOINT_KEY = "url.membershipservice.ku.offer.endpoint";
    public static final String COOKIE_HEADER = "Cookie";
    public static final String USER_AGENT_HEADER = "User-Agent";
    /**
     * Ends with a space so that text appended to it stays separated.
     */
    public static final String USER_AGENT_VALUE = "Mozilla/5.0 (compatible) ";
    public static final String CLIENT_ID_HEADER = "x-client-id";
    public static final String ACCEPT_HEADER = "Accept";
    public static final String JSON_CONTENT_TYPE = "application/json";
    public static final String ACCEPT_ENCODING_HEADER = "accept-encoding";
    /**
     * In the accept-encoding header, "identity" asks for a body with no compression applied.
     */
    public static final String IDENTITY_ENCODING = "identity";
    /**
     * 10 seconds.
     */
    public static final int REQUEST_TIMEOUT_MS = 10000;
    /**
     * From here, most strings are JSON field names or values. JSON names are case sensitive, so
     * "responseCode" and "ResponseCode" are different keys.
     */
    public static final String STATUS_OK = "OK";
    public static final String CSRF_KEY = "csrf";
    public static final String RESOURCES = "resources";
    public static final String STATES_KEY = "states";
    public static final String RESPONSE_CODE_KEY = "responseCode";
    public static final String STATUS_KEY = "status";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String ERROR_RESULT_KEY = "errorResult";
    public static final String EXPIRES_KEY = "expires";
    public static final int INITIAL_INDEX = 0;
    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    /**
     * Spelled with a lower-case 'c', unlike SET_COOKIE_HEADER. HTTP header names compare
     * case-insensitively, but a plain Java string comparison does not.
     */
    public static final String SET_COOKIE2_HEADER = "Set-cookie2";
    public static final String SESSION_ID_COOKIE = "session-id";
    public static final String UBID_MAIN_COOKIE = "ubid-main";
    public static final String SESSION_TOKEN_COOKIE = "session-token";
    /**
     * Same string as RESOURCES, but the two are separate constants, so changing one leaves the
     * other unchanged.
     */
    public static final String RESOURCES_KEY = "resources";
    /**
     * Same string as STATUS_KEY, held as a separate constant.
     */
    public static final String STATUS_FIELD = "status";
    public static final String PERSONALIZED_ACTION_OUTPUT_KEY = "personalizedActionOutput";
    public static final String AVAILABILITY_KEY = "availability";

    public static final String PERSONALIZED_ACTIONS_KEY = "personalizedActions";
    /**
     * The constant's name differs from its string, and the key actually used is
     * "glProductGroupType".
     */
    public static final String TYPE_KEY = "glProductGroupType";
    public static final String ACTION_TYPE_KEY = "actionType";
    public static final String CONDITIONAL_KEY = "conditional";
    public static final String OFFER_KEY = "offer";
    public static final String ACTION_PROGRAM_KEY = "actionProgram";
    public static final String PROGRAM_CODE_KEY = "programCode";
    public static final String CSRF_TOKEN_KEY = "csrfToken";

    public static final String SUCCESS_VALUE = "Success";
    public static final String REGULAR_ORDER_VALUE = "regular_order";
    public static final String NOT_SUPPORTED_ASIN_VALUE = "not_supported_asin";
    public static final String BORROW_ACTION = "Borrow";
    public static final String BUY_ACTION = "Buy";
    /**
     * Same values as PLAN_PRIME and PLAN_KINDLE_UNLIMITED, held as separate constants.
     */
    public static final String PLAN_PRIME_CODE = "PRIME";
    public static final String PLAN_KINDLE_UNLIMITED_CODE = "KINDLE_UNLIMITED";
    public static final String ACTION_ID_KEY = "actionId";
    public static final String KINDLE_PRICE_KEY = "kindlePrice";
    public static final String VALUE_KEY ="value";
    public static final String CURRENCY_KEY ="currency";
    public static final String DISPLAYABLE_PRICE_KEY = "displayablePrice";

    public static final String BORROW_ENDPOINT_KEY = "url.membershipservice.ku.borrow.endpoint";
    public static final String ERROR_VALUE = "Error";
    public static final String EXECUTION_RESULT_KEY = "executionResult";
    public static final String LOCALIZED_MESSAGE_KEY = "localizedMessage";
    public static final String ACCESS_TOKEN_HEADER = "x-access-token";
    /**
     * Cookie pairs take the form name=value and are separated by ';'.
     */
    public static final char EQUALS_CHAR = '=';
    public static final char SEMICOLON_CHAR = ';';
    public static final String FSN_HEADER = "x-fsn";
    /**
     * Same value as MAX_RETRIES, but a separate constant, so the two can drift apart.
     */
    public static final int RETRY_LIMIT = 5;
    public static final String COOKIE_AUTH_DOMAIN_PREFIX = "cookie.auth.domain.";
    /**
     * A SimpleDateFormat pattern with a three-letter day name, a two-digit day, a three-letter
     * month and a four-digit year, joined by dashes. EEE and MMM follow the formatter's locale, so
     * parsing English names needs an English locale.
     */
    public static final String DATE_FORMAT_PATTERN = "EEE, dd-MMM-yyyy HH:mm:ss z";
    /**
     * 15 seconds, against 10 seconds for REQUEST_TIMEOUT_MS and SOCKET_TIMEOUT_MS.
     */
    public static final long LONG_TIMEOUT_MS = 15000L;
    /**
     * Declared int like REQUEST_TIMEOUT_MS, whereas LONG_TIMEOUT_MS is a long.
     */
    public static final int SOCKET_TIMEOUT_MS = 10000;
    /**
     * ConfigUtils appends the client id to this prefix to form the dynamic config key.
     */
    public static final String WHITELISTED_CLIENT_ID_KEY_PREFIX =
    	"membershipService.whitelisted.clientId.";
}
