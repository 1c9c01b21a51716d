/*
 * Read-only view of a parsed translation reply; the default methods are alternate names that
 * forward to the core getters, so getStatusCode returns getStatus.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.service;

/**
 * Translation service response structure.
 */
public interface TranslationResponse
{
  public int getStatus();
  public String getErrorMessage();
  public String getProviderMessage();
  public String getTranslation();
  public String getSourceLanguage();
  public String getWarningMessage();
  public String getRawJson();

  /**
   * The defaults add no state, so an implementer supplies only the seven abstract getters.
   */
  default int getStatusCode() { return getStatus(); }
  default String getTranslatedText() { return getTranslation(); }
  default String getDetectedLanguage() { return getSourceLanguage(); }
  default String getResponseBody() { return getRawJson(); }
  /** The provider's message, shown by the card's provider (about) view. */
  default String getAboutLink() { return getProviderMessage(); }
}
