package com.talvetro.toolbox;

import com.talvetro.application.App_Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Manage the instantiating of only one instance of your application
2 modes
- '1st Instance Only' : if another application instance is running do nothing
- 'Single Processing" : if another application instance is running, send the filepath to it
*/
public class UniqueInstanceManager_LockMethod {

  //arguments
  private String[] mArgs; //stored on construction, for other utilities to access them
  /**
   * Null when no argument was given; launch then sends an empty message, which the watcher
   * ignores.
   */
  private String mArgument_FilePath; //stored on construction, if argument is given

  private java.io.File fileToProcess;

  private Runnable runnable;

  //--------------------------------------------------------------
  // CONSTRUCTORS
  //--------------------------------------------------------------

/**
@param args this main argument of this application
*/
public UniqueInstanceManager_LockMethod (String[] args) {

  //ensure args will be accessible
  if (args!=null){

	  // The array is stored as given, not copied.
	  mArgs = args;

	  if (mArgs.length>0){
	    mArgument_FilePath = mArgs[0];
	  }
  }
}

   //--------------------------------------------------------------
   // UTILITIES
   //--------------------------------------------------------------
public void setRunnable(Runnable runnable) {
    this.runnable = runnable;
}

  public java.io.File getFileToProcess () {
    return fileToProcess;
  }

  /** Little cheat method to suppress the 'unchecked cast' warning
  */
  static <T> WatchEvent<T> castWatchEvent(WatchEvent<?> event) {
    // Directory registrations yield Path contexts, which the caller relies on; OVERFLOW events are
    // filtered out before this is used.
    return (WatchEvent<T>)event;
  }

  //--------------------------------------------------------------
  // METHODS
  //--------------------------------------------------------------
  /** Start the unique instance logic
  Depending whether your application should be a 1st instance only, your application
  will either
  - start normally if no other instances are running
  - return right away if another instance is running
  */
  public boolean launch () {

    // Both the lock and the watcher require this folder; without it each returns false.
    FilesManager.createFolder (App_Configuration.FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK);

    //only the 1st instance will proceed normally
    boolean processBaseClient = acquireInstanceLock ();

    //handle 1st application instance
    if (processBaseClient)

      //watch for 2nd instance requests
      watchLockFolder ();

    //handle other application instances
    else

      //request 1st instance to handle more files
      FilesManager.writeStringToFile(new File (App_Configuration.FILE_PATH_SECOND_INSTANCE_MESSAGE),
        mArgument_FilePath!=null? mArgument_FilePath : "");

    // False means another instance holds the lock and has been sent the file path or an empty
    // message.
    return processBaseClient;
  }

  private boolean watchLockFolder () {

    Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Watching Lock folder : start");

    if (Files.exists(Paths.get(App_Configuration.FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK))){

      try {

        //add watch
        WatchService watcher = FileSystems.getDefault().newWatchService();
        Paths.get(App_Configuration.FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK).register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);

        Thread worker = new Thread("WatchingFolder") {
          {
            // Daemon so the endless watch loop does not keep the JVM alive at exit.
            setDaemon(true);
          }

          @Override
          public final void run () {
            try {
              while (true) {
                WatchKey key = watcher.take();

                for (WatchEvent event : key.pollEvents()) {

                  WatchEvent<?> typedEvent = (WatchEvent<?>) event;

                  WatchEvent.Kind<?> kind = typedEvent.kind();
                  // OVERFLOW carries no path context, so it cannot be matched to the message file.
                  if (kind == StandardWatchEventKinds.OVERFLOW) continue;

                  WatchEvent<Path> castEvent = castWatchEvent(typedEvent);

                  Path entryName = castEvent.context();
                  // The resolved path is compared as a string to
                  // FILE_PATH_SECOND_INSTANCE_MESSAGE, so both must be built in the same form to
                  // match.
                  Path fullEntryPath = Paths.get(App_Configuration.FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK).resolve(entryName);

                  Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Watching Lock folder : " + kind.name()+", "+entryName);

                  //handle additional files to process (current application instance only)
                  if (fullEntryPath.toString().equals(App_Configuration.FILE_PATH_SECOND_INSTANCE_MESSAGE) && Files.exists(fullEntryPath)){

                    //read file content => file to process
                    String retrievedFilePath = FilesManager.readStringFromFile(fullEntryPath.toFile());

                    Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("                       => file content = "+retrievedFilePath);

                    //if there's a filepath inside => process it
                    if ((retrievedFilePath!=null)&&(!retrievedFilePath.equals(""))) {

                      // Thread.start below makes this write visible to the processing thread,
                      // which reads it through getFileToProcess. The runnable must be set before a
                      // message arrives; with a null runnable the started thread does nothing.
                      fileToProcess = new File (retrievedFilePath);

                      //consume the message so later events for it are ignored
                      fullEntryPath.toFile().delete();

                      //call processing
                      new Thread (runnable, "Processing file from 2nd instance").start();
                    }
                  }
                }

                // reset returns false once the folder can no longer be watched; the loop then ends
                // and no further messages are handled.
                if (!key.reset())
                  break;
                }
              } catch (InterruptedException e) {
              Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).warning("Watching Lock folder : thread interrupted");
            }
          }
        };

        worker.start();

        Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).warning("Watching Lock folder : WatchService creation success");

        // True means only that the watcher thread started.
        return true;

        } catch (IOException ex) {

        Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Watching Lock folder : WatchService creation failed");
        Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).log(Level.SEVERE, null, ex);

        return false;

        }

        }

    else{
      //folder does not exist => error
      Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).warning("Watching Lock folder : folder does not exist");

      return false;
    }
  }

  /** Start logic to prevent another application instances to start
  @return whether we are the 1st application instance
  */
  private boolean acquireInstanceLock () {

    Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Launching new instance : start");

    //folder does exist
    if (Files.exists(Paths.get(App_Configuration.FOLDER_PATH_UNIQUE_INSTANCE_MANAGER_LOCK))){

      try {

        //the file that will be locked
        File file = new File(App_Configuration.FILE_PATH_UNIQUE_INSTANCE_MANAGER_LOCK);

        //lock the file
        FileOutputStream stream;
        FileLock fileLock;
        // Opening the stream creates or truncates the lock file. tryLock returns null when another
        // process holds the lock; if this JVM already holds it, it throws
        // OverlappingFileLockException, which the catch turns into false. Stream and lock stay
        // open for the life of the process.
        if ((fileLock = (stream = new FileOutputStream(file)).getChannel().tryLock()) != null){

          //unlock the file on application exit
          Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public final void run() {
              try {
                  // The lock is released and the stream closed before deleting, since an open file
                  // cannot be deleted on some platforms such as Windows. The operating system also
                  // drops the lock if the process ends without running hooks.
                  fileLock.release();
                  stream.close();
                  file.delete();
              } catch (IOException ex) {
                Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Launching new instance : shutdownHook error");
                Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).log(Level.SEVERE, null, ex);
              }
            }
          });

          Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Launching new instance : success");

          return true;
          }

        //lock already acquired by another app instance
        else{
          Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Launching new instance : failed. Another application instance is already running");
          return false;
        }
      } catch (Exception ex) {
        Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).info("Launching new instance : failed");
        Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).log(Level.SEVERE, null, ex);
        return false;
        }
      }

    //folder does not exist => error
    else{
      Logger.getLogger(UniqueInstanceManager_LockMethod.class.getName()).warning("Launching new instance : folder does not exist");
      return false;
    }
  }
}
