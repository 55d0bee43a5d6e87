/*
 * Gradle plugin entry point that creates the "welvilio" extension object and then registers that
 * same object as a build listener, so one instance serves both the build-script block and task
 * callbacks.
 */
package com.welvilio.android.gradle.plugin;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class PluginImpl implements Plugin<Project> {
    private final String version = "2.2.1.7";

    @Override
    public void apply(Project project) {

        // Extra arguments select the two-argument constructor; "welvilio" names the DSL block.
        WelvilioPluginExtensions welvilioPluginExtensions =
                project
                        .getExtensions()
                        .create("welvilio", WelvilioPluginExtensions.class, project, project.getProjectDir().getAbsolutePath());
        project.getGradle().addListener(welvilioPluginExtensions);
    }
}
