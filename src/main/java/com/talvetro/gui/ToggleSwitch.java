package com.talvetro.gui;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.io.digital.DigitalIO;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Describes a Toggle Switch graphic with two different states.
 */
public class ToggleSwitch extends JPanel {

    //***************************************************************************************************//

    // Defines the rocker position on the toggle switch
    private enum RockerSide {
        LEFT,
        RIGHT
    }

    // Diameter of a rocker position
    private int mDiameter = 14;
    // Position of the top-left point of the circle, inside the JPanel area
    private final int[] mPosition = new int[2];
    // Rocker position
    private RockerSide mRockerPosition = RockerSide.LEFT;

    // Outline on the toggle switch element
    private boolean mDrawOutline = true;
    // Default outline width is 1px
    private double mOutlineWidth = 1;

    // Outline on the rocker icon
    private boolean mDrawRockerOutline = true;
    // Width of the outline around the rocker
    private double mRockerOutlineWidth = 0.5;

    // Deactivated and activated colors for the Toggle Switch area, normal and OnMouseHover colors for the rocker
    private final Color SWITCH_COLOR_DEACTIVATED = GUI_Configuration.COLOR_GREY_MEDIUM;
    private final Color SWITCH_COLOR_ACTIVATED = GUI_Configuration.COLOR_GREEN_INPUT;
    private final Color ROCKER_COLOR_NORMAL = GUI_Configuration.COLOR_GREY_LINK;
    private final Color ROCKER_COLOR_ON_MOUSE_HOVER = GUI_Configuration.COLOR_GREY_LIGHT;

    // Toggle Switch internal area color (color when deactivated)
    private Color mColor = SWITCH_COLOR_DEACTIVATED;
    // Toggle Switch internal area color when activated
    private Color mColor_whenActivated = SWITCH_COLOR_ACTIVATED;

    // Color of the toggle switch element outline
    private Color mOutlineColor = GUI_Configuration.COLOR_GREY_BLACK;
    // Color of the rocker icon
    private Color mRockerColor = ROCKER_COLOR_NORMAL;
    // Color of the rocker icon to outline the element
    private Color mRockerOutlineColor = GUI_Configuration.COLOR_GREY_BLACK;

    //***************************************************************************************************//

    /**
     * Default constructor.
     */
    public ToggleSwitch() {
        super();

        final ToggleSwitch sw = this;

        this.setPreferredSize(new Dimension(40, 20));

        this.addMouseListener(new MouseAdapter() {
            @Override
            public final void mouseExited(MouseEvent evt) {
                sw.updateRockerColor(false);
                sw.repaint();
            }

            @Override
            public final void mouseEntered(MouseEvent evt) {
                sw.updateRockerColor(true);
                sw.repaint();
            }
        });

        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 40, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 20, Short.MAX_VALUE));

        this.updatePosition();
    }

    /**
     * Sets the new value for 'diameter'.
     *
     * @param diameter (int) : New circle diameter value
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
     * Sets the new value for 'Color_whenActivated'.
     *
     * @param color (Color) : New inside area on state-Activated color
     */
    public void setColor_whenActivated(Color color) {
        this.mColor_whenActivated = color;
    }

    /**
     * Sets the new value for 'DrawOutline'.
     *
     * @param drawOutline (boolean) : Draw outline around the toggle switch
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
     * Sets the new value for 'DrawRockerOutline'.
     *
     * @param drawRockerOutline (boolean) : Draw outline around the rocker
     */
    public void setDrawRockerOutline(boolean drawRockerOutline) {
        this.mDrawRockerOutline = drawRockerOutline;
    }

    /**
     * Sets the new value for 'RockerOutlineWidth'.
     *
     * @param outlineWidth (double) : Width of the outline (in pixels)
     */
    public void setRockerOutlineWidth(double outlineWidth) {
        this.mRockerOutlineWidth = outlineWidth;
    }

    /**
     * Sets the new value for 'RockerOutlineColor'.
     *
     * @param outlineColor (Color) : Outline color
     */
    public void setRockerOutlineColor(Color outlineColor) {
        this.mRockerOutlineColor = outlineColor;
    }

    /**
     * Returns the value of 'diameter'.
     *
     * @return (int) : Diameter of a single rocker position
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
     * Returns the value of 'color_whenActivated'.
     *
     * @return (Color) : Inside area color when activated
     */
    public Color getColor_whenActivated() {
        return mColor_whenActivated;
    }

    /**
     * Returns the value of 'rockerColor'.
     *
     * @return (Color) : Rocker color
     */
    public Color getRockerColor() {
        return mRockerColor;
    }

    /**
     * Returns the value of 'isDrawOutline'.
     *
     * @return (boolean) : Draw outline state on the Toggle Switch border
     */
    public boolean isDrawOutline() {
        return mDrawOutline;
    }

    /**
     * Returns the value of 'outlineWidth'.
     *
     * @return (double) : Width of the outline on the Toggle Switch border (in pixels)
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
     * Returns the value of 'isDrawRockerOutline'.
     *
     * @return (boolean) : Draw outline state on the rockers
     */
    public boolean isDrawRockerOutline() {
        return mDrawRockerOutline;
    }

    /**
     * Returns the value of 'rockerOutlineWidth'.
     *
     * @return (double) : Width of the outline on the rockers (in pixels)
     */
    public double getRockerOutlineWidth() {
        return mRockerOutlineWidth;
    }

    /**
     * Returns the value of 'rockerOutlineColor'.
     *
     * @return (Color) : Outline color on the rockers
     */
    public Color getRockerOutlineColor() {
        return mRockerOutlineColor;
    }

    /**
     * Operation called to update all the pixel positions that may have been
     * modified when the toggle-switch diameter changed.
     * <b>Should be called when 'diameter' value changed.</b>
     */
    private void updatePosition() {
        mPosition[0] = (int) ((this.getPreferredSize().getWidth() - 2 * mDiameter) / 2);
        mPosition[1] = (int) ((this.getPreferredSize().getHeight() - mDiameter) / 2);
    }

    /**
     * Sets the toggle switch state.
     *
     * @param aActive (ActiveState) : Activated / Deactivated state
     */
    public void setState(DigitalIO.ActiveState aActive) {
        switch (aActive) {
            case ACTIVATED:
                mColor = mColor_whenActivated;
                mRockerPosition = RockerSide.RIGHT;
                break;
            case DEACTIVATED:
                mColor = SWITCH_COLOR_DEACTIVATED;
                mRockerPosition = RockerSide.LEFT;
                break;
            default:
                mColor = GUI_Configuration.COLOR_GREY_STATEICON1;
                mRockerPosition = RockerSide.LEFT;
                break;
        }
    }

    /**
     * Operation to handle the rocker icon color depending on the mouse position.
     *
     * @param isHover (boolean) : Hover state of the mouse
     */
    private void updateRockerColor(boolean isHover) {
        mRockerColor = (isHover ? ROCKER_COLOR_ON_MOUSE_HOVER : ROCKER_COLOR_NORMAL);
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


        // Draw external round rectangle

        g2.setStroke(new BasicStroke((float) mOutlineWidth));

        g2.setColor(mColor);
        g2.fillRoundRect(mPosition[0] + 2, mPosition[1] + 2, 2 * mDiameter - 4, mDiameter - 4, mDiameter - 4, mDiameter - 4);


        // Draw rockers on top of the external round rectangle

        g2.setColor(mRockerColor);

        switch (mRockerPosition) {
            case LEFT:
                g2.fillOval(mPosition[0], mPosition[1], mDiameter, mDiameter);
                break;
            default:
                g2.fillOval(mPosition[0] + mDiameter, mPosition[1], mDiameter, mDiameter);
                break;
        }

        // Draw outline around the external rectangle
        if (mDrawOutline) {
            g2.setColor(mOutlineColor);
            g2.setStroke(new BasicStroke((float) mOutlineWidth));
            g2.drawRoundRect(mPosition[0] + 2, mPosition[1] + 2, 2 * mDiameter - 4, mDiameter - 4, mDiameter - 4, mDiameter - 4);
        }

        // Draw outline around the rockers

        if (mDrawRockerOutline) {
            g2.setColor(mRockerOutlineColor);
            g2.setStroke(new BasicStroke((float) mRockerOutlineWidth));
            switch (mRockerPosition) {
                case LEFT:
                    g2.drawOval(mPosition[0], mPosition[1], mDiameter, mDiameter);
                    break;
                default:
                    g2.drawOval(mPosition[0] + mDiameter, mPosition[1], mDiameter, mDiameter);
                    break;
            }
        }
    }

}
