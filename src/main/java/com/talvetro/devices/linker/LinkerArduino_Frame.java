/*
 * Shows one Arduino linker in a fixed-size, always-on-top window that holds a single Linker_Panel.
 * setActivePanel stores the panel type and clamps the number to that type's range. It then fetches
 * the matching linker from the controller's model, hands it to the panel and triggers a
 * LINKER_PANEL_SWITCH refresh. Display updates to the frame are forwarded to the panel. Because
 * setActivePanel dereferences mController, the controller must be available before it is called.
 */
package com.talvetro.devices.linker;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.Arduino;
import com.talvetro.mvc.BasisFrame;
import com.talvetro.mvc.BasisPanel;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

public class LinkerArduino_Frame extends BasisFrame
{
    private int             mActivePanel_number     ;
    private Arduino.Arduino_PanelType   mActivePanel_type       ;

    private Linker_Panel    mLinker_Panel    = new Linker_Panel();

    public LinkerArduino_Frame()
    {
        super() ;
        // Inside the anonymous WindowAdapter, this would mean the adapter, so this alias lets the
        // listener reach the frame.
        LinkerArduino_Frame self = this ;

        // Disposing on close is what makes windowClosed fire, which the listener below relies on
        // for logging.
        self.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        self.setAlwaysOnTop(true);
        self.setIconImages(GUI_Configuration.ICON_LIST);
        // Keeps this frame usable while an application-modal dialog is open.
        self.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

        // prevent resizing
        self.setResizable(false);

        self.addWindowListener(new WindowAdapter()
        {
            @Override
            public final void windowClosed (WindowEvent e)
            {
                // log disposal of this frame
                self.logDisposal();
            }
        });

        self.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        self.getContentPane().add(mLinker_Panel);

        // pack sizes the frame to the panel's preferred size, and a null reference in
        // setLocationRelativeTo centres it on screen.
        self.pack();
        self.setLocationRelativeTo(null);

        // These defaults select DIO panel 0, but no linker is given to the panel until
        // setActivePanel runs.
        mActivePanel_number = 0 ;
        mActivePanel_type = Arduino.Arduino_PanelType.DIO ;
    }

    @Override
    protected void configureComponents()
    {
        // nothing to do
    }

    @Override
    protected void configureBasisPanels()
    {
        mLinker_Panel.configurePanel(mController, mView, this.getAccessLevel());
    }

    public void setActivePanel (Arduino.Arduino_PanelType panel_type, int panel_number)
    {
        // A null type is still stored; both switches then skip it, so the previous number and
        // linker stay in place.
        mActivePanel_type = panel_type ;

        if (panel_type != null)
        {
            switch (panel_type)
            {
                case DIO:
                    // Out-of-range numbers fall back to 0, so DIO 53 is kept but DIO 54 or -1
                    // becomes 0; the DD limit is 32 and the AD limit is 20.
                    mActivePanel_number = ((panel_number >= 0) && (panel_number < 54) ? panel_number : 0);
                    break;

                case DD:
                    mActivePanel_number = ((panel_number >= 0) && (panel_number < 32) ? panel_number : 0);
                    break;

                case AD:
                    mActivePanel_number = ((panel_number >= 0) && (panel_number < 20) ? panel_number : 0);
                    break;
            }
        }

        if (mActivePanel_type != null)
        {
            switch (mActivePanel_type)
            {
                case DIO:
                    mLinker_Panel.setLinker(mController.getModel().getLinker_Arduino_DIO(mActivePanel_number));
                    break;
                case DD:
                    mLinker_Panel.setLinker(mController.getModel().getLinker_Arduino_DD(mActivePanel_number));
                    break;
                case AD:
                    mLinker_Panel.setLinker(mController.getModel().getLinker_Arduino_AD(mActivePanel_number));
                    break;
            }
        }

        // The refresh runs even when the type is null.
        this.updateDisplay(BasisPanel.GUI_displayID.LINKER_PANEL_SWITCH);
    }

    public int getActivePanel_number()
    {
        return mActivePanel_number;
    }

    public Arduino.Arduino_PanelType getActivePanel_type()
    {
        return mActivePanel_type;
    }

    public Linker_Panel getLinker_Panel()
    {
        return mLinker_Panel;
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID id)
    {
        mLinker_Panel.updateDisplay(id);
    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID id, boolean update)
    {
        mLinker_Panel.updateDisplay(id, update);
    }
}
