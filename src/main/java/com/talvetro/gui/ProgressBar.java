package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Modern progressbar that also allows negative values
 */
public class ProgressBar extends JPanel {

    /* Progressbar variables */
    private final int[] mTrackPosition = new int[2];
    private int mTrackWidth;
    private int mTrackHeight;
    private double mValue = 0.0;
    private double mMin = 0.0;
    private double mMax = 100;
    private int mRibbonOutlineWidth = 2;
    private int mRibbon_width = 50;
    private int mRibbon_width_previous = 50;

    /* Tick variables */
    private boolean mShowTicks = true;
    private double mMinorTickSpacing = 10.0;
    private double mMajorTickSpacing = 50.0;
    private int mMinorTickHeight = 2;
    private int mMajorTickHeight = 5;
    private int mTrackToTickSpacing = 5;
    private double mFirstMinorTickValueOnTrack = 0.0;
    private double mFirstMajorTickValueOnTrack = 0.0;
    
    private Color mTrackColor = GUI_Configuration.COLOR_GREY_MEDIUM;
    private Color mRibbonColor = GUI_Configuration.COLOR_CUSTOM_PROGRESSBAR;
    private Color mTickColor = GUI_Configuration.COLOR_GREY_MEDIUM;


    public ProgressBar() {
        /* Set base properties */
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(100, 30));
        
        //Automatic layout
	    GroupLayout oLayout = new GroupLayout(this);
	    this.setLayout(oLayout);
	    oLayout.setHorizontalGroup(
	    	oLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	        .addGap(0, 110, Short.MAX_VALUE)
	    );
	    oLayout.setVerticalGroup(
	    	oLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
	        .addGap(0, 30, Short.MAX_VALUE)
	    );

        /* Update layout */
        updateLayout(true);

        /* Change listener */
        this.addPropertyChangeListener("preferredSize", e -> {
				updateLayout(false);
        });

    }

    /**
     * Value setter
     * @param value
     */
    public void setValue(double value) {
        this.mValue = value;
        updateLayout(false);
    }

    /**
     * Minimum setter
     * @param min
     */
    public void setMin(double min) {
        this.mMin = min;
        updateLayout(false);
    }

    /**
     * Maximum setter
     * @param max
     */
    public void setMax(double max) {
        this.mMax = max;
        updateLayout(false);
    }

    /**
     * Ribbon outline with setter
     * @param RibbonOutlineWidth
     */
    public void setRibbonOutlineWidth(int RibbonOutlineWidth) {
        this.mRibbonOutlineWidth = RibbonOutlineWidth;
    }

    /**
     * Show ticks setter
     * @param showTicks
     */
    public void setShowTicks(boolean showTicks) {
        this.mShowTicks = showTicks;
        updateLayout(true);
    }

    /**
     * Minor tick spacing setter
     * @param minorTickSpacing
     */
    public void setMinorTickSpacing(double minorTickSpacing) {
        this.mMinorTickSpacing = minorTickSpacing;
        updateLayout(true);
    }

    /**
     * Major tick spacing setter
     * @param majorTickSpacing
     */
    public void setMajorTickSpacing(double majorTickSpacing) {
        this.mMajorTickSpacing = majorTickSpacing;
        updateLayout(true);
    }

    /**
     * Minor tick height setter
     * @param minorTickHeight
     */
    public void setMinorTickHeight(int minorTickHeight) {
        this.mMinorTickHeight = minorTickHeight;
        updateLayout(true);
    }

    /**
     * Major tick height setter
     * @param majorTickHeight
     */
    public void setMajorTickHeight(int majorTickHeight) {
        this.mMajorTickHeight = majorTickHeight;
        updateLayout(true);
    }

    /**
     * Tick spacing (from track) setter
     * @param trackToTickSpacing
     */
    public void setTrackToTickSpacing(int trackToTickSpacing) {
        this.mTrackToTickSpacing = trackToTickSpacing;
        updateLayout(true);
    }

    /**
     * Track color setter
     * @param trackColor
     */
    public void setTrackColor(Color trackColor) {
        this.mTrackColor = trackColor;
    }

    /**
     * Ribbon color setter
     * @param ribbonColor
     */
    public void setRibbonColor(Color ribbonColor) {
        this.mRibbonColor = ribbonColor;
    }

    /**
     * Tick color setter
     * @param tickColor
     */
    public void setTickColor(Color tickColor) {
        this.mTickColor = tickColor;
    }

    /**
     * Gets the track position on the panel
     * @return track position [x-position, y-position]
     */
    public int[] getTrackPosition() {
        return mTrackPosition;
    }

    /**
     * Gets the width of the track
     * @return track width
     */
    public int getTrackWidth() {
        return mTrackWidth;
    }

    /**
     * Gets the height of the track
     * @return track height
     */
    public int getTrackHeight() {
        return mTrackHeight;
    }

    /**
     * Gets the value of the progressbar
     * @return value
     */
    public double getValue() {
        return mValue;
    }

    /**
     * Gets the minimum of the progressbar
     * @return minimum value
     */
    public double getMin() {
        return mMin;
    }

    /**
     * Gets the maximum of the progressbar
     * @return maximum value
     */
    public double getMax() {
        return mMax;
    }

    /**
     * Gets the ribbon outline with of the ribbon
     * @return ribbon outline with
     */
    public int getRibbonOutlineWidth() {
        return mRibbonOutlineWidth;
    }

    /**
     * Gets if the progressbar shows ticks
     * @return false (no visible ticks) / true (visible ticks)
     */
    public boolean isShowTicks() {
        return mShowTicks;
    }

    /**
     * Gets the major tick spacing of the progressbar
     * @return mMajorTickSpacing
     */
    public double getMajorTickSpacing() {
        return mMajorTickSpacing;
    }

    /**
     * Gets the minor tick spacing of the progressbar
     * @return mMinorTickSpacing
     */
    public double getMinorTickSpacing() {
        return mMinorTickSpacing;
    }

    /**
     * Gets the height of the minor ticks
     * @return mMinorTickHeight
     */
    public int getMinorTickHeight() {
        return mMinorTickHeight;
    }

    /**
     * Gets the height of the major ticks
     * @return mMajorTickHeight
     */
    public int getMajorTickHeight() {
        return mMajorTickHeight;
    }

    /**
     * Gets the spacing between ticks and track
     * @return mTrackToTickSpacing
     */
    public int getTrackToTickSpacing() {
        return mTrackToTickSpacing;
    }

    /**
     * Gets color of track
     * @return mTrackColor
     */
    public Color getTrackColor() {
        return mTrackColor;
    }

    /**
     * Gets color of ribbon
     * @return mRibbonColor
     */
    public Color getRibbonColor() {
        return mRibbonColor;
    }

    /**
     * Gets color of ticks
     * @return mTickColor
     */
    public Color getTickColor() {
        return mTickColor;
    }

    /**
     * Convert a value to a track pixel position (not the same as track panel position)
     * @param value value to change to pixel
     * @return pixelposition
     */
    private int valueToPixel(double value) {
        return (int) Math.round(((double) mTrackWidth) *
                ((value-mMin)/(mMax-mMin)));
    }

    /**
     * Returns true if current value is in range of slider and false if out of range.
     * @param value value to check
     * @return true if in range
     */
    private boolean isValueInRange(final double value) {
        if (mMin <= value && value <= mMax) {
        	return true;
        } else {
        	return false;
        }
    }

    /**
     * Recalculates track, ribbon and tick layout and repaints
     * @param repaintFullPanel true to repaint the whole panel, false to repaint only the changed ribbon area
     */
    private void updateLayout(boolean repaintFullPanel) {

        /* Update dependent parameters */
        if (mShowTicks) {
            mTrackWidth = getPreferredSize().width - 2*mRibbonOutlineWidth;
            mTrackHeight = getPreferredSize().height - 2*mRibbonOutlineWidth - mTrackToTickSpacing - mMajorTickHeight;
            mTrackPosition[0] = mRibbonOutlineWidth;
            mTrackPosition[1] = mRibbonOutlineWidth;
        } else {
            mTrackWidth = getPreferredSize().width - 2*mRibbonOutlineWidth;
            mTrackHeight = getPreferredSize().height - 2*mRibbonOutlineWidth - mTrackToTickSpacing - mMajorTickHeight;
            mTrackPosition[0] = mRibbonOutlineWidth;
            mTrackPosition[1] = ((getPreferredSize().height - mTrackHeight)/2) - mRibbonOutlineWidth + 1;
        }
        
        /* Ribbon width */
        mRibbon_width = valueToPixel(mValue);
        if (mRibbon_width < 0) {
            mRibbon_width = 0;
        } else if (mRibbon_width > mTrackWidth) {
            mRibbon_width = mTrackWidth + mRibbonOutlineWidth;
        }
        
        /* Calculate minor/major ticks position */
        if (mMinorTickSpacing == 0) {
            mFirstMinorTickValueOnTrack = Double.NaN;
        } else if (mMin == 0) {
            mFirstMinorTickValueOnTrack = 0;
        } else if (mMin%mMinorTickSpacing == 0) {
            mFirstMinorTickValueOnTrack = mMin;
        } else  {
            mFirstMinorTickValueOnTrack = (Math.floor(mMin/mMinorTickSpacing)+1)*mMinorTickSpacing;
        }

        if (mMajorTickSpacing == 0) {
            mFirstMajorTickValueOnTrack = Double.NaN;
        } else if (mMin == 0) {
            mFirstMajorTickValueOnTrack = 0;
        } else if (mMin%mMajorTickSpacing == 0) {
            mFirstMajorTickValueOnTrack = mMin;
        } else  {
            mFirstMajorTickValueOnTrack = (Math.floor(mMin/mMajorTickSpacing)+1)*mMajorTickSpacing;
        }

        /* Redraw */
        if (repaintFullPanel) {
            this.repaint();
        } else {
            this.repaint(
                    mTrackPosition[0]-mRibbonOutlineWidth + (mRibbon_width_previous <= mRibbon_width ? mRibbon_width_previous : mRibbon_width),
                    mTrackPosition[1]-mRibbonOutlineWidth,
                    Math.abs(mRibbon_width-mRibbon_width_previous) + 2*mRibbonOutlineWidth,
                    mTrackHeight + 2*mRibbonOutlineWidth
            );
        }
        mRibbon_width_previous = mRibbon_width;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
 
        /* Ticks */
        g2.setColor(mTickColor);
        if (mShowTicks && isValueInRange(mFirstMinorTickValueOnTrack)) {
            for (double x=mFirstMinorTickValueOnTrack; isValueInRange(x); x+=mMinorTickSpacing)
                g2.drawLine(
                        mTrackPosition[0]+this.valueToPixel(x),
                        mTrackPosition[1]+mTrackHeight+mTrackToTickSpacing,
                        mTrackPosition[0]+this.valueToPixel(x),
                        mTrackPosition[1]+mTrackHeight+mTrackToTickSpacing+mMinorTickHeight
                );
        }
        if (mShowTicks && isValueInRange(mFirstMajorTickValueOnTrack)) {
            for (double x=mFirstMajorTickValueOnTrack; isValueInRange(x); x+=mMajorTickSpacing)
                g2.drawLine(
                        mTrackPosition[0]+this.valueToPixel(x),
                        mTrackPosition[1]+mTrackHeight+mTrackToTickSpacing,
                        mTrackPosition[0]+this.valueToPixel(x),
                        mTrackPosition[1]+mTrackHeight+mTrackToTickSpacing+mMajorTickHeight
                );
        }
        
        /* Used for rendering */
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

        /* Track */
        g2.setColor(mTrackColor);
        g2.fillRect(mTrackPosition[0], mTrackPosition[1], mTrackWidth, mTrackHeight);

        /* Ribbon */
        g2.setColor(mRibbonColor);
        g2.fillRect(
                mTrackPosition[0]-mRibbonOutlineWidth,
                mTrackPosition[1]-mRibbonOutlineWidth,
                mRibbon_width+mRibbonOutlineWidth,
                mTrackHeight + 2*mRibbonOutlineWidth
        );
        
    }


}
