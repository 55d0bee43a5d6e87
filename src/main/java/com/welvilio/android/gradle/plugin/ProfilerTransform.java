/*
 * Class transform registered as "profiler": each call passes the input stream to a
 * ClassWriteDispatcher and writes the bytes it returns to the output.
 */
package com.welvilio.android.gradle.plugin;

import com.welvilio.compile.ClassWriteDispatcher;
import com.welvilio.compile.util.SystemErrLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ProfilerTransform extends ClassTransform{

    public ProfilerTransform(String project) {
        super("profiler", project);
    }

    @Override
    protected void transform(InputStream input, OutputStream output) throws IOException {

        // A new empty environment, logger and dispatcher are created on every call, so nothing
        // built here carries over between classes.
        Map env = new HashMap<>();
        SystemErrLog logger = new SystemErrLog(env);
        ClassWriteDispatcher dispatcher = new ClassWriteDispatcher(logger);
        byte[] bytes = dispatcher.visitClassBytes(input);
        output.write(bytes);

    }
}
