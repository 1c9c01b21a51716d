package com.amazon.ebook.booklet.reader.sdk.content.annotation;

public final class AnnotationTypes {
    /**
     * Matches the default filterType of AnnotationFilter, so no defined type uses this value.
     */
    public static final int	UNSET   = Integer.MIN_VALUE;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;

    /**
    * This is a dummy private constructor.  There is no reason to instantiate this
    * object.
    */
   private AnnotationTypes() {
       // Stops instantiation even through reflection.
       throw new AssertionError();
   }
}
