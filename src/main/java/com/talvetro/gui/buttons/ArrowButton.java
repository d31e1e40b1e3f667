/*
 * Draws a filled triangular arrow on a Swing panel and turns mouse presses and releases into calls
 * on separately registered left-button and right-button listeners, changing the background colour
 * and border as feedback. The constructor sets the preferred size first and then calls
 * updatePosition, which centres the arrow within that preferred size. Enter and exit events keep a
 * shared inside flag. Release handling and setBackgroundColor both read that flag. paintComponent
 * builds the triangle from the stored position, size and direction each time it runs.
 */
package com.talvetro.gui.buttons;

import com.talvetro.application.GUI_Configuration;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Colour, size and direction setters only store the value, so a change shows on the next repaint;
 * width and height setters also recompute the centred position.
 */
public class ArrowButton extends JPanel {
    
    // Color parameters
    private Color mArrowColor = GUI_Configuration.COLOR_GREY_LIGHT;
    private Color mBackgroundColor = GUI_Configuration.COLOR_GREY_BORDER;
    private Color mBackgroundColor_mouseHover = GUI_Configuration.COLOR_GREY_SWITCH_HOVER;
    private Color mBackgroundColor_mousePressed = GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM;
    private Color mBorderColor_mouseHover = GUI_Configuration.COLOR_HIGHLIGHTED_BORDER;
    
    // Size parameters
    private int mArrowWidth = 10;
    private int mArrowHeight = 10;
    /**
     * Top-left corner of the arrow's bounding box as {x, y}, filled only by updatePosition.
     */
    private final int[] mArrowPosition = new int[2];
    private int mArrowDirection = SwingConstants.NORTH;
    
    // Mouse Interaction parameters
    private boolean mCursorIsInside = false;
    private ArrayList<ArrowButtonMouseLeftListener> mMouseLeftListener_list = new ArrayList<ArrowButtonMouseLeftListener>();
    private ArrayList<ArrowButtonMouseRightListener> mMouseRightListener_list = new ArrayList<ArrowButtonMouseRightListener>();
    
    
    public ArrowButton() {
	initComponents();
	// The constructor must call initComponents before updatePosition, because the position is
	// computed from the 20x20 preferred size set there.
	setBackground(mBackgroundColor);
	updatePosition();
    }

    
    private void initComponents() {

        //======== this ========
        setPreferredSize(new Dimension(20, 20));
        addMouseListener(new MouseAdapter() {
            @Override public final void mousePressed(MouseEvent e) {
                // Right-button presses leave the background unchanged; only the left-button branch
                // shows the pressed colour.
                if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {        // Right mouse button pressed                    
                    if (! mMouseRightListener_list.isEmpty()) {
                        for (ArrowButtonMouseRightListener listener : mMouseRightListener_list) {
                            listener.mousePressed();
                        }
                    }
                } else {        // Left mouse button pressed  
                    // Change background color when button pressed
                    setBackground(mBackgroundColor_mousePressed);     
                    
                    if (! mMouseLeftListener_list.isEmpty()) {
                        for (ArrowButtonMouseLeftListener listener : mMouseLeftListener_list) {
                            listener.mousePressed();
                        }
                    }
                }
            }
            @Override public final void mouseReleased(MouseEvent e) {
                // A press that is dragged outside before release has already had its background
                // reset by mouseExited, and its release is ignored here.
                if (mCursorIsInside) {
                    setBackground(mBackgroundColor_mouseHover);
                    
                    if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {         // Right mouse button released
                        if (! mMouseRightListener_list.isEmpty()) {
                            for (ArrowButtonMouseRightListener listener : mMouseRightListener_list) {
                                listener.mouseReleased();
                            }
                        }
                    } else {         // Left mouse button released 
                        if (! mMouseLeftListener_list.isEmpty()) {
                            for (ArrowButtonMouseLeftListener listener : mMouseLeftListener_list) {
                                listener.mouseReleased();
                            }
                        }
                    }
                }
            }
            @Override public final void mouseExited(MouseEvent e) {
                mCursorIsInside = false;
                setBackground(mBackgroundColor);
                setBorder(BorderFactory.createEmptyBorder());
            }
            @Override public final void mouseEntered(MouseEvent e) {
                mCursorIsInside = true;
                setBackground(mBackgroundColor_mouseHover);
                setBorder(BorderFactory.createLineBorder(mBorderColor_mouseHover, 1));
            }
        });
        // Each axis prefers 20 pixels but may stretch up to Short.MAX_VALUE; the arrow position
        // still follows the preferred size, not the actual size.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGap(0, 20, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGap(0, 20, Short.MAX_VALUE)
        );
    }
    
    
    public void setArrowWidth(int width) {
	mArrowWidth = width;
        updatePosition();
    }
    
    
    public void setArrowHeight(int height) {
	mArrowHeight = height;
        updatePosition();
    }
    
    
    public void setArrowColor(Color color) {
	mArrowColor = color;
    }
    
    
    /**
     * @param orientation SwingConstant.NORTH / SOUTH / WEST / EAST
     */
    public void setArrowDirection(int orientation) {
	mArrowDirection = orientation;
    }
    
    
    public void setBackgroundColor(Color color) {
	mBackgroundColor = color;
	// While the cursor is inside, the hover colour stays visible; the new base colour appears on
	// the next mouseExited.
	if (!mCursorIsInside) {
	    setBackground(mBackgroundColor);
	}
    }
    
    
    public void setBackgroundColor_mouseHover(Color color) {
	mBackgroundColor_mouseHover = color;
    }
    
    
    public void setBackgroundColor_mousePressed(Color color) {
	mBackgroundColor_mousePressed = color;
    }
    
    
    public int getArrowWidth() {
	return mArrowWidth;
    }
    
    
    public int getArrowHeight() {
	return mArrowHeight;
    }
    
    
    /**
     * Returns the same array that updatePosition rewrites, so its values change after any later
     * size update.
     */
    public int[] getPosition() {
	return mArrowPosition;
    }
    
    
    public Color getArrowColor() {
	return mArrowColor;
    }
    
    
    public int getArrowDirection() {
	return mArrowDirection;
    }
    
    
    public Color getBackgroundColor() {
	return mBackgroundColor;
    }
    
    
    public Color getBackgroundColor_mouseHover() {
	return mBackgroundColor_mouseHover;
    }
    
    
    public Color getBackgroundColor_mousePressed() {
	return mBackgroundColor_mousePressed;
    }
    
    
    /**
     * Centres the arrow box in the preferred size using integer truncation, for example (20 - 10)
     * / 2 = 5, or (20 - 9) / 2 = 5.5 truncated to 5. It is final because the constructor calls it.
     * It must be called again if the preferred size changes later.
     */
    public final void updatePosition() {
	mArrowPosition[0] = (int) ((getPreferredSize().getWidth() - mArrowWidth) / 2);
	mArrowPosition[1] = (int) ((getPreferredSize().getHeight() - mArrowHeight) / 2);
    }
    
    
    public void addMouseLeftListener(ArrowButtonMouseLeftListener listener) {
	mMouseLeftListener_list.add(listener);
    }
    
    
    public void addMouseRightListener(ArrowButtonMouseRightListener listener) {
	mMouseRightListener_list.add(listener);
    }
    
    
    @Override
    public void paintComponent(Graphics g) {
	super.paintComponent(g);
        
        // Enable anti-aliasing
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        
	// Create polygon
	int[] point1 = new int[2];
        int[] point2 = new int[2];
        int[] point3 = new int[2];
	switch (mArrowDirection) {
	    case SwingConstants.NORTH:
	    // Any direction value other than SOUTH, WEST or EAST is drawn as NORTH. With position
	    // (5,5) and size 10x10 the points are (5,15), (10,5) and (15,15), a tip pointing up.
	    default:
		point1[0] = mArrowPosition[0];
		point1[1] = mArrowPosition[1] + mArrowHeight;
		point2[0] = mArrowPosition[0] + mArrowWidth / 2;
		point2[1] = mArrowPosition[1];
		point3[0] = mArrowPosition[0] + mArrowWidth;
		point3[1] = mArrowPosition[1] + mArrowHeight;
		break;
	    case SwingConstants.SOUTH:
		point1[0] = mArrowPosition[0];
		point1[1] = mArrowPosition[1];
		// The tip's x uses integer halving, so an odd width such as 9 puts the tip at x + 4, one
		// pixel left of true centre.
		point2[0] = mArrowPosition[0] + mArrowWidth / 2;
		point2[1] = mArrowPosition[1] + mArrowHeight;
		point3[0] = mArrowPosition[0] + mArrowWidth;
		point3[1] = mArrowPosition[1];
		break;
	    case SwingConstants.WEST:
		// WEST puts the tip on the left edge at half the height, with the base on the right edge.
		// EAST mirrors this.
		point1[0] = mArrowPosition[0] + mArrowWidth;
		point1[1] = mArrowPosition[1];
		point2[0] = mArrowPosition[0];
		point2[1] = mArrowPosition[1] + mArrowHeight / 2;
		point3[0] = mArrowPosition[0] + mArrowWidth;
		point3[1] = mArrowPosition[1] + mArrowHeight;
		break;
	    case SwingConstants.EAST:
		point1[0] = mArrowPosition[0];
		point1[1] = mArrowPosition[1];
		point2[0] = mArrowPosition[0] + mArrowWidth;
		point2[1] = mArrowPosition[1] + mArrowHeight / 2;
		point3[0] = mArrowPosition[0];
		point3[1] = mArrowPosition[1] + mArrowHeight;
	}
	// fillPolygon takes separate x and y arrays, so the three points are split by coordinate.
	int[] xPoint = {point1[0], point2[0], point3[0]};
	int[] yPoint = {point1[1], point2[1], point3[1]};
	
	// Draw polygon
	g2d.setColor(mArrowColor);
	g2d.fillPolygon(xPoint, yPoint, 3);		
    }
    
    
    /**
     * Called in order of registration; mouseReleased runs only if the cursor is still over the
     * button.
     */
    public interface ArrowButtonMouseLeftListener {
        
        void mousePressed();
        
        void mouseReleased();
    }
    
    
    /**
     * Triggered by the right button or by a platform popup trigger; right-button events use a
     * separate list from left-button events.
     */
    public interface ArrowButtonMouseRightListener {
        
        void mousePressed();
        
        void mouseReleased();
    }

}
