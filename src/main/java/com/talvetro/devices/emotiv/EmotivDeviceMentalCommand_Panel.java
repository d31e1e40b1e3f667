/*
 * Shows the mental command currently detected for the selected headset of an Emotiv device, as a
 * column of 14 action labels beside a column of power bars. prepareDisplay copies the headset ID,
 * the detected action and its power out of the device while holding the device's read lock.
 * defineDisplay later paints those cached values without taking the lock, so the two must run in
 * that order for each refresh. The detected action's label gets a red border and its bar shows the
 * power as a percentage, while every other label turns grey and its bar drops to zero. Painting is
 * skipped when neither the action nor the power changed since the previous defineDisplay call.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The panel owns its Swing widgets and a snapshot of the device state. It expects the inherited
 * mDevice to be an EmotivDevice, because both display methods cast it without checking and would
 * throw ClassCastException for any other device type.
 */
public class EmotivDeviceMentalCommand_Panel extends Device_AbstractPanel{
    
    /**
     * Headset whose data is shown. It is refreshed from the device on every prepareDisplay call
     * with a device attached, so the empty initial value only lasts until the first such call.
     */
    private String mHeadsetID = "";
    
    //================================================================================
    // ATTRIBUTS
    //================================================================================    
    private boolean   mMentalCommand_isActive = false;
    /**
     * Snapshot written by prepareDisplay and read by defineDisplay. Keeping a copy here lets the
     * Swing calls in defineDisplay run outside the device's critical section.
     */
    private Cortex.MentalCommand mMentalCommand_detectedAction = Cortex.MentalCommand.NEUTRAL;
    /**
     * Action painted by the last defineDisplay call. It starts equal to the current value's
     * initial NEUTRAL, so a refresh that still reports NEUTRAL with power 0.0 changes nothing on
     * screen. The labels then keep the borders set in initComponents until the device reports
     * something different.
     */
    private Cortex.MentalCommand mMentalCommand_detectedAction_previous = Cortex.MentalCommand.NEUTRAL;
    /**
     * Power of the detected action. It is multiplied by 100 for the bars, so a value of 1.0 fills
     * a bar with the default 0 to 100 range.
     */
    private double mMentalCommand_detectedActionPower = 0.0;
    /**
     * Compared with exact inequality, so any change in power, however small, triggers a repaint.
     */
    private double mMentalCommand_detectedActionPower_previous = 0.0;
    
    /**
     * Indexed in the declaration order of Cortex.MentalCommand: slot i holds the label for
     * values()[i], with slot 0 for NEUTRAL. The array length of 14 drives the paint loop, so the
     * enum needs at least 14 constants declared in this order.
     */
    private final JLabel[]        mJLabel_MentalCommandList = new JLabel[14];
    
    /**
     * Parallel to the label array and indexed the same way. Slot 0 stays null because the neutral
     * row has no bar.
     */
    private final JProgressBar[]  mJProgressBar_MentalCommandList = new JProgressBar[14];
    
    //================================================================================
    // CONTRUCTEUR
    //================================================================================
    /** Creates new form EmotivDeviceMentalCommand_Panel */
    public EmotivDeviceMentalCommand_Panel() {    
        
        //Component initializations
        initComponents();
        
        // Fill the arrays in the same order as the enum constants. A swapped entry would highlight
        // the wrong row without raising any error.
        mJLabel_MentalCommandList[0] = jLabel_Neutral;
        mJLabel_MentalCommandList[1] = jLabel_Push;
        mJLabel_MentalCommandList[2] = jLabel_Pull;
        mJLabel_MentalCommandList[3] = jLabel_Lift;
        mJLabel_MentalCommandList[4] = jLabel_Drop;
        mJLabel_MentalCommandList[5] = jLabel_Left;
        mJLabel_MentalCommandList[6] = jLabel_Right;
        mJLabel_MentalCommandList[7] = jLabel_RotateLeft;
        mJLabel_MentalCommandList[8] = jLabel_RotateRight;
        mJLabel_MentalCommandList[9] = jLabel_RotateClockwise;
        mJLabel_MentalCommandList[10] = jLabel_RotateAntiClockwise;
        mJLabel_MentalCommandList[11] = jLabel_RotateForward;
        mJLabel_MentalCommandList[12] = jLabel_RotateReverse;
        mJLabel_MentalCommandList[13] = jLabel_Disappear;
        
        // Neutral has no power bar. The paint loop starts at index 1, so this null entry is never
        // read.
        mJProgressBar_MentalCommandList[0] = null;
        mJProgressBar_MentalCommandList[1] = jProgressBar_Push;
        mJProgressBar_MentalCommandList[2] = jProgressBar_Pull;
        mJProgressBar_MentalCommandList[3] = jProgressBar_Lift;
        mJProgressBar_MentalCommandList[4] = jProgressBar_Drop;
        mJProgressBar_MentalCommandList[5] = jProgressBar_Left;
        mJProgressBar_MentalCommandList[6] = jProgressBar_Right;
        mJProgressBar_MentalCommandList[7] = jProgressBar_RotateLeft;
        mJProgressBar_MentalCommandList[8] = jProgressBar_RotateRight;
        mJProgressBar_MentalCommandList[9] = jProgressBar_RotateClockwise;
        mJProgressBar_MentalCommandList[10] = jProgressBar_RotateAntiClockwise;
        mJProgressBar_MentalCommandList[11] = jProgressBar_RotateForward;
        mJProgressBar_MentalCommandList[12] = jProgressBar_RotateReverse;
        // Slots 1 to 13 of both arrays must pair a label and a bar from the same row, because
        // defineDisplay updates them together under one index.
        mJProgressBar_MentalCommandList[13] = jProgressBar_Disappear;
        
    }    
    
    //================================================================================
    // METHODES
    //================================================================================
   @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanelList) {
    }

    /**
     * This panel registers no sub panels or components with the base class, so this hook and the
     * ones around it leave the lists they receive untouched.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanelList) {
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanelList) {
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> subPanelList) {
    }

    /**
     * Pulls the latest mental command reading out of the device into the fields. The displayID
     * argument is not used, so every display type takes the same snapshot.
     */
    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID displayID) {

        // With no device attached nothing is read, and the fields keep whatever the last
        // successful call stored.
        if(mDevice != null){
            
            //CRITICAL SECTION - LOCK
            //===========================================================================                                
            ((EmotivDevice)mDevice).getLock().readLock().lock();
            // The headset ID, the action and the power are all read during a single hold of the
            // read lock. The finally block releases the lock even if a getter throws, because a
            // read lock left held would keep any writer on that lock waiting.
            try{
                
                // The selected headset is read under the same lock as its data. The action and
                // power below are therefore requested for the headset captured here, even if the
                // selection changes right after the lock is released.
                mHeadsetID = ((EmotivDevice)mDevice).getSelectedHeadsetID();
                
                //get mental Command
                mMentalCommand_detectedAction       = ((EmotivDevice)mDevice).getMentalCommand_DetectedAction(mHeadsetID);
                mMentalCommand_detectedActionPower  = ((EmotivDevice)mDevice).getMentalCommand_DetectedActionPower(mHeadsetID);
                
            }finally{
                ((EmotivDevice)mDevice).getLock().readLock().unlock();
                //CRITICAL SECTION - UNLOCK
                //===========================================================================  
            }    
        }
    }

    /**
     * Paints the snapshot held in the fields. It never touches the device or its lock, so it shows
     * fresh data only when prepareDisplay has run just before it. The displayID argument is not
     * used.
     */
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID displayID) {
        
        // With no device attached nothing is painted, and the previous values are not updated
        // either.
        if(mDevice != null){
            
            // Repaint only when the action or the power differs from what was painted last time.
            // Otherwise the borders and bars already show the current state.
            if(     (mMentalCommand_detectedAction_previous != mMentalCommand_detectedAction)
                ||  (mMentalCommand_detectedActionPower_previous != mMentalCommand_detectedActionPower) ) {
                
                //Mental Command
                if(mMentalCommand_detectedAction == Cortex.MentalCommand.NEUTRAL)                                                           
                    mJLabel_MentalCommandList[0].setBorder(GUI_Configuration.BORDER_RED);
                else mJLabel_MentalCommandList[0].setBorder(GUI_Configuration.BORDER_GREY);
                
                // The neutral row is handled above because it has no bar, so the loop covers rows
                // 1 to 13.
                for(int i = 1; i < mJLabel_MentalCommandList.length; i++){
                    // Row i is matched to the enum constant at ordinal i. Example: if the detected
                    // action is the constant at ordinal 3 with power 0.456, row 3 gets a red
                    // border and a bar value of (int)45.6 = 45. Rows 1, 2 and 4 to 13 are greyed
                    // and set to 0. values() builds a fresh array on every call, so it is built 13
                    // times per repaint.
                    if(mMentalCommand_detectedAction == Cortex.MentalCommand.values()[i]){                                                           
                        mJLabel_MentalCommandList[i].setBorder(GUI_Configuration.BORDER_RED);
                        // The cast truncates toward zero, so a power below 0.01 shows as 0 even on
                        // the active row.
                        mJProgressBar_MentalCommandList[i].setValue( (int)(mMentalCommand_detectedActionPower*100) );
                    }
                    else{ 
                        // Every row that does not match is reset. Together with the neutral check,
                        // this leaves at most one red row and at most one non-zero bar after each
                        // repaint.
                        mJLabel_MentalCommandList[i].setBorder(GUI_Configuration.BORDER_GREY);
                        mJProgressBar_MentalCommandList[i].setValue(0);
                    }
                }
            }
            
            // Record the snapshot just checked even when nothing was repainted, so the next call
            // compares against the latest values.
            mMentalCommand_detectedAction_previous      = mMentalCommand_detectedAction;
            mMentalCommand_detectedActionPower_previous = mMentalCommand_detectedActionPower;
                        
        }

    }

    
    
      
    //================================================================================
    // METHODES
    //================================================================================
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the widget tree. The panel holds one bordered container with absolute
        // positioning, and that container holds a title bar, two column headings and two sub
        // panels. One sub panel holds the 14 action labels and the other holds the 13 power bars.
        jPanel_Container = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        // Both sub panels are transparent, so the container's background shows behind the labels
        // and bars.
        jPanel_Action = new javax.swing.JPanel();
        jLabel_Neutral = new javax.swing.JLabel();
        jLabel_Push = new javax.swing.JLabel();
        jLabel_Pull = new javax.swing.JLabel();
        jLabel_Lift = new javax.swing.JLabel();
        jLabel_Drop = new javax.swing.JLabel();
        jLabel_Left = new javax.swing.JLabel();
        jLabel_Right = new javax.swing.JLabel();
        jLabel_RotateLeft = new javax.swing.JLabel();
        jLabel_RotateRight = new javax.swing.JLabel();
        jLabel_RotateClockwise = new javax.swing.JLabel();
        jLabel_RotateAntiClockwise = new javax.swing.JLabel();
        jLabel_RotateForward = new javax.swing.JLabel();
        jLabel_RotateReverse = new javax.swing.JLabel();
        jLabel_Disappear = new javax.swing.JLabel();
        // The power bars are created and added in reverse row order, with Disappear last. Each
        // bar's row is set by its y coordinate, not by the add order.
        jPanel_Power = new javax.swing.JPanel();
        jProgressBar_RotateReverse = new javax.swing.JProgressBar();
        jProgressBar_RotateForward = new javax.swing.JProgressBar();
        jProgressBar_RotateAntiClockwise = new javax.swing.JProgressBar();
        jProgressBar_RotateClockwise = new javax.swing.JProgressBar();
        jProgressBar_RotateRight = new javax.swing.JProgressBar();
        jProgressBar_RotateLeft = new javax.swing.JProgressBar();
        jProgressBar_Right = new javax.swing.JProgressBar();
        jProgressBar_Left = new javax.swing.JProgressBar();
        jProgressBar_Drop = new javax.swing.JProgressBar();
        jProgressBar_Lift = new javax.swing.JProgressBar();
        jProgressBar_Pull = new javax.swing.JProgressBar();
        jProgressBar_Push = new javax.swing.JProgressBar();
        jProgressBar_Disappear = new javax.swing.JProgressBar();

        // The outer panel is 285 by 490 pixels and centres the container with 10 pixel gaps,
        // leaving a 10 pixel margin around the 265 by 470 container.
        setBackground(new java.awt.Color(30, 30, 30));
        setPreferredSize(new java.awt.Dimension(285, 490));
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        jPanel_Container.setBackground(new java.awt.Color(40, 40, 40));
        jPanel_Container.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jPanel_Container.setPreferredSize(new java.awt.Dimension(265, 470));
        jPanel_Container.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 0 is plain and style 1 is bold, following the java.awt.Font constants.
        jLabel28.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(164, 164, 164));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("--------- Power ----------");
        jLabel28.setPreferredSize(new java.awt.Dimension(115, 20));
        // The Power heading at x 135 lines up above the bar column, while the Action heading at x
        // 10 lines up above the label column.
        jPanel_Container.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 40, 120, -1));

        jLabel1.setBackground(new java.awt.Color(50, 50, 50));
        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(164, 164, 164));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("MENTAL  COMMAND");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(75, 75, 75)));
        jLabel1.setOpaque(true);
        jLabel1.setPreferredSize(new java.awt.Dimension(255, 17));
        // The title bar spans the full 265 pixel width of the container and is 30 pixels high,
        // which is why the headings start at y 40.
        jPanel_Container.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 265, 30));

        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(164, 164, 164));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("--------- Action ----------");
        jLabel8.setPreferredSize(new java.awt.Dimension(115, 20));
        jPanel_Container.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, -1));

        jPanel_Action.setOpaque(false);
        jPanel_Action.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Every action label starts with a border in the same colour as the container's
        // background, which makes it invisible. defineDisplay later replaces it with the red or
        // grey borders from GUI_Configuration.
        jLabel_Neutral.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Neutral.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Neutral.setText(" Neutral");
        jLabel_Neutral.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Neutral.setOpaque(true);
        jLabel_Neutral.setPreferredSize(new java.awt.Dimension(115, 16));
        // Rows are 25 pixels apart inside the action sub panel, with row n at y = 25·n. The
        // fourteenth row, Disappear, is therefore at 25·13 = 325.
        jPanel_Action.add(jLabel_Neutral, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 120, 20));

        jLabel_Push.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Push.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Push.setText(" Push");
        jLabel_Push.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Push.setOpaque(true);
        jLabel_Push.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Push, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 25, 120, 20));

        jLabel_Pull.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Pull.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Pull.setText(" Pull");
        jLabel_Pull.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Pull.setOpaque(true);
        jLabel_Pull.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Pull, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 120, 20));

        jLabel_Lift.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Lift.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Lift.setText(" Lift");
        jLabel_Lift.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Lift.setOpaque(true);
        jLabel_Lift.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Lift, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 75, 120, 20));

        jLabel_Drop.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Drop.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Drop.setText(" Drop");
        jLabel_Drop.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Drop.setOpaque(true);
        jLabel_Drop.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Drop, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 120, 20));

        jLabel_Left.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Left.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Left.setText(" Left");
        jLabel_Left.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Left.setOpaque(true);
        jLabel_Left.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Left, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 125, 120, 20));

        jLabel_Right.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Right.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Right.setText(" Right");
        jLabel_Right.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Right.setOpaque(true);
        jLabel_Right.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Right, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 150, 120, 20));

        jLabel_RotateLeft.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_RotateLeft.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_RotateLeft.setText(" Rotate Left");
        jLabel_RotateLeft.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_RotateLeft.setOpaque(true);
        jLabel_RotateLeft.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_RotateLeft, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, 120, 20));

        jLabel_RotateRight.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_RotateRight.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_RotateRight.setText(" Rotate Right");
        jLabel_RotateRight.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_RotateRight.setOpaque(true);
        jLabel_RotateRight.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_RotateRight, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 200, 120, 20));

        jLabel_RotateClockwise.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_RotateClockwise.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_RotateClockwise.setText(" Rotate Clockwise");
        jLabel_RotateClockwise.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_RotateClockwise.setOpaque(true);
        jLabel_RotateClockwise.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_RotateClockwise, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 225, 120, 20));

        jLabel_RotateAntiClockwise.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_RotateAntiClockwise.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_RotateAntiClockwise.setText(" Rotate Anti-Clockw.");
        jLabel_RotateAntiClockwise.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_RotateAntiClockwise.setOpaque(true);
        jLabel_RotateAntiClockwise.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_RotateAntiClockwise, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 250, 120, 20));

        jLabel_RotateForward.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_RotateForward.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_RotateForward.setText(" Rotate Forward");
        jLabel_RotateForward.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_RotateForward.setOpaque(true);
        jLabel_RotateForward.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_RotateForward, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 275, 120, 20));

        jLabel_RotateReverse.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_RotateReverse.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_RotateReverse.setText(" Rotate Reverse");
        jLabel_RotateReverse.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_RotateReverse.setOpaque(true);
        jLabel_RotateReverse.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_RotateReverse, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 300, 120, 20));

        jLabel_Disappear.setBackground(new java.awt.Color(60, 60, 60));
        jLabel_Disappear.setForeground(new java.awt.Color(164, 164, 164));
        jLabel_Disappear.setText(" Disappear");
        jLabel_Disappear.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel_Disappear.setOpaque(true);
        jLabel_Disappear.setPreferredSize(new java.awt.Dimension(115, 16));
        jPanel_Action.add(jLabel_Disappear, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 325, 120, 20));

        // The action column starts 90 pixels down the container, below the title bar and the
        // headings. The -1 sizes let the sub panel take its preferred size.
        jPanel_Container.add(jPanel_Action, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));

        jPanel_Power.setOpaque(false);
        jPanel_Power.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jProgressBar_RotateReverse.setBackground(new java.awt.Color(60, 60, 60));
        // The bar fill colour comes from GUI_Configuration, while the track uses the same 60, 60,
        // 60 grey as the labels' background.
        jProgressBar_RotateReverse.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_RotateReverse.setPreferredSize(new java.awt.Dimension(115, 17));
        // String painting draws the bar's percentage as text, so a value of 45 in the default
        // range reads as 45%.
        jProgressBar_RotateReverse.setStringPainted(true);
        // Bars are 22 pixels high against 20 for labels, and the power column sits at y 89 instead
        // of 90. Each bar therefore extends one pixel above and one pixel below its label.
        jPanel_Power.add(jProgressBar_RotateReverse, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 300, 120, 22));

        jProgressBar_RotateForward.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_RotateForward.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_RotateForward.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_RotateForward.setStringPainted(true);
        jPanel_Power.add(jProgressBar_RotateForward, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 275, 120, 22));

        jProgressBar_RotateAntiClockwise.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_RotateAntiClockwise.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_RotateAntiClockwise.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_RotateAntiClockwise.setStringPainted(true);
        jPanel_Power.add(jProgressBar_RotateAntiClockwise, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 250, 120, 22));

        jProgressBar_RotateClockwise.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_RotateClockwise.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_RotateClockwise.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_RotateClockwise.setStringPainted(true);
        jPanel_Power.add(jProgressBar_RotateClockwise, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 225, 120, 22));

        jProgressBar_RotateRight.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_RotateRight.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_RotateRight.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_RotateRight.setStringPainted(true);
        jPanel_Power.add(jProgressBar_RotateRight, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 200, 120, 22));

        jProgressBar_RotateLeft.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_RotateLeft.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_RotateLeft.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_RotateLeft.setStringPainted(true);
        jPanel_Power.add(jProgressBar_RotateLeft, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 175, 120, 22));

        jProgressBar_Right.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Right.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Right.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Right.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Right, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 150, 120, 22));

        jProgressBar_Left.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Left.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Left.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Left.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Left, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 125, 120, 22));

        jProgressBar_Drop.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Drop.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Drop.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Drop.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Drop, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 120, 22));

        jProgressBar_Lift.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Lift.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Lift.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Lift.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Lift, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 75, 120, 22));

        jProgressBar_Pull.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Pull.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Pull.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Pull.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Pull, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 120, 22));

        jProgressBar_Push.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Push.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Push.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Push.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Push, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 25, 120, 22));

        jProgressBar_Disappear.setBackground(new java.awt.Color(60, 60, 60));
        jProgressBar_Disappear.setForeground(GUI_Configuration.COLOR_GREY_LIGHTBLACK);
        jProgressBar_Disappear.setPreferredSize(new java.awt.Dimension(115, 17));
        jProgressBar_Disappear.setStringPainted(true);
        jPanel_Power.add(jProgressBar_Disappear, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 325, 120, 22));

        // The power column's x of 135 matches the Power heading. It leaves a 5 pixel gap after the
        // 120 pixel wide label column, which starts at x 10 and ends at 130.
        jPanel_Container.add(jPanel_Power, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 89, -1, -1));

        // Only the container is added to the panel itself, and all other widgets reach the screen
        // through it.
        add(jPanel_Container);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    /**
     * jLabel28 and jLabel8 are the Power and Action column headings.
     */
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel8;
    /**
     * At run time these labels and bars are reached through the two arrays filled in the
     * constructor, not by name.
     */
    private javax.swing.JLabel jLabel_Disappear;
    private javax.swing.JLabel jLabel_Drop;
    private javax.swing.JLabel jLabel_Left;
    private javax.swing.JLabel jLabel_Lift;
    private javax.swing.JLabel jLabel_Neutral;
    private javax.swing.JLabel jLabel_Pull;
    private javax.swing.JLabel jLabel_Push;
    private javax.swing.JLabel jLabel_Right;
    private javax.swing.JLabel jLabel_RotateAntiClockwise;
    private javax.swing.JLabel jLabel_RotateClockwise;
    private javax.swing.JLabel jLabel_RotateForward;
    private javax.swing.JLabel jLabel_RotateLeft;
    private javax.swing.JLabel jLabel_RotateReverse;
    private javax.swing.JLabel jLabel_RotateRight;
    /**
     * jPanel_Action and jPanel_Power hold the two columns, and jPanel_Container holds everything
     * that is shown.
     */
    private javax.swing.JPanel jPanel_Action;
    private javax.swing.JPanel jPanel_Container;
    private javax.swing.JPanel jPanel_Power;
    private javax.swing.JProgressBar jProgressBar_Disappear;
    private javax.swing.JProgressBar jProgressBar_Drop;
    private javax.swing.JProgressBar jProgressBar_Left;
    private javax.swing.JProgressBar jProgressBar_Lift;
    private javax.swing.JProgressBar jProgressBar_Pull;
    private javax.swing.JProgressBar jProgressBar_Push;
    private javax.swing.JProgressBar jProgressBar_Right;
    private javax.swing.JProgressBar jProgressBar_RotateAntiClockwise;
    private javax.swing.JProgressBar jProgressBar_RotateClockwise;
    private javax.swing.JProgressBar jProgressBar_RotateForward;
    private javax.swing.JProgressBar jProgressBar_RotateLeft;
    private javax.swing.JProgressBar jProgressBar_RotateReverse;
    private javax.swing.JProgressBar jProgressBar_RotateRight;
    // End of variables declaration//GEN-END:variables
}
