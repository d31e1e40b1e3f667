/*
 * Shows the live facial-expression detections of the selected Emotiv headset as a grid of labels
 * with matching power bars. The panel framework calls prepareDisplay first, which copies the eye,
 * upper-face and lower-face actions and the two power values from the device under its read lock.
 * It then calls defineDisplay, which repaints only the sections whose values differ from the last
 * pass. The detection fields and their `_previous` twins are the state shared between the two
 * calls. Which label lights up depends on the declaration order of the Cortex.FacialExpression
 * constants, so reordering that enum changes the display.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Adds no sub-panels or sub-components of its own: the four define* overrides are empty. All of
 * its work happens in the prepareDisplay and defineDisplay pair.
 */
public class EmotivDeviceFacialExpression_Panel extends Device_AbstractPanel {

    // Headset ID
    private String mHeadsetID = "";

    /**
     * Latest eye action read in prepareDisplay. Only constants at enum positions 1 to 4 light an
     * eye label; any other value, NEUTRAL included, leaves all four grey.
     */
    private Cortex.FacialExpression mFacialExpression_Eyes_detectedAction = Cortex.FacialExpression.NEUTRAL;
    /**
     * Value shown by the last defineDisplay pass. It starts at NEUTRAL, so the first pass with a
     * NEUTRAL reading sees no change and leaves the borders as initComponents drew them.
     */
    private Cortex.FacialExpression mFacialExpression_Eyes_detectedAction_previous = Cortex.FacialExpression.NEUTRAL;
    private Cortex.FacialExpression mFacialExpression_UpperFace_detectedAction = Cortex.FacialExpression.NEUTRAL;
    private Cortex.FacialExpression mFacialExpression_UpperFace_detectedAction_previous = Cortex.FacialExpression.NEUTRAL;
    private Cortex.FacialExpression mFacialExpression_LowerFace_detectedAction = Cortex.FacialExpression.NEUTRAL;
    private Cortex.FacialExpression mFacialExpression_LowerFace_detectedAction_previous = Cortex.FacialExpression.NEUTRAL;
    /**
     * Powers are compared with exact double inequality. Any change at all, even 0.50 to 0.5000001,
     * triggers a repaint of the whole section.
     */
    private double mFacialExpression_UpperFace_detectedActionPower = 0.;
    private double mFacialExpression_UpperFace_detectedActionPower_previous = 0.;
    private double mFacialExpression_LowerFace_detectedActionPower = 0.;
    private double mFacialExpression_LowerFace_detectedActionPower_previous = 0.;

    /**
     * Label arrays hold one slot per row, in on-screen order. defineDisplay turns an enum position
     * into a slot by a fixed offset, so the slot order must follow the enum order.
     */
    private final JLabel[] mLabel_FacialExpression_Eyes_List = new JLabel[4];
    private final JLabel[] mLabel_FacialExpression_UpperFace_List = new JLabel[3];
    private final JLabel[] mLabel_FacialExpression_LowerFace_List = new JLabel[6];

    /**
     * Slot 0 of each bar array matches the Neutral label, which has no bar. The loops in
     * defineDisplay never reach slot 0, so it stays null.
     */
    private final JProgressBar[] mProgressBar_FacialExpression_UpperFace_List = new JProgressBar[3];
    private final JProgressBar[] mProgressBar_FacialExpression_LowerFace_List = new JProgressBar[6];

    /** Creates new form EmotivDeviceFacialExpression_Panel */
    public EmotivDeviceFacialExpression_Panel() {
        // Must run before the array fills below, because it creates the components those arrays
        // point to.
        initComponents();

        // Eye slots 0 to 3 line up with enum positions 1 to 4. For example, position 2 lights slot
        // 1, which is Wink Left.
        mLabel_FacialExpression_Eyes_List[0] = jLabel_Blink;
        mLabel_FacialExpression_Eyes_List[1] = jLabel_WinkLeft;
        mLabel_FacialExpression_Eyes_List[2] = jLabel_WinkRight;
        mLabel_FacialExpression_Eyes_List[3] = jLabel_HoriEye;

        mLabel_FacialExpression_UpperFace_List[0] = jLabel_FacialExpression_UpperFace_Neutral;
        mLabel_FacialExpression_UpperFace_List[1] = jLabel_Surprise;
        mLabel_FacialExpression_UpperFace_List[2] = jLabel_Frown;

        mLabel_FacialExpression_LowerFace_List[0] = jLabel_FacialExpression_LowerFace_Neutral;
        mLabel_FacialExpression_LowerFace_List[1] = jLabel_Smile;
        mLabel_FacialExpression_LowerFace_List[2] = jLabel_Clench;
        mLabel_FacialExpression_LowerFace_List[3] = jLabel_Laugh;
        mLabel_FacialExpression_LowerFace_List[4] = jLabel_SmirkLeft;
        mLabel_FacialExpression_LowerFace_List[5] = jLabel_SmirkRight;

        // Left null because neutral has no strength to show. The upper-face loop only touches
        // slots 1 and 2.
        mProgressBar_FacialExpression_UpperFace_List[0] = null;
        mProgressBar_FacialExpression_UpperFace_List[1] = jProgressBar_Surprise;
        mProgressBar_FacialExpression_UpperFace_List[2] = jProgressBar_Frown;

        // Slot 0 is null for the same reason. The lower-face loop only touches slots 1 to 5.
        mProgressBar_FacialExpression_LowerFace_List[0] = null;
        mProgressBar_FacialExpression_LowerFace_List[1] = jProgressBar_Smile;
        mProgressBar_FacialExpression_LowerFace_List[2] = jProgressBar_Clench;
        mProgressBar_FacialExpression_LowerFace_List[3] = jProgressBar_Laugh;
        mProgressBar_FacialExpression_LowerFace_List[4] = jProgressBar_SmirkLeft;
        mProgressBar_FacialExpression_LowerFace_List[5] = jProgressBar_SmirkRight;
    }

    /**
     * Left empty because this panel has no configuration sub-panels to register.
     */
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> mSubPanel_Config_List) {

    }

    /**
     * Left empty because this panel refreshes itself in defineDisplay instead of through
     * sub-panels.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> mSubPanel_List) {

    }

    /**
     * Left empty because there are no sub-panels to enable or disable.
     */
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> mSubPanel_List) {

    }

    /**
     * Left empty because no inner component is enabled or disabled with the device.
     */
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> mSubComponent_List) {

    }

    /**
     * Takes a snapshot of the device values into fields, so defineDisplay can work without holding
     * the device lock. The cast fails with a ClassCastException if mDevice is any other type than
     * EmotivDevice.
     */
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID mDisplayID) {

        // With no device attached, the fields keep their last values. Because defineDisplay checks
        // the same condition, nothing is drawn.
        if (mDevice != null) {
            ((EmotivDevice) mDevice).getLock().readLock().lock();
            // Holding the read lock across all the getter calls keeps the actions and powers
            // consistent with one another. The unlock in finally releases the lock even if a
            // getter throws.
            try {
                // Headset ID
                mHeadsetID = ((EmotivDevice) mDevice).getSelectedHeadsetID();

                // Every value is read for the same headset ID, so the sections never mix data from
                // two headsets. If the selection changes, the next snapshot switches all of them
                // together.
                mFacialExpression_Eyes_detectedAction = ((EmotivDevice) mDevice).getFacialExpression_Eyes_DetectedAction(mHeadsetID);
                mFacialExpression_UpperFace_detectedAction = ((EmotivDevice) mDevice).getFacialExpression_UpperFace_DetectedAction(mHeadsetID);
                mFacialExpression_UpperFace_detectedActionPower = ((EmotivDevice) mDevice).getFacialExpression_UpperFace_DetectedActionPower(mHeadsetID);
                mFacialExpression_LowerFace_detectedAction = ((EmotivDevice) mDevice).getFacialExpression_LowerFace_DetectedAction(mHeadsetID);
                mFacialExpression_LowerFace_detectedActionPower = ((EmotivDevice) mDevice).getFacialExpression_LowerFace_DetectedActionPower(mHeadsetID);

            } finally {
                ((EmotivDevice) mDevice).getLock().readLock().unlock();
            }
        }
    }

    /**
     * Paints the values copied by prepareDisplay and then records them as the previous values.
     * Each of the three sections repaints only when its own inputs changed. The eye section
     * compares only the action, because eyes have no power value.
     */
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID mDisplayID) {

        // The previous values are only updated inside this check, so with no device they keep what
        // was last drawn.
        if (mDevice != null) {

            // Eyes
            if (mFacialExpression_Eyes_detectedAction_previous != mFacialExpression_Eyes_detectedAction) {
                // Loop runs i = 1 to 4 against four labels. Enum position i maps to slot i - 1,
                // and enum position 0 is never compared. Every slot is set each time, so only the
                // matching label ends up red.
                for (int i = 1; i <= mLabel_FacialExpression_Eyes_List.length; i++) {
                    // `values()` builds a new array on each call. This compares by enum position
                    // rather than by name, so an eye action outside positions 1 to 4 matches
                    // nothing.
                    if (mFacialExpression_Eyes_detectedAction == Cortex.FacialExpression.values()[i]) {
                        mLabel_FacialExpression_Eyes_List[i - 1].setBorder(GUI_Configuration.BORDER_RED);
                    } else {
                        mLabel_FacialExpression_Eyes_List[i - 1].setBorder(GUI_Configuration.BORDER_GREY);
                    }
                }
            }

            // Upper Face
            if (mFacialExpression_UpperFace_detectedAction_previous != mFacialExpression_UpperFace_detectedAction
                    || mFacialExpression_UpperFace_detectedActionPower_previous != mFacialExpression_UpperFace_detectedActionPower) {

                // The neutral label is handled apart from the loop, because it has no progress
                // bar.
                if (mFacialExpression_UpperFace_detectedAction == Cortex.FacialExpression.NEUTRAL) {
                    mLabel_FacialExpression_UpperFace_List[0].setBorder(GUI_Configuration.BORDER_RED);
                } else {
                    mLabel_FacialExpression_UpperFace_List[0].setBorder(GUI_Configuration.BORDER_GREY);
                }

                // Positions 5 and 6 are the only upper-face constants tested. Slot = i - 4, so
                // position 5 gives slot 1 (Raise Brows) and position 6 gives slot 2 (Furrow
                // Brows).
                for (int i = 5; i < 7; i++) {
                    if (mFacialExpression_UpperFace_detectedAction == Cortex.FacialExpression.values()[i]) {
                        mLabel_FacialExpression_UpperFace_List[i - 4].setBorder(GUI_Configuration.BORDER_RED);
                        // Scales power to a percent and truncates it: 0.737 becomes 73.7, which is
                        // cast to 73. JProgressBar's default model clamps the value to 0 to 100,
                        // so values outside that range show as an empty or full bar.
                        mProgressBar_FacialExpression_UpperFace_List[i - 4].setValue((int) (mFacialExpression_UpperFace_detectedActionPower * 100.));
                    } else {
                        mLabel_FacialExpression_UpperFace_List[i - 4].setBorder(GUI_Configuration.BORDER_GREY);
                        // Bars of inactive actions are reset to zero. Only the detected action
                        // shows a level, and a stale bar cannot linger after the action changes.
                        mProgressBar_FacialExpression_UpperFace_List[i - 4].setValue(0);
                    }
                }
            }

            // Lower Face
            if (mFacialExpression_LowerFace_detectedAction_previous != mFacialExpression_LowerFace_detectedAction
                    || mFacialExpression_LowerFace_detectedActionPower_previous != mFacialExpression_LowerFace_detectedActionPower) {

                // Same treatment of the neutral label as the upper face, for the lower-face
                // Neutral row.
                if (mFacialExpression_LowerFace_detectedAction == Cortex.FacialExpression.NEUTRAL) {
                    mLabel_FacialExpression_LowerFace_List[0].setBorder(GUI_Configuration.BORDER_RED);
                } else {
                    mLabel_FacialExpression_LowerFace_List[0].setBorder(GUI_Configuration.BORDER_GREY);
                }

                // Positions 7 to 11 map to slots i - 6, that is 1 to 5. For example, position 9
                // gives slot 3 (Laugh). A lower-face action at any other position greys all five
                // rows and zeroes their bars.
                for (int i = 7; i < 12; i++) {
                    if (mFacialExpression_LowerFace_detectedAction == Cortex.FacialExpression.values()[i]) {
                        mLabel_FacialExpression_LowerFace_List[i - 6].setBorder(GUI_Configuration.BORDER_RED);
                        // Same percent scaling as the upper face: a power of 0.25 gives a bar
                        // value of 25.
                        mProgressBar_FacialExpression_LowerFace_List[i - 6].setValue((int) (mFacialExpression_LowerFace_detectedActionPower * 100.));
                    } else {
                        mLabel_FacialExpression_LowerFace_List[i - 6].setBorder(GUI_Configuration.BORDER_GREY);
                        mProgressBar_FacialExpression_LowerFace_List[i - 6].setValue(0);
                    }
                }
            }

            // Stored only after all three sections are drawn, so each section compares against
            // what was last shown. If this step were dropped, every pass would redraw everything.
            mFacialExpression_Eyes_detectedAction_previous = mFacialExpression_Eyes_detectedAction;
            mFacialExpression_UpperFace_detectedAction_previous = mFacialExpression_UpperFace_detectedAction;
            mFacialExpression_LowerFace_detectedAction_previous = mFacialExpression_LowerFace_detectedAction;
            mFacialExpression_UpperFace_detectedActionPower_previous = mFacialExpression_UpperFace_detectedActionPower;
            mFacialExpression_LowerFace_detectedActionPower_previous = mFacialExpression_LowerFace_detectedActionPower;
        }
    }

    /**
     * Builds and lays out the components of the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component before any is set up or added, so the later add calls always get
        // objects that are not null.
        jPanel_FacialExpression = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jPanel_Action = new javax.swing.JPanel();
        jLabel_SmirkRight = new javax.swing.JLabel();
        jLabel_SmirkLeft = new javax.swing.JLabel();
        jLabel_Laugh = new javax.swing.JLabel();
        jLabel_Clench = new javax.swing.JLabel();
        jLabel_Smile = new javax.swing.JLabel();
        jLabel_FacialExpression_LowerFace_Neutral = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel_Frown = new javax.swing.JLabel();
        jLabel_Surprise = new javax.swing.JLabel();
        jLabel_FacialExpression_UpperFace_Neutral = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel_HoriEye = new javax.swing.JLabel();
        jLabel_WinkRight = new javax.swing.JLabel();
        jLabel_WinkLeft = new javax.swing.JLabel();
        jLabel_Blink = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jPanel_Power = new javax.swing.JPanel();
        jProgressBar_SmirkRight = new javax.swing.JProgressBar();
        jProgressBar_SmirkLeft = new javax.swing.JProgressBar();
        jProgressBar_Laugh = new javax.swing.JProgressBar();
        jProgressBar_Clench = new javax.swing.JProgressBar();
        jProgressBar_Smile = new javax.swing.JProgressBar();
        jProgressBar_Frown = new javax.swing.JProgressBar();
        jProgressBar_Surprise = new javax.swing.JProgressBar();

        // The outer panel is sized 285x490 with 10 px FlowLayout gaps. This leaves room for the
        // 265x470 inner frame.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(285, 490));
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_FacialExpression.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_FacialExpression.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_FacialExpression.setPreferredSize(new java.awt.Dimension(265, 470));
        // AbsoluteLayout places children at fixed pixel positions. Moving one row means changing
        // its y in both the action column and the power column.
        jPanel_FacialExpression.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(164, 164, 164));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("--------- Action ----------");
        jLabel5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel5.setPreferredSize(new java.awt.Dimension(115, 20));
        // The column headers sit at x = 10 and x = 135. These match the x offsets of the action
        // panel and the power panel added further down.
        jPanel_FacialExpression.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, -1));

        jLabel29.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(164, 164, 164));
        jLabel29.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel29.setText("--------- Power ----------");
        jLabel29.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel29.setPreferredSize(new java.awt.Dimension(115, 20));
        jPanel_FacialExpression.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 40, 120, -1));

        jLabel2.setBackground(new java.awt.Color(50, 50, 50));
        jLabel2.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(164, 164, 164));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("FACIAL  EXPRESSION");
        jLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jLabel2.setOpaque(true);
        jLabel2.setPreferredSize(new java.awt.Dimension(255, 17));
        // The title bar fills the full 265 px width at the top. The content below starts at y =
        // 40.
        jPanel_FacialExpression.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 265, 30));

        jPanel_Action.setOpaque(false);
        jPanel_Action.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel_SmirkRight.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_SmirkRight.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_SmirkRight.setText(" Smirk Right");
        jLabel_SmirkRight.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_SmirkRight.setOpaque(true);
        jLabel_SmirkRight.setPreferredSize(new java.awt.Dimension(115, 16));
        // Rows are spaced 25 px apart. Upper-face rows sit at y = 145 to 195 and lower-face rows
        // at y = 245 to 370. The progress bars use the same y values, so each bar lines up with
        // its label.
        jPanel_Action.add(jLabel_SmirkRight, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 370, 120, 20));

        jLabel_SmirkLeft.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_SmirkLeft.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_SmirkLeft.setText(" Smirk Left");
        jLabel_SmirkLeft.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_SmirkLeft.setOpaque(true);
        jLabel_SmirkLeft.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_SmirkLeft, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 345, 120, 20));

        jLabel_Laugh.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Laugh.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Laugh.setText(" Laugh");
        jLabel_Laugh.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Laugh.setOpaque(true);
        jLabel_Laugh.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Laugh, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, 120, 20));

        jLabel_Clench.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Clench.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Clench.setText(" Clench Teeth");
        jLabel_Clench.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Clench.setOpaque(true);
        jLabel_Clench.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Clench, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 295, 120, 20));

        jLabel_Smile.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Smile.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Smile.setText(" Smile");
        jLabel_Smile.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Smile.setOpaque(true);
        jLabel_Smile.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Smile, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 270, 120, 20));

        jLabel_FacialExpression_LowerFace_Neutral.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_FacialExpression_LowerFace_Neutral.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FacialExpression_LowerFace_Neutral.setText(" Neutral");
        jLabel_FacialExpression_LowerFace_Neutral.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_FacialExpression_LowerFace_Neutral.setOpaque(true);
        jLabel_FacialExpression_LowerFace_Neutral.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_FacialExpression_LowerFace_Neutral, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 245, 120, 20));

        jLabel3.setForeground(new java.awt.Color(164, 164, 164));
        jLabel3.setText(" Lower Face");
        jPanel_Action.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 225, 120, 20));

        jLabel_Frown.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Frown.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Frown.setText(" Furrow Brows");
        jLabel_Frown.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Frown.setOpaque(true);
        jLabel_Frown.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Frown, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 195, 120, 20));

        jLabel_Surprise.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Surprise.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Surprise.setText(" Raise Brows");
        jLabel_Surprise.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Surprise.setOpaque(true);
        jLabel_Surprise.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Surprise, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 170, 120, 20));

        jLabel_FacialExpression_UpperFace_Neutral.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_FacialExpression_UpperFace_Neutral.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_FacialExpression_UpperFace_Neutral.setText(" Neutral");
        jLabel_FacialExpression_UpperFace_Neutral.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_FacialExpression_UpperFace_Neutral.setOpaque(true);
        jLabel_FacialExpression_UpperFace_Neutral.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_FacialExpression_UpperFace_Neutral, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 145, 120, 20));

        jLabel6.setForeground(new java.awt.Color(164, 164, 164));
        jLabel6.setText(" Upper Face");
        jPanel_Action.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 125, 120, 20));

        jLabel_HoriEye.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_HoriEye.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_HoriEye.setText(" HoriEye");
        jLabel_HoriEye.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_HoriEye.setOpaque(true);
        jLabel_HoriEye.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_HoriEye, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 95, 120, 20));

        jLabel_WinkRight.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_WinkRight.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_WinkRight.setText(" Wink Right");
        jLabel_WinkRight.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_WinkRight.setOpaque(true);
        jLabel_WinkRight.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_WinkRight, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 70, 120, 20));

        jLabel_WinkLeft.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_WinkLeft.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_WinkLeft.setText(" Wink Left");
        jLabel_WinkLeft.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_WinkLeft.setOpaque(true);
        jLabel_WinkLeft.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_WinkLeft, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 45, 120, 20));

        jLabel_Blink.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Blink.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Blink.setText(" Blink");
        jLabel_Blink.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Blink.setOpaque(true);
        jLabel_Blink.setPreferredSize(new java.awt.Dimension(115, 16));
        // Each selectable label gets a border the same color as the frame background, so it looks
        // borderless. defineDisplay later replaces it with the red or grey border.
        jPanel_Action.add(jLabel_Blink, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 120, 20));

        jLabel7.setForeground(new java.awt.Color(164, 164, 164));
        jLabel7.setText(" Eyes");
        jPanel_Action.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 120, 20));

        // A size of -1 lets AbsoluteLayout use the panel's preferred size, worked out from its
        // children.
        jPanel_FacialExpression.add(jPanel_Action, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jPanel_Power.setOpaque(false);
        jPanel_Power.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jProgressBar_SmirkRight.setBackground(new java.awt.Color(60, 60, 60));
        // The bar fill color comes from the shared GUI configuration, not a local RGB value, so it
        // follows the application's theme.
        jProgressBar_SmirkRight.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_SmirkRight.setPreferredSize(new java.awt.Dimension(115, 17));
        // setStringPainted shows the percent text inside each bar. For example, a value of 73
        // shows "73%".
        jProgressBar_SmirkRight.setStringPainted(true);
        jPanel_Power.add(jProgressBar_SmirkRight, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 370, 120, 22));

        jProgressBar_SmirkLeft.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_SmirkLeft.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_SmirkLeft.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_SmirkLeft.setStringPainted(true);
        jPanel_Power.add(jProgressBar_SmirkLeft, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 345, 120, 22));

        jProgressBar_Laugh.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Laugh.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Laugh.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Laugh.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Laugh, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 320, 120, 22));

        jProgressBar_Clench.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Clench.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Clench.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Clench.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Clench, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 295, 120, 22));

        jProgressBar_Smile.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Smile.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Smile.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Smile.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Smile, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 270, 120, 22));

        jProgressBar_Frown.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Frown.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Frown.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Frown.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Frown, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 195, 120, 22));

        jProgressBar_Surprise.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Surprise.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Surprise.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Surprise.setStringPainted(true);
        // There are no bars at the eye or neutral rows (y = 20 to 145 and 245). Those gaps match
        // the null slots in the bar arrays.
        jPanel_Power.add(jProgressBar_Surprise, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 170, 120, 22));

        // Placed one pixel higher than the action panel (y = 69 against 70). The 22 px bars then
        // sit centered on the 20 px labels beside them.
        jPanel_FacialExpression.add(jPanel_Power, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 69, -1, -1));

        // Only the framed inner panel is added to this panel. All labels and bars live inside it.
        add(jPanel_FacialExpression);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel2;
    /**
     * The header and section-title labels (jLabel2 to jLabel7 and jLabel29) show fixed text.
     * defineDisplay never changes them.
     */
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    /**
     * The named labels and bars below are the ones the constructor puts into the arrays. Renaming
     * or removing one means updating the matching array slot too.
     */
    private javax.swing.JLabel jLabel_Blink;
    private javax.swing.JLabel jLabel_Clench;
    private javax.swing.JLabel jLabel_FacialExpression_LowerFace_Neutral;
    private javax.swing.JLabel jLabel_FacialExpression_UpperFace_Neutral;
    private javax.swing.JLabel jLabel_Frown;
    private javax.swing.JLabel jLabel_HoriEye;
    private javax.swing.JLabel jLabel_Laugh;
    private javax.swing.JLabel jLabel_Smile;
    private javax.swing.JLabel jLabel_SmirkLeft;
    private javax.swing.JLabel jLabel_SmirkRight;
    private javax.swing.JLabel jLabel_Surprise;
    private javax.swing.JLabel jLabel_WinkLeft;
    private javax.swing.JLabel jLabel_WinkRight;
    /**
     * Holds the label column on the left. Its partner jPanel_Power holds the bar column on the
     * right.
     */
    private javax.swing.JPanel jPanel_Action;
    private javax.swing.JPanel jPanel_FacialExpression;
    private javax.swing.JPanel jPanel_Power;
    private javax.swing.JProgressBar jProgressBar_Clench;
    private javax.swing.JProgressBar jProgressBar_Frown;
    private javax.swing.JProgressBar jProgressBar_Laugh;
    private javax.swing.JProgressBar jProgressBar_Smile;
    private javax.swing.JProgressBar jProgressBar_SmirkLeft;
    private javax.swing.JProgressBar jProgressBar_SmirkRight;
    private javax.swing.JProgressBar jProgressBar_Surprise;
    // End of variables declaration//GEN-END:variables
}
