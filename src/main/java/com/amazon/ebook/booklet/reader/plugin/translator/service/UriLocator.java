package com.amazon.ebook.booklet.reader.plugin.translator.service;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * Resolve the URL to use to invoke the service.
 */
public class UriLocator
{

  private static final String URL_PREFIX = "url.reader.translator.";
  private static final String DEFAULT_URL_KEY = URL_PREFIX + "default";
  
  /**
   * Obtain the dynamic config service from the framework and fetch
   * the URL for the translator service. Switch to the default
   * if a market place specific URL is not available.
   *
   */
  public String resolveUrl()
  {
    // Assumes both framework services are present; a null service throws here.
    final SystemServices pl = Framework.getService(SystemServices.class);
    final DynamicConfigService configService = pl.getDynamicConfigService();
    final Marketplace marketplace = Framework.getService(Marketplace.class);
    String url = configService.getDynamicConfigValue(URL_PREFIX
        + marketplace.getAttribute("marketplace.obfuscated.id"));
    if (StringUtil.isEmpty(url)) {
      url = configService.getDynamicConfigValue(DEFAULT_URL_KEY);
    }
    return url;
  }  
  
}
