/*
 * Shows the current license status and offers, depending on build mode and license state, buttons
 * to enter a key or start a trial and a link to the purchase page. `updateCardLayout` picks one of
 * three button cards by joining "card_", the lowercased `App_Configuration.MODE` name and an
 * optional "_trial" suffix. `defineDisplay` sets the status label's text and colour from the
 * inherited license manager's license, sets the progress label from the display id, then
 * re-evaluates the card. Every button and link hands its request to the controller's application
 * data controller, passing the license manager along.
 */
package com.talvetro.license;

import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;

import java.awt.CardLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class License_EnterBasicKey_Panel extends License_AbstractPanel
{

    private int mPanel_width;
    private int mPanel_height;

    private License_OfflineActivation_Dialog mLicense_ManualActivation_Dialog;

    public License_EnterBasicKey_Panel()
    {
        initComponents();

        // Reads back the preferred size that `initComponents` has just set (580 by 220), so these
        // two assignments must stay after that call.
        mPanel_width = getPreferredSize().width;
        mPanel_height = getPreferredSize().height;

        // Adds hover colouring on top of the press listeners `initComponents` already attached to
        // both purchase labels.
        jLabel_Buy.addMouseListener( new LinkHoverListener() );
        jLabel_Buy1.addMouseListener( new LinkHoverListener() );

        // Must run after `initComponents`, since it reads the checkbox and the card panel. If the
        // license manager is still null at this point, only the plain mode card is shown.
        updateCardLayout();
    }

    /**
     * Only stores the dialog; it stays null until a caller supplies one.
     */
    public void setLicenseOfflineActivationDialog( License_OfflineActivation_Dialog licenseOfflineActivationDialog )
    {
        mLicense_ManualActivation_Dialog = licenseOfflineActivationDialog;
    }

    public License_OfflineActivation_Dialog getLicense_ManualActivation_Dialog()
    {
        return mLicense_ManualActivation_Dialog;
    }

    /**
     * Recomputes the visible card from mode, beta flag, key presence and checkbox. Example: a mode
     * name lowercasing to "release", not beta, with a null license key gives "card_release_trial"
     * and also ticks the checkbox. `CardLayout.show` does nothing for a name with no registered
     * card, so the previous card would stay visible.
     */
    private void updateCardLayout()
    {
        String card_name = "card_" + App_Configuration.MODE.getName().toLowerCase();
        // Without a license manager the checkbox is ignored and the plain mode card is chosen.
        if( mLicenseManager != null )
        {
            // Beta builds never get the "_trial" suffix, so the checkbox has no effect on which
            // card they show.
            if( !App_Configuration.isBeta() )
            {
                // With no key the checkbox is forced back on each time. Unticking it therefore
                // triggers this method through the checkbox listener and is immediately undone.
                if( mLicenseManager.getLicenseKey() == null )
                {
                    jCheckBox_ShowTrialOptions.setSelected( true );
                    card_name += "_trial";
                }
                else
                {
                    // Once a key exists, the user's checkbox choice alone decides between the
                    // plain and the trial card.
                    if( jCheckBox_ShowTrialOptions.isSelected() )
                    {
                        card_name += "_trial";
                    }
                }
            }
        }

        // The cast holds because `initComponents` gives this panel a `CardLayout`.
        CardLayout cl = (CardLayout) jPanel_CardLayout.getLayout();
        cl.show( jPanel_CardLayout, card_name );
    }

    /**
     * Passing false has no lasting effect while the license key is null, because
     * `updateCardLayout` re-selects the checkbox.
     */
    public void selectTrialCheckbox( boolean select )
    {
        jCheckBox_ShowTrialOptions.setSelected( select );
        updateCardLayout();
    }

    /**
     * This panel has no sub-panels or components to register, so all four list hooks leave their
     * lists unchanged.
     */
    @Override
    protected void defineSubPanel_Config_List( ArrayList<BasisPanel> subPanel_list )
    {
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List( ArrayList<BasisPanel> subPanel_list )
    {
    }

    @Override
    protected void defineSubPanel_Enable_List( ArrayList<BasisPanel> subPanel_list )
    {
    }

    @Override
    protected void defineSubComponent_Enable_List( ArrayList<JComponent> component_list )
    {
    }

    /**
     * Nothing needs reading before display; all display work happens in `defineDisplay`.
     */
    @Override
    protected void prepareDisplay( GUI_displayID displayID_read )
    {
    }

    /**
     * Status and progress are handled independently. The status part and the card refresh are
     * skipped entirely when the license manager is null, while the progress text is always
     * updated.
     */
    @Override
    protected void defineDisplay( GUI_displayID displayID_local )
    {
        if( mLicenseManager != null )
        {
            if( mLicenseManager.getLicense() != null )
            {
                // Only `LICENSE_VALID` gets a tailored message; any other status is shown by its
                // enum `toString()` in red.
                switch( mLicenseManager.getLicense().getValidationStatus() )
                {
                    case LICENSE_VALID:
                    {
                        // For an activated license, blacklisting is checked first, so a
                        // blacklisted trial or beta license still reads "BLACKLISTED LICENSE" in
                        // red. Trial is tested before beta, so a license reporting both shows
                        // "TRIAL ACTIVATED".
                        if( mLicenseManager.getLicense().isActivationCompleted() )
                        {
                            if( mLicenseManager.isLicenseBlacklisted() )
                            {
                                jLabel_MainStatus.setText( "BLACKLISTED LICENSE" );
                                jLabel_MainStatus.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                            }
                            else
                            {
                                if( mLicenseManager.isTrialLicense() )
                                {
                                    jLabel_MainStatus.setText( "TRIAL ACTIVATED" );
                                }
                                else if( mLicenseManager.isBetaLicense() )
                                {
                                    jLabel_MainStatus.setText( "BETA ACTIVATED" );
                                }
                                else
                                {
                                    jLabel_MainStatus.setText( "PRODUCT ACTIVATED" );
                                }

                                jLabel_MainStatus.setForeground( GUI_Configuration.COLOR_BLUE_LOGO );
                            }
                        }
                        else
                        {
                            // A valid license whose activation is not completed stays red, with
                            // empty text unless it is blacklisted.
                            if( mLicenseManager.isLicenseBlacklisted() )
                            {
                                jLabel_MainStatus.setText( "BLACKLISTED LICENSE" );
                            }
                            else
                            {
                                jLabel_MainStatus.setText( "" );
                            }
                            jLabel_MainStatus.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                        }
                    }
                    break;

                    default:
                        jLabel_MainStatus.setText( mLicenseManager.getLicense().getValidationStatus().toString() );
                        jLabel_MainStatus.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
                        break; // default case
                }
            }
            else
            {
                // With no license object, the text is cleared and the colour is left red for
                // whatever is shown next.
                jLabel_MainStatus.setText( "" );
                jLabel_MainStatus.setForeground( GUI_Configuration.COLOR_RED_LICENSETEXT );
            }

            // Re-evaluating the card here makes the buttons follow key changes. For example, once
            // the key becomes null, the trial card appears and the checkbox is forced on.
            updateCardLayout();
        }

        // Display ids not listed here leave the progress text unchanged. Until one of the listed
        // ids arrives, the label keeps its initial "Progress" text from `initComponents`.
        switch( displayID_local )
        {
            case VIEW_INITIALIZED:
            case STANDARD:
            {
                jLabel_Progress.setText( "" );
            }
            break;

            case LICENSE_ACTIVATION_IN_PROGRESS:
            {
                jLabel_Progress.setText( "Activating ..." );
            }
            break;

            case LICENSE_DEACTIVATION_IN_PROGRESS:
            {
                jLabel_Progress.setText( "Deactivating ..." );
            }
            break;

            case LICENSE_RETRIEVING_OFFLINE_ACTIVATION_STRING_IN_PROGRESS:
            {
                jLabel_Progress.setText( "Preparing for Offline Activation ..." );
            }
            break;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings( "unchecked" )
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        jPanel_Buttons = new javax.swing.JPanel();
        jLabel_MainStatus = new javax.swing.JLabel();
        jLabel_Progress = new javax.swing.JLabel();
        jPanel_CardLayout = new javax.swing.JPanel();
        jPanel_card_release = new javax.swing.JPanel();
        jButton_ChangeProductKey1 = new javax.swing.JButton();
        jLabel_Buy1 = new javax.swing.JLabel();
        jPanel_card_release_trial = new javax.swing.JPanel();
        jButton_StartTrial = new javax.swing.JButton();
        jButton_ChangeProductKey = new javax.swing.JButton();
        jLabel_Or = new javax.swing.JLabel();
        jLabel_Buy = new javax.swing.JLabel();
        jPanel_card_beta = new javax.swing.JPanel();
        jButton_StartBeta = new javax.swing.JButton();
        jCheckBox_ShowTrialOptions = new javax.swing.JCheckBox();

        // Fixes the panel at 580 by 220 with absolute positioning. Every child below is placed by
        // pixel coordinates rather than by a layout manager.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(580, 220));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_Buttons.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Buttons.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Buttons.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_MainStatus.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_MainStatus.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_MainStatus.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_MainStatus.setText("PRODUCT ACTIVATED");
        jLabel_MainStatus.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The status label sits at y=120, just below the 110-pixel-high card area, and spans
        // nearly the full width.
        jPanel_Buttons.add(jLabel_MainStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 540, -1));

        jLabel_Progress.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Progress.setForeground(GUI_Configuration.COLOR_BLUE_TEXT);
        jLabel_Progress.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Progress.setText("Progress");
        jPanel_Buttons.add(jLabel_Progress, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 140, 280, -1));

        jPanel_CardLayout.setOpaque(false);
        jPanel_CardLayout.setPreferredSize(new java.awt.Dimension(420, 50));
        // Holds the three alternative button cards. Only one is visible at a time, chosen by
        // `updateCardLayout`.
        jPanel_CardLayout.setLayout(new java.awt.CardLayout());

        jPanel_card_release.setOpaque(false);
        jPanel_card_release.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton_ChangeProductKey1.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_ChangeProductKey1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_ChangeProductKey1.setText("Enter your License Key");
        jButton_ChangeProductKey1.setFocusable(false);
        jButton_ChangeProductKey1.setPreferredSize(new java.awt.Dimension(180, 25));
        jButton_ChangeProductKey1.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                // The same change-key request is sent by all three key buttons (release,
                // release-trial and beta cards), each passing the inherited license manager.
                mController.getDataController_Application().SetAndControlModelData_License_ChangeProductKey( mLicenseManager );
            }
        } );
        jPanel_card_release.add(jButton_ChangeProductKey1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 50, -1, -1));

        jLabel_Buy1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Buy1.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Buy1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Buy1.setText("Or click here to get your license");
        jLabel_Buy1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Buy1.addMouseListener( new java.awt.event.MouseAdapter()
        {
            // Reacts on mouse press rather than click, so the browser request fires as soon as the
            // button goes down.
            public void mousePressed( java.awt.event.MouseEvent evt )
            {
                mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser( App_Configuration.INTERNET_LINK_BUY_APP );
            }
        } );
        jPanel_card_release.add(jLabel_Buy1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 80, 180, -1));

        // The card names registered here are the only ones `updateCardLayout` can successfully
        // show.
        jPanel_CardLayout.add(jPanel_card_release, "card_release");

        jPanel_card_release_trial.setOpaque(false);
        jPanel_card_release_trial.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton_StartTrial.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_StartTrial.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_StartTrial.setText("Start your 30 days Trial");
        jButton_StartTrial.setFocusable(false);
        jButton_StartTrial.setPreferredSize(new java.awt.Dimension(180, 25));
        // The only control that starts a trial, and it exists only on the "card_release_trial"
        // card.
        jButton_StartTrial.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                mController.getDataController_Application().SetAndControlModelData_License_StartTrial( mLicenseManager );
            }
        } );
        jPanel_card_release_trial.add(jButton_StartTrial, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 60, -1, -1));

        jButton_ChangeProductKey.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_ChangeProductKey.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_ChangeProductKey.setText("Enter your License Key");
        jButton_ChangeProductKey.setFocusable(false);
        jButton_ChangeProductKey.setPreferredSize(new java.awt.Dimension(180, 25));
        jButton_ChangeProductKey.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                mController.getDataController_Application().SetAndControlModelData_License_ChangeProductKey( mLicenseManager );
            }
        } );
        jPanel_card_release_trial.add(jButton_ChangeProductKey, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 60, -1, -1));

        jLabel_Or.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Or.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Or.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Or.setText("or");
        jLabel_Or.setPreferredSize(new java.awt.Dimension(60, 25));
        jPanel_card_release_trial.add(jLabel_Or, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 61, -1, -1));

        jLabel_Buy.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Buy.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Buy.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Buy.setText("Or click here to get a license");
        jLabel_Buy.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabel_Buy.addMouseListener( new java.awt.event.MouseAdapter()
        {
            public void mousePressed( java.awt.event.MouseEvent evt )
            {
                mController.getDataController_Application().SetAndControlModelData_Website_openURLInBrowser( App_Configuration.INTERNET_LINK_BUY_APP );
            }
        } );
        // Placed at x=310, y=90, directly under the change-key button at x=310, y=60, so the link
        // reads as an alternative to entering a key.
        jPanel_card_release_trial.add(jLabel_Buy, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 90, 180, -1));

        jPanel_CardLayout.add(jPanel_card_release_trial, "card_release_trial");

        jPanel_card_beta.setOpaque(false);
        jPanel_card_beta.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton_StartBeta.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_StartBeta.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_StartBeta.setText("Enter your Beta License Key");
        jButton_StartBeta.setFocusable(false);
        jButton_StartBeta.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                mController.getDataController_Application().SetAndControlModelData_License_ChangeProductKey( mLicenseManager );
            }
        } );
        jPanel_card_beta.add(jButton_StartBeta, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 60, 190, -1));

        jPanel_CardLayout.add(jPanel_card_beta, "card_beta");

        // The card panel fills the top 110 pixels of the 170-high button panel, leaving room for
        // the status (y=120) and progress (y=140) labels.
        jPanel_Buttons.add(jPanel_CardLayout, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 560, 110));

        add(jPanel_Buttons, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 170));

        jCheckBox_ShowTrialOptions.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jCheckBox_ShowTrialOptions.setForeground(new java.awt.Color(164, 164, 164));
        // Starts ticked, so before any license state is read the trial card is favoured whenever
        // the suffix rule applies.
        jCheckBox_ShowTrialOptions.setSelected(true);
        jCheckBox_ShowTrialOptions.setText("Show trial option");
        // Toggling only swaps which card is visible; it changes no license state.
        jCheckBox_ShowTrialOptions.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent evt )
            {
                updateCardLayout();
            }
        } );
        // Placed at y=190, below the button panel, which ends at 10 + 170 = 180.
        add(jCheckBox_ShowTrialOptions, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton_ChangeProductKey;
    private javax.swing.JButton jButton_ChangeProductKey1;
    private javax.swing.JButton jButton_StartBeta;
    private javax.swing.JButton jButton_StartTrial;
    /**
     * Read by `updateCardLayout` only when a license key exists, and overwritten to true when none
     * does.
     */
    private javax.swing.JCheckBox jCheckBox_ShowTrialOptions;
    private javax.swing.JLabel jLabel_Buy;
    private javax.swing.JLabel jLabel_Buy1;
    private javax.swing.JLabel jLabel_MainStatus;
    private javax.swing.JLabel jLabel_Or;
    private javax.swing.JLabel jLabel_Progress;
    private javax.swing.JPanel jPanel_Buttons;
    private javax.swing.JPanel jPanel_CardLayout;
    private javax.swing.JPanel jPanel_card_beta;
    private javax.swing.JPanel jPanel_card_release;
    private javax.swing.JPanel jPanel_card_release_trial;
    // End of variables declaration//GEN-END:variables

    //************************************************ Class LinkHoverListener ******************************************
    private final class LinkHoverListener extends MouseAdapter
    {

        /**
         * Highlights a purchase link on hover. The cast assumes the event source is a `JLabel`,
         * which holds for both labels the constructor attaches this to.
         */
        @Override
        public void mouseEntered( MouseEvent evt )
        {
            ((JLabel) evt.getSource()).setForeground( GUI_Configuration.COLOR_BLUE_TEXT );
        }

        /**
         * Restores `COLOR_GREY_LINK` on exit rather than the grey (164, 164, 164) set in
         * `initComponents`, so a label's colour can differ after its first hover.
         */
        @Override
        public void mouseExited( MouseEvent evt )
        {
            ((JLabel) evt.getSource()).setForeground( GUI_Configuration.COLOR_GREY_LINK );
        }
    }
}
