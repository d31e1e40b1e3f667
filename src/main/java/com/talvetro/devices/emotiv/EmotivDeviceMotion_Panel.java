/*
 * Shows live motion readings from an Emotiv headset as ten labelled analog displays: four gyro
 * channels, three accelerometer axes and three magnetometer axes. The constructor builds the Swing
 * form, creates one AnalogInput model per channel and binds each model to its display subpanel.
 * setAnalogInputs_ReadValue takes a sample array, passes it through convertData and writes the
 * values into the models, choosing the channel layout from the array length (9 or 10).
 * prepareDisplay reads the monitored headset ID and type from the attached EmotivDevice.
 * defineSubPanel_DisplayUpdate_List gives all ten display subpanels to the base class.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.cortex.Cortex;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.io.analog.AnalogInput;
import com.talvetro.io.analog.AnalogInput_Panel;
import com.talvetro.mvc.BasisPanel;

import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * Extends Device_AbstractPanel and fills in its define and prepare hooks. The three model arrays
 * are filled in the constructor and then only have their values set, so array index order is the
 * channel layout.
 */
public class EmotivDeviceMotion_Panel extends Device_AbstractPanel{
    
    //Analog Inputs
    private AnalogInput mAnalogInput_Gyro_array[] = new AnalogInput[4];
    /**
     * Accelerometer X, Y, Z models, read from indices 3..5 of a 9-value sample or 4..6 of a
     * 10-value sample.
     */
    private AnalogInput mAnalogInput_Acc_array[] = new AnalogInput[3];
    /**
     * Magnetometer X, Y, Z models, read from indices 6..8 of a 9-value sample or 7..9 of a
     * 10-value sample.
     */
    private AnalogInput mAnalogInput_Mag_array[] = new AnalogInput[3];
    
    //Headset parameters
    private String mHeadsetID = "";
    /**
     * Starts as UNKNOWN with an empty ID and changes only when prepareDisplay runs with a non-null
     * device.
     */
    private Cortex.Headset_Type mHeadsetType = Cortex.Headset_Type.UNKNOWN;
    
    /**
     * Creates new form EmotivDeviceMotion_Panel
     */
    public EmotivDeviceMotion_Panel() {
        
        // Must run before the setAnalogIO calls below, because initComponents creates the
        // AnalogInput_Panel fields; calling them first would throw a NullPointerException.
        this.initComponents();
        
        //Create a title from analog input to display the unit/range in the GUI
        this.mAnalogInput_Gyro_array[0] = (new AnalogInput("Gyro Q1", "°/s"));
        this.mAnalogInput_Gyro_array[1] = (new AnalogInput("Gyro Q2", "°/s"));
        this.mAnalogInput_Gyro_array[2] = (new AnalogInput("Gyro Q3", "°/s"));
        this.mAnalogInput_Gyro_array[3] = (new AnalogInput("Gyro Q4", "°/s"));
        
        this.mAnalogInput_Acc_array[0] = (new AnalogInput("Acc X", "g"));
        this.mAnalogInput_Acc_array[1] = (new AnalogInput("Acc Y", "g"));
        this.mAnalogInput_Acc_array[2] = (new AnalogInput("Acc Z", "g"));

        this.mAnalogInput_Mag_array[0] = (new AnalogInput("Mag X", "gauss"));
        this.mAnalogInput_Mag_array[1] = (new AnalogInput("Mag Y", "gauss"));
        this.mAnalogInput_Mag_array[2] = (new AnalogInput("Mag Z", "gauss"));
        
        //Add AnalogInput to AnalogInput panel
        this.mAnalogInput_NoTitle_GyroQ1.setAnalogIO(this.mAnalogInput_Gyro_array[0]);
        // Each panel is bound to the model at the same array index that setAnalogInputs_ReadValue
        // writes. Swapping a pairing here would show a value under the wrong label.
        this.mAnalogInput_NoTitle_GyroQ2.setAnalogIO(this.mAnalogInput_Gyro_array[1]);
        this.mAnalogInput_NoTitle_GyroQ3.setAnalogIO(this.mAnalogInput_Gyro_array[2]);
        this.mAnalogInput_NoTitle_GyroQ4.setAnalogIO(this.mAnalogInput_Gyro_array[3]);

        this.mAnalogInput_NoTitle_AccX.setAnalogIO(this.mAnalogInput_Acc_array[0]);
        this.mAnalogInput_NoTitle_AccY.setAnalogIO(this.mAnalogInput_Acc_array[1]);
        this.mAnalogInput_NoTitle_AccZ.setAnalogIO(this.mAnalogInput_Acc_array[2]);
        
        this.mAnalogInput_NoTitle_MagX.setAnalogIO(this.mAnalogInput_Mag_array[0]);
        this.mAnalogInput_NoTitle_MagY.setAnalogIO(this.mAnalogInput_Mag_array[1]);
        this.mAnalogInput_NoTitle_MagZ.setAnalogIO(this.mAnalogInput_Mag_array[2]);
    }
    
    /**
     * Form widgets; every one is created and placed in initComponents.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel_Q1;
    private javax.swing.JLabel jLabel_Q2;
    private javax.swing.JLabel jLabel_Q3;
    private javax.swing.JLabel jLabel_Q4;
    private AnalogInput_Panel mAnalogInput_NoTitle_AccX;
    private AnalogInput_Panel mAnalogInput_NoTitle_AccY;
    private AnalogInput_Panel mAnalogInput_NoTitle_AccZ;
    private AnalogInput_Panel mAnalogInput_NoTitle_GyroQ1;
    private AnalogInput_Panel mAnalogInput_NoTitle_GyroQ2;
    private AnalogInput_Panel mAnalogInput_NoTitle_GyroQ3;
    private AnalogInput_Panel mAnalogInput_NoTitle_GyroQ4;
    private AnalogInput_Panel mAnalogInput_NoTitle_MagX;
    private AnalogInput_Panel mAnalogInput_NoTitle_MagY;
    private AnalogInput_Panel mAnalogInput_NoTitle_MagZ;
    
    /**
     * This method updates all AnalogIO from form EmotivDeviceMotion_Panel with given data.
     * @param raw_data  double[]
     */
    public void setAnalogInputs_ReadValue(double[] raw_data){
        
        // A null sample is ignored, so the displays keep their previous values.
        if(raw_data != null){
            // For a 9-value sample, convertData overwrites the caller's array with the scaled
            // values rather than working on a copy.
            double[] convertedData = convertData(raw_data);
            // Samples of any length other than 9 or 10 fall through both branches and update
            // nothing.
            if(convertedData.length == 9){
                //3 gyro, 3 acceleration and 3 magnetometer values
                for(int i=0; i<3; i++){
                    this.mAnalogInput_Gyro_array[i].setAnalogReadValue(convertedData[ i ]);
                }
                // The 9-value layout has no fourth gyro channel, so Q4 is set to NaN instead of
                // keeping a value from an earlier 10-value sample.
                this.mAnalogInput_Gyro_array[3].setAnalogReadValue(Double.NaN);
                
                for(int i=0; i<3; i++){
                    this.mAnalogInput_Acc_array[i].setAnalogReadValue(convertedData[ 3+i ]);
                }
                
                for(int i=0; i<3; i++){
                    this.mAnalogInput_Mag_array[i].setAnalogReadValue(convertedData[ 6+i ]);
                }
                    
            }else if(convertedData.length == 10){
                //4 gyro, 3 acceleration and 3 magnetometer values

                for(int i=0; i<4; i++){
                    // convertData leaves 10-value samples unchanged, so these values are shown
                    // exactly as received, without the scaling applied to 9-value samples.
                    this.mAnalogInput_Gyro_array[i].setAnalogReadValue(convertedData[ i ]);
                }
                
                for(int i=0; i<3; i++){
                    // The offset is 4 because four gyro values come first in this layout.
                    this.mAnalogInput_Acc_array[i].setAnalogReadValue(convertedData[ 4+i ]);
                }

                for(int i=0; i<3; i++){
                    // The offset is 7: four gyro values plus three accelerometer values come
                    // first.
                    this.mAnalogInput_Mag_array[i].setAnalogReadValue(convertedData[ 7+i ]);
                }
            }
            
        }
    }

    /**
     * Converts the raw analog data in place.
     * 
     * @param raw_data An array of size 9 is converted; any other size is returned unchanged.
     * 
     * @return the converted data.
     */
    public double[] convertData(double[] raw_data) {
        // This is an alias, not a copy, so every write below changes raw_data itself. The array
        // must not be null, because length is read directly.
        double[] converted_data = raw_data;
        if (raw_data.length == 9) {
            //ACC in ±4g
            //MAG in ±4 gauss
            //Gyro in ±500°/s
            // convert Gyro, Acceleration and Magnetometer
            for (int i = 0; i < 3; i++) {
                // Maps a 14-bit count (0..16384) onto a 1000-wide span centred on zero. For
                // example, raw 0 gives -500, 8192 gives 8192/16384*1000-500 = 0, and 16384 gives
                // +500 °/s.
                converted_data[i] = (raw_data[i] / Math.pow(2, 14)) * 1000 - 500;
            }
            for (int i = 3; i < 6; i++) {
                // Same 14-bit count mapped onto an 8-wide span centred on zero for ±4 g. For
                // example, raw 12288 gives 12288/16384*8-4 = 2 g, and raw 4096 gives -2 g.
                converted_data[i] = (raw_data[i] / Math.pow(2, 14)) * 8 - 4;
            }
            for (int i = 6; i < 9; i++) {
                // Same formula as the accelerometer, giving ±4 gauss. For example, raw 8192 gives
                // 0 and raw 16384 gives +4.
                converted_data[i] = (raw_data[i] / Math.pow(2, 14)) * 8 - 4;
            }
        }
        return converted_data;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel_Q4 = new javax.swing.JLabel();
        jLabel_Q3 = new javax.swing.JLabel();
        jLabel_Q2 = new javax.swing.JLabel();
        jLabel_Q1 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        mAnalogInput_NoTitle_GyroQ4 = new AnalogInput_Panel();
        mAnalogInput_NoTitle_GyroQ3 = new AnalogInput_Panel();
        mAnalogInput_NoTitle_GyroQ2 = new AnalogInput_Panel();
        mAnalogInput_NoTitle_GyroQ1 = new AnalogInput_Panel();
        mAnalogInput_NoTitle_AccZ = new AnalogInput_Panel();
        mAnalogInput_NoTitle_AccY = new AnalogInput_Panel();
        mAnalogInput_NoTitle_AccX = new AnalogInput_Panel();
        mAnalogInput_NoTitle_MagZ = new AnalogInput_Panel();
        mAnalogInput_NoTitle_MagY = new AnalogInput_Panel();
        mAnalogInput_NoTitle_MagX = new AnalogInput_Panel();
        jLabel5 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();

        // Dark grey background with an absolute layout, so every child below is placed at fixed
        // pixel coordinates inside the 645x190 preferred size.
        setBackground(new java.awt.Color(83, 83, 83));
        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        setPreferredSize(new java.awt.Dimension(645, 190));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(235, 235, 235));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("------ Angular Velocity -----");
        jLabel1.setPreferredSize(new java.awt.Dimension(165, 16));
        // In AbsoluteConstraints, -1 width and height mean the component keeps its preferred size;
        // only x and y are fixed.
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 40, -1, -1));

        jLabel_Q4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel_Q4.setForeground(new java.awt.Color(235, 235, 235));
        jLabel_Q4.setText("Q4");
        jLabel_Q4.setPreferredSize(new java.awt.Dimension(40, 16));
        // The Q labels sit at x=10, 10 px below the top of the gyro subpanel they name (for
        // example, Q4 label y=160 and Q4 panel y=150).
        add(jLabel_Q4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, -1));

        jLabel_Q3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel_Q3.setForeground(new java.awt.Color(235, 235, 235));
        jLabel_Q3.setText("Q3");
        jLabel_Q3.setPreferredSize(new java.awt.Dimension(40, 16));
        add(jLabel_Q3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        jLabel_Q2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel_Q2.setForeground(new java.awt.Color(235, 235, 235));
        jLabel_Q2.setText("Q2");
        jLabel_Q2.setPreferredSize(new java.awt.Dimension(40, 16));
        add(jLabel_Q2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        jLabel_Q1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel_Q1.setForeground(new java.awt.Color(235, 235, 235));
        jLabel_Q1.setText("Q1");
        jLabel_Q1.setPreferredSize(new java.awt.Dimension(40, 16));
        add(jLabel_Q1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(235, 235, 235));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("------- Magnetic Field -------");
        jLabel6.setPreferredSize(new java.awt.Dimension(165, 16));
        add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 40, -1, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(235, 235, 235));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("---- Linear Acceleration ----");
        jLabel7.setPreferredSize(new java.awt.Dimension(165, 16));
        add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 40, -1, -1));
        // The three columns are gyro at x=60, acceleration at x=300 and magnetic field at x=470,
        // with rows 30 px apart starting at y=60. Gyro Q4 has a fourth row at y=150.
        add(mAnalogInput_NoTitle_GyroQ4, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 150, -1, -1));
        add(mAnalogInput_NoTitle_GyroQ3, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 120, -1, -1));
        add(mAnalogInput_NoTitle_GyroQ2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 90, -1, -1));
        add(mAnalogInput_NoTitle_GyroQ1, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 60, -1, -1));
        add(mAnalogInput_NoTitle_AccZ, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 120, -1, -1));
        add(mAnalogInput_NoTitle_AccY, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 90, -1, -1));
        add(mAnalogInput_NoTitle_AccX, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 60, -1, -1));
        add(mAnalogInput_NoTitle_MagZ, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 120, -1, -1));
        add(mAnalogInput_NoTitle_MagY, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 90, -1, -1));
        add(mAnalogInput_NoTitle_MagX, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 60, -1, -1));

        jLabel5.setBackground(new java.awt.Color(83, 83, 83));
        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(235, 235, 235));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("MOTION");
        jLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 40, 40)));
        jLabel5.setOpaque(true);
        // A JLabel paints its background only when opaque, so setOpaque(true) is what makes this
        // full-width 30 px header show its colour and border.
        add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 645, 30));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(235, 235, 235));
        jLabel10.setText("Y axis");
        jLabel10.setPreferredSize(new java.awt.Dimension(40, 16));
        // The axis labels are placed at x=250, just left of the acceleration column, at the same
        // 10 px offset from each row as the Q labels.
        add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 100, -1, -1));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(235, 235, 235));
        jLabel11.setText("X axis");
        jLabel11.setPreferredSize(new java.awt.Dimension(40, 16));
        add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, -1, -1));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(235, 235, 235));
        jLabel12.setText("Z axis");
        jLabel12.setPreferredSize(new java.awt.Dimension(40, 16));
        add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 130, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID option) {
        // Without a device, the headset ID and type keep their earlier values (initially empty and
        // UNKNOWN).
        if(this.mDevice != null){
            // Casts mDevice to EmotivDevice, so any other device type attached here throws a
            // ClassCastException. It asks which headset is being watched for the EMOTIV_PANEL
            // observer.
            this.mHeadsetID = ((EmotivDevice) this.mDevice).getMonitoredHeadset_By_Observer(EmotivDevice.HeadsetObserverID.EMOTIV_PANEL);
            // The headset type is derived from the ID just read, so the two fields always change
            // together.
            this.mHeadsetType = Cortex.Headset_Type.getEnumConstantFromHeadsetID( this.mHeadsetID );
        }
    }

    /**
     * Does nothing for any option; the displayed content comes only from the analog subpanels
     * registered below.
     */
    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID option) {
        
    }

    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subpanels) {
        //Not used
    }

    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanels) {
        // All ten subpanels are listed, in the same channel order used in the constructor, so the
        // base class updates each bound model's display.
        subPanels.add(this.mAnalogInput_NoTitle_GyroQ1);
        subPanels.add(this.mAnalogInput_NoTitle_GyroQ2);
        subPanels.add(this.mAnalogInput_NoTitle_GyroQ3);
        subPanels.add(this.mAnalogInput_NoTitle_GyroQ4);
        subPanels.add(this.mAnalogInput_NoTitle_AccX);
        subPanels.add(this.mAnalogInput_NoTitle_AccY);
        subPanels.add(this.mAnalogInput_NoTitle_AccZ);
        subPanels.add(this.mAnalogInput_NoTitle_MagX);
        subPanels.add(this.mAnalogInput_NoTitle_MagY);
        subPanels.add(this.mAnalogInput_NoTitle_MagZ);
    }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanels) {
        //Not used
    }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> components) {
        //Not used
    }
}
