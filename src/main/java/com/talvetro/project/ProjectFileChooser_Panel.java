/*
 * Wraps a JFileChooser in a panel that lists only files with the configured project extension. The
 * constructor sets sizes and filters and starts in open mode. prepareToOpenFile and
 * prepareToSaveFile change only the dialog title. Callers reach the chooser itself through
 * getFileChooser.
 */
package com.talvetro.project;

import com.talvetro.application.App_Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Provides the form components (JPanel) for selecting files.
 */
public class ProjectFileChooser_Panel extends JPanel {

    private JFileChooser jFileChooser;

    /**
     * Creates new form ProjectFileChooser_Panel
     */
    public ProjectFileChooser_Panel() {
        jFileChooser = new JFileChooser();
        
        this.setPreferredSize(new Dimension(1000, 600)     );        
        this.setLayout(new BorderLayout());        

        // Removes the all-files entry, so the project filter added below is the only one offered.
        this.jFileChooser.setAcceptAllFileFilterUsed(false);        
        // With null, JFileChooser starts in the user's default directory.
        this.jFileChooser.setCurrentDirectory(null);
        this.jFileChooser.setFileHidingEnabled(true);        
        this.jFileChooser.setPreferredSize(new Dimension(800, 500));
        this.add(jFileChooser, BorderLayout.CENTER);     
        
        // Exactly one filter is added for each listed extension; any other value adds none,
        // leaving the chooser with no filter at all.
        switch (App_Configuration.PROJECT_EXTENSION) {
            case HITIPANEL_PROJECT: {
                jFileChooser.addChoosableFileFilter(new FileNameExtensionFilter("Project (HIP)", App_Configuration.FileExtension.HITIPANEL_PROJECT.getExtension()));
                break;
            }
            case HITIBRAIN_PROJECT:{
                jFileChooser.addChoosableFileFilter(new FileNameExtensionFilter("Project (HIB)", App_Configuration.FileExtension.HITIBRAIN_PROJECT.getExtension()));
                break;
            }
        }      
        
        prepareToOpenFile();
    }



    public JFileChooser getFileChooser() {
        return jFileChooser;
    }



    /**
     * Final, like prepareToOpenFile, which the constructor calls, so a subclass cannot override
     * it.
     */
    public final void prepareToSaveFile() {
        jFileChooser.setDialogTitle("Save project as...");
    }



    public final void prepareToOpenFile() {
        jFileChooser.setDialogTitle("Open project...");
    }
}
