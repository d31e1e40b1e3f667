package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device;
import com.talvetro.io.digital.DigitalIO;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Describes a circular indicator with multiple different states.
 */
public class StateIcon extends JPanel {

    //***************************************************************************************************//

    // Diameter of the circle
    private int mDiameter = 16;
    // Position of the top-left point of the circle, inside the JPanel area
    private final int[] mPosition = new int[2];
    // Internal area color
    private Color mColor = GUI_Configuration.COLOR_GREY_WHITE;
    // External outline is hidden by default
    private boolean mDrawOutline = false;
    // Default outline width is 1px
    private double mOutlineWidth = 1;
    // Outline color
    private Color mOutlineColor = GUI_Configuration.COLOR_GREY_BLACK_OUTLINE;
    // Indicator type (Status,Warning,Alarm)
    private GUI.IndicatorType mIndicatorType = GUI.IndicatorType.STATUS;

    //***************************************************************************************************//

    /**
     * Default constructor.
     */
    public StateIcon() {
        super();

        this.setPreferredSize(new Dimension(20, 20));

        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 20, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 20, Short.MAX_VALUE));

        this.updatePosition();
    }

    /**
     * Set the new value for 'diameter'.
     *
     * @param diameter (int) : Circle diameter value
     */
    public void setDiameter(int diameter) {
        this.mDiameter = diameter;
        this.updatePosition();
    }

    /**
     * Sets the new value for 'Color'.
     *
     * @param color (Color) : New inside area color
     */
    public void setColor(Color color) {
        this.mColor = color;
    }

    /**
     * Sets the new value for 'DrawOutline'.
     *
     * @param drawOutline (boolean) : draw outline around the circle
     */
    public void setDrawOutline(boolean drawOutline) {
        this.mDrawOutline = drawOutline;
    }

    /**
     * Sets the new value for 'OutlineWidth'.
     *
     * @param outlineWidth (double) : Width of the outline (in pixels)
     */
    public void setOutlineWidth(double outlineWidth) {
        this.mOutlineWidth = outlineWidth;
    }

    /**
     * Sets the new value for 'OutlineColor'.
     *
     * @param outlineColor (Color) : Outline color
     */
    public void setOutlineColor(Color outlineColor) {
        this.mOutlineColor = outlineColor;
    }

    /**
     * Sets the new value for 'IndicatorType'.
     *
     * @param DI_indicatorType (IndicatorType) : New indicator type
     */
    public void setIndicatorType(GUI.IndicatorType DI_indicatorType) {
        this.mIndicatorType = DI_indicatorType;
    }

    /**
     * Returns the value of 'diameter'.
     *
     * @return (int) : Circle diameter value
     */
    public int getDiameter() {
        return mDiameter;
    }

    /**
     * Returns the value of 'position'.
     *
     * @return (int[]) : 2-element array containing the X,Y position
     */
    public int[] getPosition() {
        return mPosition;
    }

    /**
     * Returns the value of 'color'.
     *
     * @return (Color) : Inside area color
     */
    public Color getColor() {
        return mColor;
    }

    /**
     * Returns the value of 'isDrawOutline'.
     *
     * @return (boolean) : Draw outline state
     */
    public boolean isDrawOutline() {
        return mDrawOutline;
    }

    /**
     * Returns the value of 'outlineWidth'.
     *
     * @return (double) : Width of the outline (in pixels)
     */
    public double getOutlineWidth() {
        return mOutlineWidth;
    }

    /**
     * Returns the value of 'outlineColor'.
     *
     * @return (Color) : Outline color
     */
    public Color getOutlineColor() {
        return mOutlineColor;
    }

    /**
     * Returns the value of 'indicatorType'.
     *
     * @return (IndicatorType) : Selected indicator type
     */
    public GUI.IndicatorType getIndicatorType() {
        return mIndicatorType;
    }

    /**
     * Operation called to update all the pixel positions that may have been
     * modified when the circle diameter changed.
     * <b>Should be called when 'diameter' value changed.</b>
     */
    private void updatePosition() {
        mPosition[0] = (int) ((this.getPreferredSize().getWidth() - mDiameter) / 2);
        mPosition[1] = (int) ((this.getPreferredSize().getHeight() - mDiameter) / 2);
    }

    /**
     * Set the StateIcon color from a Digital Input state.
     *
     * @param aActive (ActiveState) : Activated/Deactivated state of the digital input
     */
    public void defineIconColor_DigitalInput(DigitalIO.ActiveState aActive) {
        switch (aActive) {
            case ACTIVATED:
                switch (mIndicatorType) {
                    case STATUS:
                        mColor = GUI_Configuration.COLOR_GREEN_INPUT;
                        break;
                    case WARNING:
                        mColor = GUI_Configuration.COLOR_ORANGE_HALFDARK;
                        break;
                    case ALARM:
                        mColor = GUI_Configuration.COLOR_RED_THEME;
                        break;
                }
                break;
            case DEACTIVATED:
                switch (mIndicatorType) {
                    case STATUS:
                        mColor = GUI_Configuration.COLOR_GREEN_VERYDARK;
                        break;
                    case WARNING:
                        mColor = GUI_Configuration.COLOR_ORANGE_VERYDARK;
                        break;
                    case ALARM:
                        mColor = GUI_Configuration.COLOR_RED_VERYDARK;
                        break;
                }
                break;
            default:
                mColor = GUI_Configuration.COLOR_GREY_STATEICON1;
                break;
        }
    }

    /**
     * Set the StateIcon color from a DeviceState.
     *
     * @param aState (DeviceState) : Current Device State
     */
    public void defineIconColor_DeviceState(Device.DeviceState aState) {
        switch (aState) {
            case INIT:
            case OPENING:
            case WAITING_OPENING_REQUEST:
            case WAITING_CONNECTION:
            case CLOSING:
                mColor = GUI_Configuration.COLOR_ORANGE;
                break;
            case READY:
            case BUSY:
                mColor = GUI_Configuration.COLOR_GREEN_INPUT;
                break;
            case ERROR:
            case OPENING_ERROR:
            case CLOSING_ERROR:
                mColor = GUI_Configuration.COLOR_RED_HIGHLIGHTED_TEXT;
                break;
            default:
                mColor = GUI_Configuration.COLOR_GREY_STATEICON2;
                break;
        }
    }

    /**
     * Set the StateIcon color from a headset status.
     *
     * @param aState (Headset_Status) : Current headset status
     */
    public void defineIconColor_HeadsetStatus(Cortex.Headset_Status aState) {
        switch (aState) {
            case CONNECTING:
                mColor = GUI_Configuration.COLOR_BLUE_TEXT;
                break;
            case DISCOVERED:
                mColor = GUI_Configuration.COLOR_ORANGE;
                break;
            case CONNECTED:
                mColor = GUI_Configuration.COLOR_GREEN_INPUT;
                break;
            default:
                mColor = GUI_Configuration.COLOR_GREY_STATEICON2;
                break;
        }
    }

    //***************************************************************************************************//

    /**
     * Customized drawing function.
     *
     * @param g (Graphics) : Graphics given by the parent Graphics object (by default)
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON); // smooth
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_PURE);  // stroke control


        // Draw internal circle

        g2.setColor(mColor);
        g2.fillOval(mPosition[0] + 1, mPosition[1] + 1, mDiameter - 2, mDiameter - 2);


        // Draw outline around the circle
        if (mDrawOutline) {
            g2.setColor(mOutlineColor);
            g2.setStroke(new BasicStroke((float) mOutlineWidth));
            g2.drawOval(mPosition[0], mPosition[1], mDiameter, mDiameter);
        }

    }

}
