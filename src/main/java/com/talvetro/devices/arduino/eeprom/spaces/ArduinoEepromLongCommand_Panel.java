/*
 * Renders one EEPROM LONG entry as a row: an address label, a 5 px spacer and an
 * AnalogEepromLong_Panel. configureInputOutputPanels binds that sub-panel to the device's long
 * value at mAddress and redraws the row when the value's read value changes. The define*_List
 * overrides register the sub-panel for configuration, display update and enabling. defineDisplay
 * sets the label tooltip to the global EEPROM address of the entry.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.io.analog.AnalogEepromLong_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.mvc.BasisPanel;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Allows to create commands for an Arduino device.
 * <br>GUI_Components (left->right) : jLabel_Address, jPanel_Spacer, AnalogEepromLong_Panel (AnalogIO - long)
 */
public class ArduinoEepromLongCommand_Panel extends Device_AbstractCommandPanel
{
    //--- GUI Elements ---
    private JLabel                  jLabel_Address;
    private JPanel                  jPanel_Spacer;
    private AnalogEepromLong_Panel  mAnalogEepromLong_Panel;


    /**
     * Displays an AnalogIO that represents an EEPROM LONG value.
     */
    public ArduinoEepromLongCommand_Panel() {
        // The label colours are set after initComponents, so the LONG user-space colour replaces
        // the grey background given there.
        initComponents();
        
//GUI
        configure_CommandPanel(jLabel_Address);
        jLabel_Address.setBackground(Arduino.EEPROM_UserSpace.LONG.getColor());
        jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
    }


    /**
     * Initializes GUI.
     */
    private void initComponents()
    {
        jLabel_Address     = new javax.swing.JLabel();
        jPanel_Spacer   = new javax.swing.JPanel();
        mAnalogEepromLong_Panel = new AnalogEepromLong_Panel();

        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(130, 30));
        // FlowLayout LEFT with zero gaps places the 35 px label, the 5 px spacer and the analog
        // panel edge to edge.
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        jLabel_Address.setBackground(new java.awt.Color(90, 90, 90));
        jLabel_Address.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Address.setText("400");
        jLabel_Address.setFocusable(false);
        jLabel_Address.setOpaque(true);
        jLabel_Address.setPreferredSize(new java.awt.Dimension(35, 30));
        add(jLabel_Address);

        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new java.awt.Dimension(5, 30));

        javax.swing.GroupLayout jPanel_SpacerLayout = new javax.swing.GroupLayout(jPanel_Spacer);
        jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        // The horizontal gap is 0 to MAX with a preference of 5, and the vertical gap is 0. Under
        // FlowLayout the spacer gets its preferred 5 x 30 size, so it acts only as a fixed
        // separator.
        jPanel_SpacerLayout.setHorizontalGroup(
            jPanel_SpacerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        jPanel_SpacerLayout.setVerticalGroup(
            jPanel_SpacerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        add(jPanel_Spacer);
        // The analog value panel is added last, so it sits right of the spacer.
        add(mAnalogEepromLong_Panel);
    }


    @Override
    public void configureInputOutputPanels() {
        // Does nothing without a device or when mAddress is outside 0 to mAddress_max inclusive,
        // both ends valid. For example, mAddress -1 or mAddress_max + 1 leaves the sub-panel
        // unconfigured.
        if (mDevice != null && mAddress >= 0 && mAddress <= mAddress_max) {
            // The same long entry is fetched again for the listener, so the displayed value and
            // the listener both come from index mAddress.
            mAnalogEepromLong_Panel.configurePanel(((ArduinoDevice) mDevice).getEepromManager().getLong(mAddress), 0);

            ((ArduinoDevice) mDevice).getEepromManager().getLong(mAddress).clearAndAddPropertyChangeListener(AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE,
                    (PropertyChangeEvent evt) -> {
                // An ANALOG_READ_VALUE change on the entry redraws this whole row with the
                // STANDARD display ID.
                updateDisplay(BasisPanel.GUI_displayID.STANDARD);
            });
        }
    }


    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> SubPanel_List)          {   SubPanel_List.add( mAnalogEepromLong_Panel );                                           }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> SubPanel_List)   {   SubPanel_List.add( mAnalogEepromLong_Panel );                                           }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> SubPanel_List)          {   SubPanel_List.add( mAnalogEepromLong_Panel );                                           }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> SubPanel_List)      {                                                                                           }


    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayMode_ID) {
        // Adds nothing to the base preparation.
        super.prepareDisplay(displayMode_ID);
    }


    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayMode_ID) {
        // Base display runs first, and the tooltip is then written on top of it.
        super.defineDisplay(displayMode_ID);
        
//------------- [ADDRESSING] Display ----------------
        if (mDevice != null) {
            ArduinoEepromLongCommand_Panel APanel = this;                                         //Self pointer, lighten code style
            Arduino_EepromManager eepromManager = ((ArduinoDevice) mDevice).getEepromManager();
            // The tooltip shows the global EEPROM address from getGlobalAddress_fromIndex,
            // converted from the LONG-space index mAddress, rather than the index itself.
            APanel.jLabel_Address.setToolTipText("Address " + eepromManager.getGlobalAddress_fromIndex(APanel.mAddress, Arduino.EEPROM_UserSpace.LONG));      //Update ToolTipText content to the address' global eeprom address

        }
    }


}
