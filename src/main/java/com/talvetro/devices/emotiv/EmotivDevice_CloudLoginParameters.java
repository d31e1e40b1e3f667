/*
 * Keeps a process-wide list of saved Emotiv Cloud user name and password pairs, stored as a
 * serialized ArrayList at filePath. The plaintext fields are transient, so each saved instance
 * carries only its two encrypted byte arrays. readFromFile decrypts every loaded entry and
 * replaces the static list. writeParametersToFile adds or replaces an entry by user name, and
 * deleteParametersFromFile drops entries by user name. Both re-read the file first, write the full
 * list back, and then replace the static list.
 */
package com.talvetro.devices.emotiv;

import com.talvetro.application.App_Configuration;
import com.talvetro.toolbox.FilesManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.logging.Logger;

public class EmotivDevice_CloudLoginParameters implements Serializable {
    
    // Emotiv Cloud login credentials
    // +++++++++++++++++++++++++++++
    private static transient ArrayList<EmotivDevice_CloudLoginParameters> loginParametersArray = new ArrayList<EmotivDevice_CloudLoginParameters>();
    /**
     * This is the position in the list of the entry last written by writeParametersToFile. It
     * lives only in memory and is not saved to the file.
     */
    private static transient int indexLastLogged = 0;
    /**
     * All later reads and writes go to this path; setFilePath changes it for the following calls.
     */
    private static transient String filePath = App_Configuration.FILE_PATH_EMOTIV_CLOUD_LOGIN;
    /**
     * The plaintext is lost on serialization, so it is empty after loading until
     * decryptCredentials refills it from the encrypted arrays.
     */
    private transient String userName = "";
    private transient String password = "";
    
    /**
     * These stay null for instances made by the public constructor; only writeParametersToFile
     * fills them before saving.
     */
    private byte[] mCloud_userName_encrypted = null;
    private byte[] mCloud_password_encrypted = null;
    
    /**
     * This value must stay fixed, or files written earlier can no longer be deserialized into this
     * class.
     */
    private static final long serialVersionUID = 3648613487134979741L;
    
    public EmotivDevice_CloudLoginParameters(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
    
    // ----------------------------------------------------------------------------------
    //                                       S E T T E R S
    // ----------------------------------------------------------------------------------
    public static void setIndex_LastLogged(int index) {
        indexLastLogged = index;
    }
    
    public static void setFilePath(String path) {
        filePath = path;
    }
     
    // ----------------------------------------------------------------------------------
    //                                     G E T T E R S
    // ----------------------------------------------------------------------------------
    public String getUserName() {
        return userName;
    }
    
    public String getPassword() {
        return password;
    }
    
    /**
     * This returns the stored array itself, so changes made by the caller alter this entry.
     */
    public byte[] getUserName_Encrypted() {
        return mCloud_userName_encrypted;
    }
    
    public byte[] getPassword_Encrypted() {
        return mCloud_password_encrypted;
    }

    public static ArrayList<EmotivDevice_CloudLoginParameters> getLoginParametersArray() {
        return loginParametersArray;
    }
    
    public static int getIndex_LastLogged() {
        return indexLastLogged;
    }
    
    // ----------------------------------------------------------------------------------
    //                             C R E D E N T I A L S   S A V I N G   &   E T C   . . .
    // ----------------------------------------------------------------------------------
    public static ArrayList<EmotivDevice_CloudLoginParameters> readFromFile() {

        Logger.getLogger(EmotivDevice_CloudLoginParameters.class.getName()).info("\n***** Read Emotiv login parameters");
        
        // The result is cast without a check. A null result is treated below as having no saved
        // credentials.
        ArrayList<EmotivDevice_CloudLoginParameters> parametersArray = (ArrayList<EmotivDevice_CloudLoginParameters>) FilesManager.readObjectFromFile(filePath);
        
        if (parametersArray != null) {

            // Decrypt credentials when they are loaded
            for (int i = 0; i < parametersArray.size(); i++) {
                parametersArray.get(i).decryptCredentials();
            }

            // The loaded list, now holding plaintext names and passwords, becomes the shared
            // cache.
            loginParametersArray = parametersArray;
            return parametersArray;

        } else {

            // If null, return an empty list
            parametersArray = new ArrayList<EmotivDevice_CloudLoginParameters>();
        }
        
        // When nothing could be read, a new empty list replaces the cache, so earlier cached
        // entries are dropped.
        loginParametersArray = parametersArray;
        return parametersArray;
    }
    
    public static void writeParametersToFile(EmotivDevice emotivDevice, String userName, String password) {
        
        Logger.getLogger(EmotivDevice_CloudLoginParameters.class.getName()).info("\nRecord Emotiv login parameters");
        
        // Read previous array and complete with new parameters
        ArrayList<EmotivDevice_CloudLoginParameters> credentialsArray = readFromFile();
        EmotivDevice_CloudLoginParameters addedCredentials = new EmotivDevice_CloudLoginParameters(userName, password);
        
        // Encrypt data (UserName and password)
        // .....................................
        addedCredentials.mCloud_userName_encrypted = FilesManager.encryptString(addedCredentials.userName);
        addedCredentials.mCloud_password_encrypted = FilesManager.encryptString(addedCredentials.password);
        
        boolean containsAlready = false;
        
        int index = 0;
        // When the file is empty or missing, the new entry becomes the only one and index stays 0.
        if (credentialsArray.isEmpty()) {
            credentialsArray.add(addedCredentials);
            
        } else {
            
            // Replace the credentials of the same user if they are already present
            for (int i = 0; i < credentialsArray.size(); i++) {
                
                // Decrypt credentials
                credentialsArray.get(i).decryptCredentials();

                // Every entry with the same user name is replaced, and index ends at the last one
                // replaced. For example, names [a, b, a] with a added become [new, b, new] with
                // index 2.
                if (credentialsArray.get(i).getUserName().equals(addedCredentials.getUserName())) {

                    // Replace old
                    credentialsArray.set(i, addedCredentials);
                    index = i;
                    containsAlready = true;
                }
            }
        
            // Else, add it
            if (!containsAlready) {
                credentialsArray.add(addedCredentials);
                // An appended entry sits at the end, so for three existing entries the index
                // becomes 3.
                index = credentialsArray.size()-1;
            }
        }
        
        // Write new array to file
        FilesManager.writeObjectToFile_EM(credentialsArray, filePath);
        loginParametersArray = credentialsArray;

        // Save last logging
        setIndex_LastLogged(index);
    }
    
    public static void deleteParametersFromFile(EmotivDevice emotivDevice, String userName) {
        
        Logger.getLogger(EmotivDevice_CloudLoginParameters.class.getName()).info("\nDelete Emotiv login parameters");
        
        // Read previous array
        ArrayList<EmotivDevice_CloudLoginParameters> credentialsArray = readFromFile();
        
        // Remove the credentials of the given user
        if (!credentialsArray.isEmpty()) {
            for (int i = 0; i < credentialsArray.size(); i++) {
                
                // Decrypt credentials
                credentialsArray.get(i).decryptCredentials();
                // Names are compared with exact, case-sensitive equals on the decrypted values.
                if (credentialsArray.get(i).getUserName().equals(userName)) {
                    
                    // Remove it
                    credentialsArray.remove(i);
                }
            }
        }
   
        // Write new array to file
        FilesManager.writeObjectToFile_EM(credentialsArray, filePath);
        // The cache holds the list as written, including any entries that did not match.
        loginParametersArray = credentialsArray;
    }
    
    // Decrypt credentials
    private void decryptCredentials() 
    {
        // A null result from either decryption becomes an empty string, so after this runs neither
        // plaintext field is null and the equals calls above do not throw on it.
        String temp_userName = FilesManager.decryptString(mCloud_userName_encrypted);
        String temp_password = FilesManager.decryptString(mCloud_password_encrypted);

        userName = (temp_userName == null)?"":temp_userName;
        password = (temp_password == null)?"":temp_password;
    }
}
