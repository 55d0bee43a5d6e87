/*
 * Hooks the profiler into an Android build: the two-argument constructor finds the "android"
 * extension by name and registers a ProfilerTransform for the project directory, so the Android
 * plugin must already be applied, and afterExecute passes each full merged manifest written by a
 * task whose name ends in "Manifest" to MyPremain.agentmain.
 */
package com.welvilio.android.gradle.plugin;

import com.android.build.api.transform.Transform;
import com.welvilio.compile.MyPremain;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.gradle.api.GradleException;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.execution.TaskExecutionListener;
import org.gradle.api.file.FileCollection;
import org.gradle.api.logging.Logger;
import org.gradle.api.tasks.TaskState;

/**
 * Serves as the "welvilio" build-script extension and as a task listener: construction registers the
 * class transform, and afterExecute handles manifest output.
 */
public class WelvilioPluginExtensions implements
                                    TaskExecutionListener {

    Project project;
    Logger logger;

    /**
     * Leaves project and logger null and registers no transform.
     */
    public WelvilioPluginExtensions() {

    }

    public WelvilioPluginExtensions(Project project, String projectDir) {
        this.project = project;
        this.logger = project.getLogger();
        try {
            // Registered via reflection so the Android plugin's extension type need not be known here
            Object android = this.project.getExtensions().getByName("android");
            // registerTransform takes a Transform plus varargs, hence the empty Object array
            // passed below.
            Method method =
                    android.getClass().getMethod("registerTransform", Transform.class, Object[].class);
            ProfilerTransform profilerTransform = new ProfilerTransform(projectDir);
            method.invoke(android, profilerTransform, new Object[] {});
        } catch (NoSuchMethodException e) {
            throw new GradleException("Unable to register the profiler transform", e);
        } catch (IllegalAccessException e) {
            throw new GradleException("Unable to register the profiler transform", e);
        } catch (InvocationTargetException e) {
            throw new GradleException("Unable to register the profiler transform", e);
        }
    }

    public void filter(String list) {
        // Stored as a JVM-wide system property, so it is visible to any code running in the same
        // Gradle process.
        System.setProperty("welvilio_white_list", list);
    }

    @Override
    public void beforeExecute(Task task) {

    }

    @Override
    public void afterExecute(Task task, TaskState state) {
        if (task.getName().endsWith("Manifest")) {
            FileCollection files = task.getOutputs().getFiles();
            for (File file : files) {
                String path = file.getAbsolutePath();
                // Windows separators are turned into slashes only for matching; the unmodified
                // absolute path is what gets passed on.
                if (path.contains("\\")) {
                    path = path.replace("\\", "/");
                }
                // Example: build/intermediates/manifests/full/debug/AndroidManifest.xml matches,
                // while a manifest under another subfolder of manifests does not.
                if (path.contains("/manifests/full/") && path.endsWith("/AndroidManifest.xml")) {
                    MyPremain.agentmain(file.getAbsolutePath());
                }
            }
        }
    }
}
