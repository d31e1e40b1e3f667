/*
 * Shows the current license and its owner in a read-only, dark-themed Swing panel. The constructor
 * builds a fixed layout: a bordered details panel holds two grey sections, a four-row license
 * block and a three-row owner block, and each row pairs a label at x=10 with a non-editable text
 * field at x=180. defineDisplay reads the license manager field and fills the seven text fields,
 * picking each text and a red or blue colour from the license's validation, activation, blacklist
 * and expiry state. It ignores the display mode, so every mode shows the same content. The other
 * overrides leave their lists unchanged and change no component state, so this panel adds no
 * sub-panels or components to enable, configure or refresh.
 */
package com.talvetro.license;

import com.license4j.ValidationStatus;
import com.talvetro.application.App_Configuration;
import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The panel class License_Details_Panel displays the details of the current
 * license and its owner
 *
 * It is registered with an associated Controller instance in order to generate
 * notifications of GUI data modification for processing.
 */
public class License_Details_Panel extends License_AbstractPanel {

    // Variables declaration - do not modify                     
    private javax.swing.JLabel jLabel_Company;
    private javax.swing.JLabel jLabel_Email;
    private javax.swing.JLabel jLabel_License;
    private javax.swing.JLabel jLabel_LicenseExpirationDate;
    private javax.swing.JLabel jLabel_LicenseKey;
    private javax.swing.JLabel jLabel_LicenseStatus;
    private javax.swing.JLabel jLabel_MaintenanceExpirationDate;
    private javax.swing.JLabel jLabel_Name;
    private javax.swing.JLabel jLabel_Owner;
    private javax.swing.JPanel jPanel_Details;
    private javax.swing.JPanel jPanel_License;
    private javax.swing.JPanel jPanel_Owner;
    /**
     * These seven text fields are the only components whose text or colour changes after
     * construction, and defineDisplay is the only code that writes them; the labels and panels
     * stay as the constructor leaves them.
     */
    private javax.swing.JTextField jTextField_Company;
    private javax.swing.JTextField jTextField_Email;
    private javax.swing.JTextField jTextField_LicenseExpirationDate;
    private javax.swing.JTextField jTextField_LicenseKey;
    private javax.swing.JTextField jTextField_LicenseStatus;
    private javax.swing.JTextField jTextField_MaintenanceExpirationDate;
    private javax.swing.JTextField jTextField_Name;
    // End of variables declaration   

    /**
     * Constructor of the panel to set up the GUI
     */
    public License_Details_Panel() {

        // Every component is created before any is configured, because the add calls below nest
        // the labels and fields into the section panels, and those panels into jPanel_Details.
        jPanel_Details = new javax.swing.JPanel();
        jLabel_License = new javax.swing.JLabel();
        jPanel_License = new javax.swing.JPanel();
        jLabel_LicenseKey = new javax.swing.JLabel();
        jLabel_LicenseStatus = new javax.swing.JLabel();
        jLabel_LicenseExpirationDate = new javax.swing.JLabel();
        jLabel_MaintenanceExpirationDate = new javax.swing.JLabel();
        jTextField_LicenseStatus = new javax.swing.JTextField();
        jTextField_LicenseExpirationDate = new javax.swing.JTextField();
        jTextField_LicenseKey = new javax.swing.JTextField();
        jTextField_MaintenanceExpirationDate = new javax.swing.JTextField();
        jLabel_Owner = new javax.swing.JLabel();
        jPanel_Owner = new javax.swing.JPanel();
        jLabel_Name = new javax.swing.JLabel();
        jLabel_Email = new javax.swing.JLabel();
        jLabel_Company = new javax.swing.JLabel();
        jTextField_Name = new javax.swing.JTextField();
        jTextField_Email = new javax.swing.JTextField();
        jTextField_Company = new javax.swing.JTextField();

        // The outer size of 610x330 minus the FlowLayout gaps of 10 on each side leaves exactly
        // the 590x310 set on jPanel_Details, so the details panel sits centred with a 10-pixel
        // margin all round.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(610, 330));
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_Details.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Details.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Details.setPreferredSize(new java.awt.Dimension(590, 310));
        // AbsoluteLayout places each child at the x and y given in its AbsoluteConstraints, and a
        // width or height of -1 makes it use the child's preferred size. This is why the headings
        // get -1 widths while the fields get a fixed 380.
        jPanel_Details.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 1 is bold and is used for the two section headings; the row labels use style
        // 0, plain.
        jLabel_License.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_License.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_License.setText("LICENSE");
        jPanel_Details.add(jLabel_License, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jPanel_License.setBackground(new java.awt.Color(60, 60, 60));
        jPanel_License.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_LicenseKey.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_LicenseKey.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_LicenseKey.setText("License Key");
        // Rows are 30 pixels apart: the fields sit at y 10, 40, 70 and 100, and each label sits 4
        // pixels lower (14, 44, 74, 104) so its text lines up with the field text. Label widths
        // grow from 127 to 140 and 160 for the longer captions, and all of them stay short of the
        // field column at x=180.
        jPanel_License.add(jLabel_LicenseKey, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 14, 127, -1));

        jLabel_LicenseStatus.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_LicenseStatus.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_LicenseStatus.setText("License Status");
        jPanel_License.add(jLabel_LicenseStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 44, 127, -1));

        jLabel_LicenseExpirationDate.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_LicenseExpirationDate.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_LicenseExpirationDate.setText("License Expiration Date");
        jPanel_License.add(jLabel_LicenseExpirationDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 74, 140, -1));

        jLabel_MaintenanceExpirationDate.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_MaintenanceExpirationDate.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_MaintenanceExpirationDate.setText("Maintenance Expiration Date");
        jPanel_License.add(jLabel_MaintenanceExpirationDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 104, 160, -1));

        // Each field is non-editable, so the user cannot type into it and its content comes only
        // from defineDisplay. The empty border's left inset of 5 pads the text. The preferred
        // width of 90 is overridden by the constraint width of 380, so the field spans x 180 to
        // 560 inside the 570-wide section.
        jTextField_LicenseStatus.setEditable(false);
        jTextField_LicenseStatus.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_LicenseStatus.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_LicenseStatus.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_LicenseStatus.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_License.add(jTextField_LicenseStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 40, 380, -1));

        jTextField_LicenseExpirationDate.setEditable(false);
        jTextField_LicenseExpirationDate.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_LicenseExpirationDate.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_LicenseExpirationDate.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_LicenseExpirationDate.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_License.add(jTextField_LicenseExpirationDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 70, 380, -1));

        jTextField_LicenseKey.setEditable(false);
        jTextField_LicenseKey.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_LicenseKey.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_LicenseKey.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_LicenseKey.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_License.add(jTextField_LicenseKey, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, 380, -1));

        jTextField_MaintenanceExpirationDate.setEditable(false);
        jTextField_MaintenanceExpirationDate.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_MaintenanceExpirationDate.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_MaintenanceExpirationDate.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_MaintenanceExpirationDate.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_License.add(jTextField_MaintenanceExpirationDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 100, 380, -1));

        // The license section covers y 31 to 161 inside the details panel. The OWNER heading
        // follows at y 180, and the owner section covers y 200 to 300, leaving 10 pixels before
        // the 310-pixel bottom edge.
        jPanel_Details.add(jPanel_License, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 31, 570, 130));

        jLabel_Owner.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jLabel_Owner.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Owner.setText("OWNER");
        jPanel_Details.add(jLabel_Owner, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, -1, -1));

        jPanel_Owner.setBackground(new java.awt.Color(60, 60, 60));
        jPanel_Owner.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_Name.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Name.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Name.setText("Name");
        jPanel_Owner.add(jLabel_Name, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 14, 127, -1));

        jLabel_Email.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Email.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Email.setText("E-mail");
        jPanel_Owner.add(jLabel_Email, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 44, 127, -1));

        jLabel_Company.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel_Company.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Company.setText("Company");
        jPanel_Owner.add(jLabel_Company, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 74, 127, -1));

        jTextField_Name.setEditable(false);
        jTextField_Name.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_Name.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_Name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_Name.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Owner.add(jTextField_Name, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, 380, -1));

        jTextField_Email.setEditable(false);
        jTextField_Email.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_Email.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_Email.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_Email.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Owner.add(jTextField_Email, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 40, 380, -1));

        jTextField_Company.setEditable(false);
        jTextField_Company.setBackground(new java.awt.Color(40, 40, 40));
        jTextField_Company.setForeground(new java.awt.Color(164, 164, 164));
        jTextField_Company.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_Company.setPreferredSize(new java.awt.Dimension(90, 20));
        jPanel_Owner.add(jTextField_Company, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 70, 380, -1));

        jPanel_Details.add(jPanel_Owner, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 570, 100));

        add(jPanel_Details);
    }

    /**
     * Abstract method implementation to group all sub-panels to configure
     *
     * @param optPanel_List An ArrayList containing all sub-panels of the given
     * parent panel
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> optPanel_List) {
        // Nothing to do
    }

    /**
     * Abstract method implementation to group all sub-panels where the display
     * should be updated
     *
     * @param optPanel_List An ArrayList containing all sub-panels of the given
     * parent panel
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> optPanel_List) {
        // Nothing to do
    }

    /**
     * Abstract method implementation to group all sub-panels needed for the
     * activation/deactivation
     *
     * @param optPanel_List An ArrayList containing all sub-panels of the given
     * parent panel
     */
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> optPanel_List) {
        // Nothing to do
    }

    /**
     * Abstract method implementation to group all sub-components (i.e Swing
     * components except panels that will be rather rendered through their
     * individual method update)
     *
     * @param optComp_List An ArrayList containing all sub-components of the
     * given panel
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<javax.swing.JComponent> optComp_List) {
        // Nothing to do
    }

    /**
     * Abstract method implementation processing GUI information to prepare
     * display for refresh in a given GUI mode (the variable GUI_displayID
     * defines a separate GUI mode for this modular panel structure)
     *
     * Enable or disable the GUI elements according to the chosen display
     * identifier
     *
     * @param displayID Identifier of the GUI mode to prepare within this MVC
     * architecture
     */
    @Override
    protected void prepareDisplay(GUI_displayID displayID) {
        // No display change here
    }

    /**
     * Abstract method implementation processing GUI information to prepare
     * display for refresh in a given GUI mode
     *
     * @param displayID Identifier of the GUI mode to prepare within this MVC
     * architecture
     */
    @Override
    protected void defineDisplay(GUI_displayID displayID) {
        // When the manager is null, nothing is written and every field keeps whatever the previous
        // call left in it. The displayID argument is never read, so every GUI mode gets the same
        // result.
        if (mLicenseManager != null) {

            if (mLicenseManager.getLicense() != null) {

                /*
                 * License key
                 */
                if (mLicenseManager.isTrialLicense()) {

                    // For a trial license, a fixed caption is shown instead of the manager's key.
                    jTextField_LicenseKey.setText("Trial Key");

                } else {
                    if (mLicenseManager.getLicenseKey() != null) {
                        jTextField_LicenseKey.setText(mLicenseManager.getLicenseKey());
                    } else {
                        // An absent key is cleared rather than skipped, so a key from an earlier
                        // refresh does not stay visible.
                        jTextField_LicenseKey.setText("");
                    }
                }

                /*
                 * License status
                 */
                if (mLicenseManager.getLicense().getValidationStatus() == ValidationStatus.LICENSE_VALID) {

                    // A valid license branches on whether activation is completed. In both
                    // branches a blacklisted license takes precedence and shows BLACKLISTED in
                    // red. Otherwise an activated license shows in blue and a non-activated one in
                    // red.
                    if (mLicenseManager.getLicense().isActivationCompleted()) {
                        if (mLicenseManager.isLicenseBlacklisted()) {
                            jTextField_LicenseStatus.setText("BLACKLISTED");
                            jTextField_LicenseStatus.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                        } else {
                            jTextField_LicenseStatus.setText("VALID - ACTIVATED");
                            jTextField_LicenseStatus.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
                        }

                        // This clearing is provisional. Whenever license text exists, the expiry
                        // block below overwrites this field, so the empty text stays only when
                        // getLicenseText() is null. Its colour is not set here, which matters only
                        // while the field is empty.
                        jTextField_LicenseExpirationDate.setText("");
                    } else {
                        if (mLicenseManager.isLicenseBlacklisted()) {
                            jTextField_LicenseStatus.setText("BLACKLISTED");
                            jTextField_LicenseStatus.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                        } else {
                            jTextField_LicenseStatus.setText("VALID - NOT ACTIVATED");
                            jTextField_LicenseStatus.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                        }

                        // The days-left message is visible only when getLicenseText() returns
                        // null. Otherwise the expiry block below replaces it with a date or
                        // PERPETUAL, along with its colour.
                        jTextField_LicenseExpirationDate.setText("Days Left for Activation: " + mLicenseManager.getLicense().getLicenseActivationDaysRemaining(null));
                        jTextField_LicenseExpirationDate.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                    }
                } else {

                    // Any status other than LICENSE_VALID is shown through the status object's own
                    // toString() in red. Activation and blacklist state are not checked on this
                    // path.
                    jTextField_LicenseStatus.setText(mLicenseManager.getLicense().getValidationStatus().toString());
                    jTextField_LicenseStatus.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);

                    jTextField_LicenseExpirationDate.setText("");
                }

                // With license text present, the two dates and the three owner values are all
                // filled in. Without it, the maintenance date and owner fields are cleared, and
                // the expiration field keeps what the status branch above wrote.
                if (mLicenseManager.getLicense().getLicenseText() != null) {

                    /*
                     * License and maintenance expiration
                     */
                    if (mLicenseManager.getLicense().getLicenseText().getLicenseExpireDate() != null) {

                        // The pattern gives a four-digit year, month and day, then two spaces,
                        // then a 24-hour time with seconds. A new SimpleDateFormat is created for
                        // each call.
                        jTextField_LicenseExpirationDate.setText(
                                new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
                                        .format(mLicenseManager.getLicense().getLicenseText().getLicenseExpireDate()));

                        // The expiry is compared with the current time at refresh. A date strictly
                        // earlier turns the text red, and a date equal to or after now stays blue,
                        // since before() is false for equal instants.
                        if (mLicenseManager.getLicense().getLicenseText().getLicenseExpireDate().before(new Date())) {
                            jTextField_LicenseExpirationDate.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                        } else {
                            jTextField_LicenseExpirationDate.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
                        }
                    } else {
                        // Perpetual license
                        jTextField_LicenseExpirationDate.setText("PERPETUAL");
                        // A null expire date is treated as a license that never expires and is
                        // shown in blue.
                        jTextField_LicenseExpirationDate.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
                    }

                    if (mLicenseManager.getLicense().getLicenseText().getLicenseMaintenanceExpireDate() != null) {

                        jTextField_MaintenanceExpirationDate.setText(
                                new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
                                        .format(mLicenseManager.getLicense().getLicenseText().getLicenseMaintenanceExpireDate()));

                        // Maintenance is judged against the application's release date, not
                        // against today. A maintenance period that ended after the release date
                        // shows in blue even if it has already passed in real time, while one that
                        // ended before the release date shows in red.
                        if (mLicenseManager.getLicense().getLicenseText().getLicenseMaintenanceExpireDate().before(App_Configuration.APP_RELEASE_DATE)) {
                            jTextField_MaintenanceExpirationDate.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                        } else {
                            jTextField_MaintenanceExpirationDate.setForeground(GUI_Configuration.COLOR_BLUE_LOGO);
                        }
                    } else {
                        // With no maintenance date, the field copies both the text and the colour
                        // of the license expiration field. For example, it shows PERPETUAL in
                        // blue, or the formatted license expiry in that field's red or blue. This
                        // only works because the license expiration block above has already run.
                        jTextField_MaintenanceExpirationDate.setText(jTextField_LicenseExpirationDate.getText());
                        jTextField_MaintenanceExpirationDate.setForeground(jTextField_LicenseExpirationDate.getForeground());
                    }

                    /*
                     * Owner
                     */
                    jTextField_Name.setText(mLicenseManager.getLicense().getLicenseText().getUserFullName() != null
                            ? mLicenseManager.getLicense().getLicenseText().getUserFullName() : "");
                    // Each owner value falls back to an empty string when null, so owner details
                    // from an earlier refresh are overwritten rather than kept.
                    jTextField_Email.setText(mLicenseManager.getLicense().getLicenseText().getUserEMail() != null
                            ? mLicenseManager.getLicense().getLicenseText().getUserEMail() : "");
                    jTextField_Company.setText(mLicenseManager.getLicense().getLicenseText().getUserCompany() != null
                            ? mLicenseManager.getLicense().getLicenseText().getUserCompany() : "");

                } else {
                    // Without license text there is no maintenance date or owner to show, so these
                    // fields are blanked. The license expiration field is left to the status
                    // branch above.
                    jTextField_MaintenanceExpirationDate.setText("");

                    jTextField_Name.setText("");
                    jTextField_Email.setText("");
                    jTextField_Company.setText("");
                }

            } else {
                jTextField_LicenseKey.setText("");
                // With no license object at all, only the status field gets text, in red, and
                // every other field is cleared.
                jTextField_LicenseStatus.setText("NO LICENSE AVAILABLE");
                jTextField_LicenseStatus.setForeground(GUI_Configuration.COLOR_RED_LICENSETEXT);
                jTextField_LicenseExpirationDate.setText("");
                jTextField_MaintenanceExpirationDate.setText("");

                jTextField_Name.setText("");
                jTextField_Email.setText("");
                jTextField_Company.setText("");
            }
        }
    }
}
