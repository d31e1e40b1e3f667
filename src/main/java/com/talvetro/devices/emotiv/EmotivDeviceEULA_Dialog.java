package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;

/**
 * Dialog showing the Emotiv EULA panel.
 *
 * @see EmotivDeviceEULA_Panel 
 */
public class EmotivDeviceEULA_Dialog extends BasisDialog {
    private javax.swing.JButton jButton_Continue;
    private javax.swing.JPanel jPanel1;
    private EmotivDeviceEULA_Panel mEmotivDeviceEULA_Panel;

    /**
     * Default constructor.
     * @param parent
     * @param modal 
     */
    public EmotivDeviceEULA_Dialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        
        /// FRAME ///
        jPanel1 = new javax.swing.JPanel();
        mEmotivDeviceEULA_Panel = new EmotivDeviceEULA_Panel();
        jButton_Continue = new javax.swing.JButton();
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconImages(GUI_Configuration.ICON_LIST);  
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                mEmotivDeviceEULA_Panel.unselectCheckBoxes();
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent evt){
                logDisposal();
            }
        });
        
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(40, 40, 40));
        jPanel1.setMaximumSize(new java.awt.Dimension(470, 330));
        jPanel1.setMinimumSize(new java.awt.Dimension(470, 330));
        jPanel1.setPreferredSize(new java.awt.Dimension(470, 330));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mEmotivDeviceEULA_Panel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel1.add(mEmotivDeviceEULA_Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jButton_Continue.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_Continue.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jButton_Continue.setText("CONTINUE");
        jButton_Continue.setFocusable(false);
        jButton_Continue.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                disposeDialog();
                
                if (mEmotivDeviceEULA_Panel.allCheckBoxes_AreSelected()) {
                    ((EmotivDevice) (mEmotivDeviceEULA_Panel.getDevice())).queryProfiles();
                }
            }
        });
        jPanel1.add(jButton_Continue, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 290, 150, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 470, 330));

        pack();
        
        setLocationRelativeTo(null); /// Window Opens on the middle of the screen
        
    }

    @Override
    protected void configureBasisPanels() {
        mEmotivDeviceEULA_Panel.configurePanel(mController, mView, getAccessLevel());
        mEmotivDeviceEULA_Panel.setDevice(mController.getModel().getEmotivDevice());
    }

    @Override
    protected void configureComponents() {
        /// nothing to do
    }

    
    /**
     * API signature method: Force display updates (also for the children) for a
     * given display ID.
     * @param displayID
     */
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID) {
        mEmotivDeviceEULA_Panel.updateDisplay(displayID);
    }
    
    /**
     * API signature method: Force display updates (also for the children) for a
     * given display ID.
     * @param displayID
     * @param forceUpdateDisplay
     */
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID displayID, boolean forceUpdateDisplay) {
        mEmotivDeviceEULA_Panel.updateDisplay(displayID, forceUpdateDisplay);
    }
    
}
