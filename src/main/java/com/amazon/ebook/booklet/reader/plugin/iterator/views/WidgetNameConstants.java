/*
 * Names the iterator's Swing components. The fields are implicitly static final and each is built
 * once by withPrefix, so "stay_here" becomes "Result_Iterator_stay_here".
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views;

public interface WidgetNameConstants {
    static String withPrefix(String postFix) {
        return "Result_Iterator_" + postFix;
    }
    String backToName = withPrefix("back_to");
    String stayHereName = withPrefix("stay_here");
    String resultLabelName = withPrefix("result_label");
    String previousButtonName = withPrefix("previous_button");
    String nextButtonName = withPrefix("next_button");
}
