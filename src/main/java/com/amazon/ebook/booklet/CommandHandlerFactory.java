package com.amazon.ebook.booklet;

import java.net.URI;

/**
 * Implementations return null for URIs they do not handle so callers can try the next factory.
 */
public interface CommandHandlerFactory
{
  /*
   * Create a command handler.
   * 
   * @param uri URI containing command and parameters
   * @return CommandHandler if input is valid, null otherwise.
   */
  StoreCommandHandler createHandler(URI uri);
}
