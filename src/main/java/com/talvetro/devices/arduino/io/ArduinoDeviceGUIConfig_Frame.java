package com.talvetro.devices.arduino.io;

import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.FlowLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class ArduinoDeviceGUIConfig_Frame extends BasisFrame
{
    //------------------------------------------------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------------------------------------------------
    private ArduinoDeviceGUIConfig_Panel mPanel;
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       ArduinoDeviceGUIConfig_Frame
    //
    // Description:  Constructor()
    //
    // Arguments:    None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    public ArduinoDeviceGUIConfig_Frame()
    {
        super();
        
        
        // Initialize the instance fields;
        mPanel = new ArduinoDeviceGUIConfig_Panel();
        
        // Creation and setup all of the GUI components contained in this frame
        setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setIconImages(com.talvetro.application.GUI_Configuration.ICON_LIST);
        setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setResizable(false);
        setType(java.awt.Window.Type.UTILITY);
        
        // Losing the focus leaves the frame as it is
        this.addFocusListener (new FocusAdapter()
        {
           @Override
           public void focusLost (FocusEvent evt)
           {
           }
        });
        
        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        getContentPane().add(mPanel);
        
        pack();
        setLocationRelativeTo(null);
    }
    //------------------------------------------------------------------------------------------------------------------
    
    
    public ArduinoDeviceGUIConfig_Panel getArduinoDeviceGUIConfigPanel()
    {
        return mPanel;
    }


    public void setFocusOnComponent()
    {
        mPanel.getAnalogEntryPanel_min ().setFocusOn(BasisPanel.FocusTarget.CALLER);
    }

    
    //------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       adaptDisplay
    //
    // Description:  Configure the display components in the GUI that are contained directly in this subclass based on
    //               the context this object is being used in. This method is primarily most useful when there are
    //               multiple contexts in which an object may need to be used
    //
    // Arguments: .. None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    public void adaptDisplay()
    {
        switch (mPanel.getGuiComponentType())
        {
            case METRIC:   setTitle(mPanel.getMetricType   ().toString() + " (" + mPanel.getPanelType() + mPanel.getPinDataIndex() + ")"); break;
            case SETPOINT: setTitle(mPanel.getSetpointType ().toString() + " (" + mPanel.getPanelType() + " " + mPanel.getPinDataIndex() + ")"); break;
            
            default:
                setTitle("");
                break;
        }
        
        mPanel.adaptDisplay(); // relay the adaptation onto to the contained panel
    }
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       configureBasisPanels
    //
    // Description:  Configure the panels contained in this frame by relaying the information to process to
    //               the panel contained on this Frame
    //
    // Arguments:    None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected void configureBasisPanels()
    {
        mPanel.configurePanel(mController, mView, getAccessLevel()); // relay the configuration onto to the contained panel

        // Also provide the configuration panel with a reference to the model's ArduinoDevice
        mPanel.setDevice(mController.getModel().getArduinoDevice());
    }
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       configureComponents
    //
    // Description:  Configure the GUI components contained in this frame - nothing to configure
    //
    // Arguments:    None
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected void configureComponents() {}
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------
    // Update Display Section
    //------------------------------------------------------------------------------------------------------------------
    // This section includes the update display code, relayed onto the contained panel
    //------------------------------------------------------------------------------------------------------------------


    //------------------------------------------------------------------------------------------------------------------
    //
    // Method:       updateDisplay
    //
    // Description:  Update the display of the contained panel for the given displayID
    //
    // Arguments:    displayID - the display to update
    //
    // Returns:      None
    //
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID)
    {
        mPanel.updateDisplay(displayID);
    }


    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID, boolean forceUpdateDisplay)
    {
        mPanel.updateDisplay(displayID, forceUpdateDisplay);
    }


    public void  updateDisplayFromEDT(BasisPanel.GUI_displayID displayID)
    {
        mPanel.updateDisplayFromEDT(displayID);
    }
    //------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------


   
} /* End Class ArduinoDeviceGUIConfig_Frame */
