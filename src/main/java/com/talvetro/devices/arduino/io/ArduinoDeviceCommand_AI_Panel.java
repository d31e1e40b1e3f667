package com.talvetro.devices.arduino.io;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.gui.GUI;
import com.talvetro.io.analog.AnalogInput_AI_Panel;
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
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**Analog Input Control Panel */

public class ArduinoDeviceCommand_AI_Panel extends ArduinoDeviceCommand_AbstractPanel 
{
	private JPopupMenu jPopupMenu_Gauge;											//Gauge popup menu
	private JMenuItem jMenuItem_ConfigureGauge;										//Configure gauge

	private JLabel jLabel_PinIndex; 												//Label to indicate pin data index
	private JPanel jPanel_Spacer;													//Panel gap
	private JPanel jPanel_CardLayout_Pin;											//Data index tools
	private JComboBox<Integer> jComboBox_PinIndexSelection;							//Pin data index array combobox

	private JTextField jTextField_label;
	private AnalogInput_AI_Panel mAnalogInput_AI_Panel;								//Analog Input sub panel



	/**Creates new form Arduino Analog Input Control Panel */

	public ArduinoDeviceCommand_AI_Panel()
	{
		jPopupMenu_Gauge = new JPopupMenu();
		jMenuItem_ConfigureGauge = new JMenuItem();

		jPanel_CardLayout_Pin = new JPanel();
		jComboBox_PinIndexSelection = new JComboBox<Integer>();
		jLabel_PinIndex = new JLabel();
		jPanel_Spacer = new JPanel();
		mAnalogInput_AI_Panel = new AnalogInput_AI_Panel();
		jTextField_label = new JTextField();


		jPopupMenu_Gauge.addPopupMenuListener(new PopupMenuListener()
		{
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) 
			{
				mAnalogInput_AI_Panel.getGauge().highlightBorder(true);
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{
				mAnalogInput_AI_Panel.getGauge().highlightBorder(false);
			}
			public void popupMenuCanceled(PopupMenuEvent e) 
			{

			}
		});

		jMenuItem_ConfigureGauge.setText("Configure Gauge");
		jMenuItem_ConfigureGauge.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if( mController != null )
				{
					mController.getDataController_Arduino().SetAndControlModelData_Arduino_GUIConfigFrame_open
					(
							mAnalogInput_AI_Panel, 									//Analog Input
							mArduinoGUIConfig_Frame, 								//Configuration frame
							mPanelType, 											//I/O Panel type
							mPinData_Index,											//Pin Data index
							GUI.GuiComponentType.METRIC,							//Indicator METRIC
							mIndicatorType,											//Indicator type
							GUI.MetricType.GAUGE,									//Gauge
							mSetpointType, 											//Setpoint type
							mAnalogInput_AI_Panel.getGauge()						//The Gauge itself
					);
				}
			}
		});
		jPopupMenu_Gauge.add(jMenuItem_ConfigureGauge);
		
		
		setOpaque(false);
		setPreferredSize(new Dimension(420, 30));
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));						//Build the main panel

		jPanel_CardLayout_Pin.setOpaque(false);
		jPanel_CardLayout_Pin.setPreferredSize(new Dimension(50, 30));
		jPanel_CardLayout_Pin.setLayout(new CardLayout());						//Controller to select Analog Input pin array index

		jComboBox_PinIndexSelection.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
		jComboBox_PinIndexSelection.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		jComboBox_PinIndexSelection.setBorder(null);
		jComboBox_PinIndexSelection.setFocusable(false);
		jComboBox_PinIndexSelection.setMaximumSize(new java.awt.Dimension(80, 30));
		jComboBox_PinIndexSelection.setMinimumSize(new java.awt.Dimension(80, 30));
		jComboBox_PinIndexSelection.setPreferredSize(new java.awt.Dimension(60, 30));
		jComboBox_PinIndexSelection.addPopupMenuListener(new PopupMenuListener()		//Add a PopupMenuListener to the JComboBoxes so we know if the menu was visible
		{
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) 
			{
				mPinDataIndexSelectionCombobox_MenuIsVisible = true;
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{
				mPinDataIndexSelectionCombobox_MenuIsVisible = false;
			}
			public void popupMenuCanceled(PopupMenuEvent e) 
			{
				mPinDataIndexSelectionCombobox_MenuIsVisible = false;
			}
		});
		jComboBox_PinIndexSelection.addActionListener(new ActionListener()			//Add an action listener for when an item in the combo box is changed
		{
			public void actionPerformed(ActionEvent evt) 
			{
				comboBox_PinDataIndexSelection_ActionPerformed(evt);
			}
		});
		jPanel_CardLayout_Pin.add(jComboBox_PinIndexSelection, "card_combobox"); 	//Pin array index combobox

		jLabel_PinIndex.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12)); // NOI18N
		jLabel_PinIndex.setForeground(new java.awt.Color(164, 164, 164));
		jLabel_PinIndex.setText("Pin i");
		jLabel_PinIndex.setFocusable(false);
		jLabel_PinIndex.setPreferredSize(new java.awt.Dimension(60, 30));
		jPanel_CardLayout_Pin.add(jLabel_PinIndex, "card_label");					//Pin array index label
		add(jPanel_CardLayout_Pin); 												//Card layout to house the Analog Input pin index controls

		jPanel_Spacer.setOpaque(false);
		jPanel_Spacer.setPreferredSize(new Dimension(5, 30));

		GroupLayout TextField_Label_Panel_Temp_Layout = new GroupLayout(jPanel_Spacer);
		jPanel_Spacer.setLayout(TextField_Label_Panel_Temp_Layout);
		TextField_Label_Panel_Temp_Layout.setHorizontalGroup(
				TextField_Label_Panel_Temp_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 5, 32767)
				);
		TextField_Label_Panel_Temp_Layout.setVerticalGroup(
				TextField_Label_Panel_Temp_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 0, 32767));
		add(jPanel_Spacer);
		add(mAnalogInput_AI_Panel);


		jTextField_label.setText("-");
		jTextField_label.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
		jTextField_label.setPreferredSize(new Dimension(125, 30));
		add(jTextField_label);

		configureParent(
				Arduino.Arduino_PanelType.AI,					//I/O type
				GUI.GuiComponentType.METRIC,					//Gauge
				jComboBox_PinIndexSelection,					//Combobox to select the active Analog Input
				jLabel_PinIndex,								//Label to indicate active Analog Input (when in single pin mode)
				jPanel_CardLayout_Pin,							//CardLayout to separate the Analog Input combobox and label
				null,											//No PWM adjustment buttons
				jTextField_label);								//Label text field

		CardPanel_PinData.LABEL.showInPanel(mPanel_CardLayout_PinData);					//Show the Label for Pin Data Name

		initializeComboBox_PinDataIndexSelection();					//Initialize the Pin Data Index Selection Combo Box

		mAnalogInput_AI_Panel.getGauge().addMouseListener(new MouseAdapter() 
		{
			public void mousePressed(MouseEvent e)
			{
				if( !mInterface_isLocked )
				{
					if( e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )	//Right click
					{
						jPopupMenu_Gauge.show(
								mAnalogInput_AI_Panel.getGauge(), 
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().width << 1) / 3,
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().height << 1) / 3);
					}
				}
			}
			public void mouseReleased(MouseEvent e)
			{
				if( !mInterface_isLocked )
				{
					if( e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )	//Right click
					{
						jPopupMenu_Gauge.show(
								mAnalogInput_AI_Panel.getGauge(), 
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().width << 1) / 3,
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().height << 1) / 3);
					}
				}
			}
		});
		
		mAnalogInput_AI_Panel.getGauge().getProgressBar_AnalogValue().addMouseListener(new MouseAdapter() 
		{
			public void mousePressed(MouseEvent e)
			{
				if( !mInterface_isLocked )
				{
					if( e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )	//Right click
					{
						jPopupMenu_Gauge.show(
								mAnalogInput_AI_Panel.getGauge(), 
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().width << 1) / 3,
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().height << 1) / 3);
					}
				}
			}
			public void mouseReleased(MouseEvent e)
			{
				if( !mInterface_isLocked )
				{
					if( e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) )	//Right click
					{
						jPopupMenu_Gauge.show(
								mAnalogInput_AI_Panel.getGauge(), 
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().width << 1) / 3,
								(mAnalogInput_AI_Panel.getGauge().getPreferredSize().height << 1) / 3);
					}
				}
			}
		});
	}

	@Override protected void setEnableState() 
	{
		if( mPinActiveFunction != Arduino.Pin_Function.STANDARD )
		{
			enablePanel(false);
		}
		else
		{
			enablePanel(true);
		}
	}
	@Override public void configureInputOutputPanels()
	{
		if( mDevice != null )
		{
			mAnalogInput_AI_Panel.configurePanel(((ArduinoDevice) mDevice).getAI(mPinData_Index), 0);
		}
	}





	@Override protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_Config_List)
	{
		subPanel_Config_List.add(mAnalogInput_AI_Panel);
	}
	@Override protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_Update_List)
	{
		subPanel_Update_List.add(mAnalogInput_AI_Panel);
	}							//Define sub-panels
	@Override protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_Enable_List) {}				//Define sub-panels
	@Override protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponent_Enable_List) {}
	@Override public void actionsOn_prepareDisplay(BasisPanel.GUI_displayID guiDisplayMessageID) {}
	@Override public void actionsOn_defineDisplay(BasisPanel.GUI_displayID guiDisplayMessageID)
	{
		if( guiDisplayMessageID == BasisPanel.GUI_displayID.INTERFACE_LOCKING_UPDATED 			//A change in interface locking occured
				|| guiDisplayMessageID == BasisPanel.GUI_displayID.PROJECT_UPDATED				//A change in project parameters occured
				|| guiDisplayMessageID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED 	//Device communication was established
				|| guiDisplayMessageID == BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED ) 	//Pin Data Index Selection was updated
		{
			setEnableState();
		}
	}				//Actions executed on display definition
}
