/*
 * Builds the request URL and headers used to fetch an item's delivery manifest. The URL either
 * comes from the caller or is built from a dynamic-config template. The template is chosen by the
 * payload's type code and filled with the configured website base, a fixed resource type and this
 * item's resource id. Headers combine fixed values, per-call values (the correlation id and a
 * time-based request id), optional config values and a reason chosen by the archived flag, and
 * caller headers are applied last. Config values are read on every call, so a config change
 * affects the next request.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.EndPoint;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides the ADP endpoint URL and request headers for an item.
 */
public class ADPEndPoint implements EndPoint {

    private static final String KEY_URL = "url";
    private static final String attemptCountHeader = "X-ADP-AttemptCount";
    private static final String reasonHeader = "X-ADP-Reason";
    private static final String correlationIdHeader = "X-ADP-CorrelationId";
    private static final String acceptLanguageHeader = "Accept-Language";
    private static final String requestIdHeader = "X-Amzn-RequestId";
    private static final String acceptHeader = "Accept";
    private static final String jsonMimeType = "application/json";
    private static final String acceptTypeHeader = "x-amzn-accept-type";
    private static final String deliveryManifestType = "application/x.amzn.digital.deliverymanifest@1.0";
    private static final String serverInstructionReason = "ServerInstruction";
    private static final String archivedItemsReason = "ArchivedItems";

    /**
     * Optional headers; each is sent only when its config key below holds a non-empty value.
     */
    private static final String corHeader = "X-ADP-COR";
    private static final String pfmHeader = "X-ADP-PFM";
    private static final String corIdKey = "cor.id";
    private static final String marketplaceIdKey = "marketplace.obfuscated.id";

    /**
     * Substituted for the resource id placeholder when resolveUrl builds a URL from a config
     * template.
     */
    private final String resourceId;
    /**
     * Chooses the reason header value: the archived-items reason when true, the server-instruction
     * reason otherwise.
     */
    private final boolean archived;
    private static final String adpName = "adp";
    private static final String resourceType = "kindle.ebook";
    private static final String mdsUrlKey = "url.mds";
    private static final String sampleEndpointKey = "mds.sample.endpoint";
    private static final String ebookEndpointKey = "mds.ebook.endpoint";
    private static final String ebookType = "EBOK";
    private static final String sampleType = "EBSP";
    /**
     * Tokens in the config template that resolveUrl swaps, in this order, for the website base,
     * the resource type and the resource id.
     */
    private static final String websitePlaceholder = "$WEBSITE";
    private static final String resourceTypePlaceholder = "$RESOURCETYPE";
    private static final String resourceIdPlaceholder = "$RESOURCEID";

    private final DynamicConfigService dynamicConfigService;
    private final ItemPayloadAttributes payloadAttributes;

    public ADPEndPoint(final String resourceId, final boolean archived, final SystemServices systemServices, final ItemPayloadAttributes payloadAttributes) {
        this.resourceId = resourceId;
        this.archived = archived;
        dynamicConfigService = systemServices.getDynamicConfigService();
        this.payloadAttributes = payloadAttributes;
    }

    /**
     * A non-empty url is returned unchanged; only an empty or null url triggers the template
     * lookup. The sample type code selects the sample endpoint key and the ebook code selects the
     * ebook endpoint key. Any other type returns the empty input. Example: empty url, type EBSP,
     * template "$WEBSITE/r/$RESOURCETYPE/$RESOURCEID", base W and id ABC give "W/r/" plus the
     * resource type plus "/ABC".
     */
    @Override
    public String resolveUrl(final String url) {
        String result_url = url;
        if (StringUtil.isEmpty(result_url)) {
            // The website base is read before the type check so it is ready for substitution.
            final String mdsUrl = dynamicConfigService.getDynamicConfigValue(mdsUrlKey);
            if (sampleType.equals(payloadAttributes.getType())) {
                result_url = dynamicConfigService.getDynamicConfigValue(sampleEndpointKey);
            } else if (ebookType.equals(payloadAttributes.getType())) {
                result_url = dynamicConfigService.getDynamicConfigValue(ebookEndpointKey);
            }
            // An unset template skips the replacements, so the caller gets the empty or null value
            // back rather than a partly filled URL.
            if (StringUtil.isNotEmpty(result_url)) {
                result_url = StringUtil.replace(result_url, websitePlaceholder, mdsUrl);
                result_url = StringUtil.replace(result_url, resourceTypePlaceholder, resourceType);
                result_url = StringUtil.replace(result_url, resourceIdPlaceholder, resourceId);
            }
        }
        return result_url;
    }

    /**
     * @param headers extra headers needed for this endpoint to be able to read
     *            its payload
     */
    @Override
    public Map getHeaders(final Map headers) {
        // A fresh map is built on each call. Defaults go in first and caller headers are merged
        // last, so a caller entry with the same name, such as an Accept override, replaces the
        // default.
        final Map toReturn = new HashMap();
        toReturn.put("x-kn-appID", "KINDLEAPP:com.torvolor.content");
        toReturn.put(attemptCountHeader, "1");
        toReturn.put(correlationIdHeader, payloadAttributes.getCorrelationId());
        toReturn.put(acceptLanguageHeader, "en-US");
        // The request id is the current epoch time in milliseconds, so two calls in the same
        // millisecond send the same value.
        toReturn.put(requestIdHeader, String.valueOf(new Date().getTime()));
        toReturn.put(acceptHeader, jsonMimeType);
        toReturn.put(acceptTypeHeader, deliveryManifestType);
        // Read on each call; an empty or missing value leaves its header out rather than sending
        // it empty.
        final String corId = dynamicConfigService.getDynamicConfigValue(corIdKey);
        final String marketplace = dynamicConfigService.getDynamicConfigValue(marketplaceIdKey);
        if (StringUtil.isNotEmpty(corId)) {
            toReturn.put(corHeader, corId);
        }
        if (StringUtil.isNotEmpty(marketplace)) {
            toReturn.put(pfmHeader, marketplace);
        }

        if (archived) {
            toReturn.put(reasonHeader, archivedItemsReason);
        } else {
            toReturn.put(reasonHeader, serverInstructionReason);
        }
        // Null means no extra headers. Because putAll runs after the reason is set, a caller can
        // also override the reason header.
        if (headers != null) {
            toReturn.putAll(headers);
        }

        return toReturn;
    }

    /**
     * Fixed identifier for this endpoint kind, the same for every item.
     */
    public String getName() {
        return adpName;
    }

}
