/*
 * Shows one EEPROM cell as an address label, a 5 pixel spacer and an AnalogEeprom_Panel bound to
 * the cell at mAddress. configureInputOutputPanels binds that panel to the device's EEPROM object
 * for the address. It also registers a listener so that a newly read value redraws the whole
 * enclosing group panel. defineDisplay colours the address label by region (a typed user space, a
 * config space or unused space) and builds a tooltip with the index and decoded value. The
 * sub-panel hooks register the single EEPROM panel with the base class for configuration, display
 * updates and enabling.
 */
package com.talvetro.devices.arduino.eeprom;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.io.analog.AnalogEeprom_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ArduinoEepromCommand_Panel extends Device_AbstractCommandPanel {

    private JLabel jLabel_Address;
    private JPanel jPanel_Spacer;
    /**
     * The only sub-panel; it is registered in all three of the config, display-update and enable
     * lists below.
     */
    private AnalogEeprom_Panel mAnalogEEPROM_Panel;

    public ArduinoEepromCommand_Panel() {

        jLabel_Address = new JLabel();
        jPanel_Spacer = new JPanel();
        mAnalogEEPROM_Panel = new AnalogEeprom_Panel();

        //______________________________________________
        setOpaque(false);
        setPreferredSize(new Dimension(150, 30));
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jLabel_Address.setBackground(new Color(90, 90, 90));
        jLabel_Address.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        jLabel_Address.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Address.setText("4096");
        jLabel_Address.setFocusable(false);
        jLabel_Address.setOpaque(true);
        // The 35 pixel label plus the 5 pixel spacer leaves 110 of the panel's 150 preferred
        // pixels for the EEPROM panel.
        jLabel_Address.setPreferredSize(new Dimension(35, 30));
        add(jLabel_Address);

        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new Dimension(5, 30));
        // The horizontal gap is 0, preferred 5 and maximum unbounded, with no vertical gap, so the
        // spacer draws nothing and only holds the label and the EEPROM panel apart.
        javax.swing.GroupLayout jPanel_SpacerLayout = new javax.swing.GroupLayout(jPanel_Spacer);
        jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        jPanel_SpacerLayout.setHorizontalGroup(
                jPanel_SpacerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 5, Short.MAX_VALUE)
        );
        jPanel_SpacerLayout.setVerticalGroup(
                jPanel_SpacerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        add(jPanel_Spacer);

        add(mAnalogEEPROM_Panel);

        //______________________________________________
        // configuration of base commandPanel
        configure_CommandPanel(jLabel_Address);

    }

    @Override
    public void configureInputOutputPanels() {
        // Nothing is bound without a device or when the address falls outside 0 to mAddress_max
        // inclusive; for example, an address of -1 leaves the sub-panel and its listeners
        // untouched.
        if (mDevice == null || mAddress < 0 || mAddress > mAddress_max) {
            return;
        }
        // The cell object is fetched from the manager once for the panel and again for the
        // listener, so both refer to the manager's entry for this address.
        mAnalogEEPROM_Panel.configurePanel(((ArduinoDevice) mDevice).getEepromManager().getEEPROM(mAddress), 0);
        ((ArduinoDevice) mDevice).getEepromManager().getEEPROM(mAddress).clearAndAddPropertyChangeListener(
                AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE,
                (evt) -> {
                    // Each ANALOG_READ_VALUE event from this cell redraws the whole group panel
                    // with the STANDARD display id, not just this row, so mGroupPanel must be set
                    // before a value arrives.
                    mGroupPanel.updateDisplay(BasisPanel.GUI_displayID.STANDARD);
                }
        );
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanelArray) {
        subPanelArray.add(mAnalogEEPROM_Panel);
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanelArray) {
        subPanelArray.add(mAnalogEEPROM_Panel);
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanelArray) {
        subPanelArray.add(mAnalogEEPROM_Panel);
    }

    /**
     * No extra components beyond the sub-panel need enabling or disabling.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponentArray) {
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        super.prepareDisplay(displayID);
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        // The base display runs first, so the colour and tooltip set below take precedence over
        // it.
        super.defineDisplay(displayID);
//_______________________________________________

        //Set address color depending on memory space:
        if (mDevice != null) {
            //update board card panel (color)
            if (displayID == BasisPanel.GUI_displayID.VIEW_INITIALIZED
                    || displayID == BasisPanel.GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED
                    || displayID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) {

                // Colours are recomputed only for these three display ids; the tooltip further
                // down is rebuilt for every display id while a device is set.
                Arduino_EepromManager em = ((ArduinoDevice) mDevice).getEepromManager();

                if (em.isAddressInUserSpace(mAddress)) {
                    Arduino.EEPROM_UserSpace userSpace = em.getUserSpace(mAddress);
                    em.getIndexInSpace(mAddress, userSpace);

                    //update color
                    switch (em.getUserSpace(mAddress)) {
                        case INTEGER:
                        case LONG:
                        case FLOAT:
                        case STRING:
                            // only the lowest byte of a multi-byte value gets the space color
                            if (em.isAddressLowestValueByte(mAddress, userSpace)) {
                                jLabel_Address.setBackground(userSpace.getColor());
                                jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                            } else {
                                jLabel_Address.setBackground(GUI_Configuration.COLOR_GREY_VERYDARK);
                                jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT_MEDIUM);
                            }
                            break;
                        // Single-byte types, and any other user space, colour every address in the
                        // space, unlike the multi-byte types above.
                        case BOOLEAN:
                        case BYTE:
                        default:
                            jLabel_Address.setBackground(userSpace.getColor());
                            jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                            break;
                    }

                } else if (em.isAddressInConfigSpace(mAddress)) {
                    // Config space addresses take the colour of the config region they belong to.
                    Arduino.EEPROM_ConfigSpace configSpace = em.getConfigSpace(mAddress);
                    jLabel_Address.setBackground(configSpace.getColor());
                    jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                } else {
                    //is unused space

                    //update color
                    jLabel_Address.setBackground(GUI_Configuration.COLOR_GREY_BOX);
                    jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                }
            }

//_______________________________________________
            //Set ToolTip
            String toolTip = null;
            // User space is tested before config space, so an address reported in both gets the
            // user-space tooltip.
            Arduino_EepromManager em = ((ArduinoDevice) mDevice).getEepromManager();
            if (em.isAddressInUserSpace(mAddress)) {
                Arduino.EEPROM_UserSpace userSpace = em.getUserSpace(mAddress);
                int indexInSpace = em.getIndexInSpace(mAddress, userSpace);
                //update tooltip name
                toolTip = "Index ";
                //update index and value
                if (indexInSpace >= 0 && indexInSpace < em.getUserSpaces_IndexSize(userSpace)) {
                    //update index
                    toolTip += indexInSpace;
                    //update value
                    switch (em.getUserSpace(mAddress)) {
                        case INTEGER:
                            toolTip += ", value = " + em.getIntegerValue(indexInSpace);
                            break;
                        case LONG:
                            toolTip += ", value = " + em.getLongValue(indexInSpace);
                            break;
                        case FLOAT:
                            toolTip += ", value = " + em.getFloatValue(indexInSpace);
                            break;
                        case STRING:
                            toolTip += ", value = \"" + em.getStringValue(indexInSpace) + "\"";
                            break;
                        case BYTE:
                            toolTip += ", value = " + (int) em.getByteValue(indexInSpace);
                            break;
                        case BOOLEAN:
                            // Boolean cells show no value, only the index and that index plus
                            // seven; for example, index 2 gives "Index 2 -> 9".
                            toolTip += " -> " + (7 + indexInSpace);
                            break;
                        default:
                            break;
                    }
                } else {
                    toolTip = "out of range";
                }
                jLabel_Address.setToolTipText(toolTip);
            } else if (em.isAddressInConfigSpace(mAddress)) {
                Arduino.EEPROM_ConfigSpace configSpace = em.getConfigSpace(mAddress);
                //update tooltip name
                toolTip = configSpace.getName();
                // Only the config register gets the extra note that bit 0 is the detection flag.
                if (configSpace == Arduino.EEPROM_ConfigSpace.CONFIG_REGISTER) {
                    toolTip += " (bit 0 : Detection Flag)";
                }
                jLabel_Address.setToolTipText(toolTip);
            } else {
                // Clearing the tooltip keeps text left from an earlier address from staying on the
                // label for unused space.
                jLabel_Address.setToolTipText(null);
            }
        }
    }

}
