package com.amazon.ebook.booklet;

import com.amazon.ebook.controller.WifiConnectionController;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;

/**
 * Cancels a pending Wi-Fi request and then loads the given URL.
 */
public class CancelEnsureWifiConnectionCommandHandler extends StoreCommandHandler
{
  private static final Logger log = Logger.getInstance("CancelEnsureWifiConnectionCommandHandler");
  private static final String PATH = "/cancel_ensure_wifi_connection";

  private final String url;
  
  protected void executeCommand(StoreBooklet book)
  {
    // The pending request is cancelled before navigating so its callback does not load a success
    // or fail URL over this one.
    cancelConnection(book.getState().getAccountController());
    book.getState().getActionHandler().loadUrl(url);
  }
  
  /*
   * Cancels the pending ensure connection request.
   * @param controller Controller to use in making the call
   */
  void cancelConnection(WifiConnectionController controller)
  {
    controller.cancelRequest();
  }

  private CancelEnsureWifiConnectionCommandHandler(String url)
  {
    this.url = url;
  }

  String getURL()
  {
    return url;
  }


  /*
   * Parse a URI into a CancelEnsureWifiConnectionCommandHandler if valid.
   * 
   * @param uri URI to parse
   * @return Command handler if valid, else null
   */
  static CancelEnsureWifiConnectionCommandHandler parse(URI uri)
  {
    if (!checkPath(uri, PATH, log))
      return null;

    String url = null;

    UriQuery query = new UriQuery(uri);

    url = query.getParam("url");

    // An empty or missing url rejects the command, so executeCommand always has a URL to load.
    if (url == null || url.length() == 0)
    {
      log.error("url is required.");
      return null;
    }

    return new CancelEnsureWifiConnectionCommandHandler(url);
  }

  public static CommandHandlerFactory createFactory()
  {
    return new CommandHandlerFactory(){
      public StoreCommandHandler createHandler(URI uri)
      {
        return CancelEnsureWifiConnectionCommandHandler.parse(uri);
      }
    };
  }

}
