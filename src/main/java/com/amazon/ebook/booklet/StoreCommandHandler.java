package com.amazon.ebook.booklet;

import com.amazon.ebook.util.log.Logger;

import java.net.URI;

public abstract class StoreCommandHandler implements StoreCommand {
  
	/**
	 * Public, static and not final, so any code can reassign it.
	 */
	public static String storeType = "store";
	private static Logger log = Logger.getInstance("StoreCommandHandler");

  /*
   * Utility to evaluate the path portion of the URI w/r/t the given handler.
   * 
   * @param uri URI to check
   * @param path Expected path of the URI
   * @param logger Logger
   * @return true if path matches, false otherwise.
   */
  protected static boolean checkPath(URI uri, String path, Logger logger)
  {
    if (Logger.isDebugEnabled())
      logger.debug("URI:" + uri);
    
    // Exact, case-sensitive match against the decoded path; a trailing slash or extra segment is
    // rejected.
    if (!path.equals(uri.getPath()))
    {
      if (Logger.isDebugEnabled())
        logger.debug("Unsupported path.");
      
      return false;
    }
    
    return true;
  }

  

  
  /**
   * Order matters: findHandler returns the first non-null handler, so a factory listed earlier
   * wins if two accept the same URI. Each factory keys on a distinct path, so at present at most
   * one matches.
   */
  private static final CommandHandlerFactory [] factories = new CommandHandlerFactory [] {
      DownloadCommandHandler.createFactory(),
      EnsureWifiConnectionCommandHandler.createFactory(),
      OpenTscCommandHandler.factory(),
      CancelEnsureWifiConnectionCommandHandler.createFactory()
  };
  
  
  /*
   * Find an appropriate handler for the given URI
   * @param uri Parsed URI
   * @return Handler or null if none could be found.
   */
  public static StoreCommandHandler findHandler(URI uri)
  {
    // A null URI yields null without consulting any factory, so factories never see null.
    if (uri == null)
      return null;
    
    StoreCommandHandler h;
    for (int i = 0; i < factories.length; ++i)
    {
      h = factories[i].createHandler(uri);
      if (h != null)
        return h;
    }
      
    return null;
  }
  
  
  /*
   * Execute the command.
   * 
   * @param bl Booklet
   */
  public final void execute(StoreBooklet bl) {
    // Final so every command is logged the same way before running; subclasses supply
    // executeCommand instead.
    if (Logger.isDebugEnabled())
      log.debug("Running command: " + this);
    executeCommand(bl);
  }

  /*
   * Execute the command.  Called by execute to actually invoke the command.
   * @param bl Booklet
   */
  protected abstract void executeCommand(StoreBooklet bl);

}
