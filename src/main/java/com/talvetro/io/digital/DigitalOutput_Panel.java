package com.talvetro.io.digital;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.gui.ToggleSwitch;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * <p>DESCRIPTION
 * <p> 
 * Panel for a digital output, shown either as a toggle switch or as a button.
 * Pressing the switch or the button inverts the output.
 * The displayed state follows the active state read from the digital output.
 * </p> 
 *</p>
 */
@SuppressWarnings("serial")
public class DigitalOutput_Panel extends DigitalIO_Panel {
	
	public enum CardPanel_DigitalOutput{
		
		SWITCH ("card_switch"),
		BUTTON ("card_button");

		String mName;
		
		CardPanel_DigitalOutput (String name) {
			mName = name;
		}
			
	    public String toString(){
	        return mName; 
	    }
	    
	    /**
	     * The panel passed in must use a CardLayout, or this cast throws.
	     */
	    public void showInPanel(JPanel cardPanel) {  
			((CardLayout)cardPanel.getLayout()).show(cardPanel, mName);
		}
	};
 		    
	private JPanel jPanel_Switch;
	private ToggleSwitch mToggleSwitch;	
	
	private JPanel jPanel_Button;
	private JButton mButton;
	
 	 		 	  
    /**
     * <p> 
     * Creates the panel with a toggle switch card and a button card.
     * The toggle switch card is shown by default.
     * </p>
     */
    public DigitalOutput_Panel (){
		
		// Initialization
    	jPanel_Switch 		= new JPanel(); 
    	mToggleSwitch		= new ToggleSwitch();
    	
    	jPanel_Button 		= new JPanel(); 
    	mButton				= new JButton(); 
    	
		this.setBackground(GUI_Configuration.COLOR_GREY_DARK);
		this.setBorder(BorderFactory.createLineBorder(GUI_Configuration.COLOR_GREY_LIGHTBLACK,2));
		this.setPreferredSize(new Dimension(60, 30)); 
		this.setLayout(new CardLayout());
    	
		// Panel Switch	
		jPanel_Switch.setOpaque(false);
		// A 3 px gap above and below the 20 px control gives 26 px, plus the 2 px border on each
		// side gives the 30 px preferred height.
		jPanel_Switch.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 3));
			
		mToggleSwitch.setColor(new Color(0, 140, 140)); 
        mToggleSwitch.setColor_whenActivated(GUI_Configuration.COLOR_TOGGLESWITCH);
		mToggleSwitch.setDrawOutline(false);  
        mToggleSwitch.setOpaque(false);
        mToggleSwitch.setOutlineWidth(0.5);
        mToggleSwitch.setRockerOutlineWidth(1.0);
        mToggleSwitch.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
            	
		    	// Acts on press, not release, and only for the left button on an enabled switch.
		    	if ((mController!=null) && mToggleSwitch.isEnabled() && SwingUtilities.isLeftMouseButton(evt)) {
		    		
		    		// The IO must be a DigitalOutput or this cast throws. The display is not
		    		// changed here; it follows only when the read state comes back through
		    		// prepareDisplay and defineDisplay.
		    		mController.getDataController_IO().SetAndControlModelData_DO_invertOutput((DigitalOutput)mDigitalIO);
		    	}
            }
        });
        
        // The gaps give the switch a preferred size of 40 x 20 px while letting it grow.
        javax.swing.GroupLayout GUI_Panel_ToggleSwitch = new javax.swing.GroupLayout(mToggleSwitch);
        mToggleSwitch.setLayout(GUI_Panel_ToggleSwitch);
        GUI_Panel_ToggleSwitch.setHorizontalGroup(
            GUI_Panel_ToggleSwitch.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 40, Short.MAX_VALUE)
        );
        GUI_Panel_ToggleSwitch.setVerticalGroup(
            GUI_Panel_ToggleSwitch.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 20, Short.MAX_VALUE)
        );
        
        jPanel_Switch.add(mToggleSwitch);
		// This name must equal SWITCH.mName, or showInPanel leaves the card unchanged.
		this.add(jPanel_Switch,"card_switch");
		
		// Panel Button	
		jPanel_Button.setOpaque(false);
		jPanel_Button.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 3));

		mButton.setFont(new java.awt.Font("Segoe UI", Font.PLAIN, 10));
		
		// Shown until the first state is read.
		mButton.setText(mText_Activate);
		mButton.setBorder(null);
		mButton.setFocusPainted(false);
		mButton.setFocusable(false);

		mButton.setPreferredSize(new Dimension(28, 20));
		
		// Add listener to digital output button
		mButton.addActionListener(new ActionListener() {
		    // A disabled JButton fires no action events, so no enabled check is needed here.
		    public void actionPerformed(ActionEvent evt) {
		
		    	// Write the digital output
		    	if (mController!=null){
		    		
					// Invert the output through the IO data controller
					mController.getDataController_IO().SetAndControlModelData_DO_invertOutput((DigitalOutput)mDigitalIO);
		    	}		    	
		    }
		}); 

		jPanel_Button.add(mButton);
		// This name must equal BUTTON.mName, or showInPanel leaves the card unchanged.
		this.add(jPanel_Button,"card_button");
			
		// Set to toggle button
		CardPanel_DigitalOutput.SWITCH.showInPanel(this);
	}
    

	public JButton getButton(){
		return mButton;
	}
	
	
	public ToggleSwitch getToggleSwitch(){
		return mToggleSwitch;
	} 		

	 /**
	 * Method to configure the panel with IO.
	 * 
	 * @param digitalOutput
	 */

	public void configurePanel (DigitalIO digitalOutput){
		
		this.configurePanel(digitalOutput, false);
	} 

	 /**
	 * Method to change the panel for visualizing the status and control operation.
	 * 
	 * @param cardPanel
	 */
	public void showPanel (CardPanel_DigitalOutput cardPanel){
		
		cardPanel.showInPanel(this);
	}
	@Override		
	protected void defineSubPanel_Config_List (ArrayList<BasisPanel> list){
	}
	@Override		
	protected void defineSubPanel_DisplayUpdate_List (ArrayList<BasisPanel> list){
	}

	@Override		
	protected void defineSubPanel_Enable_List (ArrayList<BasisPanel> list){
	}
	@Override		
	protected void defineSubComponent_Enable_List (ArrayList<JComponent> list){
		// Both controls are enabled or disabled together, whichever card is visible.
		list.add (mButton); 
		list.add (mToggleSwitch); 
	}

	@Override
	protected void prepareDisplay(GUI_displayID displayID) {

		// Without an IO the last read state is kept.
		if (mDigitalIO != null){
			
			// Read active state
			mActiveStateRead = mDigitalIO.getActiveStateRead(); 			
		}
		
	}

	@Override
	protected void defineDisplay(GUI_displayID displayID) {
		
		// Change the button name and the background color 
		if (mDigitalIO != null) {
			
			// Change the button name and background color when a new active read state is set or the whole GUI is updated  
			if (mActiveStateRead != mActiveStateRead_previous || displayID == GUI_displayID.IO_UPDATED) {

				switch (mActiveStateRead) {
				case ACTIVATED:
					mButton.setText(mText_Deactivate);
					mButton.setBackground(GUI_Configuration.COLOR_BUTTON_TOOLBAR);
					mButton.setForeground(GUI_Configuration.COLOR_GREY_VERYLIGHT);
					break;
				case DEACTIVATED:
					mButton.setText(mText_Activate);
					mButton.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
					mButton.setForeground(Color.BLACK);
					break;
				case NOT_CONNECTED:
					mButton.setText(mText_IfNotConnected);
					mButton.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
					mButton.setForeground(Color.BLACK);
					break;
				default:
					break;
				}
				
				// Both controls are updated whatever card is shown, so a card change always shows
				// the current state.
				mToggleSwitch.setState(mActiveStateRead);
				mToggleSwitch.repaint();

			}
		}

		// Runs even when no IO is set, so the next change check always compares against the state
		// of the previous display cycle.
		mActiveStateRead_previous = mActiveStateRead; 
	}

}
