// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.grok;

public class GetProfileLinkRequest {
}
