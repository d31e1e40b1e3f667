/*
 * Embeds a JFileChooser in a panel and switches it between an open mode, which lists only
 * sketch-extension files, and a save mode, which lists all files. The constructor sets up the
 * chooser, then selects open mode. Callers reach the chooser through getFileChooser.
 */
package com.talvetro.devices.arduino;

import com.talvetro.application.App_Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Arduino_SketchFileChooser_Panel extends JPanel
{
    
    private JFileChooser jFileChooser;
    
    public static FileNameExtensionFilter getFileNameExtensionFilter()
    {
        
        // Description shown in the filter list is the dotted extension plus a label; the filter
        // itself matches the extension without the dot.
        String extensionDescription = App_Configuration.FileExtension.ARDUINO_SKETCH.getExtensionWithDot() + " (Arduino Sketch)";
        
        FileNameExtensionFilter filter = new FileNameExtensionFilter(extensionDescription, 
                                                            App_Configuration.FileExtension.ARDUINO_SKETCH.getExtension()
                                                            );
        
        return filter;
    }
    
    public JFileChooser getFileChooser()
    { return jFileChooser; }
    
    /**
     * Creates new panel.
     */
    
    public Arduino_SketchFileChooser_Panel()
    {
        jFileChooser = new JFileChooser();
        
        setPreferredSize(new Dimension(600, 400) );
        
        setLayout(new BorderLayout() );
        
        jFileChooser.setAcceptAllFileFilterUsed(false);
        
        // The dialog type stays SAVE_DIALOG in both modes; only the title and filters change.
        jFileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        
        // A null directory makes JFileChooser start in the user's default directory.
        jFileChooser.setCurrentDirectory(null);
               
        jFileChooser.setPreferredSize(new Dimension(800, 500));
        
        add(jFileChooser, BorderLayout.CENTER);
        
        // By default, prepared for opening a sketch.
        prepareToOpen();
        
    }// Arduino_SketchFileChooser_Panel().
    
    public final void prepareToSave()
    {
                
        jFileChooser.setDialogTitle("Save new sketch as...");
        
        // Removes the sketch filter and re-enables the accept-all filter, so any file is listed.
        jFileChooser.resetChoosableFileFilters();
        
        jFileChooser.setAcceptAllFileFilterUsed(true);
        
    }
    
    public final void prepareToOpen()
    {
                     
        jFileChooser.setDialogTitle("Select a sketch to open");
        
        // Accept-all is switched off before the reset so the reset does not add it back, leaving
        // the sketch filter as the only choice.
        jFileChooser.setAcceptAllFileFilterUsed(false);
        
        jFileChooser.resetChoosableFileFilters();
        
        jFileChooser.addChoosableFileFilter(getFileNameExtensionFilter() );
        
    }
    
}
