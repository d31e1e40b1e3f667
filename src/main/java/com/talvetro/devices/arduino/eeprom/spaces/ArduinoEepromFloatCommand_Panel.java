/*
 * Shows one EEPROM float slot as a row: an address label coloured for the FLOAT user space, a
 * 5-pixel spacer and an editable float panel. configureInputOutputPanels binds that panel to the
 * float object the device's EEPROM manager returns for mAddress. It also registers a listener so
 * that read-value changes refresh this row. defineDisplay puts the slot's global EEPROM address in
 * the label's tooltip. The float panel is the only sub-panel listed for configuration, display
 * updates and enabling.
 */
package com.talvetro.devices.arduino.eeprom.spaces;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractCommandPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.arduino.eeprom.Arduino_EepromManager;
import com.talvetro.io.analog.AnalogEepromFloat_Panel;
import com.talvetro.io.analog.AnalogIO;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ArduinoEepromFloatCommand_Panel extends Device_AbstractCommandPanel
{

    private JLabel jLabel_Address;
    private JPanel jPanel_Spacer;
    private AnalogEepromFloat_Panel mAnalogEepromFloat_Panel;


    public ArduinoEepromFloatCommand_Panel()
    {
	initComponents();

	configure_CommandPanel(jLabel_Address);
	// Set after initComponents, so the FLOAT user space colour replaces the grey background given
	// to the label there.
	jLabel_Address.setBackground(Arduino.EEPROM_UserSpace.FLOAT.getColor());
	jLabel_Address.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> inputList)
    {
	inputList.add(mAnalogEepromFloat_Panel);
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> inputList)
    {
	inputList.add(mAnalogEepromFloat_Panel);
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> inputList)
    {
	inputList.add(mAnalogEepromFloat_Panel);
    }

    /**
     * Left empty because the row has no plain Swing component to enable apart from the float
     * sub-panel.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> inputList)
    {
    }

    @Override
    public void configureInputOutputPanels()
    {
	// Config input panel and add some listener
	if (mDevice != null && mAddress >= 0 && mAddress <= mAddress_max)
	{
	    // getFloat(mAddress) is called here and again on the next line. The listener therefore
	    // attaches to whatever the second call returns, and both calls must yield the same object
	    // for the panel and the refresh to stay in step.
	    mAnalogEepromFloat_Panel.configurePanel(((ArduinoDevice) mDevice).getEepromManager().getFloat(mAddress), 3);
	    ((ArduinoDevice) mDevice).getEepromManager().getFloat(mAddress).clearAndAddPropertyChangeListener(AnalogIO.AnalogIO_PropertyListenerType.ANALOG_READ_VALUE, (PropertyChangeEvent evt) ->
	    {
		// Each ANALOG_READ_VALUE change redraws the row with the STANDARD display id, so a value
		// read back from the device shows up without further polling.
		updateDisplay(BasisPanel.GUI_displayID.STANDARD);
	    });
	}
    }

    @Override
    protected void prepareDisplay(final BasisPanel.GUI_displayID disID)
    {
	super.prepareDisplay(disID);
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID disID)
    {
	super.defineDisplay(disID);
	if (mDevice != null)
	{
	    // EEPROM index and address
	    Arduino_EepromManager eepromManager = ((ArduinoDevice) mDevice).getEepromManager();
	    // mAddress is an index within the FLOAT user space. The manager converts it to the global
	    // EEPROM address for the tooltip. This step is skipped while mDevice is null.
	    jLabel_Address.setToolTipText("Address " + eepromManager.getGlobalAddress_fromIndex(mAddress, Arduino.EEPROM_UserSpace.FLOAT));
	}
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel_Address = new JLabel();
        jPanel_Spacer = new JPanel();
        mAnalogEepromFloat_Panel = new AnalogEepromFloat_Panel();

        setOpaque(false);
        setPreferredSize(new Dimension(150, 30));
        // FlowLayout with zero gaps packs the 35-wide label, the 5-wide spacer and the float panel
        // edge to edge inside the 150x30 row.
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

        GroupLayout jPanel_SpacerLayout = new GroupLayout(jPanel_Spacer);
        jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        // A minimum of 0, preferred of 5 and unbounded maximum gives the spacer a 5-pixel
        // preferred width. FlowLayout uses that preferred width, so it becomes the gap between
        // label and float panel.
        jPanel_SpacerLayout.setHorizontalGroup(
            jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        jPanel_SpacerLayout.setVerticalGroup(
            jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        add(jPanel_Spacer);
        add(mAnalogEepromFloat_Panel);
    }// </editor-fold>//GEN-END:initComponents
}
