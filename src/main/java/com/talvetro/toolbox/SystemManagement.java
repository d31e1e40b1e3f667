package com.talvetro.toolbox;

import com.sun.management.OperatingSystemMXBean;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/** Operating System
	- check which operating system is run
	- design for multi platforms applications
*/

public class SystemManagement {

  /** Enum naming the operating systems **/
  public enum OperatingSystem {

    WINDOWS,
    MACOS,
    LINUX,
    UNKNOWN;

    /** Get the current operating system
    @return the operation system
    */
    public static OperatingSystem getOS (){
      if (System.getProperty("os.name").toLowerCase().contains("win"))
        return WINDOWS;
            else if (System.getProperty("os.name").toLowerCase().contains("mac"))
                return MACOS;
                    else if ((System.getProperty("os.name").toLowerCase().contains("nix")) ||
                        (System.getProperty("os.name").toLowerCase().contains("nux")) ||
                        (System.getProperty("os.name").toLowerCase().contains("aix")))
                            return LINUX;
                            else
                                return UNKNOWN;
    }

    /** Test whether the current OS is Windows
    @return whether the current OS is Windows
    */
    public static boolean isWindows () {
      if (getOS () == WINDOWS)
        return true;
      else
        return false;
    }

    /** Test whether the current OS is Mac
    @return whether the current OS is Mac
    */
    public static boolean isMac () {
      if (getOS () == MACOS)
        return true;
      else
        return false;
    }

    /** Test whether the current OS is Linux
    @return whether the current OS is Linux
    */
    public static boolean isLinux () {
      if (getOS () == LINUX)
        return true;
      else
        return false;
    }

    /** Test whether the paths of the current OS are case sensitive
    @return whether the paths of the current OS are case sensitive
    */
    public static boolean isCaseSensitive () {
      if (!isWindows ())
        return true;
      else
        return false;
    }
  }

  //user defined properties
  public static final String USER_DIR = System.getProperty("user.dir");
  public static final String USER_HOME = System.getProperty("user.home");
  public static String LOCAL_APP_DATA;
  public static String PROGRAM_DATA;
  static {
    switch (OperatingSystem.getOS ()){
      case WINDOWS:
        PROGRAM_DATA = System.getenv ("ALLUSERSPROFILE");
        LOCAL_APP_DATA = System.getenv ("LOCALAPPDATA");
        break;
      case MACOS:
        PROGRAM_DATA = "/Users/Shared";
        LOCAL_APP_DATA = USER_HOME+"/Library/Application Support";
        break;
      case LINUX:
        PROGRAM_DATA = "/etc";
        LOCAL_APP_DATA = USER_HOME;
        break;
      default:
        PROGRAM_DATA = USER_HOME;
        LOCAL_APP_DATA = USER_HOME;
      }
    }

  //framework
  private static final com.sun.management.OperatingSystemMXBean osBean = ManagementFactory.getPlatformMXBean(
      com.sun.management.OperatingSystemMXBean.class);

  //--------------------------------------------------------------
  // SYSTEM PROPERTIES
  //--------------------------------------------------------------

  /** Build a report showing meaningful system properties
  @param hideClassPath whether to hide the CLASSPATH from the properties
  @return the report
  */
  private static String buildSystemPropertiesReport(boolean hideClassPath) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter (sw);
    Properties props = System.getProperties();
    Enumeration e = props.keys();
    String key;
    String value;
    pw.println();
    while (e.hasMoreElements()) {
      key = (String) e.nextElement();
      //don't list the path
      if ((hideClassPath)&&
          (key.equals("java.class.path")))
        continue;
      //parse path variables
      if ((key.equals("java.library.path"))||
          (key.equals("java.class.path"))||
          (key.equals("java.ext.dirs"))||
          (key.equals("sun.boot.class.path"))){
        value = System.getProperty(key);
        StringTools stringTools = new StringTools ();
        stringTools.setSplitSeparator (File.pathSeparator);
        pw.println("\t"+key+":");
        if (stringTools.split(value)){
          do{
            pw.println("\t\t"+stringTools.getAnalyzedBuffer());
          }while (stringTools.split());
          pw.println("\t\t"+stringTools.getRemainder());
        }
        else{
          pw.println("\t\t"+value);
        }
      }
      else{
        pw.println("\t"+key+":");
        pw.println("\t\t"+System.getProperty(key));
      }
    }
    pw.close();
    return sw.toString();
  }

  /** Print down properties in console
  @param hideLibraryPath whether to hide the CLASSPATH from the properties
  */
  public static void printSystemProperties(boolean hideLibraryPath){
    System.out.println(buildSystemPropertiesReport(hideLibraryPath));
  }

  /** Print down properties to log file
  @param hideLibraryPath whether to hide the CLASSPATH from the properties
  */
  public static void logSystemProperties(boolean hideLibraryPath){
    Logger.getLogger(SystemManagement.class.getName()).info(buildSystemPropertiesReport(hideLibraryPath));
  }

  //--------------------------------------------------------------
  // ENVIRONMENT VARIABLES
  //--------------------------------------------------------------

  /** Build a report showing meaningful environment variables
  @return the report
  */
  private static String buildEnvironmentReport() {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter (sw);
    Map<String, String> var = System.getenv();
    Iterator itr = var.keySet().iterator();
    String key;
    String value;
    pw.println();
    while (itr.hasNext()){
      key = (String) itr.next();
      switch (key) {
        case "PSModulePath":
        case "Path":
        case "PATHEXT":
          value = System.getenv(key);
          StringTools stringTools = new StringTools ();
          stringTools.setSplitSeparator (OperatingSystem.isWindows () ? ";" : ":");
          pw.println("\t"+key+":");
          if (stringTools.split(value)){
            do{
              pw.println("\t\t"+stringTools.getAnalyzedBuffer());
            }while (stringTools.split());
            pw.println("\t\t"+stringTools.getRemainder());
          }
          else{
            pw.println("\t\t"+value);
          }
          break;
        default:
          pw.println("\t"+key+":");
          pw.println("\t\t"+System.getenv(key));
      }
    }
    pw.close();
    return sw.toString();
  }

  /** Print down environment variables in console
  */

  public static void printEnvironmentVariables(){
    System.out.println(buildEnvironmentReport());
  }

  /** Print down environment variables to log file
  */
  public static void logEnvironmentVariables(){
    Logger.getLogger(SystemManagement.class.getName()).info(buildEnvironmentReport());
  }

  //--------------------------------------------------------------
  // UTILITIES
  //--------------------------------------------------------------

  /** Print down current CPU usage
  */
  public static void printProcessCPU(){

    System.out.println("CPU usage (process) = " + osBean.getProcessCpuLoad());
  }

  /** Get current memory used by the application (in Mb)
  @return the memory used
  */
  public static long getAppMemoryUse (){
    return (Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())/1000000;
  }

  /** Print down current application memory usage (in Mo)
  @param localClass label describing where memory usage is checked
  */
  public static void printMemoryUse (String localClass){
    System.out.println("Memory Use (" + localClass +"): "+
      "Total reserved = "+ Runtime.getRuntime().totalMemory()/1000000+" Mo, "+
      "Free = "+ Runtime.getRuntime().freeMemory()/1000000+" Mo, "+
      "Used = "+ getAppMemoryUse ()+" Mo, "+
      "Max = "+ Runtime.getRuntime().maxMemory()/1000000+" Mo");
  }
}
