/*
 * Builds one row of the EEPROM boolean view: an address label, a 5-pixel spacer and an
 * AnalogEepromBoolean_Panel. configureInputOutputPanels binds that sub-panel to the EEPROM boolean
 * at mAddress and refreshes the row when the boolean's read value changes. The three sub-panel
 * list hooks register the same sub-panel for configuration, display updates and enabling.
 * defineDisplay writes the global address and the bit into the label's tooltip.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.io.analog.AnalogEepromBoolean_Panel;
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
import javax.swing.SwingConstants;

/**
 *  A Swing-based {@link BasisPanel} which displays the value of a specific EEPROM index's bit.
 *
 */
public class ArduinoEepromBooleanCommand_Panel extends Device_AbstractCommandPanel
{
	public ArduinoEepromBooleanCommand_Panel()
	{
		jLabel_Address = new JLabel();
		jPanel_Spacer = new JPanel();
		mAnalogEepromBoolean_Panel = new AnalogEepromBoolean_Panel();
		
		this.setOpaque(false);
		this.setPreferredSize(new Dimension(70, 30));
		// Left alignment with zero gaps packs the label (35), the spacer (5) and the boolean
		// sub-panel flush, leaving 30 of the 70-pixel preferred width for the sub-panel.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		
		jLabel_Address.setBackground(new Color(90, 90, 90));
		jLabel_Address.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Address.setText("400");
		jLabel_Address.setFocusable(false);
		jLabel_Address.setOpaque(true);
		jLabel_Address.setPreferredSize(new Dimension(35, 30));
		this.add(jLabel_Address);
		
		jPanel_Spacer.setOpaque(false);
		jPanel_Spacer.setPreferredSize(new Dimension(5, 30));
		GroupLayout jPanel_SpacerLayout = new GroupLayout(jPanel_Spacer);
		jPanel_Spacer.setLayout(jPanel_SpacerLayout);
		// A gap with minimum 0, preferred 5 and unbounded maximum keeps the empty spacer about 5
		// pixels wide.
		jPanel_SpacerLayout.setHorizontalGroup(
			jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							   .addGap(0, 5, Short.MAX_VALUE));
		jPanel_SpacerLayout.setVerticalGroup(
			jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							   .addGap(0, 0, Short.MAX_VALUE));
		this.add(jPanel_Spacer);
		
		this.add(mAnalogEepromBoolean_Panel);
		
		// Hands the label to the inherited command-panel setup before the colours below are
		// applied.
		this.configure_CommandPanel(jLabel_Address);
		
		// Applied after configure_CommandPanel, so these are the last colours the constructor
		// sets, and they replace the grey set earlier.
		jLabel_Address.setBackground(Arduino.EEPROM_UserSpace.BOOLEAN.getColor());
		jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
	}//ArduinoEepromBooleanCommand_Panel(..)
	
	
	/**
	 * Binds the EEPROM boolean at the current address to {@link AnalogEepromBoolean_Panel} and refreshes the
	 * display whenever its read value changes.
	 */
	@Override
	public void configureInputOutputPanels()
	{
		// Skips binding when no device is set or mAddress lies outside 0 to mAddress_max
		// inclusive. With mAddress_max 9, address 9 binds and address 10 returns.
		if (mDevice == null
			|| this.mAddress < 0
			|| this.mAddress > this.mAddress_max)
		{
			return;
		}
		
		// The same boolean is fetched again for the listener below. The lambda ignores the event
		// and redraws the row with the STANDARD display ID.
		mAnalogEepromBoolean_Panel.configurePanel(((ArduinoDevice)mDevice).getEepromManager()
																		  .getBoolean(this.mAddress));
		
		((ArduinoDevice)mDevice).getEepromManager().getBoolean(this.mAddress).clearAndAddPropertyChangeListener(
				AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE,
				evt -> updateDisplay(BasisPanel.GUI_displayID.STANDARD));
	}//configureInputOutputPanels()
	
	
	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanelList)
	{
		// The boolean sub-panel is the only sub-panel that inherited configuration passes through.
		subPanelList.add(mAnalogEepromBoolean_Panel);
	}//defineSubPanel_Config_List
	
	
	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanelList)
	{
		subPanelList.add(mAnalogEepromBoolean_Panel);
	}//defineSubPanel_DisplayUpdate_List
	
	
	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanelList)
	{
		subPanelList.add(mAnalogEepromBoolean_Panel);
	}//defineSubPanel_Enable_List
	
	
	/**
	 * No sub-components to enable.
	 */
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponentList) { }
	
	
	@Override
	protected void prepareDisplay(BasisPanel.GUI_displayID messageID)
	{
		super.prepareDisplay(messageID);
	}//prepareDisplay()
	
	
	/**
	 * Sets the address label's tooltip to the global EEPROM address and bit of this index.
	 */
	@Override
	protected void defineDisplay(BasisPanel.GUI_displayID messageID)
	{
		super.defineDisplay(messageID);
		
		// The super call runs even without a device; only the tooltip needs the EEPROM manager.
		if (this.mDevice == null)
		{
			return;
		}
		Arduino_EepromManager mEepromManager = ((ArduinoDevice)this.mDevice).getEepromManager();
		
		// The bit is mAddress modulo 8, so index 13 shows bit 5. The address comes from the EEPROM
		// manager's mapping of this boolean index into the global EEPROM space.
		jLabel_Address.setToolTipText("Address " + mEepromManager.getGlobalAddress_fromIndex(mAddress, Arduino.EEPROM_UserSpace.BOOLEAN)
									  + ", bit " + (mAddress%8));
	}//defineDisplay(..)
	
	
	/**
	 * Shows the index and carries the global address tooltip; its colours are fixed in the
	 * constructor.
	 */
	private javax.swing.JLabel jLabel_Address;
	private javax.swing.JPanel jPanel_Spacer;
	private AnalogEepromBoolean_Panel mAnalogEepromBoolean_Panel;
}
