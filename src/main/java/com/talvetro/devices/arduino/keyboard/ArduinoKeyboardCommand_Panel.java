package com.talvetro.devices.arduino.keyboard;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.Device_AbstractPanel;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.io.keystroke.KeyStrokeEntry_Panel;
import com.talvetro.mvc.BasisPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Associates a digital data of the arduino device with a keystroke.
 */
public class ArduinoKeyboardCommand_Panel extends Device_AbstractPanel{

    private int mPinDataIndex = 0; 
    protected boolean mInterface_isLocked = false;
    
    private JButton jButton_clearKeyStroke;
    private JLabel jLabel_DataIndex;
    private JTextField jTextField_label;
    private JPanel jPanel_Spacer;
    private KeyStrokeEntry_Panel mKeyStrokeEntry_Panel;

    /**
     * Creates new form ArduinoKeyboardCommand_Panel
     */
    public ArduinoKeyboardCommand_Panel() {
        initComponents();
    } 
    
    public void setPinDataIndex(int pinDataIndex){
        this.mPinDataIndex = pinDataIndex;
    }   
    
    public void setKeyStroke(KeyStroke keyStroke){
        mKeyStrokeEntry_Panel.setKeyStroke(keyStroke);
    }  
    
    public void lockInterface(boolean pInterface_isLocked){
        mInterface_isLocked = pInterface_isLocked;
    }
    
    public KeyStroke getKeyStroke(){
        return mKeyStrokeEntry_Panel.getKeyStroke();
    }
    
    public void clearKeyStroke(){
        mKeyStrokeEntry_Panel.clearKeyStroke();
    }
    
    @Override
    protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> subPanel_DisplayUpdate_List){
        subPanel_DisplayUpdate_List.add(mKeyStrokeEntry_Panel);
    }
    
    @Override
    protected void defineSubPanel_Config_List(ArrayList<BasisPanel> subPanel_DisplayUpdate_List){
        subPanel_DisplayUpdate_List.add(mKeyStrokeEntry_Panel);
    }
    
    @Override
    protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> subPanel_Enable_List){
        subPanel_Enable_List.add(mKeyStrokeEntry_Panel);
    }
    
    @Override
    protected void defineSubComponent_Enable_List(ArrayList<JComponent> subComponent_Enable_List){
        // do nothing
    }

    @Override
    protected void defineDisplay(BasisPanel.GUI_displayID pDisplayID) {
        jLabel_DataIndex.setText("Digital Data " + mPinDataIndex);
        
        if(mDevice != null){
            jTextField_label.setText(((ArduinoDevice)mDevice).getDD(mPinDataIndex).getLabel());
        }
        
        if((pDisplayID == BasisPanel.GUI_displayID.PROJECT_UPDATED) || (pDisplayID == BasisPanel.GUI_displayID.KEYBOARD_PANEL_OPENED) || (pDisplayID == BasisPanel.GUI_displayID.INTERFACE_LOCKING_UPDATED))
        {
            if(!mInterface_isLocked){
                mKeyStrokeEntry_Panel.getTextField().setEditable(true);                               // enable editing
                mKeyStrokeEntry_Panel.getTextField().setBackground(GUI_Configuration.COLOR_GREY_SETPOINT_TEXT);
                mKeyStrokeEntry_Panel.getTextField().setForeground(Color.BLACK); 
                mKeyStrokeEntry_Panel.getTextField().setFocusable(true);
                mKeyStrokeEntry_Panel.getTextField().setCursor(new Cursor(Cursor.TEXT_CURSOR));
            }
            else{
                mKeyStrokeEntry_Panel.getTextField().setEditable(false);                              // disable editing
                mKeyStrokeEntry_Panel.getTextField().setBackground(GUI_Configuration.COLOR_GREY_DARK);     
                mKeyStrokeEntry_Panel.getTextField().setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
                mKeyStrokeEntry_Panel.getTextField().setFocusable(false);
                mKeyStrokeEntry_Panel.getTextField().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            
            jButton_clearKeyStroke.setVisible(!mInterface_isLocked);
        }
    
    }

    @Override
    protected void prepareDisplay(BasisPanel.GUI_displayID pDisplayID) {
        // do nothing
    }
    

    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        jLabel_DataIndex = new JLabel();
        jTextField_label = new JTextField();
        mKeyStrokeEntry_Panel = new KeyStrokeEntry_Panel();
        jPanel_Spacer = new JPanel();
        jButton_clearKeyStroke = new JButton();

        this.setOpaque(false);
        this.setPreferredSize(new Dimension(390, 30));
        this.setLayout(new FlowLayout(0, 0, 0));

        jLabel_DataIndex.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        jLabel_DataIndex.setForeground(new Color(164, 164, 164));
        jLabel_DataIndex.setText("Digital Data 0");
        jLabel_DataIndex.setFocusable(false);
        jLabel_DataIndex.setPreferredSize(new Dimension(90, 30));
        this.add(jLabel_DataIndex);

        jTextField_label.setEditable(false);
        jTextField_label.setBackground(GUI_Configuration.COLOR_GREY_DARK);
        jTextField_label.setForeground(GUI_Configuration.COLOR_GREY_LIGHT);
        jTextField_label.setText("-"); 
        jTextField_label.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 1));
        jTextField_label.setFocusable(false);
        jTextField_label.setPreferredSize(new Dimension(125, 30));
        this.add(jTextField_label);
        this.add(mKeyStrokeEntry_Panel);
        
        jPanel_Spacer.setOpaque(false);
        jPanel_Spacer.setPreferredSize(new Dimension(5, 30));

        GroupLayout jPanel_SpacerLayout = new GroupLayout(jPanel_Spacer);
        jPanel_Spacer.setLayout(jPanel_SpacerLayout);
        jPanel_SpacerLayout.setHorizontalGroup(
            jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 5, Short.MAX_VALUE)
        );
        jPanel_SpacerLayout.setVerticalGroup(
            jPanel_SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        this.add(jPanel_Spacer);

        jButton_clearKeyStroke.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_clearKeyStroke.setFont(new Font("SansSerif", 0, 10)); // NOI18N
        jButton_clearKeyStroke.setText("CLEAR");
        jButton_clearKeyStroke.setBorder(BorderFactory.createLineBorder(new Color(40, 40, 40)));
        jButton_clearKeyStroke.setBorderPainted(false);
        jButton_clearKeyStroke.setFocusable(false);
        jButton_clearKeyStroke.setOpaque(false);
        jButton_clearKeyStroke.setPreferredSize(new Dimension(50, 30));
        jButton_clearKeyStroke.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                clearKeyStroke();
            }
        });
        this.add(jButton_clearKeyStroke);
    }// </editor-fold>   
    
}
