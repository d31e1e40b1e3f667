package com.talvetro.devices.emotiv;

import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * GUI panel displaying the contact quality of the Emotiv device sensors.
 *
 */
public class EmotivDeviceContactQuality_Panel extends Device_AbstractPanel {
    private javax.swing.JLabel jLabel_Sensors;
    private javax.swing.JPanel jPanel_sensors;
    private EmotivDeviceSensors_Panel mEmotivDeviceSensors_Panel;

    /**
     * Default Constructor
     */
    public EmotivDeviceContactQuality_Panel() {

        jPanel_sensors = new javax.swing.JPanel();
        jLabel_Sensors = new javax.swing.JLabel();
        mEmotivDeviceSensors_Panel = new EmotivDeviceSensors_Panel();

        setBackground(new java.awt.Color(30, 30, 30));
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_sensors.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_sensors.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_sensors.setPreferredSize(new java.awt.Dimension(380, 470));
        jPanel_sensors.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Sensors.setBackground(new java.awt.Color(50, 50, 50));
        jLabel_Sensors.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Sensors.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Sensors.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Sensors.setText("CONTACT QUALITY");
        jLabel_Sensors.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jLabel_Sensors.setOpaque(true);
        jLabel_Sensors.setPreferredSize(new java.awt.Dimension(380, 30));
        jPanel_sensors.add(jLabel_Sensors, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 380, 30));

        mEmotivDeviceSensors_Panel.setBackground(new java.awt.Color(40, 40, 40));

        javax.swing.GroupLayout mEmotivDeviceSensors_PanelLayout = new javax.swing.GroupLayout(mEmotivDeviceSensors_Panel);
        mEmotivDeviceSensors_Panel.setLayout(mEmotivDeviceSensors_PanelLayout);
        mEmotivDeviceSensors_PanelLayout.setHorizontalGroup(
                mEmotivDeviceSensors_PanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 365, Short.MAX_VALUE)
        );
        mEmotivDeviceSensors_PanelLayout.setVerticalGroup(
                mEmotivDeviceSensors_PanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 395, Short.MAX_VALUE)
        );

        jPanel_sensors.add(mEmotivDeviceSensors_Panel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 50, -1, -1));

        add(jPanel_sensors);

    }

    /**
     * Get the sensors panel.
     * @return 
     */
    public EmotivDeviceSensors_Panel getEmotivDeviceSensors_Panel() {
        return mEmotivDeviceSensors_Panel;
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
        list.add(mEmotivDeviceSensors_Panel);
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
        list.add(mEmotivDeviceSensors_Panel);
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
        // nothing to do
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {
        // nothing to do
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        // nothing to do
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        // nothing to do
    }
}
