package com.talvetro.devices.emotiv;

import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class EmotivDevice_Panel extends Device_AbstractPanel {
    
    private DisplayedPanel_Emotiv mDisplayedPanel;
    
    // --> Initialisation des pointeurs de classes
    // ++++++++++++++++++++++++++++++++++++++++++++++

    private JPanel jPanel_container = new JPanel();
    private EmotivDeviceContactQuality_Panel mEmotivDeviceContactQuality_Panel = new EmotivDeviceContactQuality_Panel();
    private EmotivDeviceMentalCommand_Panel mEmotivDeviceMentalCommand_Panel = new EmotivDeviceMentalCommand_Panel();
    private EmotivDeviceFacialExpression_Panel mEmotivDeviceFacialExpression_Panel = new EmotivDeviceFacialExpression_Panel();
    
    // ----------------------------------------------------------------------------------
    //                                C O N S T R U C T O R S
    // ----------------------------------------------------------------------------------
    public EmotivDevice_Panel() {
        super();
        
        // Set panel background and dimensions
        // .................................... 
        this.setBackground(new java.awt.Color(51, 51, 51));
        this.setOpaque(false);  // <- False allows to see the parent main container
        this.setPreferredSize(new java.awt.Dimension(970, 490));
        
        // Set the Panel where to display Emotiv data
        // ........................................................................................
        // Config the Emotiv panel
        this.setLayout(new GridBagLayout());
        
        jPanel_container.setBackground(new java.awt.Color(51, 51, 51));
        jPanel_container.setOpaque(false);  // <- False allows to see the parent main container
        jPanel_container.setLayout(new GridBagLayout());
        jPanel_container.add(mEmotivDeviceContactQuality_Panel, new GridBagConstraints());
        jPanel_container.add(mEmotivDeviceMentalCommand_Panel, new GridBagConstraints());
        jPanel_container.add(mEmotivDeviceFacialExpression_Panel, new GridBagConstraints());
        this.add(jPanel_container, new GridBagConstraints());
        
        // Display panel 0 by default
        setDisplayedPanel(DisplayedPanel_Emotiv.EMOTIV_0);
    }
    
    // Enumeration of GUI panels according to the modeled device
    // ----------------------------------------------------------------------------------
    public enum DisplayedPanel_Emotiv {
        
        EMOTIV_0("emotiv0"),
        EMOTIV_1("emotiv1");
        
        String mName;

        DisplayedPanel_Emotiv(String name) {
            
            this.mName = name;
        }
        
        public final String getName() {
            return mName;
        }
    };
    
    // ----------------------------------------------------------------------------------
    //                                S E T T E R   /   G E T T E R
    // ----------------------------------------------------------------------------------
    public final void setDisplayedPanel(DisplayedPanel_Emotiv displayedPanel) {

        // Set the new panel
        mDisplayedPanel = displayedPanel;
    }
    
   public DisplayedPanel_Emotiv getDisplayedPanel() {
      return mDisplayedPanel;
   }
    
    // ----------------------------------------------------------------------------------
    //                             ---     C O N F I G     ---
    // ----------------------------------------------------------------------------------
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> componentsConfig_List) {
        componentsConfig_List.add(mEmotivDeviceContactQuality_Panel);
        componentsConfig_List.add(mEmotivDeviceMentalCommand_Panel);
        componentsConfig_List.add(mEmotivDeviceFacialExpression_Panel);
    }
    
    // ----------------------------------------------------------------------------------
    //                        ---     D I S P L A Y   U P D A T E     ---
    // ----------------------------------------------------------------------------------
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> componentsDisplayUpdate_List) {
        componentsDisplayUpdate_List.add(mEmotivDeviceContactQuality_Panel);
        componentsDisplayUpdate_List.add(mEmotivDeviceMentalCommand_Panel);
        componentsDisplayUpdate_List.add(mEmotivDeviceFacialExpression_Panel);
    }
  
    // ----------------------------------------------------------------------------------
    //                        ---     E N A B L I N G    ---
    // ----------------------------------------------------------------------------------
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> componentsEnable_List) {
        
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> componentsEnable_List) {
        
    }

    // ----------------------------------------------------------------------------------
    //                        ---     D I S P L A Y     ---
    // ----------------------------------------------------------------------------------
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        
        
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        
    }

}
