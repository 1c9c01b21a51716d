/*
 * Supplies the British English text for the web browser's dialogs, error alerts, download and
 * authentication prompts, and the URL patterns for search and social links, as a
 * ListResourceBundle keyed by dotted names. ResourceBundle lookup picks this class for the en_GB
 * locale by its name suffix, then ListResourceBundle asks getContents for the key/value table and
 * answers getString calls from it. Several values carry positional placeholders such as {0} and
 * {1}, so the count and order of those slots is part of each entry.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; key lookup, caching and fallback to a parent bundle for missing
 * keys all come from ListResourceBundle.
 */
public class BrowserResources_en_GB extends ListResourceBundle
{

  /**
   * Each row is a key followed by its value, and every value here is a String, so getString works
   * for all of them. A lookup matches the key text exactly and throws MissingResourceException
   * when no bundle in the chain has it, so keys must stay unchanged while wording may change.
   */
  static final Object[][] contents =
  {
    // Display Messages

    { "bookmark.overwrite.prompt.msg", "Another page with the same title is already bookmarked. Do you wish to overwrite it?" },

    { "bookmark.remove_oldest.prompt.msg", "You have reached the limit of bookmarks you can create. Would you like to delete the oldest bookmark in order to save this one?" },

    { "messages.error.communication_error", "Your Kindle is unable to connect at this time. Please try again later." },

    { "messages.error.bad_download_type", "Web Browser cannot download this type of file. Only files with the extension .AZW, .PRC, .MOBI or .TXT can be downloaded to your Kindle." },

    { "messages.error.bad_protocol", "Web Browser cannot download files using this protocol. Only HTTP and HTTPS protocols are supported." },

    { "messages.error.new_window_suppressed" , "Web Browser could not open this link because opening multiple windows is not supported." },

    { "messages.error.ssl_failed", "Web Browser is unable to establish a secure connection with this web site." },

    { "messages.error.out_of_memory1", "Web Browser was restarted because it ran out of memory." },

    { "messages.error.out_of_memory2", "Web Browser was restarted because it ran out of memory." },

    { "messages.error.other", "Your Kindle is unable to load the requested page." },

    { "messages.error.wireless_off", "Wireless is turned off. Please turn on your wireless from the menu and try again." },

    { "am.messages.error.wireless_off", "Aeroplane Mode is turned on. Please turn off Aeroplane Mode from Settings and try again." },

    { "messages.error.upload_declined", "Web Browser does not support file uploads." },

    { "messages.error.print_declined", "Printing is not available with Web Browser." },

    { "registration.dialog.title" , "You must first register your Kindle." },

    { "not_registered.dialog.title", "Registration Required" },

    { "not_registered.dialog.body", "In order to browse using 3G wireless, you must first register your Kindle to your Amazon user account. Please go to Settings to register." },


    // Search and social URLs

    { "search.internet.url.pattern", "http://www.google.com/search?q={0}" },

    { "search.wiki.url.pattern", "http://en.wikipedia.org/wiki?search={0}" },

    { "internet.amazon.social.pattern", "https://kindle.amazon.com/social" },

    // Download File

    { "download.dialog.title", "Download file" },
    { "download.dialog.body",  "Are you sure you want to download {0}? Once the download is complete, the file will appear in your Home screen." },
    { "download.complete.alert.body",  "Web Browser successfully downloaded {0}." },
    { "download.error.alert.body",  "Web Browser was unable to download {0}. Please try again later." },

    // Authentication request for HTTP
    { "http_authentication.dialog.title", "Authentication Required" },
    { "http_authentication.dialog.description", "The site {0} at {1} requires a username and password." },

    // Bad SSL certificate alert dialog
    { "ssl_exception.dialog.title", "Invalid Certificate"},
    { "ssl_exception.dialog.body", "Web Browser is unable to establish a secure connection to the website {0}. Do you still want to proceed?" }

  };


  /**
   * Returns the static array itself; ListResourceBundle reads it once when it first builds its
   * lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }


}
