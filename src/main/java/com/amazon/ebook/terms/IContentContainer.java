package com.amazon.ebook.terms;

import com.amazon.ebook.terms.interfaces.IContent;

import javax.swing.JComponent;

/**
 * 
 * Interface for the container.
 * */
interface IContentContainer
{
   /**
    * get the component of the container
    * */
   public JComponent getComponent();

   
   /**
    * add the content to the container
    * 
    * @param content
    * @param fontSettings
    *           font settings applied to the content
    * */
   public void addContent( IContent< ? > content, Object[] fontSettings );


   /**
    * clear any existing content
    * */
   public void clearContent();
}
