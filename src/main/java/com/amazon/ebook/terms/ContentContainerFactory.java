package com.amazon.ebook.terms;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.terms.interfaces.IContent;

/**
 * Factory for generating Container object for viewing content.
 **/
class ContentContainerFactory
{

   /**
    * Creates a ContentContainer.
    * 
    * @param contentType
    *           Content type. <code>HTML</code> will create a
    *           HtmlTermsContainer object.
    * @param dialog
    *           the dialog that hosts the container.
    * @return a content container, or null for unsupported content types
    * 
    */
   public final static IContentContainer createContainer(
      IContent.ContentType contentType, KDialog dialog )
   {
      // A null contentType throws NullPointerException from the switch.
      switch ( contentType )
      {
         case HTML:
            return new HtmlTermsContainer( dialog );
         // Any type other than HTML yields null, so callers must check for it.
         default:
            return null;
      }
   }
}
