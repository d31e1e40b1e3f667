/*
 * Dialog holding one sketch-selection panel, to which it forwards configuration, model replacement
 * and display updates. It is sized by pack to fit that panel, centred on screen, not resizable,
 * and disposed on close.
 */
package com.talvetro.devices.arduino;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JDialog;

public class Arduino_SketchSelection_Dialog extends BasisDialog
{

    private Arduino_SketchSelection_Panel mArduino_SketchSelection_Panel;

    /**
     * Creates new dialog.
     */
    public Arduino_SketchSelection_Dialog(Frame parent, boolean modal)
    {

        super(parent, modal);

        mArduino_SketchSelection_Panel = new Arduino_SketchSelection_Panel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        setIconImages(GUI_Configuration.ICON_LIST);

        setResizable(false);

        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        getContentPane().add(mArduino_SketchSelection_Panel);

        pack();
        // A null reference centres the dialog on screen.
        setLocationRelativeTo(null);

    }

    /**
     * Rebinds the panel to the current model, then requests a PROJECT_UPDATED refresh with the
     * force flag set to true.
     */
    public void replaceModel()
    {
        mArduino_SketchSelection_Panel.setModel();

        updateDisplay(BasisPanel.GUI_displayID.PROJECT_UPDATED, true);
    }

    @Override
    protected void configureBasisPanels()
    {

        // The panel receives the dialog's controller, view and access level, then its model.
        mArduino_SketchSelection_Panel.configurePanel(mController, mView, getAccessLevel());

        mArduino_SketchSelection_Panel.setModel();

    }

    @Override
    protected void configureComponents()
    {

    }

    /**
     * Both updateDisplay overloads only delegate to the sketch-selection panel.
     */
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID)
    {
        mArduino_SketchSelection_Panel.updateDisplay(displayID);

    }

    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID, boolean forceUpdateDisplay)
    {

        mArduino_SketchSelection_Panel.updateDisplay(displayID, forceUpdateDisplay);

    }
}
