package com.amazon.ebook.booklet.reader.sdk.ui.element;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Enumeration of element types
 *
 */
public class ElementType extends AbstractEnum
{
  /**
   * Protected, so only this class and subclasses create types.
   */
  protected ElementType (String name)
  {
    super( name );
  }

  public static ElementType[] getAllTypes()
  {
    // The array is sized by AbstractEnum.count for this class.
    return (ElementType[]) AbstractEnum.values0( ElementType.class, new ElementType[ AbstractEnum.count( ElementType.class )]);
  }

  public static ElementType fromName(String name)
  {
    // Looks up a type by the name passed to its constructor.
    return (ElementType) AbstractEnum.valueOf0( ElementType.class, name );
  }

  /**
   * Each type's name equals its field name.
   */
  public static final ElementType WORD = new ElementType( "WORD" );
  public static final ElementType LINK = new ElementType( "LINK" );
  public static final ElementType IMAGE_LINK = new ElementType( "IMAGE_LINK" );
  public static final ElementType IMAGE = new ElementType( "IMAGE" );
  public static final ElementType GLOSS = new ElementType( "GLOSS" );
  public static final ElementType USER_NOTE = new ElementType( "USER_NOTE" );
  public static final ElementType BOOK_MENTION = new ElementType( "BOOK_MENTION" );
  public static final ElementType UNDEFINED = new ElementType( "UNDEFINED" );
  public static final ElementType NEXT_OR_PREVIOUS = new ElementType( "NEXT_OR_PREVIOUS" );
  public static final ElementType DEFAULT = new ElementType( "DEFAULT" );
  public static final ElementType ZOOMABLE = new ElementType( "ZOOMABLE" );
  public static final ElementType COLUMN = new ElementType( "COLUMN" );
  public static final ElementType INLINE_MARKER = new ElementType( "INLINE_MARKER" );
  /** A link to an endnote (HTML books show its text in a popup). */
  public static final ElementType ENDNOTE_LINK = new ElementType( "ENDNOTE_LINK" );
  /** The bookmark ribbon drawn on a bookmarked page. */
  public static final ElementType BOOKMARK = new ElementType( "BOOKMARK" );
  /** A data table. */
  public static final ElementType TABLE = new ElementType( "TABLE" );
  /** Language layer (gloss) elements. */
  public static final ElementType LANGUAGE_LAYER = GLOSS;
  /** A selection end that stands for the next or previous page (the selection runs off the screen). */
  public static final ElementType PAGE = NEXT_OR_PREVIOUS;
  public static final ElementType dCj = BOOK_MENTION;
  public static final ElementType dCk = UNDEFINED;
  public static final ElementType dDa = WORD;
  // Plain text is a WORD, every kind of link a LINK, a zoom area ZOOMABLE.
  public static final ElementType TEXT = WORD;
  public static final ElementType PLAIN = WORD;
  public static final ElementType LINK_TARGET = LINK;
  public static final ElementType TOP_LEVEL_LINK = LINK;
  public static final ElementType INTERNAL_LINK = LINK;
  public static final ElementType EXTERNAL_LINK = LINK;
  public static final ElementType PARAGRAPH_LINK = LINK;
  public static final ElementType PANEL_LINK = LINK;
  /** A linked area of an image. */
  public static final ElementType LINK_AREA = IMAGE_LINK;
  public static final ElementType FOOTNOTE_BACK_LINK = LINK;
  public static final ElementType ZOOM = ZOOMABLE;
}
