/*
 * Shows one row of the STRING EEPROM view: an address label, a 5 px spacer and an
 * AnalogEepromString_Panel bound to one string entry of the device's EEPROM manager. The
 * constructor builds the components, registers the label with configure_CommandPanel and colours
 * it with the STRING user-space colour. configureInputOutputPanels binds the string panel to the
 * entry at mAddress and subscribes to that entry's read value, so the row redraws when a new value
 * arrives. defineDisplay sets the label's tooltip to the global EEPROM address of that index. The
 * string panel is the only sub-panel listed for configuration, display updates and enabling.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.io.analog.AnalogEepromString_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ArduinoEepromStringCommand_Panel extends Device_AbstractCommandPanel {

    
    private JLabel jLabel_Address;
    private JPanel jPanel_Spacer;
    private AnalogEepromString_Panel mAnalogEepromString_Panel;

    /**
     * Creates new form ArduinoEepromStringCommand_Panel
     */
    public ArduinoEepromStringCommand_Panel() {

        super();
        initComponents();

        configure_CommandPanel(jLabel_Address);
        
        // Set after initComponents, so this colour replaces the grey background the label was
        // given there.
        jLabel_Address.setBackground(Arduino.EEPROM_UserSpace.STRING.getColor());
        jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
    }

    @Override
    public void configureInputOutputPanels(){
        
        // Returns without binding when no device is attached or when mAddress lies outside
        // 0..mAddress_max inclusive, because the index is passed straight to getString.
        if(mDevice == null) return;
        if(mAddress < 0 || mAddress > mAddress_max) return;
        
        mAnalogEepromString_Panel.configurePanel(((ArduinoDevice)mDevice).getEepromManager().getString(mAddress));
        
        ((ArduinoDevice)mDevice).getEepromManager().getString(mAddress).addPropertyChangeListener_ReadValue(new PropertyChangeListener(){
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                updateDisplayFromEDT(BasisPanel.GUI_displayID.STANDARD);
            }
        });

        
    }
    
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list){
        list.add(mAnalogEepromString_Panel);
    }
    
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list){
        list.add(mAnalogEepromString_Panel);
    }
    
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list){
        list.add(mAnalogEepromString_Panel);
    }
    /**
     * No plain Swing components need enabling here; the string panel is covered by the sub-panel
     * enable list above.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list){
        
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        super.prepareDisplay(displayID);
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        // The superclass display logic runs first. The tooltip is then set only when a device is
        // attached, by converting mAddress within the STRING space through
        // getGlobalAddress_fromIndex and showing the result after "Address ".
        super.defineDisplay(displayID);
        
        if(mDevice != null) {
            
            Arduino_EepromManager eeprom = ((ArduinoDevice)mDevice).getEepromManager();
            jLabel_Address.setToolTipText("Address "+eeprom.getGlobalAddress_fromIndex(mAddress, Arduino.EEPROM_UserSpace.STRING));
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel_Address = new JLabel();
        jPanel_Spacer = new JPanel();
        mAnalogEepromString_Panel = new AnalogEepromString_Panel();

        setOpaque(false);
        setPreferredSize(new Dimension(300, 30));
        // A left-aligned FlowLayout with no gaps packs the 35 px label, the 5 px spacer and the
        // string panel in one row within the 300x30 preferred size.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        jLabel_Address.setBackground(new Color(90, 90, 90));
        jLabel_Address.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Address.setText("400");
        jLabel_Address.setFocusable(false);
        jLabel_Address.setOpaque(true);
        jLabel_Address.setPreferredSize(new Dimension(35, 30));
        add(jLabel_Address);

        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new Dimension(5, 30));

        // The horizontal gap has a minimum of 0 and a preference of 5, so the spacer can shrink
        // but normally keeps 5 px between the label and the string panel.
        GroupLayout jPanel_SpacerLayout = new GroupLayout(jPanel_Spacer);
        jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        jPanel_SpacerLayout.setHorizontalGroup(
            jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        jPanel_SpacerLayout.setVerticalGroup(
            jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        add(jPanel_Spacer);
        add(mAnalogEepromString_Panel);
    }// </editor-fold>//GEN-END:initComponents

}
