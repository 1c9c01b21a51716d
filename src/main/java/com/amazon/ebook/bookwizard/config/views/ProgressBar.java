package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.KindleColor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This panel is used to create the progress bar widget.  It is setup to display a given number of
 * segments that fill up as steps are taken.  Note that this is a view for the widget, it does not
 * handle the logic for advancing up to the proper amount.  That is set outside of the class using
 * the method advance().
 * 
 */
public class ProgressBar extends JPanel {

    private static final int SEGMENT_COUNT = 20;

    private Rectangle2D.Float [] segments = new Rectangle2D.Float[ SEGMENT_COUNT ];
    private Color [] segmentColors = new Color[ SEGMENT_COUNT ];
    private float filledSegments = 0;
    private float segmentsPerStep = 0;
    private int totalSteps = 0;
    private AbstractAction animationAction;
        
    /**
     * Construct the panel.
     * 
     * @param totalSteps The number of steps used to compute how far each step fills the bar.
     */
    public ProgressBar( int totalSteps ) 
    {
        // Float division: 7 steps give 20/7 ≈ 2.857 segments per step. Zero steps yields Infinity
        // rather than an exception.
        this.segmentsPerStep = (float)SEGMENT_COUNT / totalSteps; 
        initGUI();
    }
       

    private void initGUI() {

        ResourceBundle bookWizardRes = ResourceBundle.getBundle( "com.amazon.ebook.bookwizard.resources.ProgressBarResources" );
        
        animationAction = new AnimationAction();

        int start_x = (Integer) bookWizardRes.getObject( "progressBar.start.xPosition" );
        int start_y = (Integer) bookWizardRes.getObject( "progressBar.start.yPosition" );
        int segmentWidth = (Integer) bookWizardRes.getObject( "progressBar.component.width" );
        int segmentHeight = (Integer) bookWizardRes.getObject( "progressBar.component.height" );
        int segmentSpace = (Integer) bookWizardRes.getObject( "progressBar.component.space" );
        
        //Initialize segments and color
        this.segments[0] = new Rectangle2D.Float( start_x, start_y, segmentWidth, segmentHeight );
        // Segment ii starts segmentSpace after segment ii-1, so segmentSpace is the pitch, not the
        // gap: start 10 with space 30 gives x = 10, 40, 70. Index 0 gets no colour here; paint
        // sets it black before it is used.
        for ( int ii = 1; ii < SEGMENT_COUNT; ii++ ) {
            this.segments[ii] = new Rectangle2D.Float( segments[ii-1].x + segmentSpace, start_y, segmentWidth, segmentHeight );
            segmentColors[ii] = KindleColor.WHITE;
        }
      }    

    /**
     * Steps the progress bar up by one.  Can be called as part of identifying that an external
     * action has completed or it can be called in a timer.
     */
    public void advance() 
    {
        // Passes a null event. The step is applied later on the event dispatch thread.
        this.animationAction.actionPerformed( null );
    }

    /**
     * Advances the progress by one step on the event dispatch thread and redraws the view.
     */
    private class AnimationAction extends AbstractAction {
        private int stepCount = 0;

        @Override
        public void actionPerformed( ActionEvent e ) {
            SwingUtilities.invokeLater( new Runnable() {
                    public void run() {
                        // A step requested while the bar is not showing is dropped, not counted.
                        if ( !ProgressBar.this.isShowing() )
                            return; 

                        stepCount++;
                        if ( stepCount == totalSteps ) {
                            // animation is over
                            filledSegments = SEGMENT_COUNT;
                        } else {
                            // Fractions accumulate: after 3 steps of 2.857, filledSegments is
                            // 8.571 and segments 0 to 8 are drawn black.
                            filledSegments += segmentsPerStep;
                        }
                        ProgressBar.this.repaint();
                    }
                } );
            
        }
    }
    
    @Override
    protected void paintComponent( Graphics g )
    {
        Graphics2D g2 = (Graphics2D)g;        
        g.setColor( this.getBackground() );

        // Clears the whole panel to the background before the segments are drawn.
        g.fillRect( 0, 0, this.getWidth(), this.getHeight() );
        for ( int ii = 0; ii < SEGMENT_COUNT; ii ++ ) {  
            // Logic to decide if a segment is filled or empty
            if (ii <= filledSegments) {
                this.segmentColors[ii] = KindleColor.BLACK;
            }
            
            g2.setColor( this.segmentColors[ii] );
            g2.fill( this.segments[ii] );
        }
    }
        
}
