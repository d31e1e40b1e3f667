/*
 * Extracts each entry of a zip archive into a destination folder and reports failure as text
 * instead of throwing. Every entry path is resolved against the normalized absolute destination.
 * An entry whose path falls outside that folder ends the extraction with an error. The overwrite
 * flag decides whether existing files are replaced or kept.
 */
package com.talvetro.toolbox;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipManager {

    /** Extracts a zip file into a folder; returns null on success, else the error message */
    public static String unzip_EM(String zipFilePath, String destinationFolderPath, boolean overwrite) {
        // Made absolute and normalized so that the startsWith check below compares paths of the
        // same form.
        Path destination = new File(destinationFolderPath).toPath().toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(new File(zipFilePath).toPath());
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Normalizing removes ".." steps, so an entry named "../x.txt" resolves to the
                // destination's parent folder and fails the check.
                Path target = destination.resolve(entry.getName()).normalize();
                if (!target.startsWith(destination)) {
                    // Entries extracted before the rejected one stay on disk.
                    throw new IOException("Zip entry is outside the destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(target);
                } else if (overwrite || !Files.exists(target)) {
                    // An archive may list files without entries for their folders, so the parents
                    // are created here.
                    Files.createDirectories(target.getParent());
                    // Copying from the zip stream reads only to the end of the current entry;
                    // REPLACE_EXISTING keeps the copy from throwing when the file exists and
                    // overwrite is true.
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return null;
        } catch (IOException ex) {
            // toString gives the exception class as well as its message.
            return ex.toString();
        }
    }
}
