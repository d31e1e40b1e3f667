/*
 * Installs or updates an Arduino library from a zip in the HITIComm folder. doInBackground deletes
 * any existing library folder, unzips the first matching archive into the Arduino libraries folder
 * and refreshes the project's example sketch paths. It encodes the outcome in a two-element
 * Integer array. doFinally reads that array and shows one error or success dialog.
 */
package com.talvetro.application.mvc;

import com.talvetro.application.App_Configuration;
import com.talvetro.swingworker.ApplicationSwingWorker;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.ZipManager;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JOptionPane;

final class LibraryInstallationWorker extends ApplicationSwingWorker
{
	final App_Configuration.HITIComm_Library library;
	private DataController_Application controller;

	LibraryInstallationWorker(DataController_Application instance,View mView, String taskName, App_Configuration.HITIComm_Library library)
	{
		super(mView, taskName);
		this.controller = instance;
		this.library = library;
	}
	
	@Override
	protected final void doFinally(Object returnedObject)
	{
		/**
		 * Actions after backgroundTask end
		 */
		
		Integer[] returnedArray = (Integer[]) returnedObject;
		
		final String libraryInformation = library.getName() + " library ";
        // Element 0 is 1 when library.properties already existed, which changes the wording from
        // installation to update.
        String libraryAction = libraryInformation + ((returnedArray[0] == 1) ? "update " : "installation ");
        final String errorInformation = ".\n\n\t=> TRY RESTARTING THE SOFTWARE WITH ADMIN RIGHTS.";
		
		// Element 1 codes are: 0 no zip found, also used when the HITIComm folder cannot be
		// listed; 1 deleting the old folder failed; 2 unzip failed; 3 example path update failed.
		// Code 4 falls to the default branch and is reported as success.
		switch(returnedArray[1])
		{
			case 0:
				JOptionPane.showMessageDialog(mView.getMain_Frame(),  libraryAction + "failed.\n\nError: zip file not found", libraryInformation, JOptionPane.ERROR_MESSAGE);
				break;
                
			case 1:
                JOptionPane.showMessageDialog(mView.getMain_Frame(),  libraryAction + "failed.\n\nError: failed to delete old library." + errorInformation, libraryInformation, JOptionPane.ERROR_MESSAGE);
				
				break;
			
			case 2:
                JOptionPane.showMessageDialog(mView.getMain_Frame(),  libraryAction + "failed.\n\nError: failed to unzip and install extracted files." + errorInformation, libraryInformation, JOptionPane.ERROR_MESSAGE);
				
                break;
                
            case 3:
                JOptionPane.showMessageDialog(mView.getMain_Frame(),  libraryAction + "failed.\n\nError: failed to update Project examples sketches paths." + errorInformation, libraryInformation, JOptionPane.ERROR_MESSAGE);

                break;
			
            default:
            	JOptionPane.showMessageDialog(mView.getMain_Frame(),  libraryInformation + "was correctly " + ((returnedArray[0] == 1) ? "updated" : "installed"), libraryInformation, JOptionPane.INFORMATION_MESSAGE);
            	break;            
		}
	}
	
	@Override
	protected final Object doInBackground() throws Exception
	{
		/**
		 * Perform task
		 */
		Integer[] returnedArray = {0, 0}; //{isLibraryFolderAlreadyInArduinoLibraryFolder, successCode}

		// A relative path, so the folder is resolved against the process working directory.
		File zipFolder = new File("HITIComm");
		String unzipedLibraryFolderPath = App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES+File.separator + library.getName();
		
		// File.list returns null when the folder is missing or unreadable. A name is kept only if
		// it ends in .zip and starts with the library name plus an underscore. For a library X,
		// X_a.zip passes but X.zip does not.
		String[] filteredZipFilesNames = zipFolder.list(new FilenameFilter() //only get zips with good name AND starting with library name
		{
			@Override
			public final boolean accept(File dir, String name)
			{
				return FilesManager.hasExtension(name, "zip") && name.startsWith(library.getName()+"_");
			}
		});
		
		// library.properties inside the installed folder is the marker that decides between update
		// and fresh install.
		File unzipedLibraryFolder = new File(unzipedLibraryFolderPath+File.separator+"library.properties");
		if(unzipedLibraryFolder.exists())
			returnedArray[0] = 1;
		
		// On null the success code stays 0, so the user sees the zip-not-found message.
		if(filteredZipFilesNames != null) //proper path name
		{
			if(filteredZipFilesNames.length == 0) //no corresponding zip file found
				return returnedArray;
					
			// Deletion is attempted only when a previous install was detected. With no prior
			// folder, the else branch goes straight to unzipping.
			if(returnedArray[0] == 1 && !FilesManager.deleteFolder(unzipedLibraryFolderPath))//delete previous library folder
				returnedArray[1] = 1;
			else
			{
			    String errorCode;
				// Only the first matching zip is used, and File.list gives no ordering guarantee.
				// A null result means the unzip succeeded. The error text itself is not shown;
				// only its code is.
				if((errorCode = ZipManager.unzip_EM("HITIComm"+File.separator+filteredZipFilesNames[0],App_Configuration.FOLDER_PATH_ARDUINO_LIBRARIES, true)) == null) //unzip and overwrite
				{
                    // Example paths are refreshed only after a successful unzip. A non-null result
                    // gives code 3 and null gives 4.
                    if((errorCode = ApplicationController.updateProjectExamplesInoPath()) != null) //update examples sketches paths in Project
                        returnedArray[1] = 3;
                    else
                        returnedArray[1] = 4;
				}
				else
					returnedArray[1] = 2;
			}
		}
		return returnedArray;
	}
}
