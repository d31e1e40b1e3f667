/*
 * Builds one Swing row for a single analog data entry of an Arduino device. The row has a selector
 * for the pin data index, an AnalogIO_AD_Panel sub-panel that shows the value as a text field,
 * gauge, slider or spinner, a free label field, and a LINK button. The constructor creates the
 * components and passes them to the abstract parent through configureParent. It then adds
 * right-click popups that store a new metric or setpoint display type, or open a configuration
 * frame, through mController. Each popup is ignored while mInterface_isLocked is set. On a display
 * refresh, actionsOn_prepareDisplay recomputes who controls the value, and actionsOn_defineDisplay
 * switches the sub-panel's view only when the component, metric or setpoint type changed since the
 * last pass.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.devices.linker.Linker;
import com.talvetro.gui.GUI;
import com.talvetro.gui.buttons.ArrowButton;
import com.talvetro.io.analog.AnalogIO_AD_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Analog Data Output Panel used to represent a Reader Pin on the ArduinoSerial.  
 * Connect GUI components that will be used to display and control the ArduinoSerial Data.
 */
public class ArduinoDeviceCommand_AD_Panel extends ArduinoDeviceCommand_AbstractPanel {

	/**
	 * The one sub-panel that holds the value controls. Every popup, every configuration-frame call
	 * and all three sub-panel lists below refer to this same instance, so replacing it after
	 * construction would leave those links pointing at the old panel.
	 */
	protected AnalogIO_AD_Panel mAnalogOutput_Panel_AO;


	/**
	 * Index selector shown as card "card_combobox" inside jPanel_CardLayout_Data. Its popup
	 * visibility is mirrored into mPinDataIndexSelectionCombobox_MenuIsVisible, and its selections
	 * go to the parent's comboBox_PinDataIndexSelection_ActionPerformed.
	 */
	private JComboBox<Integer> jComboBox_DataIndexSelection;
	/**
	 * The other card of jPanel_CardLayout_Data, registered as "card_label"; it shows the fixed
	 * text "Data i" in grey.
	 */
	private JLabel jLabel_DataIndex;

	/**
	 * Each Configure item opens the GUI configuration frame for one control. The gauge item sends
	 * the current mSetpointType, while the slider and spinner items send SLIDER and SPINNER.
	 */
	private JMenuItem jMenuItem_ConfigureGauge;
	private JMenuItem jMenuItem_ConfigureSlider;
	private JMenuItem jMenuItem_ConfigureSpinner;
	private JMenuItem jMenuItem_Entry;
	private JMenuItem jMenuItem_Gauge;
	/**
	 * Top-level shortcut items in the text-field popup. Metric always picks GAUGE and Setpoint
	 * always picks SLIDER_SPINNER.
	 */
	private JMenuItem jMenuItem_Metric;
	private JMenuItem jMenuItem_Setpoint;
	private JMenuItem jMenuItem_Slider;
	private JMenuItem jMenuItem_SliderAndSpinner;
	private JMenuItem jMenuItem_Spinner;
	private JMenuItem jMenuItem_Value;

	/**
	 * These submenus offer every metric and setpoint variant, but the constructor hides them at
	 * its end, so only the two shortcut items show in the popup.
	 */
	private JMenu jMenu_Metric;
	private JMenu jMenu_Setpoint;

	private JPanel jPanel_CardLayout_Data;
	private JPanel jPanel_Spacer;
	private JPanel jPanel_Spacer1;	

	/**
	 * Popup for the value text field. The other three popups belong to the gauge, the slider and
	 * the spinner.
	 */
	private JPopupMenu jPopupMenu_FormattedTextField;
	private JPopupMenu jPopupMenu_Gauge;
	private JPopupMenu jPopupMenu_Slider;
	private JPopupMenu jPopupMenu_Spinner;

	/**
	 * Free label for the row; it starts as "-" and is passed to the parent in configureParent.
	 */
	private JTextField jTextField_label;


	/** Reference to button that when pressed shows the Linker Frame */
	private JButton mButton_OpenLinkerFrame;


	//////////////////////////////////////////////////////////////
	// CLASS METHODS            								//
	//////////////////////////////////////////////////////////////
	public ArduinoDeviceCommand_AD_Panel() {
		// The parent constructor runs before any component exists. Parent fields such as
		// mController and mDevice are read later inside listeners, not here.
		super(); //Reference to Abstract Panel

		jPopupMenu_FormattedTextField = new JPopupMenu();

		jMenu_Metric = new JMenu();
		jMenuItem_Value = new JMenuItem();
		jMenuItem_Gauge = new JMenuItem();
		jMenu_Setpoint = new JMenu();
		jMenuItem_Entry = new JMenuItem();
		jMenuItem_Slider = new JMenuItem();
		jMenuItem_Spinner = new JMenuItem();
		jMenuItem_SliderAndSpinner = new JMenuItem();
		jMenuItem_Metric = new JMenuItem();
		jMenuItem_Setpoint = new JMenuItem();

		jPopupMenu_Gauge = new JPopupMenu();
		jMenuItem_ConfigureGauge = new JMenuItem();

		jPopupMenu_Slider = new JPopupMenu();
		jMenuItem_ConfigureSlider = new JMenuItem();

		jPopupMenu_Spinner = new JPopupMenu();
		jMenuItem_ConfigureSpinner = new JMenuItem();

		jPanel_CardLayout_Data = new JPanel();
		jComboBox_DataIndexSelection = new JComboBox<>();
		jLabel_DataIndex = new JLabel();
		jPanel_Spacer = new JPanel();

		// Analog/Digital Config Sub Panel
		mAnalogOutput_Panel_AO = new AnalogIO_AD_Panel();

		jTextField_label = new JTextField();
		jPanel_Spacer1 = new JPanel();

		mButton_OpenLinkerFrame = new JButton();

		// While this popup is open, the value field gets a 2-pixel highlight border. When the
		// popup closes, an empty 1,1,1,5 border replaces it, which keeps the field's inset steady
		// between the two states.
		jPopupMenu_FormattedTextField.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuCanceled(PopupMenuEvent evt) {
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getFormattedTextField().setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
			}
			public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getFormattedTextField().setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_HIGHLIGHTED_BORDER,2));
			}
		});

		jMenu_Metric.setText("Set as Metric");

		jMenuItem_Value.setText("Value");
		jMenuItem_Value.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Only writes the choice to the model through the controller. This panel changes
				// its view later, in actionsOn_defineDisplay, once mMetricType differs from
				// mMetricType_previous.
				setMetricType(GUI.GuiComponentType.METRIC, GUI.MetricType.VALUE);
			}
		});
		jMenu_Metric.add(jMenuItem_Value);

		jMenuItem_Gauge.setText("Value with Gauge");
		jMenuItem_Gauge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setMetricType(GUI.GuiComponentType.METRIC, GUI.MetricType.GAUGE);
			}
		});
		jMenu_Metric.add(jMenuItem_Gauge);

		jPopupMenu_FormattedTextField.add(jMenu_Metric);

		jMenu_Setpoint.setText("Set as Setpoint");

		jMenuItem_Entry.setText("Entry");
		jMenuItem_Entry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setSetpointType(GUI.GuiComponentType.SETPOINT, GUI.SetpointType.ENTRY);
			}
		});
		jMenu_Setpoint.add(jMenuItem_Entry);

		jMenuItem_Slider.setText("Entry with Slider");
		jMenuItem_Slider.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setSetpointType(GUI.GuiComponentType.SETPOINT, GUI.SetpointType.SLIDER);
			}
		});
		jMenu_Setpoint.add(jMenuItem_Slider);

		jMenuItem_Spinner.setText("Entry with Spinner");
		jMenuItem_Spinner.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setSetpointType(GUI.GuiComponentType.SETPOINT, GUI.SetpointType.SPINNER);
			}
		});
		jMenu_Setpoint.add(jMenuItem_Spinner);

		jMenuItem_SliderAndSpinner.setText("Entry with Slider and Spinner");
		jMenuItem_SliderAndSpinner.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setSetpointType(GUI.GuiComponentType.SETPOINT, GUI.SetpointType.SLIDER_SPINNER);
			}
		});
		jMenu_Setpoint.add(jMenuItem_SliderAndSpinner);

		jPopupMenu_FormattedTextField.add(jMenu_Setpoint);

		// Shortcut that repeats the "Value with Gauge" entry of the hidden Metric submenu.
		jMenuItem_Metric.setText("Set as Metric");
		jMenuItem_Metric.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setMetricType(GUI.GuiComponentType.METRIC, GUI.MetricType.GAUGE);
			}
		});
		jPopupMenu_FormattedTextField.add(jMenuItem_Metric);

		// Shortcut that repeats the "Entry with Slider and Spinner" entry of the hidden Setpoint
		// submenu.
		jMenuItem_Setpoint.setText("Set as Setpoint");
		jMenuItem_Setpoint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setSetpointType(GUI.GuiComponentType.SETPOINT, GUI.SetpointType.SLIDER_SPINNER);
			}
		});
		jPopupMenu_FormattedTextField.add(jMenuItem_Setpoint);

		// Same highlight pattern as the text field. The gauge's own highlightBorder marks it while
		// its popup is open.
		jPopupMenu_Gauge.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuCanceled(PopupMenuEvent evt) {
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getGauge().highlightBorder(false);
			}
			public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getGauge().highlightBorder(true);
			}
		});

		jMenuItem_ConfigureGauge.setText("Configure Gauge");
		jMenuItem_ConfigureGauge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (mController != null) {
					// Sends the sub-panel, the frame, panel type, pin index and the current
					// component, indicator, metric and setpoint types, plus the gauge itself as
					// the component to configure. Nothing happens when no controller has been set.
					mController.getDataController_Arduino().SetAndControlModelData_Arduino_GUIConfigFrame_open(mAnalogOutput_Panel_AO, mArduinoGUIConfig_Frame,mPanelType,mPinData_Index,mGuiComponentType,mIndicatorType,mMetricType,mSetpointType,mAnalogOutput_Panel_AO.getGauge());
				}
			}
		});
		jPopupMenu_Gauge.add(jMenuItem_ConfigureGauge);

		jPopupMenu_Slider.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuCanceled(PopupMenuEvent evt) {
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getSlider().highlightBorder(false);
			}
			public void popupMenuWillBecomeVisible(PopupMenuEvent evt)   {
				mAnalogOutput_Panel_AO.getSlider().highlightBorder(true);
			}
		});

		jMenuItem_ConfigureSlider.setText("Configure Slider");
		jMenuItem_ConfigureSlider.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (mController != null) {
					// Same call as for the gauge, but the setpoint type is fixed to SLIDER and the
					// slider is the target. This holds even when the current setpoint type is
					// SLIDER_SPINNER.
					mController.getDataController_Arduino().SetAndControlModelData_Arduino_GUIConfigFrame_open(mAnalogOutput_Panel_AO, mArduinoGUIConfig_Frame,mPanelType,mPinData_Index,mGuiComponentType,mIndicatorType,mMetricType,GUI.SetpointType.SLIDER, mAnalogOutput_Panel_AO.getSlider());
				}
			}
		});
		jPopupMenu_Slider.add(jMenuItem_ConfigureSlider);

		jPopupMenu_Spinner.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuCanceled(PopupMenuEvent evt) {
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getSpinner().highlightBorder(false);
			}
			public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
				mAnalogOutput_Panel_AO.getSpinner().highlightBorder(true);
			}
		});

		jMenuItem_ConfigureSpinner.setText("Configure Spinner");
		jMenuItem_ConfigureSpinner.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (mController != null) {
					// Spinner version of the call, with the setpoint type fixed to SPINNER.
					mController.getDataController_Arduino().SetAndControlModelData_Arduino_GUIConfigFrame_open(mAnalogOutput_Panel_AO, mArduinoGUIConfig_Frame,mPanelType,mPinData_Index,mGuiComponentType,mIndicatorType,mMetricType,GUI.SetpointType.SPINNER, mAnalogOutput_Panel_AO.getSpinner());
				}
			}
		});
		jPopupMenu_Spinner.add(jMenuItem_ConfigureSpinner);

		// The row is a left-aligned FlowLayout with no gaps and a preferred size of 540x30.
		// Children appear left to right in the order they are added below: index card, 5-pixel
		// spacer, value sub-panel, label field, 10-pixel spacer, LINK button.
		setName(""); // NOI18N
		setOpaque(false);
		setPreferredSize(new Dimension(540, 30));
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		jPanel_CardLayout_Data.setOpaque(false);
		jPanel_CardLayout_Data.setPreferredSize(new Dimension(50, 30));
		// CardLayout shows one child at a time: the combo box or the "Data i" label, switched by
		// card name.
		jPanel_CardLayout_Data.setLayout(new CardLayout());

		jComboBox_DataIndexSelection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
		jComboBox_DataIndexSelection.setFont(new Font("SansSerif", 0, 12)); // NOI18N
		jComboBox_DataIndexSelection.setBorder(null);
		jComboBox_DataIndexSelection.setFocusable(false);
		jComboBox_DataIndexSelection.setMaximumSize(new Dimension(80, 30));
		jComboBox_DataIndexSelection.setMinimumSize(new Dimension(80, 30));
		jComboBox_DataIndexSelection.setPreferredSize(new Dimension(60, 30));
		// Both cancel and hide clear the flag, so it stays true only while the drop-down list is
		// actually open.
		jComboBox_DataIndexSelection.addPopupMenuListener(new PopupMenuListener() {
			@Override
			public void popupMenuCanceled(PopupMenuEvent e) {
				mPinDataIndexSelectionCombobox_MenuIsVisible = false;
			}
			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				mPinDataIndexSelectionCombobox_MenuIsVisible = false;
			}
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				mPinDataIndexSelectionCombobox_MenuIsVisible = true;
			}
		});
		// Selection handling lives in the abstract parent; this panel only forwards the event.
		jComboBox_DataIndexSelection.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				comboBox_PinDataIndexSelection_ActionPerformed(evt);
			}
		});
		jPanel_CardLayout_Data.add(jComboBox_DataIndexSelection, "card_combobox"); // NOI18N

		jLabel_DataIndex.setFont(new Font("SansSerif", 0, 12)); // NOI18N
		jLabel_DataIndex.setForeground(new Color(164, 164, 164));
		jLabel_DataIndex.setText("Data i"); // NOI18N
		jLabel_DataIndex.setFocusable(false);
		jLabel_DataIndex.setPreferredSize(new Dimension(60, 30));
		jPanel_CardLayout_Data.add(jLabel_DataIndex, "card_label"); // NOI18N

		add(jPanel_CardLayout_Data);

		jPanel_Spacer.setOpaque(false);
		jPanel_Spacer.setPreferredSize(new Dimension(5, 30));

		// GroupLayout gap with minimum 0 and preferred 5, which matches the 5x30 preferred size
		// set just above.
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
		add(mAnalogOutput_Panel_AO);

		jTextField_label.setText("-"); // NOI18N
		jTextField_label.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
		jTextField_label.setPreferredSize(new Dimension(125, 30));
		add(jTextField_label);

		jPanel_Spacer1.setOpaque(false);

		// A second spacer, preferred 10 wide and 30 high, set only through its gaps. It separates
		// the label field from the LINK button.
		GroupLayout jPanel_Spacer1Layout = new GroupLayout(jPanel_Spacer1);
		jPanel_Spacer1.setLayout(jPanel_Spacer1Layout);
		jPanel_Spacer1Layout.setHorizontalGroup(
				jPanel_Spacer1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 10, Short.MAX_VALUE)
				);
		jPanel_Spacer1Layout.setVerticalGroup(
				jPanel_Spacer1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 30, Short.MAX_VALUE)
				);

		add(jPanel_Spacer1);

		mButton_OpenLinkerFrame.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
		mButton_OpenLinkerFrame.setFont(new Font("SansSerif", 0, 12)); // NOI18N
		mButton_OpenLinkerFrame.setText("LINK"); // NOI18N
		mButton_OpenLinkerFrame.setToolTipText("Link data to Emotiv headset"); // NOI18N
		mButton_OpenLinkerFrame.setBorder(null);
		mButton_OpenLinkerFrame.setBorderPainted(false);
		mButton_OpenLinkerFrame.setFocusable(false);
		mButton_OpenLinkerFrame.setHorizontalTextPosition(SwingConstants.CENTER);
		mButton_OpenLinkerFrame.setPreferredSize(new Dimension(40, 30));
		add(mButton_OpenLinkerFrame);
		
		// Passes panel type AD, an initial METRIC component type and the shared widgets to the
		// parent. This must come after the widgets are created and before the card is shown and
		// the combo box is filled, which both run through the parent.
		configureParent(Arduino.Arduino_PanelType.AD,GUI.GuiComponentType.METRIC,jComboBox_DataIndexSelection,jLabel_DataIndex,jPanel_CardLayout_Data,mButton_OpenLinkerFrame,jTextField_label);

		// Hiding the submenus leaves only the two shortcut items visible in the text-field popup.
		jMenu_Metric.setVisible(false);
		jMenu_Setpoint.setVisible(false);

		// Set Panel visible states
		ArduinoDeviceCommand_AbstractPanel.CardPanel_PinData.LABEL.showInPanel(mPanel_CardLayout_PinData);

		//Populate Combobox
		initializeComboBox_PinDataIndexSelection();

		////////////////////////////////
		//    ADDITIONAL COMPONENT LISTENERS
		///////////////////////////////

		//		Access Popup menu for formatted text field
		mAnalogOutput_Panel_AO.getFormattedTextField().addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				// Both press and release are checked because platforms differ in which one reports
				// isPopupTrigger; the right-button test also covers the case where neither does.
				// The popup opens at two thirds of the preferred size, so a 90x30 field places it
				// at (60, 20).
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )){
					jPopupMenu_FormattedTextField.show(mAnalogOutput_Panel_AO.getFormattedTextField(),2*mAnalogOutput_Panel_AO.getFormattedTextField().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getFormattedTextField().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )){
					jPopupMenu_FormattedTextField.show(mAnalogOutput_Panel_AO.getFormattedTextField(),2*mAnalogOutput_Panel_AO.getFormattedTextField().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getFormattedTextField().getPreferredSize().height/3);
				}
			}
		});

		//		Access Popup menu for Gauge
		mAnalogOutput_Panel_AO.getGauge().addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) ) ){
					jPopupMenu_Gauge.show(mAnalogOutput_Panel_AO.getGauge(),2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )){
					jPopupMenu_Gauge.show(mAnalogOutput_Panel_AO.getGauge(),2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().height/3);
				}
			}
		});

		//		Access Popup menu for Gauge Color Bar
		mAnalogOutput_Panel_AO.getGauge().getProgressBar_AnalogValue().addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) ) ){
					jPopupMenu_Gauge.show(mAnalogOutput_Panel_AO.getGauge(),2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )){
					jPopupMenu_Gauge.show(mAnalogOutput_Panel_AO.getGauge(),2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getGauge().getPreferredSize().height/3);
				}
			}
		});

		//		Access Popup menu for Slider
		mAnalogOutput_Panel_AO.getSlider().addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) ) ){
					jPopupMenu_Slider.show(mAnalogOutput_Panel_AO.getSlider(),2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )){
					jPopupMenu_Slider.show(mAnalogOutput_Panel_AO.getSlider(),2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().height/3);
				}
			}
		});

		//		Access Popup menu for Slider Color Bar
		mAnalogOutput_Panel_AO.getSlider().getSlider_AnalogValue().addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) ) ){
					jPopupMenu_Slider.show(mAnalogOutput_Panel_AO.getSlider(),2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if(!mInterface_isLocked && (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )){
					jPopupMenu_Slider.show(mAnalogOutput_Panel_AO.getSlider(),2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSlider().getPreferredSize().height/3);
				}
			}
		});

		//		Access Popup menu for Spinner UP Button
		mAnalogOutput_Panel_AO.getSpinner().getArrowButton_Up().addMouseRightListener(new ArrowButton.ArrowButtonMouseRightListener() {

			@Override
			public void mousePressed() {
				if(!mInterface_isLocked){
					jPopupMenu_Spinner.show(mAnalogOutput_Panel_AO.getSpinner(),2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased() {
				if(!mInterface_isLocked){
					jPopupMenu_Spinner.show(mAnalogOutput_Panel_AO.getSpinner(),2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().height/3);
				}
			}
		});

		//		Access Popup menu for Spinner DOWN Button
		mAnalogOutput_Panel_AO.getSpinner().getArrowButton_Down().addMouseRightListener(new ArrowButton.ArrowButtonMouseRightListener() {

			@Override
			public void mousePressed() {
				if(!mInterface_isLocked){
					jPopupMenu_Spinner.show(mAnalogOutput_Panel_AO.getSpinner(),2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().height/3);
				}
			}

			@Override
			public void mouseReleased() {
				if(!mInterface_isLocked){
					jPopupMenu_Spinner.show(mAnalogOutput_Panel_AO.getSpinner(),2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().width/3,2*mAnalogOutput_Panel_AO.getSpinner().getPreferredSize().height/3);
				}
			}
		});
	}


	/**
	 * Stores the chosen metric display of this pin data in the model.
	 */
	private void setMetricType(GUI.GuiComponentType guiComponentType, GUI.MetricType metricType) {
		// Does nothing when no controller is set. mDevice must be an ArduinoDevice, or the cast
		// fails.
		if (mController != null) {
			mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_GUI_Setting((ArduinoDevice) mDevice, Arduino.Arduino_PanelType.AD,mPinData_Index,guiComponentType,metricType);
		}
	}


	/**
	 * Stores the chosen setpoint display of this pin data in the model.
	 */
	private void setSetpointType(GUI.GuiComponentType guiComponentType, GUI.SetpointType setpointType) {
		// Same route as setMetricType, using the setpoint overload of the model setter.
		if (mController != null) {
			mController.getDataController_Arduino().SetAndControlModelData_ArduinoBoard_GUI_Setting((ArduinoDevice) mDevice, Arduino.Arduino_PanelType.AD,mPinData_Index,guiComponentType,setpointType);
		}
	}


	//////////////////////////////////////////////////////////////
	// ABSTRACT PANEL METHODS								//
	//////////////////////////////////////////////////////////////

	@Override
	protected void setEnableState() {
		/*
		 * Do nothing
		 */
	}


	/**
	 * Skipped while no device is attached. Otherwise the sub-panel is configured with the AD entry
	 * at mPinData_Index and the constant 3.
	 */
	@Override
	public void configureInputOutputPanels() {

		if(mDevice != null){

			// Configure Subpanels
			mAnalogOutput_Panel_AO.configurePanel(((ArduinoDevice)mDevice).getAD(mPinData_Index),3); 	// use Index
		}	
	}


	/**
	 * All three lists receive the same sub-panel, so configuration, display updates and enabling
	 * pass on to it through the parent.
	 */
	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> listSubPanels) {
		listSubPanels.add(mAnalogOutput_Panel_AO);
	}

	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> listSubPanels) {
		listSubPanels.add(mAnalogOutput_Panel_AO);
	}

	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> listSubPanels) {
		listSubPanels.add(mAnalogOutput_Panel_AO);
	}

	/**
	 * This panel adds no separate components to the enable list.
	 */
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> listSubPanels) {
		// Do nothing	
	}


	/**
	 * Runs before actionsOn_defineDisplay on each refresh and only tracks master control here.
	 */
	@Override
	public void actionsOn_prepareDisplay(BasisPanel.GUI_displayID displayID) {


		if(mDevice != null){

			// Only an entry reporting PANEL counts as panel-controlled; any other value maps to
			// LINKER. With no device, mMasterControl keeps its previous value.
			if(((ArduinoDevice)mDevice).getAD(mPinData_Index).getMasterControl() == Linker.MasterControl.PANEL){
				mMasterControl = Linker.MasterControl.PANEL;
			} else{
				mMasterControl = Linker.MasterControl.LINKER;
			}
		}
		// The enable state is reapplied when master control changed since the last pass, or when
		// the event is one of the four listed IDs. In this class setEnableState is empty, so the
		// call has no effect.
		if(	mMasterControl_previous != mMasterControl
				|| displayID == BasisPanel.GUI_displayID.LINKER_LINKING_ENABLING_UPDATED
				|| displayID == BasisPanel.GUI_displayID.PROJECT_UPDATED
				|| displayID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED				
				|| displayID == BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED) {


			setEnableState();
		}
	}

	@Override
	public void actionsOn_defineDisplay(BasisPanel.GUI_displayID displayID) {


		// The _previous fields come from the parent. Comparing against them means the sub-panel's
		// view is rebuilt only when at least one of the three display types changed, not on every
		// refresh.
		if(	mGuiComponentType_previous != mGuiComponentType
				|| mMetricType_previous != mMetricType
				|| mSetpointType_previous != mSetpointType) {

			mAnalogOutput_Panel_AO.showPanel(mGuiComponentType,mMetricType,mSetpointType);
		}
	}
}
