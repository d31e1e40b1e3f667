package com.talvetro.chart;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device;
import com.talvetro.devices.Devices_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Manages the GUI used to configure the chart Y axis data for each device type.
 */
public class ChartConfigComplete_DataY_Panel extends Devices_AbstractPanel implements BasisPanel.FocusCatcher {
    // Variables declaration - do not modify

    private ChartConfigArray_DataY_Panel mChartConfigArray_DataY_Panel_Arduino;
    private ChartConfigArray_DataY_Panel mChartConfigArray_DataY_Panel_Emotiv;
    private javax.swing.JComboBox<Device.DeviceType> jComboBox_DeviceType;
    private javax.swing.JPanel jPanel_main;
    protected javax.swing.JLabel jLabel_SelectDevice;
    protected javax.swing.JLabel jLabel_Title;
    protected javax.swing.JLabel jLabel_Title4;
    private JPanel jPanel_cardLayout;
    // End of variables declaration                   

    /**
     * Default constructor.
     */
    public ChartConfigComplete_DataY_Panel() {
        super();
        initializePanel();
    }

    //////////////////////////////////////////////////////////////////////////////// 
    // ACCESSORS
    //////////////////////////////////////////////////////////////////////////////// 
    /**
     * Returns the panel managing the Y data of the Arduino devices.
     *
     * @return Panel for the Arduino Y data.
     */
    public ChartConfigArray_DataY_Panel getChartConfigArray_DataY_Panel_Arduino() {
        return mChartConfigArray_DataY_Panel_Arduino;
    } //End method

    /**
     * Returns the panel managing the Y data of the Emotiv devices.
     *
     * @return Panel for the Emotiv Y data.
     */
    public ChartConfigArray_DataY_Panel getChartConfigArray_DataY_Panel_Emotiv() {
        return mChartConfigArray_DataY_Panel_Emotiv;
    } //End method

    /**
     * Returns the number of Y data series displayed.
     *
     * @return Number of Y data series displayed
     */
    public int getDisplayedPanelQty() {
        return mChartConfigArray_DataY_Panel_Arduino.getDisplayedPanelQty() + mChartConfigArray_DataY_Panel_Emotiv.getDisplayedPanelQty();
    } //End method

    //////////////////////////////////////////////////////////////////////////////// 
    // INITIALIZATION
    //////////////////////////////////////////////////////////////////////////////// 
    /**
     * Used to initialize the panel.
     *
     * No parameter required.
     *
     * @return No value returned.
     */
    private void initializePanel() {
        //Initialize the panel GUI
        initializeComponents();
        initializeGUI();

        //Initialize the ComboBox used to select the device type.
        initializeComboBox_DeviceType();

        //Initialize the panels used to manage the chart Y data related to th different device types.
        mChartConfigArray_DataY_Panel_Arduino.initializeDeviceType(Device.DeviceType.ARDUINO);
        mChartConfigArray_DataY_Panel_Emotiv.initializeDeviceType(Device.DeviceType.EMOTIV);

        //Hide the device selection buttons (ComboBox and Label) when the targeted edition 
        //doesn't support this software features
        switch (App_Configuration.EDITION) {
            case HITI_PANEL:
                jPanel_main.remove(jLabel_SelectDevice);
                jPanel_main.remove(jComboBox_DeviceType);
                break;

        }
    } //End method

    /**
     * Used to initialize the GUI object.
     *
     * No parameter required.
     *
     * @return No value returned.
     */
    private void initializeComponents() {
        // Panel components
        jPanel_main = new javax.swing.JPanel();
        jLabel_Title4 = new javax.swing.JLabel();
        jLabel_Title = new javax.swing.JLabel();
        jComboBox_DeviceType = new javax.swing.JComboBox<>();
        jLabel_SelectDevice = new javax.swing.JLabel();
        jPanel_cardLayout = new JPanel();
        mChartConfigArray_DataY_Panel_Arduino = new ChartConfigArray_DataY_Panel();
        mChartConfigArray_DataY_Panel_Emotiv = new ChartConfigArray_DataY_Panel();
    } //End method

    /**
     * Used to initialize the static part of the GUI.
     *
     * No parameter required.
     *
     * @return No value returned.
     */
    private void initializeGUI() {
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(950, 560));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_main.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_main.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_main.setPreferredSize(new java.awt.Dimension(755, 540));
        jPanel_main.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Title4.setBackground(new java.awt.Color(83, 83, 83));
        jLabel_Title4.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Title4.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Title4.setText("ADD / REMOVE DATA");
        jLabel_Title4.setMaximumSize(new java.awt.Dimension(170, 20));
        jLabel_Title4.setMinimumSize(new java.awt.Dimension(170, 20));
        jLabel_Title4.setPreferredSize(new java.awt.Dimension(170, 20));
        jLabel_Title4.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_Title4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 130, 15));

        jLabel_Title.setBackground(new java.awt.Color(50, 50, 50));
        jLabel_Title.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel_Title.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Title.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Title.setText("Y AXIS");
        jLabel_Title.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jLabel_Title.setMaximumSize(new java.awt.Dimension(170, 20));
        jLabel_Title.setMinimumSize(new java.awt.Dimension(170, 20));
        jLabel_Title.setOpaque(true);
        jLabel_Title.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_Title, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 930, 30));

        jComboBox_DeviceType.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_DeviceType.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jComboBox_DeviceType.setBorder(null);
        jComboBox_DeviceType.setFocusable(false);
        jComboBox_DeviceType.setMaximumSize(new java.awt.Dimension(80, 30));
        jComboBox_DeviceType.setMinimumSize(new java.awt.Dimension(80, 30));
        jComboBox_DeviceType.setPreferredSize(new java.awt.Dimension(80, 30));
        jComboBox_DeviceType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                switch ((Device.DeviceType) ((JComboBox) evt.getSource()).getSelectedItem()) {
                    case ARDUINO:
                        ((CardLayout) jPanel_cardLayout.getLayout()).show(jPanel_cardLayout, "card_arduino");
                        break;

                    case EMOTIV:
                        ((CardLayout) jPanel_cardLayout.getLayout()).show(jPanel_cardLayout, "card_emotiv");
                        break;

                    default:
                        ((CardLayout) jPanel_cardLayout.getLayout()).show(jPanel_cardLayout, "card_arduino");
                        break;
                }
            }
        });

        jPanel_main.add(jComboBox_DeviceType, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 48, 110, 20));

        jLabel_SelectDevice.setBackground(new java.awt.Color(83, 83, 83));
        jLabel_SelectDevice.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_SelectDevice.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_SelectDevice.setText("Select Device :");
        jLabel_SelectDevice.setMaximumSize(new java.awt.Dimension(170, 20));
        jLabel_SelectDevice.setMinimumSize(new java.awt.Dimension(170, 20));
        jLabel_SelectDevice.setPreferredSize(new java.awt.Dimension(170, 20));
        jLabel_SelectDevice.setRequestFocusEnabled(false);
        jPanel_main.add(jLabel_SelectDevice, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 90, 15));

        jPanel_cardLayout.setOpaque(false);
        jPanel_cardLayout.setLayout(new java.awt.CardLayout());

        mChartConfigArray_DataY_Panel_Arduino.setBackground(new java.awt.Color(45, 45, 45));
        mChartConfigArray_DataY_Panel_Arduino.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_cardLayout.add(mChartConfigArray_DataY_Panel_Arduino, "card_arduino");

        mChartConfigArray_DataY_Panel_Emotiv.setBackground(new java.awt.Color(45, 45, 45));
        mChartConfigArray_DataY_Panel_Emotiv.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_cardLayout.add(mChartConfigArray_DataY_Panel_Emotiv, "card_emotiv");

        jPanel_main.add(jPanel_cardLayout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 910, 460));

        add(jPanel_main, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 930, 540));
    } //End method

    //////////////////////////////////////////////////////////////////////////////// 
    // DEVICE TYPE ComboBox
    //////////////////////////////////////
    /**
     * Used to initialize the related ComboBox that contains the different
     * device types.
     *
     * No parameter required.
     *
     * @return No value returned.
     */
    public void initializeComboBox_DeviceType() {
        Device.DeviceType[] model_DeviceType = {
            Device.DeviceType.ARDUINO,
            Device.DeviceType.EMOTIV
        };

        jComboBox_DeviceType.setModel(new javax.swing.DefaultComboBoxModel<>(model_DeviceType));
    } //End method    

    //#################### METHODS DEFINING THE LIST OF GUI ITEMS to DISPLAY ####################
    /////////////////////////////////////////////////////
    // Define the sub panels to be shown for configuration
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanelList) {
        subPanelList.add(mChartConfigArray_DataY_Panel_Arduino);
        subPanelList.add(mChartConfigArray_DataY_Panel_Emotiv);
    } //End method

    /////////////////////////////////////////////////////
    // Define the sub panels to be shown for display update 
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanelList) {
        subPanelList.add(mChartConfigArray_DataY_Panel_Arduino);
        subPanelList.add(mChartConfigArray_DataY_Panel_Emotiv);
    } //End method

    /////////////////////////////////////////////////////
    // Define the sub panels to be shown for enabling  
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanelList) {
        subPanelList.add(mChartConfigArray_DataY_Panel_Arduino);
        subPanelList.add(mChartConfigArray_DataY_Panel_Emotiv);
    } //End method

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> componentList) {
        //Note : No add because sub-panels are used in this class
    } //End method

    //#################### IO METHODS ####################
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
    } //End method

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID display_fromProcess) {
    } //End method

} //End class
