package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.devices.arduino.Arduino_SketchSelection_Panel;
import com.talvetro.mvc.BasisPanel;
import com.talvetro.swingworker.ApplicationSwingWorker;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.SwingTools;

import java.awt.Desktop;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;

import org.apache.commons.io.FilenameUtils;

/**
 * Creates an Arduino sketch from the reference sketch at the chosen location,
 * stores its path in the project settings and opens it.
 */
final class DataControllerArduinoClosure15 extends
		ApplicationSwingWorker
{

	private File file;
	private Arduino_SketchSelection_Panel panel;
	private DataController_Arduino controller;

	DataControllerArduinoClosure15(DataController_Arduino controller, View view, String name, File file, Arduino_SketchSelection_Panel sketchPanel)
	{
		super(view, name);
		this.controller = controller;
		this.file = file;
		this.panel = sketchPanel;
	}

	@Override
	protected final Object doInBackground() throws Exception
	{
		final String sketchFullPath = file.getAbsolutePath();
		
		String baseName = new File(sketchFullPath).getParentFile().getName();
		String sketchName = FilenameUtils.getBaseName(sketchFullPath);		
		String copyTo = FilenameUtils.getBaseName(sketchFullPath);
		String destination = "";

		boolean cancel = false;
		if(Files.exists(Paths.get(sketchFullPath)))
		{
			if(FilesManager.hasExtension(sketchFullPath, App_Configuration.FileExtension.ARDUINO_SKETCH))
			{
				// Confirm overwriting
				FutureTask<Integer> duplicateDialog = new FutureTask<Integer>(() -> {
					return JOptionPane.showConfirmDialog(null,
							copyTo + " already exists.\nDo you want to overwrite it?",
							"Confirm overwriting",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.PLAIN_MESSAGE,
							null);
				});
				SwingTools.executeInEDT(duplicateDialog);
				if(duplicateDialog.get() == JOptionPane.YES_OPTION)
				{
					if(!(Paths.get(sketchFullPath).getParent().getFileName().toString()).equals(FilenameUtils.getBaseName(sketchFullPath)))
					{
						// The sketch is not in a folder of its own name: delete it
						// and copy the new sketch into a folder named after it
						FilesManager.deleteFile(new File(sketchFullPath));
						
						destination = FilenameUtils.removeExtension(sketchFullPath) + File.separator + FilenameUtils.getName(sketchFullPath);
					}
					else
					{
						// The sketch is already in a folder of its own name: overwrite it
						destination = sketchFullPath;
					}
				}
				else
				{
					cancel = true;
				}
			}
			else
			{
				SwingTools.executeInEDTAndWait(() -> JOptionPane.showMessageDialog(null,
					sketchName + " is not an Arduino Sketch.\nOverwriting is not allowed.",
					"Overwriting not allowed",
					JOptionPane.ERROR_MESSAGE));
				cancel = true;
			}
		}
		else
		{		
			destination = FilesManager.removeExtension(sketchFullPath)
				+ (!baseName.equals(copyTo) ? File.separator + copyTo : "")
				+ App_Configuration.FileExtension.ARDUINO_SKETCH.getExtensionWithDot();
		}
			
		if( !cancel
			&& !destination.isEmpty()
			&& FilesManager.copyFile_EM(App_Configuration.getHITICommReferenceSketchPath(), destination, true) == null)
		{
			this.panel.setSketchPath(destination);
			this.panel.updateDisplay(BasisPanel.GUI_displayID.ARDUINO_SKETCH_PATH_UPDATED);
			this.controller.mModel.getProject().getSettings().setArduinoSketchPath(destination);
			
			if(Desktop.isDesktopSupported())
				Desktop.getDesktop().open(new File(destination));
		}
		return null;
	}
}
