package com.talvetro.license;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

/**
 * The dialog class License_Details_Dialog that receives GUI events and calls
 * corresponding a GUI class License_Details_Panel
 *
 * It is registered with an associated Controller instance in order to generate
 * notifications of GUI data modification for processing.
 */
public class License_Details_Dialog extends BasisDialog {

    /**
     * The panel showing the license details
     */
    private License_Details_Panel mLicenseDetails_Panel;

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton_OK;
    private javax.swing.JPanel jPanel_Main;
    private javax.swing.JPanel jPanel_button;
    // End of variables declaration                   

    /**
     * Constructor to set up the GUI
     *
     * @param parent The parent frame in order to make the dialog modal
     * @param modal States if the dialog should be modal or not
     */
    public License_Details_Dialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);

        // Create sub-panels
        mLicenseDetails_Panel = new License_Details_Panel();

        // Create sub-panels button
        jButton_OK = new javax.swing.JButton();

        // Configure dialog
        jPanel_Main = new javax.swing.JPanel();
        jPanel_button = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent evt) {
                logDisposal();
            }
        });

        // Configure main panel
        jPanel_Main.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_Main.setLayout(new java.awt.BorderLayout());

        // Add sub-panels
        jPanel_Main.add(mLicenseDetails_Panel, java.awt.BorderLayout.CENTER);

        // Configure panel for buttons
        jPanel_button.setBackground(new java.awt.Color(30, 30, 30));
        jPanel_button.setPreferredSize(new java.awt.Dimension(580, 50));
        jPanel_button.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 5));

        // Configure button OK
        jButton_OK.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_OK.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_OK.setText("OK");
        jButton_OK.setFocusable(false);
        jButton_OK.setPreferredSize(new java.awt.Dimension(100, 25));
        jButton_OK.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                disposeDialog();
            }
        });
        jPanel_button.add(jButton_OK);
        jPanel_Main.add(jPanel_button, java.awt.BorderLayout.SOUTH);
        getContentPane().add(jPanel_Main, java.awt.BorderLayout.CENTER);

        // Manage size of the dialog according to components which it contains
        pack();

        // Always centered on screen
        setLocationRelativeTo(null);
    }

    /**
     * Public getter method to return the license details panel
     *
     * @return License_Details_Panel instance
     */
    public License_Details_Panel getLicenseDetails_Panel() {
        return mLicenseDetails_Panel;
    }

    /**
     * Abstract method implementation to register License_Details_Panel with the
     * associated controller
     */
    @Override
    protected void configureBasisPanels() {
        getLicenseDetails_Panel().configurePanel(mController, mView, getAccessLevel());

        /*
         * Hand over the license manager of the model
         */
        getLicenseDetails_Panel().setLicenseManager(mController.getModel().getLicenseManager());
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
        getLicenseDetails_Panel().updateDisplay(displayID);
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
        getLicenseDetails_Panel().updateDisplay(displayID, forceUpdateDisplay);
    }
}
