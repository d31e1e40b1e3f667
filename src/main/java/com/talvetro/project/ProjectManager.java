package com.talvetro.project;

import com.talvetro.application.App_Configuration;
import com.talvetro.toolbox.FilesManager;
import com.talvetro.toolbox.SystemManagement;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Logger;

/**
 * The project manager handles which project files are Default and User.
 * It also handles recent files. Finally, it serves as a frontend to write and
 * read project files.
 * 
 */
public class ProjectManager implements Serializable {
        
    private static final long serialVersionUID = 4683469775133648972L;
    
        
    public enum Type {DEFAULT, USER}



    private ProjectManager.Type mWorkingFile_type;
    private String mWorkingFile;
    private LinkedList<String> mRecentFiles_list;
    private ReentrantReadWriteLock mLock;



    /**
     * Instanciates a ProjectManager object; a Default type makes it handle the
     * Default project file.
     * 
     * @param type The Type of Project manager to instantiate.
     */
    public ProjectManager(ProjectManager.Type type) {
        mWorkingFile_type = ProjectManager.Type.DEFAULT;
        mWorkingFile = App_Configuration.FILE_PATH_DEFAULT_PROJECT;
        mRecentFiles_list = new LinkedList<>();
        mLock = new ReentrantReadWriteLock();
        
        if(type == ProjectManager.Type.DEFAULT) {
            setWorkingFile(type, App_Configuration.FILE_PATH_DEFAULT_PROJECT);
        }
    }
    
    public ProjectManager(ProjectManager.Type type, String absolutePath) {
        mWorkingFile_type = ProjectManager.Type.DEFAULT;
        mWorkingFile = App_Configuration.FILE_PATH_DEFAULT_PROJECT;
        mRecentFiles_list = new LinkedList<>();
        mLock = new ReentrantReadWriteLock();
        
        setWorkingFile(type, absolutePath);
    }

    public final void setWorkingFile(ProjectManager.Type type, String absolutePath) {
        mWorkingFile_type = type;
        mWorkingFile = absolutePath;
        
        // Don't bother to change the recent files list if it is the default file
        if(!this.isDefaultWorkingFile()) {
            this.removeMissingRecentFiles();
            this.removeRecentFile(this.getWorkingFile());        
        
            this.getLock().writeLock().lock();
            try {                
                while (this.getRecentFilesList().size() > 9) {
                    this.getRecentFilesList().removeLast();
                }
                this.getRecentFilesList().addFirst(this.getWorkingFile());
            } finally {
                this.getLock().writeLock().unlock();
            }        
        }
    }
    
    public ProjectManager.Type getWorkingFile_Type() {
        if(mWorkingFile_type != null) {
            return mWorkingFile_type;
        }
        mWorkingFile_type = ProjectManager.Type.DEFAULT;
        return mWorkingFile_type;
    }
    
    public boolean isDefaultWorkingFile() {
        if(this.getWorkingFile_Type() == Type.DEFAULT) {
            return true;
        }
        return false;
    }
    
    public boolean isUserWorkingFile() {
        if(this.getWorkingFile_Type() == Type.USER) {
            return true;
        }
        return false;
    }

    public String getWorkingFile() {
        if (mWorkingFile != null) {
            return mWorkingFile;
        }
        mWorkingFile = "";
        return mWorkingFile;
    }

    private LinkedList<String> getRecentFilesList() {
        if (mRecentFiles_list != null) {
            return mRecentFiles_list;
        }
        mRecentFiles_list = new LinkedList<>();
        return mRecentFiles_list;
    }

    public LinkedList<String> getCopy_RecentFilesList() {
        LinkedList<String> list = new LinkedList<>();
        this.getLock().writeLock().lock();
        try {            
            list = new LinkedList<>(this.getRecentFilesList());
        } finally {
            this.getLock().writeLock().unlock();
        }
        return list;
    }    

    private ReentrantReadWriteLock getLock() {
        if (mLock != null) {
            return mLock;
        }
        mLock = new ReentrantReadWriteLock();
        return mLock;
    }

    private static String writeProjectFile(Project project, String path) {
        String ioException_message = null;
        project.getChart().getLock().readLock().lock();
        try {
            ioException_message = FilesManager.writeObjectToFileSafely_EM(project, path, true);
        } finally {
            project.getChart().getLock().readLock().unlock();
        }
        return ioException_message;
    }    

    private static Project readProjectFile(String path) {
        Project project = (Project) FilesManager.readObjectFromFile(path, true);
        if (project != null) {
            project.getChart().resetAcquisitionState();
        }
        return project;
    }



    /**
     * Writes a Project object to a user file
     *
     * @param project The Project object to be written in the file
     * @param path The path of where the file is to be written
     * @return null if no IOExceptions occured, otherwise the IOException
     * message
     */
    public static String writeUserFile_EM(Project project, String path) {
        if(project == null) {
            return "Supplied Project object is null";
        }
        if(path == null) {
            return "Supplied path is null";
        }
        project.setType(ProjectManager.Type.USER);
        project.setAbsolutePath(path);
        return writeProjectFile(project, project.getAbsolutePath());
    }

    /**
     * Writes a Project object to a user file
     *
     * @param project The Project object to be written in the file
     * @param path The path of where the file is to be written
     * @return true if no IOExceptions occured, otherwise false
     */
    public static boolean writeUserFile(Project project, String path) {
        return writeUserFile_EM(project, path) == null;
    }

    /**
     * Writes a Project object to a user file
     *
     * @param project The Project object to be written in the file
     * @return null if no IOExceptions occured, otherwise the IOException
     * message
     */
    public static String writeUserFile_EM(Project project) {
        if(project == null) {
            return "Project object is null";
        }
        if(project.getAbsolutePath() == null) {
            return "Project path is null";
        }
        if(!project.isUser()) {
            return "Project is not a User project";
        }
        if (FilesManager.hasExtension(project.getAbsolutePath(), App_Configuration.PROJECT_EXTENSION)) {
            return writeProjectFile(project, project.getAbsolutePath());
        }
        return "Project path bad extension";
    }

    /**
     * Writes a Project object to a user file
     *
     * @param project The Project object to be written in the file
     * @return true if no IOExceptions occured, otherwise false
     */
    public static boolean writeUserFile(Project project) {
        return writeUserFile_EM(project) == null;
    }

    /**
     * Read a Project object from a user file
     *
     * @param path The path where the file is located
     * @return The Project object read from the file, or null if the extension
     * is not valid or nothing is read
     */
    public static Project readUserFile(String path) {
        Project project;
        if (!FilesManager.hasExtension(path, App_Configuration.PROJECT_EXTENSION)) {
            Logger.getLogger(ProjectManager.class.getName()).info("Project file extension is not valid");
            return null;
        } else {
            project = readProjectFile(path);
            if (project != null) {
                project.setType(ProjectManager.Type.USER);
                project.setAbsolutePath(path);
            }
        }
        return project;
    }

    /**
     * Writes a Project object to the Default user file
     *
     * @param project The Project object to be written in the file
     * @return null if no IOExceptions occured, otherwise the IOException
     * message
     */
    public static String writeDefaultFile_EM(Project project) {
        if(project == null) {
            return "Project object is null";
        }
        project.setType(ProjectManager.Type.DEFAULT);
        project.setAbsolutePath(App_Configuration.FILE_PATH_DEFAULT_PROJECT);
        return writeProjectFile(project, App_Configuration.FILE_PATH_DEFAULT_PROJECT);
    }

    /**
     * Writes a Project object to the Default user file
     *
     * @param project The Project object to be written in the file
     * @return true if no IOExceptions occured, otherwise false
     */
    public static boolean writeDefaultFile(Project project) {
        return writeDefaultFile_EM(project) == null;
    }

    /**
     * Read a Project object from the Default user file
     *
     * @return The Project object read from the file, if nothing is read (null),
     * a new object is instantiated
     */
    public static Project readDefaultFile() {
        Project project = readProjectFile(App_Configuration.FILE_PATH_DEFAULT_PROJECT);
        if (project == null) {
            Logger.getLogger(ProjectManager.class.getName()).info("Instanciating a new Default Project");
            project = new Project();
        } else {
            project.setType(ProjectManager.Type.DEFAULT);
            project.setAbsolutePath(App_Configuration.FILE_PATH_DEFAULT_PROJECT);
        }
        return project;
    }   
    
    /**
     * Writes project manager to its standard configuration file.
     * 
     * @return null if no IOExceptions occured, otherwise the IOException
     * message
     */
    public String write() {   
        String _ioException_message = FilesManager.writeObjectToFile_EM(this, App_Configuration.FILE_PATH_PROJECT_MANAGER, true);
        return _ioException_message;
    }
    
    /**
     * Read a ProjectManager object from its standard configuration file
     *
     * @return The ProjectManager object read from the file, if nothing is read
     * (null), a new object is instantiated
     */
    public static ProjectManager read() {
        ProjectManager manager = (ProjectManager) FilesManager.readObjectFromFile(App_Configuration.FILE_PATH_PROJECT_MANAGER, true);
        if (manager == null) {
            manager = new ProjectManager(ProjectManager.Type.DEFAULT);        
        }
        return manager;
    }
    
    private void removeMissingRecentFiles() {
        ArrayList<String> buffer = new ArrayList<>();
        String path;
        this.getLock().writeLock().lock();
        try {
            for (Iterator<String> iterator = this.getRecentFilesList().iterator(); iterator.hasNext();) {
                path = iterator.next();
                if (!Files.exists(Paths.get(path))) {
                    buffer.add(path);
                }
            }
            if (!buffer.isEmpty()) {
                for (Iterator<String> iterator = buffer.iterator(); iterator.hasNext();) {
                    path = iterator.next();
                    while (this.getRecentFilesList().contains(path)) {
                        this.getRecentFilesList().removeFirstOccurrence(path);
                    }
                }
            }
        } finally {
            this.getLock().writeLock().unlock();
        }
    }

    private void removeRecentFile(String input) {
        this.getLock().writeLock().lock();
        try {
            if (SystemManagement.OperatingSystem.isCaseSensitive()) {
                while (this.getRecentFilesList().contains(input)) {
                    this.getRecentFilesList().removeFirstOccurrence(input);
                }
            } else {
                ArrayList<String> buffer = new ArrayList<>();
                String path;
                for (Iterator<String> iterator = this.getRecentFilesList().iterator(); iterator.hasNext();) {
                    path = iterator.next();
                    if (path.toLowerCase().equals(input.toLowerCase())) {
                        buffer.add(path);
                    }
                }
                if (!buffer.isEmpty()) {
                    for (Iterator<String> iterator = buffer.iterator(); iterator.hasNext();) {
                        path = iterator.next();
                        while (this.getRecentFilesList().contains(path)) {
                            this.getRecentFilesList().removeFirstOccurrence(path);
                        }
                    }
                }
            }
        } finally {
            this.getLock().writeLock().unlock();
        }
    }
}
