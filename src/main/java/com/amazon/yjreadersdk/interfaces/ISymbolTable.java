/*
 * Declares a disposable two-way mapping between symbol name strings and int symbols.
 */
package com.amazon.yjreadersdk.interfaces;

public interface ISymbolTable extends Disposable {
   int stringToSymbol(String name);

   String symbolToString(int symbol);
}
