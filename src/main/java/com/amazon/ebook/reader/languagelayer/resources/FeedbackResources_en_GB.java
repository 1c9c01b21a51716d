/*
 * Supplies the British English titles and messages shown after a reader sends feedback about a
 * word, all placed in the default table.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 Instances of FeedbackResources_en_GB contain
 the resources used for user feedback.
 */
public class FeedbackResources_en_GB extends KindleResourceBundle
{

  public FeedbackResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"nohelpful.title", "No Helpful Meanings"},
      {"nohelpful.text", "Thank you. We\u02BCll give this word some additional review to find the best "
                         + "hint."},
      {"hardwords.title", "Feedback Sent"},
      {"hardwords.text", "Thank you. We\u02BCll give this word some additional review to find the best "
                         + "hint."},
      {"alreadyknown.title", "Feedback Sent"},
      {"alreadyknown.text", "Thank you. We won\u02bct show you hints for this word again."},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
    };
  }

}
