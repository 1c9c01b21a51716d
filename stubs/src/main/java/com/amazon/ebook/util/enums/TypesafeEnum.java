// Stand-in for the typed enumeration base under the package name one plug-in imports; the same as util.lang.TypesafeEnum.
package com.amazon.ebook.util.enums;

public abstract class TypesafeEnum extends com.amazon.ebook.util.lang.TypesafeEnum {

    protected TypesafeEnum(final String name) {
        super(name);
    }
}
