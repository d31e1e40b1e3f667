/*
 * Draws the monitored headset's wireless signal strength and battery charge as two rows of small
 * bars that are filled green or grey. prepareDisplay copies the headset ID, signal strength and
 * battery level from the device into fields, and defineDisplay only asks for a repaint.
 * paintComponent then draws purely from those cached fields. Until prepareDisplay has run with a
 * device set, both levels stay 0 and every bar is grey. The sub-panel and component list hooks add
 * nothing.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class EmotivDeviceSignal_Panel extends Device_AbstractPanel {

    // Device informations
    // +++++++++++++++++++++++++++++
    private String mHeadsetID = "";
    
    // Drawings
    // +++++++++++++++++++++++++++++
    private final int[] mMonitoringBar_Size = {5,10};
    /**
     * Only the values 1 and 2 light any bar. 1 lights the shortest signal bar, and 2 lights all
     * three, so no value lights exactly two.
     */
    private double mWirelessSignalStrength = 0;
    private final int mSignalDiameter = 12;
    /**
     * This is the x and y baseline of the "Signal" label. The battery row is drawn 30 px lower, at
     * y = 53.
     */
    private final int[] mReferencePosition = new int[]{10,23};
    /**
     * This is the horizontal distance from the labels to the first bar: 10 + 90 puts every bar
     * column's left edge at x = 100.
     */
    private final int mPositionOffset = 90;
        
    /**
     * A level n from 1 to 4 lights the first n battery bars. A value of 0, a negative value or
     * anything above 4 leaves all four bars grey.
     */
    private int mBatteryChargeLevel = 0;
    /**
     * This is the preferred panel size in pixels, 140 wide by 60 high. The fourth battery bar ends
     * at x = 129, so it fits inside this width.
     */
    private final int[] mDrawingPanel_Size = {140,60};
    
    // ----------------------------------------------------------------------------------
    //                                C O N S T R U C T O R S
    // ----------------------------------------------------------------------------------
    public EmotivDeviceSignal_Panel() {
        super();

        setBorder(BorderFactory.createLineBorder(new java.awt.Color(170, 170, 170)));
        // An explicitly set preferred size is what getPreferredSize returns, so it wins over the
        // 466x242 preferred gaps of the layout below.
        this.setPreferredSize(new java.awt.Dimension(mDrawingPanel_Size[0], mDrawingPanel_Size[1]));

        // The layout holds only empty gaps and no child components; all content is painted in
        // paintComponent.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 466, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 242, Short.MAX_VALUE));
    }
    
    /**
     * The sub-panel and component lists are left unchanged, so this panel registers no children
     * with the base class.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> componentsConfig_List) {
        
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> componentsDisplayUpdate_List) {
        
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> componentsEnable_List) {
        
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> componentsEnable_List) {
        
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        // With no device set, the fields keep their previous values and the last drawing stays as
        // it was.
        if (mDevice != null) {
            // mDevice must be an EmotivDevice or this cast throws. The headset ID returned for the
            // EMOTIV_PANEL observer is the key for the next two queries.
            mHeadsetID = ((EmotivDevice)mDevice).getMonitoredHeadset_By_Observer(EmotivDevice.HeadsetObserverID.EMOTIV_PANEL);
            mWirelessSignalStrength = ((EmotivDevice)mDevice).getWirelessSignalStrength(mHeadsetID);
            mBatteryChargeLevel = ((EmotivDevice)mDevice).getBatteryChargeLevel(mHeadsetID);
        }
    }
    
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
       // repaint only schedules paintComponent, which later reads the fields filled by
       // prepareDisplay.
       repaint();
    }
    
    @Override
    public void paintComponent(Graphics g) {
        // Erase background
        g.setColor(this.getBackground());
        // The whole area is filled by hand because super.paintComponent is not called, so old bars
        // would otherwise remain.
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(this.getForeground());

        //  Display signal level
        g.setColor(GUI_Configuration.COLOR_GREY_BLACK);
        g.drawString("Signal", mReferencePosition[0], mReferencePosition[1]);
        
        if ((mWirelessSignalStrength == 2) || (mWirelessSignalStrength == 1))
        {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        // The shortest signal bar is at x = 100, y = 23 - 5 = 18, and is 5 wide and 10 / 2 = 5
        // high, so its bottom edge sits at y = 23.
        g.fillRect(mReferencePosition[0] + mPositionOffset, mReferencePosition[1]-5, mMonitoringBar_Size[0], mMonitoringBar_Size[1] / 2);
        
        if (mWirelessSignalStrength == 2)
        {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        
        // The middle bar starts at x = 100 + 5 + 3 = 108 and y = 23 - 5 - 5 = 13, and is 10 high,
        // so it also ends at y = 23.
        g.fillRect(mReferencePosition[0] + mPositionOffset + (mMonitoringBar_Size[0]+3), mReferencePosition[1]-5-(mMonitoringBar_Size[1]/2), mMonitoringBar_Size[0], mMonitoringBar_Size[1]);
        
        if (mWirelessSignalStrength == 2)
        {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        // The tallest bar starts at x = 116 and y = 23 - 5 - 10 = 8, and is 10 * 1.5 = 15 high.
        // All three bars therefore share a bottom edge at y = 23 and rise as a staircase.
        g.fillRect(mReferencePosition[0] + mPositionOffset + 2*(mMonitoringBar_Size[0]+3), mReferencePosition[1]-5-mMonitoringBar_Size[1], mMonitoringBar_Size[0], (int)(mMonitoringBar_Size[1]*1.5));
        
        // Display battery level
        g.setColor(GUI_Configuration.COLOR_GREY_BLACK);
        g.drawString("Battery", mReferencePosition[0], mReferencePosition[1]+30);
        
        if ((mBatteryChargeLevel == 4) || (mBatteryChargeLevel == 3) || (mBatteryChargeLevel == 2) || (mBatteryChargeLevel == 1)) {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        // All battery bars are 5x10 at y = 43, spaced 8 px apart at x = 100, 108, 116 and 124.
        // This first bar needs a level of at least 1 in the 1 to 4 range.
        g.fillRect(mReferencePosition[0] + mPositionOffset, mReferencePosition[1]+20, mMonitoringBar_Size[0], mMonitoringBar_Size[1]);
        
        if ((mBatteryChargeLevel == 4) || (mBatteryChargeLevel == 3) || (mBatteryChargeLevel == 2)) {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        g.fillRect(mReferencePosition[0] + mPositionOffset + (mMonitoringBar_Size[0]+3), mReferencePosition[1]+20, mMonitoringBar_Size[0], mMonitoringBar_Size[1]);
       
        if ((mBatteryChargeLevel == 4) || (mBatteryChargeLevel == 3)) {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        g.fillRect(mReferencePosition[0] + mPositionOffset + 2*(mMonitoringBar_Size[0]+3), mReferencePosition[1]+20, mMonitoringBar_Size[0], mMonitoringBar_Size[1]);
       
        if (mBatteryChargeLevel == 4) {
            g.setColor(GUI_Configuration.COLOR_GREEN);
        } else {
            g.setColor(GUI_Configuration.COLOR_GREY_WHITE);
        }
        // The last battery bar is green only at the full level of 4.
        g.fillRect(mReferencePosition[0] + mPositionOffset + 3*(mMonitoringBar_Size[0]+3), mReferencePosition[1]+20, mMonitoringBar_Size[0], mMonitoringBar_Size[1]);
        
     
    }
    
}
