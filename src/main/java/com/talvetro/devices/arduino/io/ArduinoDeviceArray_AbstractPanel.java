/*
 * Holds a device's pin command panels in two pools and lets the user choose which pins appear as
 * rows of a selection panel, each row with its own add and remove button. The ALL array has one
 * panel per pin data index. The SELECTION array is a fixed pool, and the displayed list records
 * which pool panels are on screen, in row order, each bound to a pin index. For the AD, DD and
 * default types, a shown row shares the linker of the ALL panel for its pin. A subclass must call
 * configureParent once, which calls back initialize_Components_Arrays to fill both arrays, before
 * any other method touches them. After each change the free pin index list is rebuilt from the
 * displayed list and copied into every pool panel.
 */
package com.talvetro.devices.arduino.io;

import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;
import com.talvetro.toolbox.SwingTools;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public abstract class ArduinoDeviceArray_AbstractPanel extends Device_AbstractPanel
{
	/**
	 * One panel per pin data index; configureParent sets each panel's pin data index to its array
	 * position, and element 0 is the fallback for out-of-range lookups.
	 */
	protected ArduinoDeviceCommand_AbstractPanel[] mCommandPanels_ALL_Array;
	/**
	 * Fixed pool of panels that can be shown as rows of the selection panel; which of them are
	 * shown is tracked in mCommandPanels_SELECTION_Displayed_list.
	 */
	protected ArduinoDeviceCommand_AbstractPanel[] mCommandPanels_SELECTION_Array;
	
	/**
	 * Decides how getCommandPanel_ArrayLength counts pins and whether new rows get a linker and an
	 * enable state.
	 */
	protected Arduino.Arduino_PanelType mArrayPanelType;
	
	/**
	 * Scratch results of addNextFreeCommandPanel: the first pool panel not shown, and the pin
	 * index chosen for it, which is -1 when no pin is free.
	 */
	protected ArduinoDeviceCommand_AbstractPanel mFree_CommandPanel = null;
	protected int mFree_PinDataIndex = 0;
	
	/**
	 * Pool panels currently shown, in row order: element i sits at y = i*35 and belongs to remove
	 * button i.
	 */
	protected ArrayList<ArduinoDeviceCommand_AbstractPanel> mCommandPanels_SELECTION_Displayed_list = new ArrayList<>();
	/**
	 * Pin data indexes in [0, array length) that no displayed row uses, rebuilt by
	 * updateFreePinDataIndexList.
	 */
	protected ArrayList<Integer> mFree_PinDataIndex_list = new ArrayList<>();
	
	JPanel mPanel_Main;
	JPanel mPanel_CardLayout;
	JPanel mPanel_Selection;
	JPanel mPanel_Buttons;
	
	JLabel mLabel_Title;
	JLabel mLabel_DisplayMode;
	
	/**
	 * Buttons used to add a command panel to,
	 * or remove one from, the selection panel
	 */
	protected JButton[] mAdd_Button_Array;
	/**
	 * Indexed in step with mAdd_Button_Array and must be at least as long, since both are indexed
	 * up to the add array's length.
	 */
	protected JButton[] mRemove_Button_Array;
	
	/**
	 * Set through lockInterface; while true, every add and remove button and the display mode
	 * controls are hidden.
	 */
	private boolean mInterface_isLocked = false;

	/**
	 * Out-of-range indexes, negative ones included, return element 0 instead of throwing; with 20
	 * panels, index 25 yields the panel for pin 0.
	 */
	public ArduinoDeviceCommand_AbstractPanel getCommand_Panel(int pinDataIndex)
	{
		if(pinDataIndex >= 0 && pinDataIndex < mCommandPanels_ALL_Array.length)
		{
			return mCommandPanels_ALL_Array[pinDataIndex];
		}
		else
		{
			return mCommandPanels_ALL_Array[0];
		}
	}
	
	public int getCommandPanel_ArrayLength()
	{
		// With a device, the count depends on the panel type: AI and the default case use end
		// index + 1 (end index 13 gives 14), while DD and AD use the quantity; with no device, the
		// whole ALL array length is used.
		if(mDevice != null)
		{
			ArduinoDeviceArray_AbstractPanel panel = this;
			switch(panel.mArrayPanelType)
			{
				case AI:
					return ((ArduinoDevice) panel.mDevice).getAI_EndIndex() + 1;
				case DD:
					return ((ArduinoDevice) panel.mDevice).getDD_Qty();
				case AD:
					return ((ArduinoDevice) panel.mDevice).getAD_Qty();
				default:
					return ((ArduinoDevice) panel.mDevice).getDIO_EndIndex() + 1;
			}
		}
		else
		{
			return mCommandPanels_ALL_Array.length;
		}
	}
	
	/**
	 * Same fallback as getCommand_Panel: ids outside the pool return pool panel 0.
	 */
	public ArduinoDeviceCommand_AbstractPanel getCommand_SelectionPanel(int idSelectionPanel)
	{
		if(idSelectionPanel >= 0 && idSelectionPanel < mCommandPanels_SELECTION_Array.length)
		{
			return mCommandPanels_SELECTION_Array[idSelectionPanel];
		}
		else
		{
			return mCommandPanels_SELECTION_Array[0];
		}
	}
	
	/**
	 * A new list holding the same panel references, so callers can change it without changing
	 * which panels are displayed.
	 */
	public ArrayList<ArduinoDeviceCommand_AbstractPanel> getClone_CommandPanel_Display_list()
	{
		ArrayList<ArduinoDeviceCommand_AbstractPanel> list = new ArrayList<ArduinoDeviceCommand_AbstractPanel>();
		
		for(ArduinoDeviceCommand_AbstractPanel panel : mCommandPanels_SELECTION_Displayed_list)
		{
			list.add(panel);
		}
		
		return list;
	}
	
	/**
	 * Pin data indexes of the displayed rows in row order, the same form of list that
	 * updateCommandPanels_inSelectionPanel takes.
	 */
	public ArrayList<Integer> getCommandPanel_DisplayedIndex_list()
	{
		ArrayList<Integer> index_array = new ArrayList<>();
		
		for(ArduinoDeviceCommand_AbstractPanel panel : mCommandPanels_SELECTION_Displayed_list)
		{
			index_array.add(panel.getPinDataIndex());
		}
		
		return index_array;
	}
	
	/**
	 * Each call builds a separate copy, so no two pool panels share one list object.
	 */
	public ArrayList<Integer> getClone_FreePinDataIndex_list()
	{
		ArrayList<Integer> list = new ArrayList<>();
		
		for(int index : mFree_PinDataIndex_list)
		{
			list.add(index);
		}
		
		return list;
	}
	
	/**
	 * Stores the panel type and the layout components, initializes the command panels,
	 * sizes the panels and wires the add and remove buttons of the selection panel.
	 */
	protected final void configureParent(Arduino.Arduino_PanelType panelType, JPanel panel_CardLayout, ArduinoDeviceArray_Selection_Panel panel_Selection,
			JPanel panel_Main, JLabel label_Title, JLabel label_DisplayMode)
	{
		mArrayPanelType = panelType;
		mPanel_CardLayout = panel_CardLayout;
		mPanel_Selection = panel_Selection.getSelectionPanel();
		mPanel_Buttons = panel_Selection.getButtonsPanel();
		
		mAdd_Button_Array = panel_Selection.getAddButtonArray();
		mRemove_Button_Array = panel_Selection.getRemoveButtonArray();
		
		mPanel_Main = panel_Main;
		mLabel_Title = label_Title;
		mLabel_DisplayMode = label_DisplayMode;
		
		// The subclass fills both command panel arrays here; every step below indexes them.
		initialize_Components_Arrays();
		
		//Initialize some values
		for(int i=0; i<mCommandPanels_SELECTION_Array.length; i++)
		{
			mCommandPanels_SELECTION_Array[i].setBelongsToSelectionPanel(true);
			mCommandPanels_SELECTION_Array[i].setID(i);
		}
		// Runs its body once; the loop only gives panel a scope. ALL panels get their position as
		// pin index, and pool panels all start at pin 0 with pin selection enabled.
		for(ArduinoDeviceArray_AbstractPanel panel = this, selectPanel = this; true;)
		{
			for(int i=0; i<panel.mCommandPanels_ALL_Array.length; i++)
			{
				panel.mCommandPanels_ALL_Array[i].setPinDataIndex(i);
			}
			for(int i=0; i<selectPanel.mCommandPanels_SELECTION_Array.length; i++)
			{
				selectPanel.mCommandPanels_SELECTION_Array[i].setPinDataIndex(0);
			}
			
			for(ArduinoDeviceCommand_AbstractPanel commandPanel : panel.mCommandPanels_SELECTION_Array)
			{
				commandPanel.enablePinDataIndexSelection(true);
			}
			
			break;
		}
		initializeComboBoxes();
		
		setDisplayMode(BasisPanel_advancedDisplay.DisplayMode.ALL);
		
		// Lays out the initial rows and sets which add and remove buttons are visible.
		refreshSelectionPanel();
		
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			// Widths chain outward: selection = first ALL panel + 5, card = selection + buttons,
			// main = card + 20, title = main, this = main + 20. For example, 300-wide command
			// panels and 40-wide buttons give 305, 345, 365, 365 and 385. At least one ALL panel
			// is required.
			panel.mPanel_Selection.setPreferredSize(new Dimension(panel.mCommandPanels_ALL_Array[0].getPreferredSize().width + 5, panel.mPanel_CardLayout.getPreferredSize().height));
			
			panel.mPanel_CardLayout.setPreferredSize(new Dimension(panel.mPanel_Selection.getPreferredSize().width + panel.mPanel_Buttons.getPreferredSize().width, panel.mPanel_Selection.getPreferredSize().height));
			
			panel.mPanel_Main.setPreferredSize(new Dimension(panel.mPanel_CardLayout.getPreferredSize().width + 20, panel.mPanel_Main.getPreferredSize().height));
			
			panel.mLabel_Title.setPreferredSize(new Dimension(panel.mPanel_Main.getPreferredSize().width, panel.mLabel_Title.getPreferredSize().height));
			
			panel.setPreferredSize(new Dimension(panel.mPanel_Main.getPreferredSize().width + 20, panel.getPreferredSize().height));
			break;
		}
		
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			for(int i=0; i<panel.mAdd_Button_Array.length; i++)
			{
				// Captured per button. Add button i is visible only when i equals the displayed
				// count, so the new panel lands in row i, which is its position in the displayed
				// list.
				final int index = i;
				
				panel.mAdd_Button_Array[i].addActionListener(e -> {
					BasisPanel newPanel;
					// Null when every pool panel or every pin is in use; nothing changes then.
					if((newPanel = panel.addNextFreeCommandPanel()) != null)
					{
						panel.mPanel_Selection.add(newPanel, new AbsoluteConstraints(0, index*35, -1, -1));
						panel.updateButtonsAndLabels();
						panel.mPanel_Selection.repaint();
						newPanel.updateDisplayFromEDT(BasisPanel.GUI_displayID.IO_UPDATED);
					}
				});
				
				panel.mRemove_Button_Array[i].addActionListener(e -> {
					// All rows are detached, then the remaining ones are re-added so later rows
					// move up 35 pixels; removing row 1 of 3 moves the old row 2 to y = 35.
					for(ArduinoDeviceCommand_AbstractPanel commandPanel : panel.mCommandPanels_SELECTION_Displayed_list)
					{
						panel.mPanel_Selection.remove(commandPanel);
					}
					// remove(int) drops the entry at that row; remove button i is visible only for
					// i below the displayed count.
					panel.mCommandPanels_SELECTION_Displayed_list.remove(index);
					// The freed pin returns to every pool panel's choice list before the panels
					// redraw.
					panel.updateFreePinDataIndexList();
					panel.updateSelectionPanelsDisplay();
					
					for(int j=0; j<panel.mCommandPanels_SELECTION_Displayed_list.size(); j++)
					{
						panel.mPanel_Selection.add(panel.mCommandPanels_SELECTION_Displayed_list.get(j), new AbsoluteConstraints(0, j*35, -1, -1));
					}
					panel.updateButtonsAndLabels();
					panel.mPanel_Selection.repaint();
				});
			}
			
			break;
		}
	} //End of configureParent
	
	protected abstract void initialize_Components_Arrays();
	protected abstract void initializeComboBoxes();
	
	/**
	 * Passes the lock to every panel in both arrays; button visibility follows on the next
	 * updateButtonVisibility call, for example from defineDisplay on INTERFACE_LOCKING_UPDATED.
	 */
	public void lockInterface(boolean lockedState)
	{
		mInterface_isLocked = lockedState;
		for(ArduinoDeviceCommand_AbstractPanel commandPanel : mCommandPanels_ALL_Array)
		{
			commandPanel.lockInterface(lockedState);
		}
		for(ArduinoDeviceCommand_AbstractPanel commandPanel : mCommandPanels_SELECTION_Array)
		{
			commandPanel.lockInterface(lockedState);
		}
	}
	
	@Override
	protected void onDisplayModeChanged()
	{
		updatePanel_Labels();
	}
	
	protected abstract void updatePanel_Labels();
	
	/**
	 * This method is called when the selection panel must be refreshed after addition or removal
	 * of Arduino Command Panels using the selection buttons.
	 */
	private void refreshSelectionPanel()
	{
		updateButtonsAndLabels();
		relayoutSelectionPanel();
	}
	
	private void updateButtonsAndLabels()
	{
		updateButtonVisibility();
		updatePanel_Labels();
	}
	
	private void updateButtonVisibility()
	{
		// When unlocked, only the add button of the next empty row and the remove buttons of
		// filled rows show. With 2 rows, add button 2 and remove buttons 0 and 1 are visible. Once
		// every row is filled, no add button shows.
		if(!mInterface_isLocked)
		{
			for(int i=0; i<mAdd_Button_Array.length; i++)
			{
				mAdd_Button_Array[i].setVisible(i == mCommandPanels_SELECTION_Displayed_list.size());
				mRemove_Button_Array[i].setVisible(i < mCommandPanels_SELECTION_Displayed_list.size());
			}
		}
		else
		{
			for(JButton button : mAdd_Button_Array)
			{
				button.setVisible(false);
			}
			for(JButton button : mRemove_Button_Array)
			{
				button.setVisible(false);
			}
		}
	}
	
	/**
	 * Returns the lowest index in [pinIndex_min, pinIndex_max] that no displayed row uses, or -1
	 * if all are used. With nothing displayed it returns 0 without checking the range. For
	 * example, pins {3, 4} displayed and range 3..5 give 5.
	 */
	private int findFreePinIndex(int pinIndex_min, int pinIndex_max)
	{
		int pinIndex = 0, maxPinIndex = pinIndex_max;
		
		//If no command panels are being displayed, return the first index
		if(mCommandPanels_SELECTION_Displayed_list.isEmpty())
		{
			return pinIndex;
		}
		
		for(int index=pinIndex_min; index<=maxPinIndex; index++)
		{
			boolean containsIndex = false;
			
			for(ArduinoDeviceCommand_AbstractPanel commandPanel : mCommandPanels_SELECTION_Displayed_list)
			{
				//If the ArduinoCommandDisplayPanel is already displayed, we can't select its pin index
				if(commandPanel.getPinDataIndex() == index)
				{
					containsIndex = true;
					break;
				}
			}
			
			if(!containsIndex)
			{
				return index;
			}
		}
		
		//If none of the pins are available return -1
		return -1;
	}
	
	private boolean isPinDisplayed(int dioIndex)
	{
		if(mCommandPanels_SELECTION_Displayed_list.isEmpty())
		{
			return false;
		}
		
		for(ArduinoDeviceCommand_AbstractPanel commandPanel : mCommandPanels_SELECTION_Displayed_list)
		{
			//If the ArduinoCommandDisplayPanel is already displayed, we can't select its pin index
			if(commandPanel.getPinDataIndex() == dioIndex)
			{
				return true;
			}
		}
		return false;
	}
	
	private void updateFreePinDataIndexList()
	{
		//Rebuild the list of pin indexes that are not displayed yet
		int maxPinNo = getCommandPanel_ArrayLength();
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			panel.mFree_PinDataIndex_list.clear();
			// For example, a length of 4 with pins 1 and 3 displayed gives [0, 2].
			for(int pinNo = 0; pinNo < maxPinNo; pinNo++)
			{
				if(!panel.isPinDisplayed(pinNo))
				{
					panel.mFree_PinDataIndex_list.add(pinNo);
				}
			}
			
			break;
		}
		
		//Update the list of pin index in all of the selection panels
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			for(ArduinoDeviceCommand_AbstractPanel commandPanel : panel.mCommandPanels_SELECTION_Array)
			{
				// Each pool panel receives its own copy of the free list.
				commandPanel.setPinDataIndex_Display_list(getClone_FreePinDataIndex_list());
			}
			
			break;
		}
	}
	
	private void updateSelectionPanelsDisplay()
	{
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			for(ArduinoDeviceCommand_AbstractPanel commandPanel : panel.mCommandPanels_SELECTION_Array)
			{
				// Every pool panel, shown or not, redraws its pin choices from the new free list.
				commandPanel.updateDisplay(BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED);
			}
			
			break;
		}
	}
	
	/**
	 * When the add button is pushed or a value is assigned by the project, this method
	 * is called to obtain the next free pin index and add a configuration panel for it.
	 * Returns null when no free panel or no free pin index is available.
	 */
	private ArduinoDeviceCommand_AbstractPanel addNextFreeCommandPanel()
	{
		//The first free panel command is selected
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			// Cleared first so that a panel found by an earlier call is not returned again when
			// the pool is full.
			panel.mFree_CommandPanel = null;
			for(ArduinoDeviceCommand_AbstractPanel commandPanel : panel.mCommandPanels_SELECTION_Array)
			{
				// Takes the first pool panel not yet shown, so lower pool ids are reused first.
				if(!panel.mCommandPanels_SELECTION_Displayed_list.contains(commandPanel))
				{
					panel.mFree_CommandPanel = commandPanel;
					break;
				}
			}
			
			break;
		}
		
		//The first free pin index is found
		for(ArduinoDeviceArray_AbstractPanel panel = this, freeIndexPanel = this; true; )
		{
			// The search starts after the last row's pin and wraps to 0. With 5 pins and rows [2,
			// 4, 3], 4..4 is taken, so it wraps and picks 0. With rows [1, 4], the last pin is the
			// top one, so the search starts at 0 and gives 0.
			int pinIndex_max = panel.getCommandPanel_ArrayLength(), pinIndex_last;
			
			if(panel.mCommandPanels_SELECTION_Displayed_list.isEmpty())
			{
				pinIndex_last = -1;
			}
			else
			{
				pinIndex_last = (panel.mCommandPanels_SELECTION_Displayed_list.get(panel.mCommandPanels_SELECTION_Displayed_list.size() - 1)).getPinDataIndex();
			}
			
			if(pinIndex_last < 0)
			{
				panel.mFree_PinDataIndex = 0;
			}
			else if(pinIndex_last != pinIndex_max-1)
			{
				panel.mFree_PinDataIndex = findFreePinIndex(pinIndex_last+1, pinIndex_max-1);
				
				// freeIndexPanel is this, so the wrap-around check reads the value just stored.
				if(freeIndexPanel.mFree_PinDataIndex == -1)
				{
					freeIndexPanel.mFree_PinDataIndex = findFreePinIndex(0, pinIndex_max-1);
				}
			}
			else
			{
				panel.mFree_PinDataIndex = findFreePinIndex(0, pinIndex_max-1);
			}
			
			break;
		}
		
		// Both scratch results must be usable; otherwise nothing is added.
		if(mFree_PinDataIndex == -1 || mFree_CommandPanel == null)
		{
			return null;
		}
		
		for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
		{
			panel.mFree_CommandPanel.setPinDataIndex(panel.mFree_PinDataIndex);
			
			panel.mFree_CommandPanel.configureInputOutputPanels();
			
			// AI rows get no linker; AD rows share the linker of the ALL panel at the chosen pin,
			// and DD and any other type also apply the enable state.
			switch(mArrayPanelType)
			{
				case AI:
					break;
				case AD:
					panel.mFree_CommandPanel.setLinker(getCommand_Panel(mFree_PinDataIndex).getLinker());
					break;
				case DD:
				default:
					panel.mFree_CommandPanel.setLinker(getCommand_Panel(mFree_PinDataIndex).getLinker());
					panel.mFree_CommandPanel.setEnableState();
					break;
			}
			
			// Appending puts the new panel on the last row, which matches the row the add button
			// uses.
			panel.mCommandPanels_SELECTION_Displayed_list.add(panel.mFree_CommandPanel);
			
			// Done after the append so the chosen pin leaves every pool panel's free list.
			panel.updateFreePinDataIndexList();
			panel.updateSelectionPanelsDisplay();
			
			break;
		}
		
		return mFree_CommandPanel;
	}
	
	/**
	 * This method is called when an update of the panel layout is needed: the displayed
	 * command panels are removed, those whose pin index is out of range are dropped,
	 * and the remaining ones are added again so that the panel can be redrawn.
	 */
	private void relayoutSelectionPanel()
	{
		//removed to update the whole panel
		for(ArduinoDeviceCommand_AbstractPanel panel_command : mCommandPanels_SELECTION_Displayed_list)
		{
			mPanel_Selection.remove(panel_command);
		}
		
		//Panels whose pin data index no longer fits the pin data array length are not displayed anymore
		for(ArduinoDeviceCommand_AbstractPanel panel_command : mCommandPanels_SELECTION_Array)
		{
			// The loop walks the fixed pool rather than the displayed list, so removing entries
			// from the displayed list inside it does not disturb the iteration.
			if(mCommandPanels_SELECTION_Displayed_list.contains(panel_command))
			{
				// Happens when the device's pin count shrinks; a row on pin 15 is dropped when the
				// count falls to 12.
				if(panel_command.getPinDataIndex() < 0 || panel_command.getPinDataIndex() >= getCommandPanel_ArrayLength())
				{
					mCommandPanels_SELECTION_Displayed_list.remove(panel_command);
				}
			}
		}
		
		updateFreePinDataIndexList();
		updateSelectionPanelsDisplay();
		
		for(int i=0; i<mCommandPanels_SELECTION_Displayed_list.size(); i++)
		{
			mPanel_Selection.add(mCommandPanels_SELECTION_Displayed_list.get(i), new AbsoluteConstraints(0, i*35, -1, -1));
		}
		
		updateButtonsAndLabels();
		mPanel_Selection.repaint();
	}
	
	/**
	 * Replaces the displayed selection panels with panels assigned to the given pin data indexes.
	 */
	public void updateCommandPanels_inSelectionPanel(ArrayList<Integer> newDisplayedIndexes_list)
	{
		// The whole rebuild is one task passed to SwingTools.executeInEDTAndWait.
		SwingTools.executeInEDTAndWait(() -> {
			for(ArduinoDeviceCommand_AbstractPanel panel_command : mCommandPanels_SELECTION_Displayed_list)
			{
				mPanel_Selection.remove(panel_command);
			}
			
			mCommandPanels_SELECTION_Displayed_list.clear();
			
			// With the displayed list empty, every pin is free before the requested ones are
			// assigned.
			updateFreePinDataIndexList();
			
			//readded to update the whole panel
			for(int i=0; i<newDisplayedIndexes_list.size(); i++)
			{
				int index_toAssign = newDisplayedIndexes_list.get(i);
				// Duplicates are skipped: [2, 2, 5] yields rows for pins 2 and 5, in request
				// order.
				if(!this.isPinDisplayed(index_toAssign))
				{
					// The helper appends a pool panel with an automatically chosen pin; the lines
					// below replace that pin with the requested one and redo the linker setup for
					// it.
					ArduinoDeviceCommand_AbstractPanel panel_command = addNextFreeCommandPanel();  
					panel_command.setPinDataIndex(index_toAssign);
					panel_command.configureInputOutputPanels();
					switch(mArrayPanelType)
					{
						case AI:
							break;
						case AD:
							panel_command.setLinker(getCommand_Panel(index_toAssign).getLinker());
							break;
						case DD:
						default:
							panel_command.setLinker(getCommand_Panel(index_toAssign).getLinker());
							panel_command.setEnableState();
							break;
					}
					
					// The auto-chosen pin returns to the free lists and the requested pin leaves
					// them.
					updateFreePinDataIndexList();
					
					panel_command.updateDisplayFromEDT(BasisPanel.GUI_displayID.IO_UPDATED, true);
				}
			}
			
			updateSelectionPanelsDisplay();
			
			for(int i=0; i<mCommandPanels_SELECTION_Displayed_list.size(); i++)
			{
				mPanel_Selection.add(mCommandPanels_SELECTION_Displayed_list.get(i), new AbsoluteConstraints(0, i*35, -1, -1));
			}
			
			updateButtonsAndLabels();
			mPanel_Selection.repaint();
		});
	}
	
	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> panel_list)
	{
		// Indexes past the ALL array fall back to panel 0 through getCommand_Panel; every pool
		// panel is listed, shown or not.
		for(int i=0; i<getCommandPanel_ArrayLength(); i++)
		{
			panel_list.add(getCommand_Panel(i));
		}
		for(int i=0; i<mCommandPanels_SELECTION_Array.length; i++)
		{
			panel_list.add(getCommand_SelectionPanel(i));
		}
	}
	
	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> panel_list)
	{
		for(int i=0; i<getCommandPanel_ArrayLength(); i++)
		{
			panel_list.add(getCommand_Panel(i));
		}
		for(int i=0; i<mCommandPanels_SELECTION_Array.length; i++)
		{
			panel_list.add(getCommand_SelectionPanel(i));
		}
	}
	
	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> panel_list)
	{
		// AI panels are left out of enable handling, as addNextFreeCommandPanel sets no enable
		// state for AI rows.
		if(mArrayPanelType != Arduino.Arduino_PanelType.AI)
		{
			for(int i=0; i<getCommandPanel_ArrayLength(); i++)
			{
				panel_list.add(getCommand_Panel(i));
			}
			for(int i=0; i<mCommandPanels_SELECTION_Array.length; i++)
			{
				panel_list.add(getCommand_SelectionPanel(i));
			}
		}
	}
	/**
	 * No components of this panel itself take part in enable handling.
	 */
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> comp_list)
	{
		
	}

	@Override
	protected void prepareDisplay(BasisPanel.GUI_displayID displayID)
	{
		// A new connection configures the sub-panels; a pin selection change rebuilds the free
		// list.
		if(displayID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
		{
			configureSubPanelsAndComponents();
		}
		
		if(displayID == BasisPanel.GUI_displayID.ARDUINO_PINDATA_SELECTION_UPDATED)
		{
			updateFreePinDataIndexList();
		}
	}
	
	@Override
	protected void defineDisplay(BasisPanel.GUI_displayID displayID)
	{
		if(displayID == BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED)
		{
			for(ArduinoDeviceArray_AbstractPanel panel = this; true; )
			{
				// Ten command panels per card, rounded up: 23 pins give 3 cards and 20 give 2.
				setCardArrayTrueLength_and_updatePanel(panel.getCommandPanel_ArrayLength() % 10 == 0 ? panel.getCommandPanel_ArrayLength()/10 : panel.getCommandPanel_ArrayLength()/10 + 1);
				
				break;
			}
			
			// Drops rows whose pin lies beyond the device's new pin count.
			refreshSelectionPanel();
			
			if(mDevice == null)
			{
				return;
			}
			
			/*
			 * Only the command panels within the device's pin data range are shown
			 */
			for(int i=0; i<mCommandPanels_ALL_Array.length; i++)
			{
				// Panels at or past the device's pin count are hidden; with 14 pins, panels 14
				// onward are hidden.
				mCommandPanels_ALL_Array[i].setVisible(i < getCommandPanel_ArrayLength());
			}
		}
		else if(displayID == BasisPanel.GUI_displayID.INTERFACE_LOCKING_UPDATED || displayID == BasisPanel.GUI_displayID.PROJECT_UPDATED)
		{
			// While locked, the display mode selector and its label are hidden along with every
			// add and remove button.
			mComboBox_DisplayMode.setVisible(!mInterface_isLocked);
			mLabel_DisplayMode.setVisible(!mInterface_isLocked);
			updateButtonVisibility();
		}
	}
}
