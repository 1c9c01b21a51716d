/*
 * Abstract Swing action base; its constructor hands the action name to AbstractAction.
 */
package com.amazon.ebook.booklet.reader.sdk.action;

import javax.swing.AbstractAction;

public abstract class LanguageLayerFooterAction
  extends AbstractAction
{
  public LanguageLayerFooterAction(String actionName)
  {
    super(actionName);
  }
}
