/*
 * Base for order callback commands: the constructor parses orderId, asin and requestId from the
 * URI query into protected fields that subclasses check in matches and use in execute; with a null
 * URI all three stay null.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.util.UriQuery;

import java.net.URI;

public abstract class OrderCommandHandler
{
  protected URI uri;
  protected String orderId;
  protected String asin;
  protected String requestId;

  protected OrderCommandHandler(URI paramURI)
  {
    this.uri = paramURI;
    parseParams();
  }

  protected final void parseParams()
  {
    if (this.uri == null) {
      return;
    }
    UriQuery localUriQuery = new UriQuery(this.uri);

    this.orderId = localUriQuery.getParam("orderId");
    this.asin = localUriQuery.getParam("asin");
    this.requestId = localUriQuery.getParam("requestId");
  }
}
