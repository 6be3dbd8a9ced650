/*
 * Writes a string to a named file inside a folder, creating the folder first, and reads either its
 * first line or its whole text back. Each method opens and closes its own stream with
 * try-with-resources, and failures come back as false rather than as exceptions.
 */
package com.cyrabex.near.data.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Text files by folder and name. Reads of a missing or unreadable file give "".
 */
public class FileUtils {

    public static boolean writeFile(String content, String dir, String name) {
        File folder = new File(dir);
        // mkdirs also creates missing parent folders; a folder that cannot be made ends the write
        // with false before any file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // FileWriter replaces any existing content instead of appending, and encodes with the
        // platform default charset.
        try (FileWriter writer = new FileWriter(new File(folder, name))) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readFirstLine(String dir, String name) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(dir, name)))) {
            String line = reader.readLine();
            // readLine gives null for an empty file, which is mapped to the same "" a missing file
            // returns.
            return line != null ? line : "";
        } catch (IOException e) {
            return "";
        }
    }

    public static String readFile(String dir, String name) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(dir, name)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A newline goes only between lines, so a file holding "a\nb\n" or "a\r\nb" reads
                // back as "a\nb": the trailing break and the original line-ending style are lost.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
            return text.toString();
        } catch (IOException e) {
            return "";
        }
    }
}
