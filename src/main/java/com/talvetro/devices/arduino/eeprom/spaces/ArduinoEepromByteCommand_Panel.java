/*
 * Shows one EEPROM byte as a row: an index label, a 5-pixel spacer and an AnalogEepromByte_Panel
 * for its value. Once a device and an in-range mAddress are set, configureInputOutputPanels binds
 * the value panel to that byte from the device's EEPROM manager and refreshes the row on each new
 * read value. The define lists register the value panel as the only sub-panel for configuration,
 * display updates and enabling. defineDisplay puts the byte's global address in the label tooltip.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.io.analog.AnalogEepromByte_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ArduinoEepromByteCommand_Panel extends Device_AbstractCommandPanel
{
    private JLabel jLabel_Address;
    private JPanel jPanel_Spacer;
    private AnalogEepromByte_Panel mAnalogEepromByte_Panel;

    public ArduinoEepromByteCommand_Panel()
    {
        this.jLabel_Address = new JLabel();
        this.jPanel_Spacer = new JPanel();
        this.mAnalogEepromByte_Panel = new AnalogEepromByte_Panel();

        setOpaque(false);
        setPreferredSize(new Dimension(80, 30));
        // Alignment 0 is FlowLayout.LEFT with no gaps, so the 35-pixel label, the 5-pixel spacer
        // and the value panel sit flush from the left edge.
        setLayout(new FlowLayout(0, 0, 0));

        this.jLabel_Address.setBackground(new Color(90, 90, 90));
        this.jLabel_Address.setHorizontalAlignment(0);
        this.jLabel_Address.setText("400");
        this.jLabel_Address.setFocusable(false);
        this.jLabel_Address.setOpaque(true);
        this.jLabel_Address.setPreferredSize(new Dimension(35, 30));
        add(this.jLabel_Address);

        this.jPanel_Spacer.setOpaque(false);
        this.jPanel_Spacer.setPreferredSize(new Dimension(5, 30));

        GroupLayout jPanel_SpacerLayout = new GroupLayout(this.jPanel_Spacer);
        this.jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        // A single gap of minimum 0, preferred 5 and maximum Short.MAX_VALUE (0 preferred
        // vertically) makes the spacer pure empty space.
        jPanel_SpacerLayout.setHorizontalGroup(jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 5, 32767));

        jPanel_SpacerLayout.setVerticalGroup(jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));

        add(this.jPanel_Spacer);

        add(this.mAnalogEepromByte_Panel);

        // Set after configure_CommandPanel, so these colours replace the grey set earlier and win
        // over any label styling that call applies.
        configure_CommandPanel(this.jLabel_Address);

        this.jLabel_Address.setBackground(Arduino.EEPROM_UserSpace.BYTE.getColor());
        this.jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
    }
    
    @Override
    public void configureInputOutputPanels()
    {
        // Accepts addresses 0 to mAddress_max inclusive; with no device or an out-of-range
        // address, this method leaves the value panel untouched.
        if ((this.mDevice != null) && (this.mAddress >= 0 && this.mAddress <= this.mAddress_max))
        {
            this.mAnalogEepromByte_Panel.configurePanel(((ArduinoDevice)this.mDevice).getEepromManager().getByte(this.mAddress), 0);

            ((ArduinoDevice)this.mDevice).getEepromManager().getByte(this.mAddress)
                    .clearAndAddPropertyChangeListener(AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE, evt -> updateDisplay(BasisPanel.GUI_displayID.STANDARD));
        }
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> listToFill)
    {
        listToFill.add(this.mAnalogEepromByte_Panel);
    }
    
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> listToFill)
    {
        listToFill.add(this.mAnalogEepromByte_Panel);
    }
    
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> listToFill)
    {
        listToFill.add(this.mAnalogEepromByte_Panel);
    }
    
    /**
     * Registers no plain Swing components; enabling reaches the value panel only through
     * defineSubPanel_Enable_List.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> listToFill)
    {
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID)
    {
        super.prepareDisplay(displayID);
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID)
    {
        super.defineDisplay(displayID);

        // Without a device the tooltip keeps its earlier text; otherwise the manager converts this
        // row's BYTE-space index to a global EEPROM address.
        if (this.mDevice != null)
        {
            Arduino_EepromManager eepromManager = ((ArduinoDevice)this.mDevice).getEepromManager();
            this.jLabel_Address.setToolTipText("Address " + eepromManager.getGlobalAddress_fromIndex(this.mAddress, Arduino.EEPROM_UserSpace.BYTE));
        }
    }
}
