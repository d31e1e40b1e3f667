/*
 * Shows one integer stored in the Arduino EEPROM as a row: an address label coloured for the
 * INTEGER user space, a 5 px spacer and an integer entry panel. Once a device and index are set,
 * configureInputOutputPanels binds the entry panel to the manager's integer at that index and
 * redraws the row when that integer's read value changes. The entry panel is registered in the
 * config, display-update and enable lists. defineDisplay adds a tooltip with the global EEPROM
 * address of the index.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.io.analog.AnalogEepromInteger_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.mvc.BasisPanel;

import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.JComponent;

public class ArduinoEepromIntegerCommand_Panel extends Device_AbstractCommandPanel
{
	public ArduinoEepromIntegerCommand_Panel()
	{
		initComponents();
		configure_CommandPanel(jLabel_Address);
		// Replaces the grey background set in initComponents, so this must run after
		// initComponents.
		jLabel_Address.setBackground(Arduino.EEPROM_UserSpace.INTEGER.getColor());
		jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
	}
	
	
	@Override
	public void configureInputOutputPanels()
	{
		// Both bounds are inclusive: if mAddress_max were 9, indexes 0 to 9 would bind, while -1
		// or 10 would leave the entry panel and listener untouched.
		if(mDevice != null && mAddress>=0 && mAddress<=mAddress_max)
		{
			mAnalogEepromInteger_Panel.configurePanel(((ArduinoDevice)mDevice).getEepromManager().getInteger(mAddress), 0);
			((ArduinoDevice)mDevice).getEepromManager().getInteger(mAddress).clearAndAddPropertyChangeListener(AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE, (PropertyChangeEvent evt) -> {
				updateDisplay(BasisPanel.GUI_displayID.STANDARD);
			});
		}
	}
	
	
	// Panel display
	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
		list.add(mAnalogEepromInteger_Panel);
	}
	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
		list.add(mAnalogEepromInteger_Panel);
	}
	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
		list.add(mAnalogEepromInteger_Panel);
	}
	
	// Component display
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {}
	
	
	@Override
	protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
		super.prepareDisplay(displayID);
	}
	@Override
	protected void defineDisplay(BasisPanel.GUI_displayID displayID)
	{
		super.defineDisplay(displayID);
		// Without a device the tooltip keeps its previous text. With one, the EEPROM manager turns
		// the index into a global address for the INTEGER space.
		if(mDevice != null)
		{
			Arduino_EepromManager eepromManager = ((ArduinoDevice)mDevice).getEepromManager();
			jLabel_Address.setToolTipText( "Address " + eepromManager.getGlobalAddress_fromIndex(mAddress, Arduino.EEPROM_UserSpace.INTEGER) );
		}
	}
	
	
	
	private void initComponents()
	{
        
		// VARIABLES - GENERATED //GEN-BEGIN:variables
        jLabel_Address = new javax.swing.JLabel();
        jPanel_Spacer = new javax.swing.JPanel();
        mAnalogEepromInteger_Panel = new AnalogEepromInteger_Panel();
        
        // SPECIFIC
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(100, 30));
        // A left-aligned flow with no gaps packs the 35 px label, the 5 px spacer and the entry
        // panel edge to edge, leaving 60 px of the 100 px preferred width for the entry.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        
        jLabel_Address.setBackground(new java.awt.Color(90,90,90));
        jLabel_Address.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Address.setText("400");
        jLabel_Address.setFocusable(false);
        jLabel_Address.setOpaque(true);
        jLabel_Address.setPreferredSize(new java.awt.Dimension(35, 30));
        add(jLabel_Address);
        
        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new java.awt.Dimension(5, 30));

        // The group layout gives the spacer a preferred width of 5 and a height of 0 with no upper
        // limit, so it only reserves space between the label and the entry.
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

        add(mAnalogEepromInteger_Panel);
	}// </editor-fold>//GEN-END:initComponents
	
	
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JLabel jLabel_Address;
    private javax.swing.JPanel jPanel_Spacer;
    private com.talvetro.io.analog.AnalogEepromInteger_Panel mAnalogEepromInteger_Panel;
	// End of variables declaration//GEN-END:variables
	
}
