package com.talvetro.io.digital;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.GUI;
import com.talvetro.gui.StateIcon;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * <p>
 * Panel showing the active state of a digital input as an LED.
 * Configuration is done by calling configurePanel.
 *</p> 
 */
@SuppressWarnings("serial")
public class DigitalInput_Panel extends DigitalIO_Panel {
	
	private StateIcon mStateIcon;
	
	public DigitalInput_Panel(){

		// LED
		mStateIcon = new StateIcon();

		this.setBackground(GUI_Configuration.COLOR_GREY_DARK);
		this.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_GREY_LIGHTBLACK,2));
		this.setPreferredSize(new Dimension(60, 30));
		this.setLayout(new FlowLayout(FlowLayout.CENTER,0,3));

		mStateIcon.setColor(new Color(100, 170, 0));
		mStateIcon.setDiameter(14);
		mStateIcon.setDrawOutline(true);
		mStateIcon.setOpaque(false);
		mStateIcon.setOutlineWidth(0.5);

		javax.swing.GroupLayout GUI_Panel_LED = new javax.swing.GroupLayout(mStateIcon);
		mStateIcon.setLayout(GUI_Panel_LED);
		GUI_Panel_LED.setHorizontalGroup(
				GUI_Panel_LED.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 20, Short.MAX_VALUE)
		);
		GUI_Panel_LED.setVerticalGroup(
				GUI_Panel_LED.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 20, Short.MAX_VALUE)
		);

		this.add(mStateIcon); 

	}
	
	public void configurePanel (DigitalIO digitalInput){
		
		this.configurePanel(digitalInput, false);
	} 

	/**
	 * Sets the indicator type of the LED.
	 * @param indicatorType
	 */
	public void setIndicatorType(GUI.IndicatorType indicatorType) {
		mStateIcon.setIndicatorType(indicatorType);
	}
	
	@Override
	protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
	}
	@Override
	protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
	}
	@Override
	protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
	}
	@Override
	protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {
	}
	@Override
	protected void prepareDisplay(GUI_displayID displayID) {
		
		if (mDigitalIO != null){
			
			// Read active state
			mActiveState = mDigitalIO.getActiveStateRead(); 			
			
			// Change the icon color only when a new active state is set or the whole GUI is updated  
			if (mActiveState != mActiveState_previous || displayID == GUI_displayID.IO_UPDATED) {
				mStateIcon.defineIconColor_DigitalInput(mActiveState); 	
			}
		}
	}
	
	@Override
	protected void defineDisplay(GUI_displayID displayID) {
		
		// Call repaint when a new active state is set or when the whole GUI is updated  
		if (mActiveState != mActiveState_previous || displayID == GUI_displayID.IO_UPDATED) {
			mStateIcon.repaint();  
		}
		
		mActiveState_previous = mActiveState; 
	}
	
}
