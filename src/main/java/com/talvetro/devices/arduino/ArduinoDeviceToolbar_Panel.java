/*
 * Builds and drives a one-row dark toolbar for an Arduino device: serial port selection, an
 * open/close button, a communication state icon, a sketch button, and labels for the identified
 * board and running sketch. The owning controller fills the port combo through
 * initialize_fromController. prepareDisplay copies board, processor and project values from the
 * device into fields and sets the icon colour. defineDisplay later reads those cached values, and
 * the GUI_displayID option chooses which parts it refreshes. User actions go to mController's data
 * or application controllers and are ignored while no controller is set. Every device read casts
 * mDevice to ArduinoDevice.
 */
package com.talvetro.devices.arduino;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.gui.StateIcon;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A toolbar to changer Arduino properties (for the {@link ArduinoDevice} class)
 */
public class ArduinoDeviceToolbar_Panel extends Device_AbstractPanel implements BasisPanel.FocusCatcher {


	/**
	 * Defaults used until prepareDisplay has read a device. An ESTABLISHED display before that
	 * would show "-, " on the board label.
	 */
	private String mBoard_name = "-", mBoard_processor = "";		// Board identification
	/**
	 * An empty version makes defineDisplay show the project name alone, without a "(v...)" suffix.
	 */
	private String mProject_name = "-", mProject_version = "";
	/**
	 * A single listener instance is kept so that the exact same object can be detached and
	 * reattached around programmatic selection in initialize_fromController.
	 */
	private final SerialPortSelectionListener mActionListener_SerialPort = new SerialPortSelectionListener();
	
//---------------------------------------------------------------------------------------------------------------------------------------------------------
//--- Methods : panel creation
//---------------------------------------------------------------------------------------------------------------------------------------------------------
	
	/** Creates new form ArduinoDeviceToolbar_Panel */
	public ArduinoDeviceToolbar_Panel() {
		// The components, including jComboBox_SerialPort, exist only after this call.
		initComponents();
		jComboBox_SerialPort.addActionListener(mActionListener_SerialPort);		// Must be done after 'initComponents()'
	}

	
	/**
	 * Defines the panel state with the {@link ArduinoDevice} data.
	 */
	public final void initialize_fromController () {
		// With no device attached nothing changes. On the first call the combo keeps the
		// placeholder items set in initComponents.
		if (mDevice != null) {
			String[] portName_list;

			// A null list is treated as no ports and gives an empty combo model below.
			portName_list = ((ArduinoDevice) mDevice).getSerialComPort().getPortName_list();

			if (portName_list != null) {
				boolean selectedPortAvailable = ((ArduinoDevice) mDevice).getSerialComPort().isSelectedPortAvailable();
				String selectedPortName = ((ArduinoDevice) mDevice).getSerialComPort().getSelectedPortName();

				// DefaultComboBoxModel built from a non-empty array starts with its first element
				// selected. The lines below override that choice.
				jComboBox_SerialPort.setModel(new javax.swing.DefaultComboBoxModel<>(portName_list));

				// The listener is detached while the selection is set from device data. Otherwise
				// setSelectedItem would fire an action event that sends the same port name
				// straight back to the data controller as if the user had picked it.
				jComboBox_SerialPort.removeActionListener(mActionListener_SerialPort);
				// When the device's chosen port is missing from the scan, the selection is cleared
				// rather than left on the first listed port. This way the combo does not suggest
				// that port is the one in use.
				if (selectedPortAvailable) jComboBox_SerialPort.setSelectedItem(selectedPortName);
				else jComboBox_SerialPort.setSelectedItem(null);
				jComboBox_SerialPort.addActionListener(mActionListener_SerialPort);

			} else 
				jComboBox_SerialPort.setModel(new DefaultComboBoxModel<>(new String[0]));
		}
	}

	
//---------------------------------------------------------------------------------------------------------------------------------------------------------
//--- Methods : panel lists
//---------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected void defineSubPanel_Config_List (ArrayList<BasisPanel> panel_list) {
	}


	/**
	 * The toolbar has no child BasisPanel to refresh, so the list is left unchanged.
	 */
	@Override
	protected void defineSubPanel_DisplayUpdate_List (ArrayList<BasisPanel> panel_list) {
	}


	/**
	 * No child panels take part in enabling or disabling either.
	 */
	@Override
	protected void defineSubPanel_Enable_List (ArrayList<BasisPanel> panel_list) {
	}


	/**
	 * The combo is the only component this panel adds to the enable list. The sketch and
	 * open/close buttons are not added here.
	 */
	@Override
	protected void defineSubComponent_Enable_List (ArrayList<JComponent> component_list) {
		component_list.add(jComboBox_SerialPort);
	}


//---------------------------------------------------------------------------------------------------------------------------------------------------------
//--- Methods : GUI
//---------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	protected void prepareDisplay (GUI_displayID option) {

		// Without a device the cached strings and icon colour keep their previous values. The
		// casts below fail with ClassCastException if mDevice is not an ArduinoDevice.
		if (mDevice != null) {
			// The colour is only stored here. The icon is repainted in defineDisplay, and only for
			// DEVICE_STATE_UPDATED.
			mStateIcon.defineIconColor_DeviceState(mDevice.getDeviceState());
			mBoard_name = ((ArduinoDevice) mDevice).getBoard().toString();
			mBoard_processor = ((ArduinoDevice) mDevice).getBoard_Processor();
			mProject_name = ((ArduinoDevice) mDevice).getProjectID_Name();
			mProject_version = ((ArduinoDevice) mDevice).getProjectID_Version();
		}
	}

	
	/**
	 * Uses only what prepareDisplay cached, plus the device's open state and port list. Which
	 * sections change depends on the option, and options not matched below leave the toolbar as it
	 * is.
	 */
	@Override
	protected void defineDisplay (GUI_displayID option) {

		// Device
		if (mDevice != null) {
			// State icon
			if (option == GUI_displayID.DEVICE_STATE_UPDATED) {
				// Picks up the colour chosen in prepareDisplay.
				mStateIcon.repaint();
				// The button names the action a click would take: "Close" in green while the
				// device is open, and "Open" in grey otherwise. The click handler itself just asks
				// the controller to toggle.
				if (mDevice.getOpenState() == Device.OpenState.OPEN) {
					jButton_OpenCloseDevice.setText("Close");
					jButton_OpenCloseDevice.setBackground(GUI_Configuration.COLOR_GREEN_BUTTON);
					jButton_OpenCloseDevice.setForeground(GUI_Configuration.COLOR_GREY_VERYLIGHT);
					jButton_OpenCloseDevice.setToolTipText("Close the selected COM Port");
				} else {
					jButton_OpenCloseDevice.setText("Open");
					jButton_OpenCloseDevice.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
					jButton_OpenCloseDevice.setForeground(Color.BLACK);
					jButton_OpenCloseDevice.setToolTipText("Open the selected COM Port");
				}
			}

			// Communication label details
			switch (option) {
				// The switch has no default, so any other option leaves both detail labels
				// untouched.
				case DEVICE_COMMUNICATION_ESTABLISHED:
					jLabel_BoardDetails.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
					// For example, a board string "B1" and processor "P1" display as "B1, P1".
					jLabel_BoardDetails.setText(mBoard_name + ", " + mBoard_processor);
					// For example, name "Demo" with version "1.2" shows "Demo  (v1.2)" with two
					// spaces. An empty version shows just "Demo".
					if (mProject_version.equals(""))
						jLabel_CodeDetails.setText(mProject_name);
					else
						jLabel_CodeDetails.setText(mProject_name + "  (v" + mProject_version + ")");
					break;
				// Failure is shown in red in the board field, and the sketch field is blanked.
				case DEVICE_COMMUNICATION_FAILED:
					jLabel_BoardDetails.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
					jLabel_BoardDetails.setText("COMMUNICATION FAILED");
					jLabel_CodeDetails.setText("");
					break;
				// Restores the normal grey colour, so a previous red failure text does not carry
				// over once a later ESTABLISHED fills the labels.
				case DEVICE_CLOSED_OR_DISCONNECTED:
					jLabel_BoardDetails.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
					jLabel_BoardDetails.setText("");
					jLabel_CodeDetails.setText("");
					break;
			}
		}

		// Serial port list
		if (option == GUI_displayID.ARDUINO_SERIAL_PORT_UPDATED) {
			if (mDevice != null) {
				String[] portName_list;

				portName_list = ((ArduinoDevice) mDevice).getSerialComPort().getPortName_list();

				// As in initialize_fromController, a null list gives an empty combo.
				if (portName_list != null) {
					boolean selectedPortAvailable = ((ArduinoDevice) mDevice).getSerialComPort().isSelectedPortAvailable();
					// Unlike initialize_fromController, this branch leaves the listener attached
					// and relies on the new model's first-element selection. When the chosen port
					// is unavailable, the combo therefore simply starts on the first scanned port.
					if (selectedPortAvailable) {
						int selectedPortName_index = ((ArduinoDevice) mDevice).getSerialComPort().getSelectedPortName_index();
						String selectedPortName = ((ArduinoDevice) mDevice).getSerialComPort().getSelectedPortName();
						String tempString;

						// Swaps the selected port into slot 0 so the new model, which selects its
						// first element, shows it. For example, ["A","B","C"] with "C" at index 2
						// becomes ["C","B","A"]. The other ports can change order as a result.
						tempString = portName_list[0];
						portName_list[0] = selectedPortName;
						portName_list[selectedPortName_index] = tempString;
					}
					// The swapped array is used directly as the model's contents.
					jComboBox_SerialPort.setModel(new DefaultComboBoxModel<>(portName_list));
				} else
					jComboBox_SerialPort.setModel(new DefaultComboBoxModel<>(new String[0]));
			}
		}
	}

//---------------------------------------------------------------------------------------------------------------------------------------------------------
//--- Methods : action listeners
//---------------------------------------------------------------------------------------------------------------------------------------------------------
	
	/**
	 * Useful to update the required variables when an Arduino serial port is selected in the combo box.
	 */
	private class SerialPortSelectionListener implements ActionListener {

		/**
		 * The enclosing panel, whose mController and mDevice are read on each event.
		 */
		private ArduinoDeviceToolbar_Panel owner = ArduinoDeviceToolbar_Panel.this;

		/**
		 * Sends the device and the chosen port name to the Arduino data controller.
		 */
		@Override
		public void actionPerformed (ActionEvent evt) {
			// Events that arrive before a controller is attached are dropped.
			if (owner.mController != null) {
				// A null selection is ignored, so a cleared or empty combo never sends a null port
				// name.
				if ( ((JComboBox) evt.getSource()).getSelectedItem() != null )
					owner.mController.getDataController_Arduino().SetAndControlModelData_Arduino_selectSerialPortName(
						(ArduinoDevice) owner.mDevice, (String) ((JComboBox) evt.getSource()).getSelectedItem());
			}
		}
	}

//---------------------------------------------------------------------------------------------------------------------------------------------------------
//--- Methods : generated by NetBeans design tool
//---------------------------------------------------------------------------------------------------------------------------------------------------------
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton jButton_INO;
	private JButton jButton_OpenCloseDevice;
	/**
	 * Its contents come from the device's port list, and it is the one component this panel lists
	 * for enabling.
	 */
	private JComboBox<String> jComboBox_SerialPort;
	private JLabel jLabel_Board;
	private JLabel jLabel_BoardDetails;
	private JLabel jLabel_CodeDetails;
	private JLabel jLabel_CodeID;
	private JLabel jLabel_ComPort;
	private JLabel jLabel_DeviceName;
	private JLabel jLabel_Sketch;
	private JPanel jPanel_BigSeparator_Board;
	private JPanel jPanel_BigSeparator_DeviceName;
	private JPanel jPanel_BigSeparator_Port;
	private JPanel jPanel_BigSeparator_Sketch;
	private JPanel jPanel_BigSeparator_SketchID;
	private JPanel jPanel_Board;
	private JPanel jPanel_DeviceName;
	private JPanel jPanel_Left;
	private JPanel jPanel_Port;
	private JPanel jPanel_Sketch;
	private JPanel jPanel_SketchID;
	private JPanel jPanel_separator0;
	private JPanel jPanel_separator2;
	private JPanel jPanel_separator6;
	private JPanel jPanel_separator7;
	private JPanel jPanel_separator8;
	/**
	 * Coloured from the device state in prepareDisplay and repainted in defineDisplay.
	 */
	private StateIcon mStateIcon;
	// End of variables declaration//GEN-END:variables

	/**
	 * Initializes panel components
	 */
	private void initComponents() {
    // Lays out a left-to-right row of fixed-width sections, each followed by a 1-pixel separator
    // inside a spacer panel. The row is then docked on the left of the toolbar.
    jPanel_Left = new javax.swing.JPanel();
    jPanel_DeviceName = new javax.swing.JPanel();
    jLabel_DeviceName = new javax.swing.JLabel();
    jPanel_BigSeparator_DeviceName = new javax.swing.JPanel();
    jPanel_separator8 = new javax.swing.JPanel();
    jPanel_Sketch = new javax.swing.JPanel();
    jLabel_Sketch = new javax.swing.JLabel();
    jButton_INO = new javax.swing.JButton();
    jPanel_BigSeparator_Sketch = new javax.swing.JPanel();
    jPanel_separator7 = new javax.swing.JPanel();
    jPanel_Port = new javax.swing.JPanel();
    jLabel_ComPort = new javax.swing.JLabel();
    jComboBox_SerialPort = new javax.swing.JComboBox<>();
    jButton_OpenCloseDevice = new javax.swing.JButton();
    mStateIcon = new StateIcon();
    jPanel_BigSeparator_Port = new javax.swing.JPanel();
    jPanel_separator0 = new javax.swing.JPanel();
    jPanel_Board = new javax.swing.JPanel();
    jLabel_Board = new javax.swing.JLabel();
    jLabel_BoardDetails = new javax.swing.JLabel();
    jPanel_BigSeparator_Board = new javax.swing.JPanel();
    jPanel_separator6 = new javax.swing.JPanel();
    jPanel_SketchID = new javax.swing.JPanel();
    jLabel_CodeID = new javax.swing.JLabel();
    jLabel_CodeDetails = new javax.swing.JLabel();
    jPanel_BigSeparator_SketchID = new javax.swing.JPanel();
    jPanel_separator2 = new javax.swing.JPanel();

    // The toolbar is 30 pixels high, matching every section and separator below.
    setBackground(new java.awt.Color(40, 40, 40));
    setPreferredSize(new java.awt.Dimension(920, 30));
    setLayout(new java.awt.BorderLayout());

    jPanel_Left.setOpaque(false);
    jPanel_Left.setPreferredSize(new java.awt.Dimension(920, 30));
    // Zero gaps make the row width exactly the sum of the section widths. The fixed widths
    // 10+105+20+195+10+235+20+250+10 add up to 855, leaving 65 of the 920 for the device-name
    // section.
    jPanel_Left.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

    jPanel_DeviceName.setOpaque(false);
    jPanel_DeviceName.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jLabel_DeviceName.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
    jLabel_DeviceName.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_DeviceName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel_DeviceName.setText("ARDUINO");
    jLabel_DeviceName.setPreferredSize(new java.awt.Dimension(55, 30));
    // The name label sits 10 pixels in and is 55 wide.
    jPanel_DeviceName.add(jLabel_DeviceName, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 55, -1));

    jPanel_Left.add(jPanel_DeviceName);

    jPanel_BigSeparator_DeviceName.setOpaque(false);
    // The spacer is 10 wide and holds one 1-pixel line on its right edge.
    jPanel_BigSeparator_DeviceName.setPreferredSize(new java.awt.Dimension(10, 30));
    jPanel_BigSeparator_DeviceName.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

    jPanel_separator8.setBackground(new java.awt.Color(75, 75, 75));
    // A 1-by-30 grey line. The GroupLayout gaps below give it that preferred size.
    jPanel_separator8.setPreferredSize(new java.awt.Dimension(1, 30));

    javax.swing.GroupLayout jPanel_separator8Layout = new javax.swing.GroupLayout(jPanel_separator8);
    jPanel_separator8.setLayout(jPanel_separator8Layout);
    // The gap of preferred 1 and maximum Short.MAX_VALUE fixes the preferred width at 1 while
    // letting it stretch.
    jPanel_separator8Layout.setHorizontalGroup(
      jPanel_separator8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 1, Short.MAX_VALUE)
    );
    // Preferred height 30 matches the row height.
    jPanel_separator8Layout.setVerticalGroup(
      jPanel_separator8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 30, Short.MAX_VALUE)
    );

    jPanel_BigSeparator_DeviceName.add(jPanel_separator8);

    jPanel_Left.add(jPanel_BigSeparator_DeviceName);

    jPanel_Sketch.setOpaque(false);
    // Holds the "Sketch :" label at x 10 and the button at x 60.
    jPanel_Sketch.setPreferredSize(new java.awt.Dimension(105, 30));
    jPanel_Sketch.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jLabel_Sketch.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jLabel_Sketch.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_Sketch.setText("Sketch :");
    jLabel_Sketch.setPreferredSize(new java.awt.Dimension(55, 30));
    jPanel_Sketch.add(jLabel_Sketch, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 50, -1));

    jButton_INO.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
    jButton_INO.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jButton_INO.setText("Open");
    jButton_INO.setToolTipText("Open your Arduino sketch");
    jButton_INO.setBorder(null);
    jButton_INO.setBorderPainted(false);
    jButton_INO.setFocusable(false);
    jButton_INO.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton_INO.setPreferredSize(new java.awt.Dimension(45, 22));
    jButton_INO.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jButton_INO.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Asks the controller to show the sketch dialog. No device is passed, and nothing happens
        // without a controller.
        if (mController != null) mController.getDataController_Arduino().SetAndControlModelData_ArduinoSketch_OpenSketchDialogButton();
      }
    });
    jPanel_Sketch.add(jButton_INO, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 4, -1, -1));

    jPanel_Left.add(jPanel_Sketch);

    jPanel_BigSeparator_Sketch.setOpaque(false);
    // The 20-wide spacers centre their line, while the 10-wide ones align it left or right.
    jPanel_BigSeparator_Sketch.setPreferredSize(new java.awt.Dimension(20, 30));
    jPanel_BigSeparator_Sketch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

    jPanel_separator7.setBackground(new java.awt.Color(75, 75, 75));
    jPanel_separator7.setPreferredSize(new java.awt.Dimension(1, 30));

    javax.swing.GroupLayout jPanel_separator7Layout = new javax.swing.GroupLayout(jPanel_separator7);
    jPanel_separator7.setLayout(jPanel_separator7Layout);
    jPanel_separator7Layout.setHorizontalGroup(
      jPanel_separator7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 1, Short.MAX_VALUE)
    );
    jPanel_separator7Layout.setVerticalGroup(
      jPanel_separator7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 30, Short.MAX_VALUE)
    );

    jPanel_BigSeparator_Sketch.add(jPanel_separator7);

    jPanel_Left.add(jPanel_BigSeparator_Sketch);

    jPanel_Port.setOpaque(false);
    // Label at x 0, combo at x 35 (80 wide), button at x 120 (45 wide, ending at 165), and icon at
    // x 170. Everything fits within 195.
    jPanel_Port.setPreferredSize(new java.awt.Dimension(195, 30));
    jPanel_Port.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jLabel_ComPort.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jLabel_ComPort.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_ComPort.setText("Port :");
    jLabel_ComPort.setPreferredSize(new java.awt.Dimension(30, 30));
    jPanel_Port.add(jLabel_ComPort, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

    jComboBox_SerialPort.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
    jComboBox_SerialPort.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    // Placeholder items that stay until initialize_fromController or a port-list update replaces
    // the model.
    jComboBox_SerialPort.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "COM20", "Item 2", "Item 3", "Item 4" }));
    jComboBox_SerialPort.setToolTipText("Select and open a COM port");
    // Not focusable, so clicks on the toolbar do not take keyboard focus from other panels.
    jComboBox_SerialPort.setFocusable(false);
    jComboBox_SerialPort.setPreferredSize(new java.awt.Dimension(80, 20));
    jComboBox_SerialPort.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
      public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
        // Each time the list is about to drop down, the ports are rescanned through the
        // application controller, so the user picks from a fresh list.
        if (mController != null) mController.getApplicationController().scanComPort_and_updateSelectedPort_and_updatePanels();
      }
      public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
      }
      public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
      }
    });
    jPanel_Port.add(jComboBox_SerialPort, new org.netbeans.lib.awtextra.AbsoluteConstraints(35, 5, -1, -1));

    jButton_OpenCloseDevice.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
    jButton_OpenCloseDevice.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jButton_OpenCloseDevice.setText("Open");
    jButton_OpenCloseDevice.setToolTipText("Open the selected COM port");
    jButton_OpenCloseDevice.setBorder(null);
    jButton_OpenCloseDevice.setBorderPainted(false);
    jButton_OpenCloseDevice.setFocusable(false);
    jButton_OpenCloseDevice.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton_OpenCloseDevice.setPreferredSize(new java.awt.Dimension(45, 22));
    jButton_OpenCloseDevice.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jButton_OpenCloseDevice.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // The click itself only asks the controller to toggle. The label and colours change later
        // through defineDisplay on DEVICE_STATE_UPDATED.
        if (mController != null) mController.getDataController_Arduino().SetAndControlModelData_Arduino_openCloseDevice((ArduinoDevice) mDevice);
      }
    });
    jPanel_Port.add(jButton_OpenCloseDevice, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 4, -1, -1));

    mStateIcon.setToolTipText("Communication status");
    mStateIcon.setColor(GUI_Configuration.COLOR_GREY_WHITE);
    // A 12-pixel dot drawn inside a 20 by 20 area, sized by the GroupLayout gaps below.
    mStateIcon.setDiameter(12);
    mStateIcon.setDrawOutline(false);
    mStateIcon.setOpaque(false);
    mStateIcon.setOutlineColor(GUI_Configuration.COLOR_GREY_LIGHTBLACK);

    javax.swing.GroupLayout mStateIconLayout = new javax.swing.GroupLayout(mStateIcon);
    mStateIcon.setLayout(mStateIconLayout);
    mStateIconLayout.setHorizontalGroup(
      mStateIconLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 20, Short.MAX_VALUE)
    );
    mStateIconLayout.setVerticalGroup(
      mStateIconLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 20, Short.MAX_VALUE)
    );

    // Placed 5 pixels below the top so the 20-pixel icon is vertically centred in the 30-pixel
    // row.
    jPanel_Port.add(mStateIcon, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 5, -1, -1));

    jPanel_Left.add(jPanel_Port);

    jPanel_BigSeparator_Port.setOpaque(false);
    jPanel_BigSeparator_Port.setPreferredSize(new java.awt.Dimension(10, 30));
    jPanel_BigSeparator_Port.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

    jPanel_separator0.setBackground(new java.awt.Color(75, 75, 75));
    jPanel_separator0.setPreferredSize(new java.awt.Dimension(1, 30));

    javax.swing.GroupLayout jPanel_separator0Layout = new javax.swing.GroupLayout(jPanel_separator0);
    jPanel_separator0.setLayout(jPanel_separator0Layout);
    jPanel_separator0Layout.setHorizontalGroup(
      jPanel_separator0Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 1, Short.MAX_VALUE)
    );
    jPanel_separator0Layout.setVerticalGroup(
      jPanel_separator0Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 30, Short.MAX_VALUE)
    );

    jPanel_BigSeparator_Port.add(jPanel_separator0);

    jPanel_Left.add(jPanel_BigSeparator_Port);

    jPanel_Board.setOpaque(false);
    // Label at x 0, then the 188-wide details field at x 45, ending at 233 inside the 235 width.
    jPanel_Board.setPreferredSize(new java.awt.Dimension(235, 30));
    jPanel_Board.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jLabel_Board.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jLabel_Board.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_Board.setText("Board :");
    jLabel_Board.setPreferredSize(new java.awt.Dimension(40, 30));
    jPanel_Board.add(jLabel_Board, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

    jLabel_BoardDetails.setBackground(new java.awt.Color(60, 60, 60));
    jLabel_BoardDetails.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jLabel_BoardDetails.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_BoardDetails.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel_BoardDetails.setToolTipText("Identified Arduino board");
    // Opaque so its slightly lighter background shows as a field even while the text is empty.
    jLabel_BoardDetails.setOpaque(true);
    jLabel_BoardDetails.setPreferredSize(new java.awt.Dimension(188, 20));
    jPanel_Board.add(jLabel_BoardDetails, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 5, -1, -1));

    jPanel_Left.add(jPanel_Board);

    jPanel_BigSeparator_Board.setOpaque(false);
    jPanel_BigSeparator_Board.setPreferredSize(new java.awt.Dimension(20, 30));
    jPanel_BigSeparator_Board.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 0));

    jPanel_separator6.setBackground(new java.awt.Color(75, 75, 75));
    jPanel_separator6.setPreferredSize(new java.awt.Dimension(1, 30));

    javax.swing.GroupLayout jPanel_separator6Layout = new javax.swing.GroupLayout(jPanel_separator6);
    jPanel_separator6.setLayout(jPanel_separator6Layout);
    jPanel_separator6Layout.setHorizontalGroup(
      jPanel_separator6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 1, Short.MAX_VALUE)
    );
    jPanel_separator6Layout.setVerticalGroup(
      jPanel_separator6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 30, Short.MAX_VALUE)
    );

    jPanel_BigSeparator_Board.add(jPanel_separator6);

    jPanel_Left.add(jPanel_BigSeparator_Board);

    jPanel_SketchID.setOpaque(false);
    // Label at x 0, then the 183-wide details field at x 65, ending at 248 inside the 250 width.
    jPanel_SketchID.setPreferredSize(new java.awt.Dimension(250, 30));
    jPanel_SketchID.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jLabel_CodeID.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jLabel_CodeID.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_CodeID.setText("Sketch ID :");
    jLabel_CodeID.setPreferredSize(new java.awt.Dimension(60, 30));
    jPanel_SketchID.add(jLabel_CodeID, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

    jLabel_CodeDetails.setBackground(new java.awt.Color(60, 60, 60));
    jLabel_CodeDetails.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
    jLabel_CodeDetails.setForeground(new java.awt.Color(164, 164, 164));
    jLabel_CodeDetails.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel_CodeDetails.setToolTipText("Identified Arduino sketch currently running");
    jLabel_CodeDetails.setOpaque(true);
    jLabel_CodeDetails.setPreferredSize(new java.awt.Dimension(183, 20));
    jPanel_SketchID.add(jLabel_CodeDetails, new org.netbeans.lib.awtextra.AbsoluteConstraints(65, 5, -1, -1));

    jPanel_Left.add(jPanel_SketchID);

    jPanel_BigSeparator_SketchID.setOpaque(false);
    jPanel_BigSeparator_SketchID.setPreferredSize(new java.awt.Dimension(10, 30));
    jPanel_BigSeparator_SketchID.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

    jPanel_separator2.setBackground(new java.awt.Color(75, 75, 75));
    jPanel_separator2.setPreferredSize(new java.awt.Dimension(1, 30));

    javax.swing.GroupLayout jPanel_separator2Layout = new javax.swing.GroupLayout(jPanel_separator2);
    jPanel_separator2.setLayout(jPanel_separator2Layout);
    jPanel_separator2Layout.setHorizontalGroup(
      jPanel_separator2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 1, Short.MAX_VALUE)
    );
    jPanel_separator2Layout.setVerticalGroup(
      jPanel_separator2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 30, Short.MAX_VALUE)
    );

    jPanel_BigSeparator_SketchID.add(jPanel_separator2);

    jPanel_Left.add(jPanel_BigSeparator_SketchID);

    // WEST keeps the row at its preferred width instead of stretching it across the toolbar.
    add(jPanel_Left, java.awt.BorderLayout.WEST);
	
    // begin: edition-specific options
    switch (App_Configuration.EDITION) {
			// This edition drops the device-name section and the spacer after it, and shrinks the
			// row to match.
			case HITI_PANEL:
				List<Component> component_list;

				component_list = Arrays.asList(jPanel_Left.getComponents());

				// Both sections must still be in the row. This prevents removing them twice and
				// subtracting their widths a second time.
				if (component_list.contains(jPanel_DeviceName) &&
						component_list.contains(jPanel_BigSeparator_DeviceName)) {
					jPanel_Left.remove(ArduinoDeviceToolbar_Panel.this.jPanel_DeviceName);
					jPanel_Left.remove(ArduinoDeviceToolbar_Panel.this.jPanel_BigSeparator_DeviceName);
					// With a 65-wide name section and 10-wide spacer, the row shrinks from 920 to
					// 845.
					jPanel_Left.setPreferredSize(new Dimension(
							jPanel_Left.getPreferredSize().width - ArduinoDeviceToolbar_Panel.this.jPanel_DeviceName.getPreferredSize().width -
							ArduinoDeviceToolbar_Panel.this.jPanel_BigSeparator_DeviceName.getPreferredSize().width,
							jPanel_Left.getPreferredSize().height));
				}
				break;
		}
		// Runs for every edition. The toolbar prefers one pixel less than the row width, for
		// example 919 from 920, or 844 in the edition above.
		setPreferredSize(new Dimension(jPanel_Left.getPreferredSize().width-1, jPanel_Left.getPreferredSize().height));
    // end: edition-specific options
	}
          
}
