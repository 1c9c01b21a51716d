/*
 * Builds the layout resources for the search result iterator panel: click-area scale factors, east
 * and west arrow icons with XOR variants, and the borders and insets around them. Every pixel
 * measure passes through pixVal before it reaches a border. The icons and borders are built inside
 * the constructor, so each new instance creates fresh objects.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SearchResultIteratorPanelLayoutResources_sq extends
    KindleResourceBundle2
{
  public SearchResultIteratorPanelLayoutResources_sq()
  {
    // EmptyBorder takes top, left, bottom and right in that order. The west arrow therefore gets
    // 5.36 on its left and the east arrow 5.36 on its right, twice the 2.68 on their other sides.
    // goback.insets and east.insets mirror each other the same way, with 9.0 on the outer side and
    // 5.5 below. The click-area factors are stored as boxed Double values: a width scale of 3.0
    // against a height scale of 1.5.
    CONTENTS_DEFAULT = new Object[][] {
        { "button.click.area.height.scale", 1.5D },
        { "button.click.area.width.scale", 3.0D },
        {
            "result.east.img",
            createImageIcon("/com/amazon/ebook/reader/assets/arrow_east.png") },
        {
            "result.east.xor.img",
            createImageIcon("/com/amazon/ebook/reader/assets/arrow_east_XOR.png") },
        {
            "result.west.img",
            createImageIcon("/com/amazon/ebook/reader/assets/arrow_west.png") },
        {
            "result.west.xor.img",
            createImageIcon("/com/amazon/ebook/reader/assets/arrow_west_XOR.png") },
        {
            "result.west.img.border",
            new EmptyBorder(pixVal(2.68F), pixVal(5.36F), pixVal(2.68F),
                pixVal(2.68F)) },
        {
            "result.east.img.border",
            new EmptyBorder(pixVal(2.68F), pixVal(2.68F), pixVal(2.68F),
                pixVal(5.36F)) },
        {
            "goback.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0,
                KindleColor.BLACK) },
        { "goback.insets",
            BorderFactory.createEmptyBorder(0, pixVal(9.0F), pixVal(5.5F), 0) },
        { "east.insets",
            BorderFactory.createEmptyBorder(0, 0, pixVal(5.5F), pixVal(9.0F)) },
        { "center.insets",
            BorderFactory.createEmptyBorder(0, pixVal(2.5F), pixVal(1.5F),
                pixVal(2.5F)) } };
    // Empty size-specific tables mean every icon, border and scale above is the only one this
    // bundle gives, whatever the screen size.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
