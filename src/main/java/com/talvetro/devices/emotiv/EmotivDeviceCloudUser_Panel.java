package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Panel for the GUI of saved user configurations for an Emotiv device.
 *
 */
public class EmotivDeviceCloudUser_Panel extends Device_AbstractPanel {
    private javax.swing.JButton jButton_Login;
    private javax.swing.JComboBox<String> jComboBox_Cloud_UserName;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel_Cloud_LoggedUserName;
    private javax.swing.JPasswordField jPasswordField_Cloud_Password;
    private javax.swing.JTextField jTextField_Cloud_UserName;

    /**
     * Default Constructor.
     */
    public EmotivDeviceCloudUser_Panel() {

        jLabel1 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jComboBox_Cloud_UserName = new javax.swing.JComboBox<>();
        jButton_Login = new javax.swing.JButton();
        jPasswordField_Cloud_Password = new javax.swing.JPasswordField();
        jTextField_Cloud_UserName = new javax.swing.JTextField();
        jLabel_Cloud_LoggedUserName = new javax.swing.JLabel();

        setBackground(new java.awt.Color(83, 83, 83));
        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        setMaximumSize(new java.awt.Dimension(250, 300));
        setMinimumSize(new java.awt.Dimension(250, 300));
        setPreferredSize(new java.awt.Dimension(250, 470));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setBackground(new java.awt.Color(83, 83, 83));
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(235, 235, 235));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("1  -  LOGIN");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel1.setOpaque(true);
        jLabel1.setPreferredSize(new java.awt.Dimension(220, 20));
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 250, 30));

        jLabel18.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(164, 164, 164));
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("-------------------- Logged as : -------------------");
        jLabel18.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel18.setRequestFocusEnabled(false);
        add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 415, 230, -1));

        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(164, 164, 164));
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel19.setText("------------ Enter ID and password ------------");
        jLabel19.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel19.setRequestFocusEnabled(false);
        add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 230, -1));

        jLabel20.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(164, 164, 164));
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel20.setText("----------- Or select a recorded ID ------------");
        jLabel20.setPreferredSize(new java.awt.Dimension(190, 20));
        jLabel20.setRequestFocusEnabled(false);
        add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 230, -1));

        jComboBox_Cloud_UserName.setBackground(GUI_Configuration.COLOR_GREY_COMBOBOX);
        jComboBox_Cloud_UserName.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jComboBox_Cloud_UserName.setPreferredSize(new java.awt.Dimension(200, 20));
        jComboBox_Cloud_UserName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                if (EmotivDeviceCloudUser_Panel.this.mController != null) {

                    int selectedIndex = ((JComboBox) evt.getSource()).getSelectedIndex();

                    if (!EmotivDevice_CloudLoginParameters.getLoginParametersArray().isEmpty()) {
                        // Log in as the user selected in the list, without auto login
                        EmotivDeviceCloudUser_Panel.this.mController.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_CloudLoginThenGetProfile((EmotivDevice) mDevice, EmotivDevice_CloudLoginParameters.getLoginParametersArray().get(selectedIndex).getUserName(), EmotivDevice_CloudLoginParameters.getLoginParametersArray().get(selectedIndex).getPassword(), false);
                    }

                }

            }
        });
        add(jComboBox_Cloud_UserName, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 235, 230, 20));

        jButton_Login.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_Login.setText("Login");
        jButton_Login.setBorder(null);
        jButton_Login.setPreferredSize(new java.awt.Dimension(200, 20));
        jButton_Login.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                if (EmotivDeviceCloudUser_Panel.this.mController != null) {

                    // Build the password string from the char array
                    char[] pwdCharBuff = jPasswordField_Cloud_Password.getPassword();
                    String pwdString = "";
                    for (char c : pwdCharBuff) {
                        pwdString += c;
                    }

                    // Log in with the entered ID and password, with auto login
                    EmotivDeviceCloudUser_Panel.this.mController.getDataController_Emotiv().SetAndControlModelData_EmotivHeadset_CloudLoginThenGetProfile((EmotivDevice) mDevice, jTextField_Cloud_UserName.getText(), pwdString, true);

                    // Overwrite the password buffer
                    java.util.Arrays.fill(pwdCharBuff, '0');
                }

            }
        });
        add(jButton_Login, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 150, 70, 20));

        jPasswordField_Cloud_Password.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jPasswordField_Cloud_Password.setText("password");
        jPasswordField_Cloud_Password.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jPasswordField_Cloud_Password.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
        jPasswordField_Cloud_Password.setPreferredSize(new java.awt.Dimension(200, 20));
        jPasswordField_Cloud_Password.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jPasswordField_Cloud_PasswordFocusGained(evt);
            }
        });
        jPasswordField_Cloud_Password.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jPasswordField_Cloud_PasswordActionPerformed(evt);
            }
        });
        add(jPasswordField_Cloud_Password, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 230, -1));

        jTextField_Cloud_UserName.setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
        jTextField_Cloud_UserName.setText("User ID");
        jTextField_Cloud_UserName.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jTextField_Cloud_UserName.setPreferredSize(new java.awt.Dimension(200, 20));
        jTextField_Cloud_UserName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField_Cloud_UserNameFocusGained(evt);
            }
        });
        add(jTextField_Cloud_UserName, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, 230, -1));

        jLabel_Cloud_LoggedUserName.setBackground(new java.awt.Color(57, 57, 57));
        jLabel_Cloud_LoggedUserName.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel_Cloud_LoggedUserName.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Cloud_LoggedUserName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Cloud_LoggedUserName.setText("Name");
        jLabel_Cloud_LoggedUserName.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Cloud_LoggedUserName.setOpaque(true);
        jLabel_Cloud_LoggedUserName.setPreferredSize(new java.awt.Dimension(140, 20));
        add(jLabel_Cloud_LoggedUserName, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 230, 20));

        initializeComboBox_CloudUserName();

    }

    /**
     * Initialize the list of saved IDs.
     */
    public void initializeComboBox_CloudUserName() {
        populateUserNameComboBox();
    }

    /**
     * Populate list of saved user IDs (get saved user IDs from
     * EmotivDevice_CloudLoginParameters).
     */
    private void populateUserNameComboBox() {
        if (EmotivDevice_CloudLoginParameters.getLoginParametersArray().isEmpty()) {
            String[] strings = {""};
            jComboBox_Cloud_UserName.setModel(new DefaultComboBoxModel<>(strings));
            return;
        }

        String[] ElemFormat = new String[EmotivDevice_CloudLoginParameters.getLoginParametersArray().toArray().length];

        Object[] emotivDevice_RecordedClouduser_IDs = EmotivDevice_CloudLoginParameters.getLoginParametersArray().toArray();
        for (int i = 0; i < emotivDevice_RecordedClouduser_IDs.length; i++) {
            ElemFormat[i] = ((EmotivDevice_CloudLoginParameters) emotivDevice_RecordedClouduser_IDs[i]).getUserName();
        }

        jComboBox_Cloud_UserName.setModel(new DefaultComboBoxModel<>(ElemFormat));
    }

    /**
     * Highlight the text of the user ID field when it gains focus.
     *
     * @param evt
     */
    private void jTextField_Cloud_UserNameFocusGained(java.awt.event.FocusEvent evt) {
        jTextField_Cloud_UserName.selectAll();
    }

    /**
     * Highlight the text of the password field when it gains focus.
     *
     * @param evt
     */
    private void jPasswordField_Cloud_PasswordFocusGained(java.awt.event.FocusEvent evt) {
        jPasswordField_Cloud_Password.selectAll();
    }

    /**
     * Action of the password field (nothing to do).
     *
     * @param evt
     */
    private void jPasswordField_Cloud_PasswordActionPerformed(java.awt.event.ActionEvent evt) {
        /// nothing to do
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) {
        /// nothing to do
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) {
        /// nothing to do
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) {
        /// nothing to do
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) {

        list.add(jTextField_Cloud_UserName);
        list.add(jPasswordField_Cloud_Password);
        list.add(jButton_Login);
        list.add(jComboBox_Cloud_UserName);

    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {
        /// nothing to do
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        if (displayID == BasisPanel.GUI_displayID.EMOTIV_USER_ID_UPDATED) {
            populateUserNameComboBox();
        }
    }

}
