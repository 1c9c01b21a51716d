/*
 * Holds one status-line pattern as a ListResourceBundle: ResourceBundle lookups call getContents
 * and read key/value pairs from the static table, which all instances share.
 */
package com.amazon.ebook.booklet.reader.impl.status.resources;

import java.util.ListResourceBundle;

/**
 * The file contains resources that are specific to the status line.
 */
public class ReaderStatusResources_sq extends ListResourceBundle {
    /**
     * The pattern takes nine arguments. Index 0 is inserted as given, and indices 1 through 8 use
     * the integer number style, so a caller must pass all nine in that order.
     */
    static final Object[][] contents = {
        { "FontStatus.pattern", "60082\u300c[F\u00f2ntF\u00e0m\u00ecly={0},F\u00f3ntS\u00edz\u00e8={1,number,integer},L\u00een\u00e9Sp\u00e1c\u00efng={2,number,integer},J\u00f9st\u00ecf\u00edc\u00e2t\u00ee\u00f4n={3,number,integer},M\u00e3rg\u00efn=[t\u00f5p={4,number,integer},l\u00eaft={5,number,integer},b\u00f6tt\u00f8m={6,number,integer},r\u00ecght={7,number,integer}],C\u00f2ntr\u00e4st={8,number,integer}]\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
    };

    protected Object[][] getContents() {
        return contents;
    }
}
