package com.amazon.ebook.booklet.reader.sdk.ui.element;

/**
 * This class represents actions that can be performed on object
 */
public final class ElementAction
{
    /** Action value representing no action */
    public static final int ACTION_NONE = 0;
    /** Action value representing select action */
    public static final int ACTION_SELECT = 1;
    /** Action value representing highlight action */
    public static final int ACTION_HIGHLIGHT = 1 << 1;
    /** Action value representing note action */
    public static final int ACTION_NOTE = 1 << 2;
    /** Action value representing lookup/define action */
    public static final int ACTION_LOOKUP = 1 << 3;
    /** Action value representing share action */
    public static final int ACTION_SHARE = 1 << 4;
    /** Action value representing bookmark action */
    public static final int ACTION_BOOKMARK = 1 << 5;
    /** Action value representing copy action */
    public static final int ACTION_COPY = 1 << 6;

  /**
   * Prevents instantiation.
   */
  private ElementAction()
  {
    // Even reflective instantiation fails. The constants are distinct bits meant to be OR-ed, so
    // SELECT | COPY is 65.
    throw new AssertionError();
  }
}
