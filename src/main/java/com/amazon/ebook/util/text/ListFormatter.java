package com.amazon.ebook.util.text;

import com.amazon.ebook.util.lang.TypeSafeEnum;

import java.util.List;
import java.util.Locale;

public abstract class ListFormatter {
  public static ListFormatter getInstance() {
    return forLocale(Locale.getDefault());
  }

  public static ListFormatter forLocale (Locale locale) {
    return new SimpleTextListFormat(locale);
  }

  public abstract String format(List items, FormatListType listType);

  public abstract List parse(String listString);

  /**
   * Common type enumeration for indication of how a list should be formatted.
   */
  public static class FormatListType extends TypeSafeEnum {
    /** Formatted list shall be tied by <I>and</I> or equivalent dependent on language */
    public static final FormatListType TYPE_AND = new FormatListType("type_and");

    /** Formatted list shall be tied by <I>or</I> or equivalent dependent on language */
    public static final FormatListType TYPE_OR = new FormatListType("type_or");

    private FormatListType(String id) {
      super(id);
    }

    /**
     * The enumeration constants are looked up through the class cached in regularClass, which is
     * loaded by name on first use.
     */
    public static FormatListType[] values() {
      return (FormatListType[]) getValues(
          ListFormatter.regularClass == null ? (ListFormatter.regularClass = ListFormatter.classForName("com.amazon.ebook.util.text.ListFormatter$FormatListType")) : ListFormatter.regularClass,
          new FormatListType[getValueCount(ListFormatter.regularClass == null ? (ListFormatter.regularClass = ListFormatter.classForName("com.amazon.ebook.util.text.ListFormatter$FormatListType")) : ListFormatter.regularClass)]);
    }

    public static FormatListType valueOf(String id) {
      return (FormatListType) getValue(
          ListFormatter.regularClass == null ? (ListFormatter.regularClass = ListFormatter.classForName("com.amazon.ebook.util.text.ListFormatter$FormatListType")) : ListFormatter.regularClass,
          id);
    }
  }

  /** Cached Class object used by {@link FormatListType#values()} and {@link FormatListType#valueOf(String)}. */
  static Class regularClass;
  
  
  /** Return the Class object for named 'cls'. Throws {@link NoClassDefFoundError}
   *  if the class is not available.
   */
  static Class classForName(String cls) {
    try {
      return Class.forName(cls);
    }
    catch (ClassNotFoundException e) {
      // The checked lookup failure is rethrown as an Error, with the original exception kept as
      // its cause.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
  
}
