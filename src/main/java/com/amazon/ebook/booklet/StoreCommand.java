/*
 * One operation that a store command performs on the given StoreBooklet.
 */
package com.amazon.ebook.booklet;

public interface StoreCommand {
 
  void execute(com.amazon.ebook.booklet.StoreBooklet booklet); 
  
}
