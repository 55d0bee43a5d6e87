package com.welvilio.android.gradle.plugin;

import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {}

    /**
     * mkdirs returns false when the directory already exists, so fail only if it is still missing.
     */
    public static void mkdirs(File dir) {
        if (!dir.mkdirs()) {
            if (!dir.exists()) {
                throw new RuntimeException("Cannot create directory " + dir);
            }
        }
    }

    /**
     * Also throws when the file did not exist.
     */
    public static void delete(File file) throws IOException {
        if (!file.delete()) {
            throw new IOException("Failed to delete " + file.getAbsolutePath());
        }
    }

    /**
     * Throws IllegalArgumentException unless child exists and parent is an existing directory.
     */
    public static String relativePath(File child, File parent) {
        Preconditions.checkArgument(
                child.isFile() || child.isDirectory(),
                "%s is not a file nor a directory.",
                child.getPath());
        Preconditions.checkArgument(parent.isDirectory(), "%s is not a directory.", parent.getPath());

        return FileUtils.relativePossiblyNonExistingPath(child, parent);
    }

    /**
     * Returns the relative path between a child and parent that might not exist.
     *
     * @param child the child
     * @param parent the parent
     * @return the relative path
     */
    public static String relativePossiblyNonExistingPath(File child, File parent) {
        // For example, parent /a and child /a/b/c.txt give "b/c.txt"; a child outside parent comes
        // back as its own absolute path.
        String relativePath = parent.toURI().relativize(child.toURI()).getPath();
        return FileUtils.toSystemDependentPath(relativePath);
    }

    /** Converts a path to a system dependent path. */
    public static String toSystemDependentPath(String path) {
        if (File.separatorChar != '/') {
            return path.replace('/', File.separatorChar);
        } else {
            return path;
        }
    }

    /** Lists recursively all files in a directory. */
    public static FluentIterable<File> getAllFiles(File dir) {
        // Walks lazily in pre-order and drops directories from the result.
        return FluentIterable.from(Files.fileTraverser().depthFirstPreOrder(dir)).filter(Files.isFile());
    }
}
