/*
 * A Swing panel where the user creates, changes or opens an Arduino sketch; it keeps the chosen
 * sketch path as its model and mirrors it in a file chooser panel it owns. setModel loads the path
 * from the current project's settings, and setSketchPath accepts a path only after checking it;
 * both fall back to clearSketchSelection. Each display update runs in two steps for a given
 * display ID: prepareDisplay derives the shown path and the found flag from the model, then
 * defineDisplay writes them into the text field and the not-found label. Button clicks go to the
 * Arduino data controller, with this panel passed as the argument.
 */
package com.talvetro.devices.arduino;

import com.talvetro.application.App_Configuration;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.project.Project;
import com.talvetro.toolbox.FilesManager;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JComponent;

/**
 * The four sub-panel and sub-component hooks are left empty, so all refreshing of this panel
 * happens through prepareDisplay and defineDisplay.
 */
public class Arduino_SketchSelection_Panel extends BasisPanel {
   /*------------------------ MODEL ------------------------------*/
   private Project              mProject;
   /**
    * An empty string means no sketch is selected; clearSketchSelection resets it to that, never to
    * null.
    */
   private String               mSketch_path          = "";
   /**
    * A copy of mSketch_path made for the text field, with one trailing backslash removed; only
    * prepareDisplay changes it.
    */
   private String               mSketch_displayedPath = "";
   /**
    * Stays true when no sketch is selected, so the "File not found" label is hidden for an empty
    * path as well as for an existing file.
    */
   private boolean              mSketch_found         = false;
   /**
    * Created once with the panel and exposed by a getter; its chooser's selected file is kept in
    * step with mSketch_path by every method that changes the path.
    */
   private final Arduino_SketchFileChooser_Panel mSketch_fileChooser_Panel = new Arduino_SketchFileChooser_Panel();

   /**
    * Creates new form Arduino_SketchSelection_Panel
    */

   public Arduino_SketchSelection_Panel() {
      // Must run first, because the label changed on the next line is created inside
      // initComponents.
      initComponents();
      // Replaces the designer's placeholder text with the edition name from the application
      // configuration.
      jLabel_textWithEdition.setText("ready-to-use with " + App_Configuration.EDITION.toString() + " :");
   }

   /**
    * Set the sketch path in the model, and select it in the file chooser
    *
    * @param pSketch_path
    */
   public void setSketchPath(String pSketch_path) {
      /*------------------ Check the sketch exists and is an Arduino sketch ------*/
      boolean lFile_correct = ( !pSketch_path.isEmpty() &&
                                (new File(pSketch_path)).exists() &&
                                FilesManager.hasExtension( pSketch_path,
                                     App_Configuration.FileExtension.ARDUINO_SKETCH
                                ) );
      // A path is accepted only if it is non-empty, exists on disk and has the Arduino sketch
      // extension. For example, an existing file with another extension, or a sketch path that no
      // longer exists, takes the else branch. The path must not be null, since isEmpty is called
      // on it first.
      if( lFile_correct ) {
         /*--------------- Set the model -------------------------------------*/
         mSketch_path = pSketch_path ;
         /*--------------- Set the selected file -----------------------------*/
         mSketch_fileChooser_Panel.getFileChooser().setSelectedFile( new File(pSketch_path) ) ;
      }
      else {
         // A rejected path clears the selection instead of keeping the previous sketch, so after
         // this call mSketch_path is either the new valid path or empty.
         clearSketchSelection();
      }
   }

   /**
    *
    * @return the sketch path
    */
   public String getSketchPath(){ return mSketch_path; }

   /**
    *
    * @return mSketch_fileChooser_Panel
    */
   public Arduino_SketchFileChooser_Panel getSketch_fileChooser_Panel() { return mSketch_fileChooser_Panel; }

   /**
    * Set the model
    */
   public void setModel() {
      /*------------------ Get the project from Model ----------------------*/
      mProject = mController.getModel().getProject();
      /*------------------ Set the path ------------------------------------*/
      if ( mProject != null ) {
         /*--------------- Get the sketch path from settings -------------------------*/
         String lProjectSettings_sketch = mProject.getSettings().getArduinoSketchPath();
         // Unlike setSketchPath, a non-empty settings path is stored without checking its
         // existence or extension; a missing file shows up later through mSketch_found in
         // prepareDisplay. When mProject is null, the current selection is left untouched.
         if(lProjectSettings_sketch.isEmpty()) clearSketchSelection(); // no sketch so the panels are empty
         else {
            mSketch_path = mProject.getSettings().getArduinoSketchPath() ;
            /*-------------- Update the SketchFileChooser --------------------*/
            mSketch_fileChooser_Panel.getFileChooser().setSelectedFile( new File(mProject.getSettings().getArduinoSketchPath()) );
         }
      }
   }

   /**
    * Clear the sketch path and reset the file chooser to the project folder
    */
   private void clearSketchSelection() {
      // mProject must already be set for the directory choice below; when this runs before
      // setModel, mProject is null and the default directory is used.
      mSketch_path = "";
      /*------------------ Set the sketch fileChooser -----------------------------*/
      mSketch_fileChooser_Panel.getFileChooser().setSelectedFile( new File("") ) ;
      // Passing null to setCurrentDirectory makes the chooser fall back to its default directory.
      // A saved project instead opens the chooser in the folder that holds the project file.
      if(mProject==null || mProject.isDefault()) mSketch_fileChooser_Panel.getFileChooser().setCurrentDirectory(null);
      else mSketch_fileChooser_Panel.getFileChooser().setCurrentDirectory( new File(mProject.getAbsolutePath()).getParentFile() );
   }

   /**
    * define the sub-panels for configuration
    */
   @Override
   protected void defineSubPanel_Config_List(ArrayList<BasisPanel> pSub_panelList) {
   }

   /**
    * There are no sub-panels to refresh; this panel's own fields are updated in prepareDisplay.
    */
   @Override
   protected void defineSubPanel_DisplayUpdate_List(ArrayList<BasisPanel> sub_panelList) {
   }

   /**
    * define the enabling Display
    */
   @Override
   protected void defineSubPanel_Enable_List(ArrayList<BasisPanel> pSub_panelList) {
   }

   /**
    * define the sub-components for enabling
    */
   @Override
   protected void defineSubComponent_Enable_List( ArrayList<JComponent> pSub_componentList ) {
   }

   /**
    * Update the Panel according to the Model
    *
    * @param pDisplay_ID
    */
   @Override
   protected void prepareDisplay( GUI_displayID pDisplay_ID ) {
      /*-------------- Update display sketch field ---------------------*/
      if( (pDisplay_ID == GUI_displayID.PROJECT_UPDATED) ||
          (pDisplay_ID == GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED) ) {
         // The displayed path is recomputed only when the project or the sketch path changes. For
         // example, "C:\Sketches\blink\" ends with a backslash, lastIndexOf returns length minus
         // one, and the substring gives "C:\Sketches\blink". Only one trailing backslash is
         // stripped.
         mSketch_displayedPath = this.mSketch_path ;
         /*------------------ Change the path to match the format required ---*/
         /*--------------- if paths end with "\", then remove it ----------------------*/
         if(mSketch_displayedPath.endsWith("\\")) mSketch_displayedPath =
             mSketch_displayedPath.substring(0, mSketch_displayedPath.lastIndexOf("\\"));
      }
      /*------------------ if panel opened, the sketch must be found  --------*/
      if( (pDisplay_ID == GUI_displayID.ARDUINO_SKETCH_PANEL_OPENED) || (pDisplay_ID == GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED) ) {
         // This is rechecked each time the panel opens, so a sketch deleted after it was chosen is
         // reported when the panel is shown again. An empty path counts as found, so no warning
         // appears when nothing is selected.
         mSketch_found = mSketch_path.equals("") || (new File(mSketch_path)).exists() ;
      }
   }

   /**
    * Update the panel
    *
    * @param pDisplay_ID
    */
   @Override
   protected void defineDisplay( GUI_displayID pDisplay_ID ) {
      /*-------------- Update display sketch field ---------------------*/
      if( (pDisplay_ID == GUI_displayID.PROJECT_UPDATED) ||
              (pDisplay_ID == GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED) ) {
         // The text field is not editable, so this is the only place its text changes after
         // initComponents.
         mTextField_SketchPath.setText(mSketch_displayedPath) ;
      }
      /*-------------- hide the sketch not found label -----------------*/
      if( (pDisplay_ID == GUI_displayID.ARDUINO_SKETCH_PANEL_OPENED) || (pDisplay_ID == GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED) ) {
         // The label shows only when a non-empty path does not exist on disk, going by the flag
         // computed in prepareDisplay.
         mLabel_SketchNotFound.setVisible(!mSketch_found) ;
      }
   }

   /**
    * This method is called from within the constructor to initialize the form.
    * WARNING: Do NOT modify this code. The content of this method is always
    * regenerated by the Form Editor.
    */
   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents() {

      jButton_NewSketch = new javax.swing.JButton();
      jButton_ChangeSketch = new javax.swing.JButton();
      jLabel28 = new javax.swing.JLabel();
      mTextField_SketchPath = new javax.swing.JTextField();
      jButton_OpenSelectedSketch = new javax.swing.JButton();
      jLabel_textWithEdition = new javax.swing.JLabel();
      jLabel34 = new javax.swing.JLabel();
      jLabel25 = new javax.swing.JLabel();
      jLabel35 = new javax.swing.JLabel();
      mLabel_SketchNotFound = new javax.swing.JLabel();

      // AbsoluteLayout places each component at the fixed x, y, width, height given in its
      // AbsoluteConstraints; a height of -1 uses the component's preferred height, here 25 for
      // buttons.
      setBackground(new java.awt.Color(30, 30, 30));
      setPreferredSize(new java.awt.Dimension(600, 450));
      setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

      jButton_NewSketch.setBackground(com.talvetro.application.GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_NewSketch.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jButton_NewSketch.setText("New Sketch");
      jButton_NewSketch.setBorder(null);
      jButton_NewSketch.setFocusable(false);
      jButton_NewSketch.setPreferredSize(new java.awt.Dimension(110, 25));
      jButton_NewSketch.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            // Clicks are ignored until a controller is attached to the panel. The panel itself is
            // passed so the controller knows which panel raised the request.
            if( mController != null )
               mController.getDataController_Arduino().SetAndControlModelData_ArduinoSketch_NewButton( Arduino_SketchSelection_Panel.this );
         }
      });
      add(jButton_NewSketch, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, 160, -1));

      jButton_ChangeSketch.setBackground(com.talvetro.application.GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_ChangeSketch.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jButton_ChangeSketch.setText("Change");
      jButton_ChangeSketch.setBorder(null);
      jButton_ChangeSketch.setFocusable(false);
      jButton_ChangeSketch.setPreferredSize(new java.awt.Dimension(110, 25));
      // Like the other two buttons, this one only forwards the click; any change to the path
      // reaches this panel through the controller.
      jButton_ChangeSketch.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            /*------------------ Change the selected sketch -----------------*/
            if( mController != null )
               mController.getDataController_Arduino().SetAndControlModelData_ArduinoSketch_ChangeButton(Arduino_SketchSelection_Panel.this);
         }
      });
      add(jButton_ChangeSketch, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 320, 70, -1));

      jLabel28.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jLabel28.setForeground(new java.awt.Color(130, 130, 130));
      jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      jLabel28.setText("Location :");
      jLabel28.setPreferredSize(new java.awt.Dimension(149, 20));
      add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 320, 60, 20));

      // Starts at "-" and keeps that text until a PROJECT_UPDATED or ARDUINO_SKETCH_PATH_UPDATED
      // display writes the derived path.
      mTextField_SketchPath.setEditable(false);
      mTextField_SketchPath.setBackground(com.talvetro.application.GUI_Configuration.COLOR_GREY_DARK);
      mTextField_SketchPath.setForeground(com.talvetro.application.GUI_Configuration.COLOR_GREY_LIGHT);
      mTextField_SketchPath.setText("-");
      mTextField_SketchPath.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 10, 1, 1));
      mTextField_SketchPath.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
      mTextField_SketchPath.setPreferredSize(new java.awt.Dimension(125, 25));
      add(mTextField_SketchPath, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 320, 400, -1));

      jButton_OpenSelectedSketch.setBackground(com.talvetro.application.GUI_Configuration.COLOR_GREY_BUTTON);
      jButton_OpenSelectedSketch.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jButton_OpenSelectedSketch.setText("Open Sketch");
      jButton_OpenSelectedSketch.setBorder(null);
      jButton_OpenSelectedSketch.setFocusable(false);
      jButton_OpenSelectedSketch.setPreferredSize(new java.awt.Dimension(110, 25));
      jButton_OpenSelectedSketch.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            if( mController != null )
               mController.getDataController_Arduino().SetAndControlModelData_ArduinoSketch_OpenButton(Arduino_SketchSelection_Panel.this);
         }
      });
      add(jButton_OpenSelectedSketch, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 360, 160, -1));

      jLabel_textWithEdition.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jLabel_textWithEdition.setForeground(new java.awt.Color(130, 130, 130));
      jLabel_textWithEdition.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // Placeholder text only; the constructor overwrites it with the configured edition name.
      jLabel_textWithEdition.setText("ready-to-use with HITIBrain :");
      jLabel_textWithEdition.setPreferredSize(new java.awt.Dimension(149, 20));
      add(jLabel_textWithEdition, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 70, 160, 20));

      jLabel34.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jLabel34.setForeground(new java.awt.Color(130, 130, 130));
      jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      jLabel34.setText("Open previously selected sketch :");
      jLabel34.setPreferredSize(new java.awt.Dimension(149, 20));
      add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 290, 200, 20));

      jLabel25.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jLabel25.setForeground(new java.awt.Color(130, 130, 130));
      jLabel25.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      jLabel25.setText("or");
      jLabel25.setPreferredSize(new java.awt.Dimension(149, 20));
      add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 200, 40, -1));

      jLabel35.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      jLabel35.setForeground(new java.awt.Color(130, 130, 130));
      jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      jLabel35.setText("Create a new sketch,");
      jLabel35.setPreferredSize(new java.awt.Dimension(149, 20));
      add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, 120, 20));

      mLabel_SketchNotFound.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
      // This label is visible by default and stays so until the first ARDUINO_SKETCH_PANEL_OPENED
      // or ARDUINO_SKETCH_PATH_UPDATED display sets its visibility from mSketch_found.
      mLabel_SketchNotFound.setForeground(com.talvetro.application.GUI_Configuration.COLOR_RED_LICENSETEXT);
      mLabel_SketchNotFound.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      mLabel_SketchNotFound.setText("File not found");
      mLabel_SketchNotFound.setPreferredSize(new java.awt.Dimension(149, 20));
      // Placed beside the "Open previously selected sketch" caption, at the same height of 290, so
      // the warning sits next to the section it concerns.
      add(mLabel_SketchNotFound, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 290, 80, 20));
   }// </editor-fold>//GEN-END:initComponents


   // Variables declaration - do not modify//GEN-BEGIN:variables
   private javax.swing.JButton jButton_ChangeSketch;
   private javax.swing.JButton jButton_NewSketch;
   private javax.swing.JButton jButton_OpenSelectedSketch;
   private javax.swing.JLabel jLabel25;
   private javax.swing.JLabel jLabel28;
   private javax.swing.JLabel jLabel34;
   private javax.swing.JLabel jLabel35;
   private javax.swing.JLabel jLabel_textWithEdition;
   /**
    * Besides jLabel_textWithEdition, this label and mTextField_SketchPath below are the only
    * designer fields changed outside initComponents, both by defineDisplay.
    */
   private javax.swing.JLabel mLabel_SketchNotFound;
   private javax.swing.JTextField mTextField_SketchPath;
   // End of variables declaration//GEN-END:variables
}
