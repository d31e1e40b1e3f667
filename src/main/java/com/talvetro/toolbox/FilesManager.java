/*
 * Wraps Apache Commons IO and java.nio file calls so callers get a status instead of an exception:
 * the _EM methods report failure as the exception's text, the others as false, null or an empty
 * string. Objects are saved by Java serialization: writeObjectToFileSafely_EM writes through
 * writeObjectToFile_EM into a temporary file and then moves it over the target. readObjectFromFile
 * turns every read or class failure into null. Strings can also be turned into AES-encrypted bytes
 * and back with the one key held in CIPHER_KEY.
 */
package com.talvetro.toolbox;

import com.talvetro.application.App_Configuration.FileExtension;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static file helpers. The "_EM" methods return null on success, else the error message.
 */
public class FilesManager {

    public enum FileCompareOption {
        SIZE_WITH_2PERCENT_MARGIN
    }

    /**
     * AES accepts only keys of 16, 24 or 32 bytes, so text of another length makes every cipher
     * call fail and return null, and any change of key leaves bytes encrypted before unreadable.
     */
    private static final byte[] CIPHER_KEY = "HITISoftware_key".getBytes(StandardCharsets.UTF_8);

    public static boolean createFolder(String path) {
        File folder = new File(path);
        // isDirectory comes first because mkdirs returns false for a folder that already exists; a
        // path naming an existing file gives false.
        return folder.isDirectory() || folder.mkdirs();
    }

    public static String writeStringToFile(File file, String text) {
        try {
            FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
            return null;
        } catch (IOException ex) {
            return ex.toString();
        }
    }

    public static String readStringFromFile(File file) {
        try {
            return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            // Unlike writeStringToFile, failure gives null with no message, so a missing file and
            // an unreadable one look alike.
            return null;
        }
    }

    /** Value of the first line "key sep value" of a text file, "" when not found */
    public static String getValueFromStringFile(String path, String separator, String key) {
        String text = readStringFromFile(new File(path));
        if (text != null) {
            // \R matches any line break, so files with CRLF or LF endings split the same way.
            for (String line : text.split("\\R")) {
                int index = line.indexOf(separator);
                // Only the first separator splits the line and the key must match exactly after
                // trimming; with separator "=", the line " port = COM3 = x" gives key "port" and
                // value "COM3 = x".
                if (index != -1 && line.substring(0, index).trim().equals(key)) {
                    return line.substring(index + separator.length()).trim();
                }
            }
        }
        return "";
    }

    public static boolean hasExtension(String path, String extension) {
        // The extension is the text after the last dot and is passed without a dot; "DATA.CSV"
        // matches "csv" and "a.tar.gz" matches "gz".
        return FilenameUtils.getExtension(path).equalsIgnoreCase(extension);
    }

    public static boolean hasExtension(String path, FileExtension extension) {
        return hasExtension(path, extension.getExtension());
    }

    public static String addExtensionIfMissing(String path, String extension) {
        // "run" with "csv" gives "run.csv", while "run.CSV" is returned unchanged because the
        // check ignores case.
        return hasExtension(path, extension) ? path : path + "." + extension;
    }

    public static String addExtensionIfMissing(String path, FileExtension extension) {
        return addExtensionIfMissing(path, extension.getExtension());
    }

    public static String removeExtension(String path) {
        return FilenameUtils.removeExtension(path);
    }

    public static String copyFile_EM(String source, String destination, boolean overwrite) {
        try {
            File destinationFile = new File(destination);
            // Without overwrite an existing destination is left untouched and reported; with it,
            // copyFile replaces the file, and a missing source comes back as the exception's text.
            if (destinationFile.exists() && !overwrite) {
                return "File already exists: " + destination;
            }
            FileUtils.copyFile(new File(source), destinationFile);
            return null;
        } catch (IOException ex) {
            return ex.toString();
        }
    }

    public static String copyFolder_EM(String source, String destination) {
        try {
            // If the destination folder exists, copyDirectory merges into it, with source files
            // replacing same-named ones.
            FileUtils.copyDirectory(new File(source), new File(destination));
            return null;
        } catch (IOException ex) {
            return ex.toString();
        }
    }

    public static boolean deleteFile(File file) {
        // deleteQuietly never throws; it gives false when nothing was deleted and also removes
        // folders with their contents.
        return FileUtils.deleteQuietly(file);
    }

    public static boolean deleteFolder(String path) {
        return deleteFolder(path, false);
    }

    public static boolean deleteFolder(String path, boolean logError) {
        try {
            // deleteDirectory returns without error for a path that does not exist, so that case
            // gives true.
            FileUtils.deleteDirectory(new File(path));
            return true;
        } catch (IOException ex) {
            if (logError) {
                Logger.getLogger(FilesManager.class.getName()).log(Level.SEVERE, null, ex);
            }
            return false;
        }
    }

    /** false if one of the files or folders is missing */
    public static boolean filesAreEqual(File file1, File file2, FileCompareOption option) {
        // Two missing files are not equal either.
        if (!file1.exists() || !file2.exists()) {
            return false;
        }
        long size1 = FileUtils.sizeOf(file1);
        long size2 = FileUtils.sizeOf(file2);
        // Equal means the size difference is at most 2 percent of the larger: 100 and 102 bytes
        // pass (2 <= 2.04), 100 and 103 fail (3 <= 2.06 is false), and two empty files pass; for
        // folders sizeOf sums their contents.
        return Math.abs(size1 - size2) <= 0.02 * Math.max(size1, size2);
    }

    public static String writeObjectToFile_EM(Object object, String path) {
        return writeObjectToFile_EM(object, path, false);
    }

    public static String writeObjectToFile_EM(Object object, String path, boolean logError) {
        File file = new File(path);
        try {
            // Creates missing parent folders so a first save into a new folder does not fail.
            FileUtils.forceMkdirParent(file);
            try (OutputStream out = Files.newOutputStream(file.toPath());
                 ObjectOutputStream objectOut = new ObjectOutputStream(out)) {
                objectOut.writeObject(object);
            }
            return null;
        } catch (IOException ex) {
            if (logError) {
                Logger.getLogger(FilesManager.class.getName()).log(Level.SEVERE, null, ex);
            }
            return ex.toString();
        }
    }

    /** Writes to a temporary file first, then replaces the file, so a failed write leaves the old file whole */
    public static String writeObjectToFileSafely_EM(Object object, String path, boolean logError) {
        // The temporary file is the target path plus ".tmp", and a partial one left by a failed
        // write is deleted before the error returns.
        String error = writeObjectToFile_EM(object, path + ".tmp", logError);
        if (error != null) {
            deleteFile(new File(path + ".tmp"));
            return error;
        }
        try {
            // REPLACE_EXISTING lets the move replace an existing target; if the move fails, the
            // message is returned and the .tmp file stays where it is.
            Files.move(new File(path + ".tmp").toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return null;
        } catch (IOException ex) {
            return ex.toString();
        }
    }

    public static Object readObjectFromFile(String path) {
        return readObjectFromFile(path, false);
    }

    /** null when the file is missing or cannot be read back */
    public static Object readObjectFromFile(String path, boolean logError) {
        File file = new File(path);
        // isFile also turns a folder at that path into null without trying to read it.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = Files.newInputStream(file.toPath());
             ObjectInputStream objectIn = new ObjectInputStream(in)) {
            return objectIn.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException ex) {
            if (logError) {
                Logger.getLogger(FilesManager.class.getName()).log(Level.SEVERE, "cannot read " + path, ex);
            }
            return null;
        }
    }

    public static byte[] encryptString(String text) {
        return cipher(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decryptString(byte[] encrypted) {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, encrypted);
        // A failed decryption stays null instead of becoming text.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, byte[] input) {
        try {
            // "AES" alone takes the provider's default mode and padding, ECB with PKCS5 padding in
            // the JDK's provider, so equal texts give equal bytes and output lengths are multiples
            // of 16.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, new SecretKeySpec(CIPHER_KEY, "AES"));
            return cipher.doFinal(input);
        } catch (Exception ex) {
            Logger.getLogger(FilesManager.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
