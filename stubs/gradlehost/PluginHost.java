// Stand-in for Gradle and the Android Gradle plugin, the host of the welvilio Gradle plugin
// (com/welvilio/android/gradle/plugin), neither of which can be had here. It does their part and no
// more. As Gradle does for `apply plugin: 'welvilio'`, it reads the plugin's descriptor
// (META-INF/gradle-plugins/welvilio.properties) and applies the class it names to a project that
// has an `android` extension, and tells the plugin's task listener that the manifest task has run.
// As the Android plugin does, it writes the merged manifest (the app's own, merged with nothing)
// before that task ends, and passes the built classes (target/classes) through the transform the
// plugin registered, with the output under target/intermediates/transforms. It then prints which
// classes the transform rewrote. Run: mvn -B -q compile exec:java@welvilio-plugin
package gradlehost;

import com.android.build.api.transform.DirectoryInput;
import com.android.build.api.transform.Format;
import com.android.build.api.transform.QualifiedContent;
import com.android.build.api.transform.Transform;
import com.android.build.api.transform.TransformInput;
import com.android.build.api.transform.TransformInvocation;
import com.android.build.api.transform.TransformOutputProvider;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.execution.TaskExecutionListener;
import org.gradle.api.file.FileCollection;
import org.gradle.api.invocation.Gradle;
import org.gradle.api.plugins.ExtensionContainer;
import org.gradle.api.tasks.TaskOutputs;
import org.gradle.api.tasks.TaskState;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PluginHost {

    /** The project's `android` extension, as far as the plugin uses it. */
    public static class AndroidExtension {
        final List<Transform> transforms = new ArrayList<>();

        public void registerTransform(Transform transform, Object... dependencies) {
            transforms.add(transform);
        }
    }

    public static void main(String[] args) throws Exception {
        File projectDir = new File(System.getProperty("user.dir"));
        File build = new File(projectDir, "target");
        AndroidExtension android = new AndroidExtension();
        Map<String, Object> extensions = new HashMap<>();
        extensions.put("android", android);
        List<Object> listeners = new ArrayList<>();

        // Gradle: the project, its extensions and the build's listeners
        ExtensionContainer container = proxy(ExtensionContainer.class, (m, a) -> {
            if (m.equals("getByName")) return extensions.get((String) a[0]);
            if (!m.equals("create")) return null;
            Object[] ctorArgs = (Object[]) a[2];
            for (Constructor<?> c : ((Class<?>) a[1]).getConstructors()) {
                if (c.getParameterCount() == ctorArgs.length) {
                    try {
                        extensions.put((String) a[0], c.newInstance(ctorArgs));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return extensions.get((String) a[0]);
        });
        Gradle gradle = proxy(Gradle.class, (m, a) -> m.equals("addListener") ? listeners.add(a[0]) : null);
        Project project = proxy(Project.class, (m, a) -> m.equals("getExtensions") ? container
                : m.equals("getGradle") ? gradle : m.equals("getProjectDir") ? projectDir : null);

        Properties descriptor = new Properties();
        try (InputStream in = PluginHost.class.getClassLoader().getResourceAsStream("META-INF/gradle-plugins/welvilio.properties")) {
            descriptor.load(in);
        }
        @SuppressWarnings("unchecked")
        Plugin<Project> plugin = (Plugin<Project>) Class.forName(descriptor.getProperty("implementation-class")).getConstructor().newInstance();
        plugin.apply(project);
        System.out.println("applied " + plugin.getClass().getName() + "; extension welvilio: "
                + extensions.get("welvilio").getClass().getName() + "; transforms registered: " + android.transforms.size());

        // the manifest task: the Android plugin writes the merged manifest, Gradle tells the listeners
        File manifest = new File(build, "intermediates/manifests/full/debug/AndroidManifest.xml");
        manifest.getParentFile().mkdirs();
        Files.copy(new File(projectDir, "src/main/AndroidManifest.xml").toPath(), manifest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        FileCollection outputs = proxy(FileCollection.class, (m, a) -> m.equals("iterator") ? Collections.singletonList(manifest).iterator() : null);
        TaskOutputs taskOutputs = proxy(TaskOutputs.class, (m, a) -> m.equals("getFiles") ? outputs : null);
        Task task = proxy(Task.class, (m, a) -> m.equals("getName") ? "processDebugManifest" : m.equals("getOutputs") ? taskOutputs : null);
        for (Object listener : listeners) {
            if (listener instanceof TaskExecutionListener) {
                ((TaskExecutionListener) listener).afterExecute(task, proxy(TaskState.class, (m, a) -> null));
            }
        }
        System.out.println("after processDebugManifest, welvilio_white_list = " + System.getProperty("welvilio_white_list"));

        // the transform task: the built classes in, the output under target/
        File classes = new File(build, "classes");
        for (Transform transform : android.transforms) {
            File out = new File(build, "intermediates/transforms/" + transform.getName() + "/debug");
            DirectoryInput dir = proxy(DirectoryInput.class, (m, a) -> m.equals("getFile") ? classes : m.equals("getName") ? "classes"
                    : m.equals("getContentTypes") ? transform.getInputTypes() : m.equals("getScopes") ? EnumSet.of(QualifiedContent.Scope.PROJECT)
                    : m.equals("getChangedFiles") ? Collections.emptyMap() : null);
            TransformInput input = proxy(TransformInput.class, (m, a) -> m.equals("getDirectoryInputs") ? Collections.singletonList(dir)
                    : m.equals("getJarInputs") ? Collections.emptyList() : null);
            TransformOutputProvider provider = proxy(TransformOutputProvider.class, (m, a) -> {
                if (m.equals("deleteAll")) delete(out.toPath());
                return m.equals("getContentLocation") ? new File(out, a[0] + (a[3] == Format.JAR ? ".jar" : "")) : null;
            });
            TransformInvocation invocation = proxy(TransformInvocation.class, (m, a) -> m.equals("getInputs") ? Collections.singletonList(input)
                    : m.equals("getOutputProvider") ? provider : m.equals("isIncremental") ? Boolean.FALSE
                    : m.equals("getReferencedInputs") || m.equals("getSecondaryInputs") ? Collections.emptyList() : null);
            transform.transform(invocation);

            File outClasses = new File(out, "classes");
            List<String> rewritten;
            try (Stream<Path> files = Files.walk(outClasses.toPath())) {
                rewritten = files.filter(p -> p.toString().endsWith(".class")).filter(p -> changed(p, classes.toPath().resolve(outClasses.toPath().relativize(p))))
                        .map(p -> outClasses.toPath().relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""))
                        .sorted().collect(Collectors.toList());
            }
            System.out.println("transform " + transform.getName() + ": " + classes + " -> " + outClasses + "; rewritten " + rewritten.size() + " classes:");
            for (String name : rewritten) {
                System.out.println("  " + name);
            }
        }
    }

    private static boolean changed(Path out, Path in) {
        try {
            return !Arrays.equals(Files.readAllBytes(out), Files.readAllBytes(in));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void delete(Path dir) {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An object of the interface answering its methods by name (the rest answer null). */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(PluginHost.class.getClassLoader(), new Class<?>[]{type}, (self, method, args) ->
                method.getName().equals("toString") ? type.getSimpleName()
                        : method.getName().equals("hashCode") ? System.identityHashCode(self)
                        : method.getName().equals("equals") ? self == args[0]
                        : answer.apply(method.getName(), args));
    }
}
