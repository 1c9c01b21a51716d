// Stand-in for the device's application utility library: shows an item's name over its description; a tap runs its action.
package com.amazon.kindle.apps.util.nodeitem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NodeItemView extends JPanel {
    protected NodeItemModel model;
    private final JLabel nameLabel = new JLabel();
    private final JLabel descriptionLabel = new JLabel();

    public NodeItemView() {
        this(new NodeItemModel());
    }

    public NodeItemView(NodeItemModel model) {
        super(new BorderLayout());
        this.model = model;
        setOpaque(false);
        add(nameLabel, BorderLayout.NORTH);
        add(descriptionLabel, BorderLayout.CENTER);
        showModel();
        model.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                showModel();
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (isEnabled() && NodeItemView.this.model.getAction() != null) {
                    NodeItemView.this.model.getAction().actionPerformed(new ActionEvent(NodeItemView.this, 0, "tap"));
                }
            }
        });
    }

    private void showModel() {
        nameLabel.setText(model.getName());
        descriptionLabel.setText(model.getDescription());
        revalidate();
        repaint();
    }

    public NodeItemModel getModel() { return model; }

    /** How many items the view shows. */
    protected int blh() { return 1; }

    protected int getPreferredWidth() { return 0; }

    /** Width of the description's text area. */
    protected int bli() { return getPreferredWidth(); }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        int w = getPreferredWidth();
        return w > 0 ? new Dimension(w, d.height) : d;
    }
}
