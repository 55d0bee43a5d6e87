// The plugin's base transform, which ProfilerTransform extends (missing from the first commit).
// An Android Gradle plugin Transform over all classes of the app (project, sub-projects and
// libraries): every .class file, in directories and in jars, goes through transform(in, out);
// other files are copied as they are. Not incremental: each run rewrites all outputs.
package com.welvilio.android.gradle.plugin;

import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.JarInput;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.Transform;
import com.android.build.api.transform.TransformException;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public abstract class ClassTransform extends Transform {
    private final String name;
    /** 工程目录，用于区分各 jar 的输出名 */
    private final String project;

    public ClassTransform(String name, String project) {
        this.name = name;
        this.project = project;
    }

    /** Writes the (possibly rewritten) class read from input to output. */
    protected abstract void transform(InputStream input, OutputStream output) throws IOException;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<QualifiedContent.ContentType> getInputTypes() {
        return Collections.<QualifiedContent.ContentType>singleton(QualifiedContent.DefaultContentType.CLASSES);
    }

    @Override
    public Set<? super QualifiedContent.Scope> getScopes() {
        return EnumSet.of(QualifiedContent.Scope.PROJECT, QualifiedContent.Scope.SUB_PROJECTS,
                QualifiedContent.Scope.EXTERNAL_LIBRARIES);
    }

    @Override
    public boolean isIncremental() {
        return false;
    }

    @Override
    public void transform(TransformInvocation invocation) throws TransformException, InterruptedException, IOException {
        TransformOutputProvider output = invocation.getOutputProvider();
        output.deleteAll();
        for (TransformInput input : invocation.getInputs()) {
            for (DirectoryInput dirInput : input.getDirectoryInputs()) {
                File dest = output.getContentLocation(dirInput.getName(), dirInput.getContentTypes(),
                        dirInput.getScopes(), Format.DIRECTORY);
                transformDirectory(dirInput.getFile(), dest);
            }
            for (JarInput jarInput : input.getJarInputs()) {
                // 同名 jar（不同路径）各自输出
                String jarName = jarInput.getName() + "_" + Integer.toHexString((project + jarInput.getFile().getAbsolutePath()).hashCode());
                File dest = output.getContentLocation(jarName, jarInput.getContentTypes(), jarInput.getScopes(), Format.JAR);
                transformJar(jarInput.getFile(), dest);
            }
        }
    }

    private void transformDirectory(File dir, File dest) throws IOException {
        FileUtils.mkdirs(dest);
        if (!dir.isDirectory()) {
            return;
        }
        for (File file : FileUtils.getAllFiles(dir)) {
            File out = new File(dest, FileUtils.relativePath(file, dir));
            FileUtils.mkdirs(out.getParentFile());
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
            try {
                if (file.getName().endsWith(".class")) {
                    transform(in, os);
                } else {
                    copy(in, os);
                }
            } finally {
                in.close();
                os.close();
            }
        }
    }

    private void transformJar(File jar, File dest) throws IOException {
        FileUtils.mkdirs(dest.getParentFile());
        if (dest.exists()) {
            FileUtils.delete(dest);
        }
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(jar)));
        ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(dest)));
        try {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                zout.putNextEntry(new ZipEntry(entry.getName()));
                if (!entry.isDirectory()) {
                    if (entry.getName().endsWith(".class")) {
                        transform(zin, zout);
                    } else {
                        copy(zin, zout);
                    }
                }
                zout.closeEntry();
            }
        } finally {
            zin.close();
            zout.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
