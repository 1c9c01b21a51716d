package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * A simple derivation of JButton that also increments/decrements a linked
 * JSlider. If you create this button using a String, the button will simply
 * look like classic.look (depends on your L&F). If, however, you create using
 * Icons, then the buttons get separate icons for the pressed and disabled
 * states.
 * 
 * @see javax.swing.JButton
 *
 */
public class SliderMinusPlusButton
    extends JButton
{
    private static final Log LOG = Log.getLogger("SliderMinusPlusButton");

    /**
     * Text-label variant of the button. Each click moves the slider by step, which is negative for
     * a minus button. JSlider clamps the new value to its own range.
     */
    public SliderMinusPlusButton(String stringIcon, Insets insets, final int step, 
            final JSlider slider) {
        super(stringIcon);
        putClientProperty("classic.look", Boolean.TRUE);
        setBorder(new EmptyBorder(insets));
        setBorderPainted(false);
        this.setHorizontalTextPosition(SwingConstants.CENTER);
        this.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (Log.isDebugEnabled()) 
                LOG.debug("FONTMENU Slider value: "+slider.getValue());
                slider.setValue(slider.getValue() + step);
            }
        });
    }

    /**
     * Icon variant of the button. Setting the preferred, minimum and maximum size to dims fixes
     * the button at that size in any layout.
     */
    public SliderMinusPlusButton(Icon icon, Icon iconDisabled, Icon iconPressed,
            Dimension dims, final int step, final JSlider slider) {
        super(icon);
        
        this.setDisabledIcon(iconDisabled);
        this.setPressedIcon(iconPressed);
        this.setPreferredSize(dims);
        this.setMaximumSize(dims);
        this.setMinimumSize(dims);
        
        this.putClientProperty("classic.look", Boolean.TRUE);
        this.setBorderPainted(false);
        
        this.setHorizontalTextPosition(SwingConstants.CENTER);
        this.setVerticalTextPosition(SwingConstants.BOTTOM);

        this.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                if (Log.isDebugEnabled()) 
                LOG.debug("FONTMENU Slider value: "+slider.getValue());
                slider.setValue(slider.getValue() + step);
            }
        });
    }
}
