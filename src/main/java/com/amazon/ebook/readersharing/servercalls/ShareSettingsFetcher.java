package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.net.HTTPUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.net.CommunicationException;
import com.amazon.kindle.net.ServerException;
import com.amazon.kindle.restricted.net.KindleConnectionService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.authentication.TokenAuthenticationService;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Fetches share settings from the server.
 */
public class ShareSettingsFetcher {

    private static final String SHARE_URL_KEY = "url.kcw.share";
    private static final String WEBSITE_URL_KEY_PREFIX = "url.kcw.share.website.";
    private static final String WEBSITE_PLACEHOLDER = "$WEBSITE";
    private static final String VALUE_PLACEHOLDER = "$VALUE";
    private static final String THUMB_URL_KEY = "viewerThumbUrl";
    private static final String SOCIAL_NETWORKS_KEY = "socialNetworks";
    private static final String FACEBOOK_KEY = "facebook";
    private static final String TWITTER_KEY = "twitter";
    private static final String WEIBO_KEY = "weibo";
    private static final String DEFAULT_WEBSITE_KEY = "default";

    /** Application ID for Kindle connection */
    public static final String bkM = "KINDLEAPP:com.torvolor.reader.share";

    /**
     * Fetches the settings from the server.
     *
     * @param appliedFilter whether the server should apply its filter to
     *        the returned settings
     * @return the settings returned from the server
     * @throws CommunicationException if there is a communication error
     * @throws ParseException if the response from the server cannot be parsed
     * @throws MalformedURLException if the server URL is malformed
     */
    public ShareSettingsResponse fU(final boolean appliedFilter)
        throws CommunicationException, ParseException,
                MalformedURLException {

        final String responseStr = fetchSettingsJson(appliedFilter);

        return L(responseStr, appliedFilter);
    }

    public ShareSettingsResponse fetchSettings(final boolean appliedFilter)
        throws CommunicationException, ParseException, MalformedURLException { return fU(appliedFilter); }

    /**
     * Fetches the server settings as JSON content.
     *
     * @param appliedFilter whether the server should apply its filter to
     *        the returned settings
     * @return the settings from the server, as JSON
     * @throws CommunicationException if there is a communication error
     * @throws MalformedURLException if the server URL is malformed
     */
    private String fetchSettingsJson(final boolean appliedFilter)
        throws CommunicationException, MalformedURLException {

        final SystemServices sysSvcs =
            Framework.getService(SystemServices.class);

        final DynamicConfigService dynamicCfgSvc =
            sysSvcs.getDynamicConfigService();

        final Marketplace marketplace =
            Framework.getService(Marketplace.class);

        // Compose the URL from the configured template and the marketplace website
        final String baseUrlEachWebsite =
            dynamicCfgSvc.getDynamicConfigValue(SHARE_URL_KEY);
        // The marketplace id selects a per-website URL key, for example "url.kcw.share.website."
        // plus the id.
        String web = marketplace.HH("marketplace.obfuscated.id");

        String baseUrlOneWebsite = dynamicCfgSvc.getDynamicConfigValue(WEBSITE_URL_KEY_PREFIX +
            web);
        // When no value is configured for this website, the "default" website entry is used
        // instead.
        if (StringUtil.pU(baseUrlOneWebsite)) {
            // Default to default value
            baseUrlOneWebsite = dynamicCfgSvc.getDynamicConfigValue(WEBSITE_URL_KEY_PREFIX +
                DEFAULT_WEBSITE_KEY);
        }

        // Fill in the website
        String baseUrlOneRequest = StringUtil.replace(baseUrlEachWebsite, WEBSITE_PLACEHOLDER, baseUrlOneWebsite);
        // Fill in the filter value
        baseUrlOneRequest = StringUtil.replace(baseUrlOneRequest, VALUE_PLACEHOLDER,
            Boolean.toString(appliedFilter));
        // A malformed template or substituted value fails here with MalformedURLException, before
        // any connection is made.
        final URL url = new URL(baseUrlOneRequest);

        // Obtain a connnection to the server
        // ----------------------------------
        try {
            final KindleConnectionService connSvc = Framework.getService(KindleConnectionService.class);
            final TokenAuthenticationService authSvc = Framework.getService(TokenAuthenticationService.class);

            // Both services are needed; without them no signed request can be built, so this is
            // reported as a communication failure.
            if ((connSvc == null) || (authSvc == null)) {
                throw new CommunicationException("Unable to authenticate with server, no authentication service");
            }

            // The anonymous HashMap subclass carries the single x-kn-appID header identifying this
            // application to the connection service.
            final URLConnection conn = connSvc.b(url, new HashMap<String, String>() {

                {
                    put("x-kn-appID", bkM);
                }
            });
            // Authenticate the request.
            HTTPUtil.applyHeaders(conn, authSvc.a(url, "GET", null));

            // Make sure response code is 200
            final HttpURLConnection httpConn = (HttpURLConnection) conn;
            final int responseCode = httpConn.getResponseCode();
            // Any status other than 200, including other 2xx codes, is treated as failure.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new ServerException("HTTP connection attempt failed, response code",
                                          responseCode);
            }

            return HTTPUtil.readString(httpConn.getInputStream());

        } catch (final IOException ioe) {
            throw new CommunicationException("Unable to connect to server", ioe);
        }
    }

    /**
     * Parses share settings.
     *
     * @param json the JSON string that contains the share settings
     * @param appliedFilter <code>true</code> if the server was asked to apply
     *        the filter when returning the settings
     * @return the parsed share settings
     * @throws ParseException if the JSON cannot be parsed into a Java object
     */
    public ShareSettingsResponse L(final String json,
                                                final boolean appliedFilter)
        throws ParseException {

        final JSONParser p = new JSONParser();
        // The top level must be a JSON object; an array or other value throws ClassCastException,
        // not ParseException.
        final JSONObject respObj = (JSONObject) p.parse(json);
        final ShareSettingsResponse resp = new ShareSettingsResponse();

        // Populate social networks
        if (respObj.containsKey(SOCIAL_NETWORKS_KEY)) {
            final JSONObject socialNetworksObj = (JSONObject) respObj.get(SOCIAL_NETWORKS_KEY);
            // Facebook
            if (socialNetworksObj.containsKey(FACEBOOK_KEY)) {
                // Values match only when their string form equals "true"; missing, false or other
                // values add nothing.
                if (StringUtil.equalsNullSafe(Boolean.TRUE.toString(), socialNetworksObj.get(FACEBOOK_KEY).toString())) {
                    // Facebook is the only network whose recorded type depends on whether the
                    // server applied the filter.
                    if (appliedFilter) {
                        // The server applied the filter
                        resp.e(SocialNetwork.SocialNetworkType.lPb);
                    } else {
                        // The server did not apply the filter
                        resp.e(SocialNetwork.SocialNetworkType.lPc);
                    }
                }
            }
            // Twitter
            if (socialNetworksObj.containsKey(TWITTER_KEY)) {
                if (StringUtil.equalsNullSafe(Boolean.TRUE.toString(), socialNetworksObj.get(TWITTER_KEY).toString())) {
                    resp.e(SocialNetwork.SocialNetworkType.lPa);
                }
            }
            // Weibo
            if (socialNetworksObj.containsKey(WEIBO_KEY)) {
                if (StringUtil.equalsNullSafe(Boolean.TRUE.toString(), socialNetworksObj.get(WEIBO_KEY).toString())) {
                    // Networks are added in a fixed order, Facebook, Twitter, Weibo, with no
                    // duplicates from one response.
                    resp.e(SocialNetwork.SocialNetworkType.lPd);
                }
            }


        }

        // Populate thumb image URL
        String url = null;
        if (respObj.containsKey(THUMB_URL_KEY)) {
            // Any JSON value is accepted and turned into a string; a JSON null here would throw
            // NullPointerException.
            url = respObj.get(THUMB_URL_KEY).toString();
        }
        resp.rO(url);

        return resp;
    }

    // For purposes of this client, a simple data container class is used to
    // consolidate the return object.
    public static class ShareSettingsResponse {
        // List of supported social networks.
        private final List<SocialNetwork.SocialNetworkType> socialNetworks
                = new ArrayList<SocialNetwork.SocialNetworkType>();

        // URL of image for book represented by this settings request.
        private String imageUrl;

        /**
         * @return the list of all supported social networks, never
         *         <code>null</code>
         */
        public List<SocialNetwork.SocialNetworkType> getSocialNetworks() {
            return socialNetworks;
        }

        /**
         * @return the URL of the image, may be <code>null</code> if no image is
         *         available for the book represented in this settings request
         */
        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * @param socialNetwork the social network to add to the list of
         *        supported social networks
         */
        public void e(final SocialNetwork.SocialNetworkType socialNetwork) {
            this.socialNetworks.add(socialNetwork);
        }

        /**
         * @param imageUrl the URL for the image, may be <code>null</code>
         *        if no image is available for the book represented by this
         *        settings request
         */
        public void rO(final String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
