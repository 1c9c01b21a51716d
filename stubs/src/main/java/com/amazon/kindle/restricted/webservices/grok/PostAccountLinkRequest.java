// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request linking the device's account to the service.
package com.amazon.kindle.restricted.webservices.grok;

public class PostAccountLinkRequest extends GrokServiceRequest {
    public void setApplicationId(String applicationId) { getHeaderMap().set("x-gr-application", applicationId); }
    public void setClientId(String clientId) { getHeaderMap().set("x-gr-client-id", clientId); }
}
