/*
 * Fills an author profiles dialog with one tappable biography row per author listed in the
 * sidecar, appending each row to the caller's list. The entry point a simply delegates to
 * addAuthorComponents, which resets the dialog content and sets the multi-author title before
 * building rows. createAuthorComponent picks the flipped or the ordinary image-with-wrapped-text
 * component and wires the dialog's action for that author to taps.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorAdapter;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.i18n.text.BidiUtil;

import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.json.simple.JSONObject;

public class MultiAuthorView {

    private final AuthorProfilesDialog dialog;

    MultiAuthorView(final AuthorProfilesDialog dialog) {
        this.dialog = dialog;
    }

    void a(final ResourceLoader loader, final List cbList, final Sidecar sidecar, final BidiUtil.Direction dir) {
        addAuthorComponents(loader, cbList, sidecar, dir);
    }

    void addAuthorComponents(final ResourceLoader loader,
            final List cbList, final Sidecar sidecar, final BidiUtil.Direction dir) {
        dialog.resetContent();

        // Display Title
        dialog.setTitle(loader.getMultiAuthorTitle());

        // Display AuthorAdapter bios
        final int padding = loader.getComponentPadding();
        final List authorsList = sidecar.getAuthors();

        for(int i=0; i < authorsList.size(); i++) {
            // Each list entry is cast to JSONObject, so an entry of any other type fails with
            // ClassCastException.
            AuthorAdapter authorAdapter = new AuthorAdapter((JSONObject) authorsList.get(i));
            JComponent component = createAuthorComponent(loader, cbList, authorAdapter, i, dir);
            final SeparatorBorder sb = new SeparatorBorder(KindleColor.BLACK, loader.getSeparatorThickness());
            sb.setSeparatorInsets(padding, 0);

            // Only the last row loses its separator line: with three authors, rows 0 and 1 keep
            // the configured thickness and row 2 is set to 0.
            if ( i == authorsList.size() - 1) sb.setThickness( 0);

            // The separator border sits outside the empty padding border, which pads top, left and
            // bottom but leaves the right edge at 0.
            component.setBorder( BorderFactory.createCompoundBorder( sb, BorderFactory.createEmptyBorder( padding, padding, padding, 0)));
            cbList.add(component);
        }
    }

    /**
     * Creates a clickable author component given an authorAdapter, index, and direction.
     */
    private JComponent createAuthorComponent(final ResourceLoader loader,
            final List cbList, final AuthorAdapter authorAdapter, final int index, final BidiUtil.Direction dir) {
        AbstractAction action = dialog.a(authorAdapter);
        ImageWithWrappedTextComponent authorComponent;
        // The flipped layout is used only for right-to-left text when ReaderUtils.isBidiDisplaySupported() holds;
        // otherwise the left-to-right component is used.
        if ( ReaderUtils.isBidiDisplaySupported() && dir == BidiUtil.Direction.RTL) {
            authorComponent = new FlippedImageWithWrappedTextComponent( dialog.loadAuthorIcon(authorAdapter, loader.getSingleImageSize()),
                            authorAdapter.getBiography(), loader.getMultiMaxBioSize(), loader, authorAdapter.getName(), index);
        } else {
            authorComponent = new ImageWithWrappedTextComponent( dialog.loadAuthorIcon(authorAdapter, loader.getSingleImageSize()),
                            authorAdapter.getBiography(), loader.getMultiMaxBioSize(), loader, authorAdapter.getName(), index);
        }

        // The ordinary component is built through the constructor that passes addLinkOnTop as
        // true, so its layout creates no spillover grid and addTapAction does not throw its
        // IllegalStateException.
        authorComponent.addTapAction(action);
        return authorComponent;
    }
}
