/*
 * Lays out an address range as cards of group panels, each group holding command panels, and picks
 * the card that contains the address chosen in the address selector. configure_ArrayPanel wires
 * the groups in and sets the highest address. Once device communication is established, the
 * highest address and card count come from the device. Switching cards renumbers the groups and
 * triggers a DEVICE_ARRAYPANEL_CARD_UPDATED display pass.
 */
package com.talvetro.devices;

import com.talvetro.mvc.BasisPanel;
import com.talvetro.mvc.BasisPanel_advancedDisplay;

import java.util.ArrayList;

import javax.swing.JComponent;

public abstract class Device_AbstractArrayPanel extends Device_AbstractPanel
{
	/**
	 * Defaults are 1000 addresses, 10 command panels per group and 10 groups per card, so one card
	 * spans 100 addresses.
	 */
	protected int mCommandPanel_qty		= 1000;
	protected int mCommandPanel_PerGroup	= 10;
	protected int mGroupPanel_PerArray	= 10;
	
	protected Device_AbstractGroupPanel[] mGroupPanel_Array;
	
	protected final void configure_ArrayPanel(int commandPanelQty,int commandPanelPerGroup,int groupPanelPerArray)
	{
		mCommandPanel_qty		= commandPanelQty;
		mCommandPanel_PerGroup	= commandPanelPerGroup;
		mGroupPanel_PerArray	= groupPanelPerArray;
		
		// initialize_GroupPanel_Array must fill mGroupPanel_Array with at least groupPanelPerArray
		// panels before the loop below indexes it.
		initialize_GroupPanel_Array();
		for(int i=0; i<mGroupPanel_PerArray;i++)
		{
			mGroupPanel_Array[i].setArrayPanel(this);
			mGroupPanel_Array[i].setGroupIndex(i);
			mGroupPanel_Array[i].setAddressMax(getCommandPanel_ArrayLength()-1);
		}
		initialize_AnalogEntry(mCommandPanel_qty-1);
	}
	
	protected abstract void initialize_GroupPanel_Array();
	
	protected abstract int getCommandPanel_TrueArrayLength();
	
	protected int getGroupPanel_index(int commandPanelIndex)
	{
		// Out-of-range addresses map to group 0 instead of failing; with the defaults, address 257
		// gives 257/10 = group 25.
		if(commandPanelIndex<0 || commandPanelIndex>=mCommandPanel_qty)
			return 0;
		return (commandPanelIndex/mCommandPanel_PerGroup);
	}
	
	protected int getCardPanel_index(int commandPanelIndex)
	{
		if(commandPanelIndex<0 || commandPanelIndex>=mCommandPanel_qty)
			return 0;
		// An address's card is its group index divided by groups per card, so 257 gives group 25
		// and then card 2.
		return getGroupPanel_index(commandPanelIndex)/mGroupPanel_PerArray;
	}
	
	protected final int getCardPanelLength()
	{
		// With 1000 addresses the last one, 999, is in group 99 and card 9, giving 10 cards.
		return getCardPanel_index(getCommandPanel_ArrayLength()-1)+1;
	}
	
	protected int getCommandPanel_ArrayLength()
	{
		// Once a device is set, the subclass's device-reported length is used; otherwise the
		// configured quantity is.
		if(mDevice	!=	null)
			return getCommandPanel_TrueArrayLength();
		return mCommandPanel_qty;
	}
	
	protected void showSelectedPanel()
	{
		showPanel(getCardPanel_index((int)mAnalogEntry_AddressSelector.getBoundedValue()));
	}
	
	public void showPanelAtAddress(int address)
	{
		mAnalogEntry_AddressSelector.setSetpointValueThenUpdate(address);
	}
	
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_List)
	{
		for(int i=0; i<mGroupPanel_PerArray; i++)
			subPanel_List.add(mGroupPanel_Array[i]);
		subPanel_List.add(mAnalogEntry_Panel_AddressSelector);
	}
	
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_List)
	{
		for(int i=0; i<mGroupPanel_PerArray; i++)
			subPanel_List.add(mGroupPanel_Array[i]);
	}
	
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_List)
	{
		for(int i=0; i<mGroupPanel_PerArray; i++)
			subPanel_List.add(mGroupPanel_Array[i]);
	}
	
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> component_List)
	{
	}
	
	protected void prepareDisplay(BasisPanel.GUI_displayID displayID)
	{	
		if(BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED==displayID)
		{	
			for(int i=0; i<mGroupPanel_PerArray; i++)
				mGroupPanel_Array[i].setAddressMax(getCommandPanel_ArrayLength()-1);
			reconfigure_AnalogEntry(getCommandPanel_ArrayLength()-1);
		}
	}
	
	protected void defineDisplay(BasisPanel.GUI_displayID displayID)
	{	
		if(BasisPanel.GUI_displayID.DEVICE_COMMUNICATION_ESTABLISHED==displayID)
		{	
			setCardArrayTrueLength_and_updatePanel(getCardPanelLength());
		}
	}
	
	@Override
	protected int getSelectedPanelFirstAddress()
	{
		// In ALL mode, card 2 starts at 2*10*10 = 200; in other modes the shown panel starts at
		// address 0.
		if(mDisplayMode	==	BasisPanel_advancedDisplay.DisplayMode.ALL)
			return mCardShown_index*mGroupPanel_PerArray*mCommandPanel_PerGroup;
		else
			return 0;
	}
	
	@Override
	protected void onPanelShownChanged()
	{
		for(int i=0; i<mGroupPanel_PerArray;i++)
		{
			// A first address of 200 gives group 20, so the groups on screen become 20 to 29, and
			// each renumbers its command panels.
			mGroupPanel_Array[i].setGroupIndex(getGroupPanel_index(getSelectedPanelFirstAddress())+i);
			mGroupPanel_Array[i].configureInputOutputSubPanels();
		}
		updateDisplayFromEDT(BasisPanel.GUI_displayID.DEVICE_ARRAYPANEL_CARD_UPDATED);
		super.onPanelShownChanged();
	}
}
