package com.talvetro.devices.arduino.keyboard;

import com.talvetro.application.GUI_Configuration;
import com.talvetro.devices.arduino.ArduinoDevice;
import com.talvetro.mvc.BasisDialog;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.project.Project;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Keyboard_Dialog extends BasisDialog{

    // link to the instance of the Project class
    private Project mProject;
    
    // is the current editing state validated by the user
    private boolean mEditing_isValidated = false;

    private ArduinoKeyboard_Panel mArduinoKeyboard_Panel;
    private JButton jButton_OK;
    private JPanel jPanel_Footer;
    private JPanel jPanel_Footer_inside;
    private JPanel jPanel_separator;

    public Keyboard_Dialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        this.addWindowListener(new WindowAdapter() {            
            @Override
            public void windowOpened(WindowEvent evt) {
                // reinit the editing state validation
                mEditing_isValidated = false;
            }

            @Override
            public void windowClosed(WindowEvent evt) {
                // log disposal in standard output
                logDisposal();
                
                // if the current editing state is NOT validated
                if(!mEditing_isValidated){
                    // cancel the current editing, so come back to the pre-editing state
                    if(mProject != null){
                        mArduinoKeyboard_Panel.enableKeyboard(mProject.getSettings().getArduinoPanel_enableKeyboard());
                        mArduinoKeyboard_Panel.setKeyStroke_list(mProject.getSettings().getClone_ArduinoPanel_KeyStroke_list());

                    }
                }
                else{
                    // validate the current editing state, so update the current dialog model
                    if(mProject != null){
                        mProject.getSettings().setArduinoPanel_enableKeyboard(mArduinoKeyboard_Panel.isKeyboardEnabled());      // update the global model
                        mProject.getSettings().setArduinoPanel_KeyStroke_list(mArduinoKeyboard_Panel.getClone_KeyStroke_list());
                    }
                }
                
                // reinit the editing state validation
                mEditing_isValidated = false;
            }
        });
 
    }
    
    // set the reference on the model from the current controller and configure the view with it
    private void setModel(){
        mProject = mController.getModel().getProject();
        
        if(mProject != null)
        {
            // configuration
            mArduinoKeyboard_Panel.setSettings(mProject.getSettings().getArduinoPanel_enableKeyboard(),
                                               mProject.getSettings().getClone_ArduinoPanel_KeyStroke_list(),
                                               mProject.getSettings().getInterface_isLocked()
                                               );      
        }
    }

    public void replaceModel(){
        setModel();
        updateDisplay(BasisPanel.GUI_displayID.PROJECT_UPDATED, true);
    }
    
    public ArduinoKeyboard_Panel getKeyboard_Panel(){
        return mArduinoKeyboard_Panel;
    }
    
    @Override
    protected void configureBasisPanels(){
       mArduinoKeyboard_Panel.configurePanel(mController, mView, getAccessLevel());
       mArduinoKeyboard_Panel.setDevice(mController.getModel().getArduinoDevice());
       
       setModel();
    }

    @Override
    protected void configureComponents(){
        // do nothing
    }
    
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID pDisplayID){
        mArduinoKeyboard_Panel.updateDisplay(pDisplayID);        
    }
    
    @Override
    public void updateDisplay(BasisPanel.GUI_displayID pDisplayID, boolean pForceUpdate){
        mArduinoKeyboard_Panel.updateDisplay(pDisplayID, pForceUpdate);          
    }


    private void initComponents() {

        mArduinoKeyboard_Panel = new ArduinoKeyboard_Panel();
        jPanel_Footer = new JPanel();
        jPanel_separator = new JPanel();
        jPanel_Footer_inside = new JPanel();
        jButton_OK = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Keyboard");
        setIconImages(GUI_Configuration.ICON_LIST);
        setResizable(false);
        getContentPane().add(mArduinoKeyboard_Panel, BorderLayout.CENTER);

        jPanel_Footer.setBackground(new Color(40, 40, 40));
        jPanel_Footer.setLayout(new BorderLayout());

        jPanel_separator.setBackground(new Color(102, 102, 102));
        jPanel_separator.setPreferredSize(new Dimension(10, 1));
        jPanel_Footer.add(jPanel_separator, BorderLayout.CENTER);

        jPanel_Footer_inside.setOpaque(false);
        jPanel_Footer_inside.setPreferredSize(new Dimension(220, 49));
        jPanel_Footer_inside.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 12));

        jButton_OK.setBackground(GUI_Configuration.COLOR_GREY_BUTTON);
        jButton_OK.setFont(new Font("SansSerif", 0, 12)); 
        jButton_OK.setText("OK");
        jButton_OK.setFocusable(false);
        jButton_OK.setOpaque(false);
        jButton_OK.setPreferredSize(new Dimension(100, 25));
        jButton_OK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {

                // validate the current editing state
                mEditing_isValidated = true;
                                
                // update the data controller
                if(mController != null){
                    mController.getDataController_Application().SetAndControlModelData_Arduino_enableKeyboard((ArduinoDevice)mArduinoKeyboard_Panel.getDevice(), mArduinoKeyboard_Panel.isKeyboardEnabled());
                    mController.getDataController_Application().SetAndControlModelData_Arduino_setKeyStrokes((ArduinoDevice)mArduinoKeyboard_Panel.getDevice(), mArduinoKeyboard_Panel.getClone_KeyStroke_list());
                }
                                
                // close the dialog
                disposeDialog();
            }
        });
        jPanel_Footer_inside.add(jButton_OK);

        jPanel_Footer.add(jPanel_Footer_inside, BorderLayout.SOUTH);

        getContentPane().add(jPanel_Footer, BorderLayout.SOUTH);

        pack();
        setLocationRelativeTo(null);
    }

}
