/*
 * Lays out the name link, the top text and the image so that the image sits in column 1 beside the
 * text. The constructors only forward to the superclass; the behaviour lies in the two overridden
 * protected methods. Whatever rows and columns remain go to addBodyGrids.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Icon;

/**
 * This ImageWithWrappedTextComponent flips the author name label and the link label, and places the image on the right.
 */
public class FlippedImageWithWrappedTextComponent extends ImageWithWrappedTextComponent
{
    public FlippedImageWithWrappedTextComponent(Icon icon, String text, Dimension rect, ResourceLoader resourceLoader)
    {
        super(icon, text, rect, resourceLoader);
    }

    public FlippedImageWithWrappedTextComponent(Icon icon, String text, Dimension rect, ResourceLoader resourceLoader, String authorNameLabel, int rowHeight)
    {
        super(icon, text, rect, resourceLoader, authorNameLabel, rowHeight);
    }

    public FlippedImageWithWrappedTextComponent(Icon icon, String text, Dimension rect, ResourceLoader resourceLoader, boolean iconOnLeft, String authorNameLabel, int rowHeight)
    {
        super(icon, text, rect, resourceLoader, iconOnLeft, authorNameLabel, rowHeight);
    }

    protected void createAuthorNameLink(String authorName, ResourceLoader resourceLoader, int maxWidth, int gap)
    {
        // Passing true puts the link label on the west and the name on the east. The gap on the
        // panel's right edge keeps it off the image beside it.
        authorNameLink = new AuthorNameLink(authorName, resourceLoader, maxWidth, true);
        authorNameLink.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, gap));
    }

    protected void addComponents(ResourceLoader resourceLoader)
    {
        // With both link and image, the link takes row 0 of column 0, the image column 1 across
        // rows 0 and 1, the top text row 1, and the body starts at row 2 with 2 columns. With the
        // link only, the body starts at row 1 with 1 column. With the image only, text and image
        // share row 0 and the body starts at row 1 with 2 columns.
        int currentRow = 0;
        int maxCol = 1;

        if (null != authorNameLink) {
            if (null == authorImage) {
                currentRow++;
            }
            GridBagConstraints rightConstraint = new GridBagConstraints();
            rightConstraint.gridx = 0;
            rightConstraint.gridy = 0;
            rightConstraint.fill = GridBagConstraints.HORIZONTAL;
            rightConstraint.anchor = GridBagConstraints.NORTHWEST;
            add(authorNameLink, rightConstraint);
        }

        if (null != authorImage) {
            // Padding on the text's right edge parts it from the image in the next column.
            topText.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, resourceLoader.getSideTextPadding()));
            // Despite its name, this constraint puts the image in column 1, to the right of the
            // text, spanning the link row as well when there is one.
            GridBagConstraints leftConstraint = new GridBagConstraints();
            leftConstraint.gridx = 1;
            leftConstraint.gridy = currentRow;
            if (null != authorNameLink) {
                leftConstraint.gridheight = 2;
                currentRow++;
            }

            GridBagConstraints rightConstraint = new GridBagConstraints();
            rightConstraint.gridx = 0;
            rightConstraint.gridy = currentRow;
            rightConstraint.fill = GridBagConstraints.NONE;
            rightConstraint.anchor = GridBagConstraints.NORTHWEST;
            add(topText, rightConstraint);
            add(authorImage, leftConstraint);

            currentRow++;
            maxCol++;
        }

        addBodyGrids(currentRow, maxCol);
    }
}
