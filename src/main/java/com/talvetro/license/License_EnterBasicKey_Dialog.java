package com.talvetro.license;

import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

import java.awt.FlowLayout;

/**
 * The dialog class License_EnterBasicKey_Dialog that receives GUI events and
 * calls corresponding a GUI class License_EnterBasicKey_Panel
 *
 * It is registered with an associated Controller instance in order to generate
 * notifications of GUI data modification for processing.
 */
public class License_EnterBasicKey_Dialog extends BasisDialog {

    /**
     * The only class variable
     */
    private License_EnterBasicKey_Panel mLicense_Panel;

    /**
     * Constructor to set up the GUI
     *
     * @param parent The parent frame in order to make the dialog modal
     * @param modal States if the dialog should be modal or not
     */
    public License_EnterBasicKey_Dialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);

        // Create sub-panels
        mLicense_Panel = new License_EnterBasicKey_Panel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                logDisposal();
                // Apply the license state of the panel to the application
                mController.getDataController_Application().SetAndControlModelData_License_UpdateApplication(mLicense_Panel.getLicenseManager());
            }
        });

        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        // Add main panel
        getContentPane().add(mLicense_Panel);

        // Manage size of the dialog according to components which it contains
        pack();

        // Always centered on screen
        setLocationRelativeTo(null);
    }

    /**
     * Public getter method to return the license key entry panel
     *
     * @return License_EnterBasicKey_Panel instance
     */
    public License_EnterBasicKey_Panel getLicensePanel() {
        return mLicense_Panel;
    }

    /**
     * Abstract method implementation to register License_EnterBasicKey_Panel
     * with the associated controller
     */
    @Override
    protected void configureBasisPanels() {
        mLicense_Panel.configurePanel(mController, mView, getAccessLevel());

        /*
         * Hand over the license manager of the model
         */
        getLicensePanel().setLicenseManager(mController.getModel().getLicenseManager());
    }

    /**
     * Abstract method implementation to configure the components of the dialog
     */
    @Override
    protected void configureComponents() {
        // Nothing to do
    }

    /**
     * Abstract method implementation that refreshed Panel display with new data
     * from the sub-panel
     *
     * @param displayID The GUI display identifier to read data from panel and
     * rewrite them
     */
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID) {
        mLicense_Panel.updateDisplay(displayID);
    }

    /**
     * Abstract method implementation that refreshed Panel display with new data
     * from the sub-panel
     *
     * @param displayID The GUI display identifier to read data from panel and
     * rewrite them
     * @param forceUpdateDisplay Flag to force the update of display in closed
     * Dialog
     */
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID, boolean forceUpdateDisplay) {
        mLicense_Panel.updateDisplay(displayID, forceUpdateDisplay);
    }
}
