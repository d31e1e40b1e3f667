/*
 * Shows an AnalogIO reading as formatted text next to its unit in two text fields. prepareDisplay
 * pulls the reading and unit from the model and rebuilds their texts. defineDisplay writes those
 * texts into the fields and then saves the current reading and unit as the previous ones. Both
 * methods compare against those previous values, so prepare has to run before define in each
 * update, or the change test would see values already saved.
 */
package com.talvetro.io.analog;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.mvc.BasisPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class AnalogInputWithUnit_Panel extends AnalogIO_Panel {
    
    private JTextField jTextField_Unit;
    private JTextField jTextField_Value;
    
    /**
     * The 165-pixel panel width equals the 100-pixel value field plus the 65-pixel unit field, and
     * the FlowLayout has zero gaps, so both sit on one row.
     */
    public AnalogInputWithUnit_Panel() { super();
    // ANALOG INSTANTIATION

        // instantiation
        jTextField_Value = new JTextField();
        jTextField_Unit = new JTextField();
        
    // Set JPANEL
        
        // this
        setMaximumSize(new Dimension(165, 30));
        setMinimumSize(new Dimension(165, 30));
        setOpaque(false);
        setPreferredSize(new Dimension(165, 30));
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        // jTextField_Value
        jTextField_Value.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_Value.setFont(new Font("SansSerif", 0, 12));
        jTextField_Value.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jTextField_Value.setHorizontalAlignment(JTextField.TRAILING);
        jTextField_Value.setText("Value");
        jTextField_Value.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 5));
        jTextField_Value.setFocusable(false);
        jTextField_Value.setPreferredSize(new Dimension(100, 30));
        add(jTextField_Value);
        
        // jTextField_Unit
        jTextField_Unit.setEditable(false);
        jTextField_Unit.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_Unit.setFont(new Font("SansSerif", 0, 11));
        jTextField_Unit.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jTextField_Unit.setText("Unit");
        jTextField_Unit.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_Unit.setFocusable(false);
        jTextField_Unit.setMaximumSize(new Dimension(60, 20));
        jTextField_Unit.setMinimumSize(new Dimension(60, 20));
        jTextField_Unit.setPreferredSize(new Dimension(65, 30));
        add(jTextField_Unit);
    } 
    
    /* --- --- ANALOG INPUT WITH UNIT GRAPHIC DATA MODEL --- --- */
    
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> list) { }

    /**
     * With no sub-panels or sub-components, this and the neighbouring list hooks leave the lists
     * they receive unchanged.
     */
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> list) { }

    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> list) { }

    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> list) { }

    /* --- --- ANALOG INPUT WITH UNIT GRAPHIC UPDATE --- --- */
    
    @Override
    protected void prepareDisplay(GUI_displayID displayID) {
        // Without a model nothing is prepared and the texts keep their contents.
        if (mAnalogIO != null) {

            // Get and convert Data
            mReadValue = mAnalogIO.getAnalogReadValue();
            // Texts are rebuilt when the value differs from the previous one or the update is
            // IO_UPDATED; a NaN reading becomes "-" only when the previous reading was not NaN,
            // while e.g. 2.5 goes through mFormatting with the configured decimal limit.
            mUnit = mAnalogIO.getUnit();
            
            // Data Update (change or specific function request)
            if (mReadValue_previous != mReadValue | displayID == GUI_displayID.IO_UPDATED)
             if (Double.isNaN(mReadValue)) { if (!Double.isNaN(mReadValue_previous)) mText_Input_ReadValue = "-"; }   
             else mText_Input_ReadValue = mFormatting.doubleToString(mReadValue);
            
            if (!mUnit_previous.equals(mUnit) | displayID == GUI_displayID.IO_UPDATED)                
            mText_Unit = mUnit;
        }
    }
    
    @Override
    protected void defineDisplay(GUI_displayID displayID) {
        // Skipped without a model, though the previous values are still overwritten below. The
        // value field is not rewritten when both current and previous readings are NaN, since it
        // already shows " -" from the update that first saw NaN.
        if (mAnalogIO != null) {
            
            // Display Update (change or specific function request)
            if (mReadValue_previous != mReadValue | displayID == GUI_displayID.IO_UPDATED)
             if (!Double.isNaN(mReadValue) | !Double.isNaN(mReadValue_previous))
              jTextField_Value.setText(" "+mText_Input_ReadValue);
            
            // The unit, like the value, is written with a leading space.
            if (!mUnit_previous.equals(mUnit) | displayID == GUI_displayID.IO_UPDATED)
             jTextField_Unit.setText(" "+mText_Unit);
        }
        // Actual Data used for next prepare methods
        mReadValue_previous = mReadValue;
        // These copies are what the next prepareDisplay and defineDisplay compare against.
        mUnit_previous = mUnit;
    }
	
}
