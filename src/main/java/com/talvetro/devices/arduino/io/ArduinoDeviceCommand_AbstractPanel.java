/*
 * Abstract Swing panel for one Arduino pin or data slot. It holds the slot index, an editable
 * label field, a card panel that switches between an index combobox and a static label, and an
 * optional button that opens the linker frame. A subclass hands over its widgets through
 * configureParent. prepareDisplay then reads the pin function, label and GUI types from the
 * ArduinoDevice for the current index, choosing what to read by display id, and defineDisplay
 * pushes those values into the widgets. defineDisplay ends by copying every current value into its
 * _previous twin, so the next pass can detect changes. Label edits and index selections are sent
 * back through the controller's Arduino data controller.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.Device_IO_Panel_interface;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.Arduino.Arduino_PanelType;
import com.talvetro.devices.arduino.Arduino.Pin_Function;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.linker.Linker;
import com.talvetro.devices.linker.Linker.MasterControl;
import com.talvetro.devices.linker.LinkerArduino_Frame;
import com.talvetro.gui.GUI;
import com.talvetro.gui.GUI.GuiComponentType;
import com.talvetro.gui.GUI.IndicatorType;
import com.talvetro.gui.GUI.MetricType;
import com.talvetro.gui.GUI.SetpointType;
import com.talvetro.mvc.BasisPanel.FocusTarget;
import com.talvetro.mvc.BasisPanel.GUI_displayID;
import com.talvetro.toolbox.MathTools;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public abstract class ArduinoDeviceCommand_AbstractPanel extends Device_AbstractPanel implements Device_IO_Panel_interface {

	protected Arduino.Arduino_PanelType mPanelType;
	protected LinkerArduino_Frame mLinker_Frame;
	protected ArduinoDeviceGUIConfig_Frame mArduinoGUIConfig_Frame;

	protected JButton mButton_OpenLinkerFrame;
	protected Linker mLinker;

	/**
	 * Replaced wholesale by setPinDataIndex_Display_list. configureComboBox_PinDataIndexSelection
	 * copies it behind the current index each time it rebuilds the model.
	 */
	private ArrayList<Integer> mPinData_FreeIndex_list;	// List of available index
	protected JComboBox<Integer> mComboBox_PinData_IndexSelection;
	/**
	 * While true, configureComboBox_PinDataIndexSelection leaves the combobox model untouched
	 * instead of rebuilding it.
	 */
	protected boolean mPinDataIndexSelectionCombobox_MenuIsVisible;
	protected JLabel mLabel_PinData;
	protected JPanel mPanel_CardLayout_PinData;

	private JTextField mTextField_Label;
	/**
	 * Forces defineDisplay to rewrite the text field even when mLabel equals mLabel_previous.
	 * Every focus loss and every ENTER press sets it, and defineDisplay clears it after the
	 * rewrite.
	 */
	private boolean mTextField_Label_Trigger_updateDisplay;
	/**
	 * The key listener sets this flag before it moves focus away, so the focusLost that follows
	 * knows the focus loss came from ESC and only restores the shown label.
	 */
	private boolean mTextField_Label_FocusLost_TriggeredByESC;
	/**
	 * Set with ENTER before focus moves, so that focusLost skips a second send of the label that
	 * keyPressed already sent.
	 */
	private boolean mTextField_Label_FocusLost_TriggeredByENTER;

	protected boolean mInterface_isLocked;

	protected Arduino.Pin_Function mPinActiveFunction;
	protected boolean mSPI_isMaster;
	protected boolean mTWI_isMaster;
	protected boolean mHasBuiltinLED;

	/**
	 * Each current/previous pair is compared in defineDisplay, and the _previous value is only
	 * written at the end of that method.
	 */
	protected int mPinData_Index;
	protected int mPinData_Index_previous;
	protected Linker.MasterControl mMasterControl;
	protected Linker.MasterControl mMasterControl_previous;

	private boolean mPinData_IndexSelection_IsEnabled;
	private boolean mPinData_IndexSelection_IsEnabled_previous;

	private String mLabel;
	private String mLabel_previous;

	protected GUI.GuiComponentType mGuiComponentType;
	protected GUI.GuiComponentType mGuiComponentType_previous;
	protected GUI.IndicatorType mIndicatorType;
	protected GUI.IndicatorType mIndicatorType_previous;
	protected GUI.MetricType mMetricType;
	protected GUI.MetricType mMetricType_previous;
	protected GUI.SetpointType mSetpointType;
	protected GUI.SetpointType mSetpointType_previous;

	protected boolean mBelongsToSelectionPanel;	// defines if the panel belongs to the popup panel
	protected int mID;	// ID of the panel

	
	/**
	 * Default constructor 
	 */
	public ArduinoDeviceCommand_AbstractPanel () {
		super();

		mPinData_FreeIndex_list = new ArrayList<Integer>();
		mPinDataIndexSelectionCombobox_MenuIsVisible = false;
		mTextField_Label_Trigger_updateDisplay = false;
		mTextField_Label_FocusLost_TriggeredByESC = false;
		mTextField_Label_FocusLost_TriggeredByENTER = false;
		mInterface_isLocked = false;
		mPinActiveFunction = Pin_Function.STANDARD;
		mSPI_isMaster = false;
		mTWI_isMaster = false;
		mHasBuiltinLED = false;
		mPinData_Index = 0;
		// Set to -1 so that no valid index equals it before the first defineDisplay snapshot.
		mPinData_Index_previous = -1;
		mMasterControl = MasterControl.PANEL;
		mMasterControl_previous = MasterControl.PANEL;
		mPinData_IndexSelection_IsEnabled = false;
		mPinData_IndexSelection_IsEnabled_previous = false;
		mLabel = "";
		mLabel_previous = "";
		mGuiComponentType = GuiComponentType.UNKNOWN;
		mGuiComponentType_previous = GuiComponentType.UNKNOWN;
		mIndicatorType = IndicatorType.STATUS;
		mIndicatorType_previous = IndicatorType.STATUS;
		mMetricType = MetricType.VALUE;
		mMetricType_previous = MetricType.VALUE;
		mSetpointType = SetpointType.ENTRY;
		mSetpointType_previous = SetpointType.ENTRY;

		mBelongsToSelectionPanel = false;
		mID = 0;

		mLinker_Frame = null;
	}


	// Setters
	public void setGuiComponentType(GuiComponentType mGuiComponent) {
		this.mGuiComponentType = mGuiComponent;
	}

	/**
	 * Valid ranges are AI 0–15, DD 0–31, AD 0–19 and 0–53 for every other type. Any value outside
	 * the range falls back to 0, so index 16 on an AI panel becomes 0. mPanelType must already be
	 * set by configureParent, because a switch on a null enum throws NullPointerException.
	 */
	public void setPinDataIndex (int index) {	
		int index_max;
		switch(mPanelType) {
		case AI:	index_max = 15;		break;
		case DD:	index_max = 31;		break;
		case AD:	index_max = 19;		break;
		default:	index_max = 53;		break;
		}
		if ((index >= 0) && (index <= index_max)) {
			this.mPinData_Index = index;
		} else {
			this.mPinData_Index = 0;
		}

	}
	public void setArduinoComponentFrame(ArduinoDeviceGUIConfig_Frame frame) {
		this.mArduinoGUIConfig_Frame = frame;
	}

	public void setLinkerFrame(LinkerArduino_Frame frame) {
		this.mLinker_Frame = frame;
	}

	public void setLinker(Linker frame) {
		this.mLinker = frame;
	}

	/**
	 * Stores the caller's list reference, so later changes the caller makes to that list show up
	 * at the next combobox rebuild.
	 */
	public void setPinDataIndex_Display_list(ArrayList<Integer> list) {
		this.mPinData_FreeIndex_list = list;
	}

	/**
	 * Takes effect only in a later defineDisplay, which switches cards when this value differs
	 * from the one recorded on the previous pass.
	 */
	public void enablePinDataIndexSelection(boolean enable) {
		this.mPinData_IndexSelection_IsEnabled = enable;
	}

	/**
	 * Read by defineDisplay for the combobox enable state and for the label field styling; nothing
	 * changes on screen until such a pass runs.
	 */
	public void lockInterface(boolean lock) {
		this.mInterface_isLocked = lock;
	}

	public void setBelongsToSelectionPanel(boolean mBelongsToSelectionPanel) {
		this.mBelongsToSelectionPanel = mBelongsToSelectionPanel;
	}

	public void setID(int mID) {
		this.mID = mID;
	}


	// Getters
	public Arduino_PanelType getPanelType() {
		return mPanelType;
	}
	public GuiComponentType getGuiComponentType() {
		return this.mGuiComponentType;
	}
	public int getPinDataIndex () {
		return mPinData_Index;
	}
	public LinkerArduino_Frame getLinkerFrame() {
		return this.mLinker_Frame;
	}

	public Linker getLinker() {
		return this.mLinker;
	}

	
	public boolean getBelongsToSelectionPanel() {
		return this.mBelongsToSelectionPanel;
	}
	
	public int getID() {
		return this.mID;
	}

	/*********************************************************************/
	// Initialization methods

	/*
	 * configure parent class (declaring needed elements)
	 */
	protected final void configureParent(Arduino_PanelType panelType, GUI.GuiComponentType guiComponentType, JComboBox<Integer> combobox_pinData_IndexSelection, JLabel label_PinData, JPanel panel_CardLayout_Pin, JButton button_OpenLinkerFrame, JTextField label) {
		// Subclasses must call this before any display pass, since later code dereferences these
		// widgets. The label field must be non-null here; the button may be null and is then
		// skipped everywhere.
		this.mPanelType = panelType;
		this.mGuiComponentType = guiComponentType;
		this.mComboBox_PinData_IndexSelection = combobox_pinData_IndexSelection;
		this.mLabel_PinData = label_PinData;
		this.mPanel_CardLayout_PinData = panel_CardLayout_Pin;
		this.mButton_OpenLinkerFrame = button_OpenLinkerFrame;
		this.mTextField_Label = label;
		
		// This runs before the listener is attached, so a button removed from the layout still
		// keeps its reference and gets a listener.
		showLinkerButton();
		
		if (this.mButton_OpenLinkerFrame != null) {
			this.mButton_OpenLinkerFrame.addActionListener(new OpenLinkerFrameListener());
		}
		mTextField_Label.addFocusListener(new LabelFocusListener());
		mTextField_Label.addKeyListener(new LabelKeyListener());
	}

	
	/*
	 * remove linker button (method can be overridden by subclass)
	 */
	protected void showLinkerButton() {
		
		// In the HITI_PANEL edition, the button is removed and the preferred width shrinks by the
		// button width plus a 10 pixel gap. For example, a 300 wide panel with an 80 wide button
		// becomes 210 wide, while its height is kept.
		if (mButton_OpenLinkerFrame != null) {
			// check application edition
			switch(App_Configuration.EDITION) {
			case HITI_PANEL:
				this.remove(this.mButton_OpenLinkerFrame);
				this.setPreferredSize(new Dimension(this.getPreferredSize().width - mButton_OpenLinkerFrame.getPreferredSize().width - 10 , this.getPreferredSize().height));
				break;
			default:
				break;
			}
		}
	}
	
	
	/*
	 * initialize combobox elements
	 */
	protected void initializeComboBox_PinDataIndexSelection() {
		// Starts with an empty model; configureComboBox_PinDataIndexSelection fills it later.
		this.mComboBox_PinData_IndexSelection.setModel(new DefaultComboBoxModel<Integer>());
	}


	/*
	 * configure combobox elements
	 */
	protected void configureComboBox_PinDataIndexSelection() {
		// configure  contents
		if (mDevice != null) {
			// The current index is placed first, ahead of the free indices. With current index 5
			// and free list [2, 7] the model holds [5, 2, 7], and because DefaultComboBoxModel
			// selects its first item, the combobox shows the current index.
			if (!mPinDataIndexSelectionCombobox_MenuIsVisible) {
				ArrayList<Integer> list_selection = new ArrayList<Integer>();
				for(int pinIndex : mPinData_FreeIndex_list) {
					list_selection.add(pinIndex);
				}
				list_selection.add(0, mPinData_Index);
				this.mComboBox_PinData_IndexSelection.setModel(new DefaultComboBoxModel<Integer>(MathTools.toArray(list_selection)));
			}
		}
	}

	/*********************************************************************/
	// Action listeners

	/**
	 * configure linker frame button
	 */
	private final class OpenLinkerFrameListener implements ActionListener {

		/**
		 * Captures the enclosing panel so the handler reads its live fields when the button is
		 * clicked.
		 */
		private ArduinoDeviceCommand_AbstractPanel panel;

		private OpenLinkerFrameListener() {
			this.panel = ArduinoDeviceCommand_AbstractPanel.this;
		}

		@Override
		public final void actionPerformed(ActionEvent e) {

			if (this.panel.mController != null) {
				// Passes the linker frame, panel type and current index to the controller; a click
				// does nothing while no controller is set.
				this.panel.mController.getDataController_Emotiv().SetAndControlModelData_LinkerFrame_open(this.panel.mLinker_Frame, this.panel.mPanelType, this.panel.mPinData_Index);
			}
		}
	}

	private final class LabelKeyListener extends KeyAdapter {

		private ArduinoDeviceCommand_AbstractPanel panel;

		private LabelKeyListener() {
			this.panel = ArduinoDeviceCommand_AbstractPanel.this;
		}

		@Override
		public final void keyPressed(KeyEvent e) {
			// ENTER / Return Key listener - lose focus and send new label to device programmatically
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				// The flag is set before focus moves, so the focusLost event produced by
				// setFocusOn finds it set.
				this.panel.mTextField_Label_FocusLost_TriggeredByENTER = true;
				this.panel.setFocusOn(FocusTarget.WINDOW);
				// force trigger change to update label
				this.panel.mTextField_Label_Trigger_updateDisplay = true;
				// send Label to the device
				this.panel.mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_Label_Setting((ArduinoDevice) this.panel.mDevice, this.panel.getPanelType(), this.panel.getPinDataIndex(), this.panel.mTextField_Label.getText());
			} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// ESC Key listener
				this.panel.mTextField_Label_FocusLost_TriggeredByESC = true;
				// ESC sends nothing; the focus loss it causes lets focusLost redraw the field with
				// the stored label.
				this.panel.setFocusOn(FocusTarget.WINDOW);
			}
		}
	}


	private final class LabelFocusListener extends FocusAdapter {

		private ArduinoDeviceCommand_AbstractPanel panel;

		private LabelFocusListener() {
			this.panel = ArduinoDeviceCommand_AbstractPanel.this;
		}

		// Select all when gained
		@Override
		public final void focusGained(FocusEvent e) {
			// Set mTextField_Label.setText to current content to update display in case of resizing focus
			this.panel.mTextField_Label.setText(this.panel.mTextField_Label.getText());
			// Selecting all text lets the first keystroke replace the whole label.
			this.panel.mTextField_Label.selectAll();
		}

		// On lost, send the last text
		@Override
		public final void focusLost(FocusEvent e) {

			// force update - needed if label title name and mTextField_Label.getText are the same (ESC/Enter support)
			this.panel.mTextField_Label_Trigger_updateDisplay = true;

			// ESC path: it asks for a STANDARD display update, and the trigger set above makes
			// defineDisplay put mLabel back even though the label itself did not change, dropping
			// the typed text.
			if (this.panel.mTextField_Label_FocusLost_TriggeredByESC) {
				// Deal with it if trigger from implemented ESC button interface
				this.panel.mTextField_Label_FocusLost_TriggeredByESC = false;
				this.panel.updateDisplayFromEDT(GUI_displayID.STANDARD);
			}
			else if(this.panel.mTextField_Label_FocusLost_TriggeredByENTER) {
				// Deal with it if trigger from implemented ENTER button interface
				this.panel.mTextField_Label_FocusLost_TriggeredByENTER = false;
				// ENTER path: keyPressed has already sent the label, so only the flag is cleared.
				return;
			} else {
				// Send PinData display name to Device and apply it to the app
				this.panel.mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_Label_Setting((ArduinoDevice) this.panel.mDevice, this.panel.getPanelType(), this.panel.getPinDataIndex(), this.panel.mTextField_Label.getText());

			}
		}
	}

	/**
	 * Reads the selected Integer into mPinData_Index directly, without the range check in
	 * setPinDataIndex. It then passes this panel to the controller, which can read the new index
	 * through getPinDataIndex before the I/O panels are reconfigured.
	 */
	protected void comboBox_PinDataIndexSelection_ActionPerformed(ActionEvent evt) {

		// Read the selected pin data index
		mPinData_Index = (int)(((JComboBox<?>)evt.getSource()).getSelectedItem());

		// Set and Control Data on device by sending mPinData_Index to model
		mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_Pin_Selection((ArduinoDevice) mDevice, this);

		configureInputOutputPanels();

	}

	/*********************************************************************************************/
	// Model part

	@Override
	protected void prepareDisplay(GUI_displayID display_id) {
		
		// --------------------------------     Initialize State

		if (mDevice != null) {
			// update pin active function and active Functions
			switch (mPanelType) {
			// DIO panels query the device with the index itself as the pin number.
			case DIO:
				mPinActiveFunction = ((ArduinoDevice) mDevice).getPinActiveFunction(mPinData_Index);
				mSPI_isMaster = ((ArduinoDevice) mDevice).isSPI_master_onPin(mPinData_Index);
				mTWI_isMaster = ((ArduinoDevice) mDevice).isTWI_master_onPin(mPinData_Index);
				mHasBuiltinLED = ((ArduinoDevice) mDevice).isBuiltinLED_onPin(mPinData_Index);

				break;
			case AI:
				// An AI index is first mapped to its digital pin number by the board variant, and
				// that pin is queried. The builtin LED flag is not read here, so it keeps its last
				// value.
				int ai = ((ArduinoDevice) mDevice).getBoard().getVariant().aiToDioIndex(mPinData_Index);
				mPinActiveFunction = ((ArduinoDevice) mDevice).getPinActiveFunction(ai);
				mSPI_isMaster = ((ArduinoDevice) mDevice).isSPI_master_onPin(ai);
				mTWI_isMaster = ((ArduinoDevice) mDevice).isTWI_master_onPin(ai);
				break;
			// Data slots have no pin function, so mPinActiveFunction and the SPI and TWI flags
			// keep whatever values they already held.
			case AD:
			case DD:
			default:
				// no action required
				break;
			}


			// The label is refreshed only for these four display ids; any other id keeps the
			// previous mLabel.
			if( (display_id == GUI_displayID.PROJECT_UPDATED) ||
					(display_id == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) ||
					(display_id == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) ||
					(display_id == GUI_displayID.ARDUINO_PINDATA_LABEL_UPDATED)) {

				// update label
				if (mDevice != null) {
					switch (mPanelType) {
					case DIO:
						// A pin taken by a special function shows the function's name instead of
						// the user label, and defineDisplay then makes the field read-only.
						if (mPinActiveFunction == Pin_Function.STANDARD) {
							mLabel = ((ArduinoDevice) mDevice).getDI(mPinData_Index).getLabel();
						} else {
							mLabel = mPinActiveFunction.toString();
						}
						break;
					case AD:
						mLabel = ((ArduinoDevice) mDevice).getAD(mPinData_Index).getLabel();
						break;
					case AI:
						if (mPinActiveFunction == Pin_Function.STANDARD) {
							mLabel = ((ArduinoDevice) mDevice).getAI(mPinData_Index).getLabel();
						} else {
							mLabel = mPinActiveFunction.toString();
						}
						break;
					case DD:
						mLabel = ((ArduinoDevice) mDevice).getDD(mPinData_Index).getLabel();
						break;
					}
				}

			}


			/*
			 * update gui component type / indicator type
			 */
			if (
					(display_id == GUI_displayID.PROJECT_UPDATED) ||
					(display_id == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) ||
					(display_id == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) ||
					(display_id == GUI_displayID.ARDUINO_GUI_UPDATED)) {
				
				// DIO refreshes only the indicator type, AD its component, metric and setpoint
				// types, DD its component and indicator types, and AI nothing.
				if (mDevice != null) {
					switch (mPanelType) {
					case DIO:
						mIndicatorType = ((ArduinoDevice) mDevice).getDI(mPinData_Index).getIndicatorType();
						break;
					case AD:
						mGuiComponentType = ((ArduinoDevice) mDevice).getAD(mPinData_Index).getGuiComponentType();
						mMetricType = ((ArduinoDevice) mDevice).getAD(mPinData_Index).getMetricType();
						mSetpointType = ((ArduinoDevice) mDevice).getAD(mPinData_Index).getSetpointType();				
						break;
					case DD:
						mGuiComponentType = ((ArduinoDevice) mDevice).getDD(mPinData_Index).getGuiComponentType();
						mIndicatorType = ((ArduinoDevice) mDevice).getDD(mPinData_Index).getIndicatorType();
						break;
					default:
						// not required; Analog Inputs do not have GUI settings
						break;
					}
				}
			}
		}
		

		actionsOn_prepareDisplay(display_id);
	}

	@Override
	protected void defineDisplay(GUI_displayID display_id) {


		// --------------------------------     Initialize Graphic elements

		// Text Label
		if (display_id == GUI_displayID.VIEW_INITIALIZED) {
			// Header text depends on the panel type: index 3 shows " Pin A3" on AI, " Data 3" on
			// AD or DD, and " Pin 3" on DIO.
			switch(mPanelType) {
			case AI:
				this.mLabel_PinData.setText(" Pin A" + this.mPinData_Index);	
				break;
			case DD:
			case AD:
				this.mLabel_PinData.setText(" Data " + this.mPinData_Index);
				break;
			case DIO:
			default:
				this.mLabel_PinData.setText(" Pin " + this.mPinData_Index);
				break;
			}
		}

		// model
		// Select the selection index object (combobox or pane label) in column panel
		if (mPinData_IndexSelection_IsEnabled_previous != mPinData_IndexSelection_IsEnabled) {
			// Cards switch only when the enable state changed since the last pass; both values
			// start false, so nothing switches until selection is first enabled.
			if(mPinData_IndexSelection_IsEnabled) {
				CardPanel_PinData.COMBOBOX.showInPanel(mPanel_CardLayout_PinData);
			}
			else {
				CardPanel_PinData.LABEL.showInPanel(mPanel_CardLayout_PinData);
			}
		}

		// Because this is else-if, a selection update rebuilds the list but leaves the combobox
		// enable state unchanged.
		if (display_id == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) {
			// Configure
			configureComboBox_PinDataIndexSelection();
		} else if (display_id == GUI_displayID.INTERFACE_LOCKING_UPDATED || display_id == GUI_displayID.PROJECT_UPDATED) {
			// lock interface
			this.mComboBox_PinData_IndexSelection.setEnabled(!mInterface_isLocked);
		}
		


		// Names display
		// Display Names Field 
		if((!mLabel_previous.equals(mLabel) || this.mTextField_Label_Trigger_updateDisplay)) {	// update if text has changed or if trigger is on
			// Rewriting the field from mLabel discards any text the user has not sent. The trigger
			// is reset so later passes write only when the label changes.
			this.mTextField_Label.setText(mLabel);

			// reset trigger
			this.mTextField_Label_Trigger_updateDisplay = false;
		}

		// Labels
		// configure Graphics
		if ((display_id == GUI_displayID.INTERFACE_LOCKING_UPDATED) ||
				(display_id == GUI_displayID.PROJECT_UPDATED) ||
				(display_id == GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED) ||
				(display_id == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)) {

			// set text background, foreground and focusable features
			// if interface is locked, or if panel used for IO functionality
			if (	mInterface_isLocked ||
					((mPanelType == Arduino_PanelType.DIO || mPanelType == Arduino_PanelType.AI) && mPinActiveFunction != Pin_Function.STANDARD)) {
				// disable update
				this.mTextField_Label.setBackground(GUI_Configuration.COLOR_GREY_DARK);
				this.mTextField_Label.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
				// A non-focusable field cannot be edited and gets no focus events, so the label
				// listeners cannot send anything while it is locked or showing a function name.
				this.mTextField_Label.setFocusable(false);
				this.mTextField_Label.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} else {
				// enable update
				this.mTextField_Label.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
				this.mTextField_Label.setForeground(Color.BLACK);
				this.mTextField_Label.setFocusable(true);
				this.mTextField_Label.setCursor(new Cursor(Cursor.TEXT_CURSOR));
			}
		}

		// Enable/disable Linker Button only if field is visible (display state change)
		if((display_id == GUI_displayID.VIEW_INITIALIZED) ||
				(display_id == GUI_displayID.LINKER_LINKING_ENABLING_UPDATED) ||
				(this.mMasterControl_previous != this.mMasterControl) ||
				(display_id == GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)) {

			// enable jbutton to open Linker if available in Panel
			if (this.mButton_OpenLinkerFrame != null) {
				// no linker button on digital pins 0 and 1
				if (this.mPanelType == Arduino_PanelType.DIO && (mPinData_Index == 0 || mPinData_Index == 1)) {
					// This rule applies only to DIO; an AI panel at index 0 still shows the
					// button.
					this.mButton_OpenLinkerFrame.setVisible(false);
				} else {

					this.mButton_OpenLinkerFrame.setVisible(true);
					// When no linker is set, the button is shown but keeps whatever font and
					// colours it already had.
					if (this.mLinker != null) {
						if (this.mLinker.isLinkingEnabled()) {
							// Bold red text on a dark background marks that linking is enabled;
							// plain black on the button grey marks that it is not.
							this.mButton_OpenLinkerFrame.setFont(new Font("SansSerif", Font.BOLD , 11));
							this.mButton_OpenLinkerFrame.setForeground(GUI_Configuration.COLOR_RED_HIGHLIGHTED_TEXT);
							this.mButton_OpenLinkerFrame.setBackground(GUI_Configuration.COLOR_GREY_BLACK);
						} else {
							this.mButton_OpenLinkerFrame.setFont(new Font("SansSerif", Font.PLAIN , 11));
							this.mButton_OpenLinkerFrame.setForeground(Color.BLACK);
							this.mButton_OpenLinkerFrame.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);

						}

					}
				}
			}
		}
		
		// call child method child
		actionsOn_defineDisplay(display_id);

		// The snapshot is taken after the subclass hook, so actionsOn_defineDisplay can still
		// compare current values with those from the previous pass.
		this.mPinData_Index_previous = this.mPinData_Index;
		this.mMasterControl_previous = this.mMasterControl;
		this.mPinData_IndexSelection_IsEnabled_previous = mPinData_IndexSelection_IsEnabled;
		this.mLabel_previous = mLabel;
		this.mGuiComponentType_previous = mGuiComponentType;
		this.mIndicatorType_previous = mIndicatorType;
		this.mMetricType_previous = mMetricType;
		this.mSetpointType_previous = mSetpointType;

	}

	
	protected abstract void setEnableState();

	/**
	 * Called at the end of prepareDisplay even when mDevice is null, so implementations must
	 * handle a missing device.
	 */
	protected abstract void actionsOn_prepareDisplay(GUI_displayID display_id);

	/**
	 * Called just before the _previous snapshot is written.
	 */
	protected abstract void actionsOn_defineDisplay(GUI_displayID display_id);
	

	/*********************************************************************************************/
	// tools
	protected enum CardPanel_PinData {
		/**
		 * These names must match the constraints under which the subclass added the cards to the
		 * CardLayout panel, or show finds no card to display.
		 */
		COMBOBOX("card_combobox"),
		LABEL("card_label");

		String mName;

		CardPanel_PinData(String name) {
			mName=name;
		}

		public final String toString() {
			return mName;
		}

		public final void showInPanel (JPanel cardPanel) {
			// The cast requires the given panel to use a CardLayout; any other layout throws
			// ClassCastException.
			CardLayout layout = (CardLayout)cardPanel.getLayout();
			layout.show(cardPanel, mName);
		}
	}

}
