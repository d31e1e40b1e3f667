/*
 * Wraps one offline-activation panel in a non-resizable dialog, packed to the panel's size and
 * centred on screen. `configureBasisPanels` hands the panel the controller, view, access level and
 * the model's license manager, and both `updateDisplay` variants forward to the panel unchanged.
 */
package com.talvetro.license;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

public class License_OfflineActivation_Dialog extends BasisDialog
{

    private License_OfflineActivation_Panel mLicense_OfflineActivation_Panel;

    public License_OfflineActivation_Dialog( BasisDialog parent, boolean modal )
    {
        super( parent, modal );

        mLicense_OfflineActivation_Panel = new License_OfflineActivation_Panel();

        // Disposing on close is what fires `windowClosed`, so the disposal logging below runs each
        // time the dialog is closed.
        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
        setIconImages( GUI_Configuration.ICON_LIST );
        setResizable( false );
        addWindowListener( new java.awt.event.WindowAdapter()
        {
            @Override
            public void windowClosed( java.awt.event.WindowEvent evt )
            {
                logDisposal();
            }
        } );
        getContentPane().setLayout( new org.netbeans.lib.awtextra.AbsoluteLayout() );
        getContentPane().add( mLicense_OfflineActivation_Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints( 0, 0, -1, -1 ) );

        pack();
        setLocationRelativeTo( null );
    }

    public License_OfflineActivation_Panel getLicenseOfflineActivationPanel()
    {
        return mLicense_OfflineActivation_Panel;
    }

    @Override
    protected void configureBasisPanels()
    {
        // The panel is configured with controller and view before it receives the license manager.
        mLicense_OfflineActivation_Panel.configurePanel( mController, mView, this.getAccessLevel() );
        mLicense_OfflineActivation_Panel.setLicenseManager( mController.getModel().getLicenseManager() );
    }

    @Override
    protected void configureComponents()
    {
    }

    @Override
    public void updateDisplay( BasisPanel.GUI_displayID displayID_read )
    {
        mLicense_OfflineActivation_Panel.updateDisplay( displayID_read );
    }

    @Override
    public void updateDisplay( BasisPanel.GUI_displayID displayID_read, boolean enforceSubPanelDisplayUpdate )
    {
        mLicense_OfflineActivation_Panel.updateDisplay( displayID_read, enforceSubPanelDisplayUpdate );
    }
}
