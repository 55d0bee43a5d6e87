// Stand-in for the welvilio agent's bytecode instrumenter com.welvilio.compile.ClassWriteDispatcher:
// the agent's compile library is not in the tree nor served by any registry. Written from its
// caller ProfilerTransform (class bytes in, class bytes out) and from the hooks the tree's
// WebViewInstrumentation offers. Uses ASM (org.ow2.asm:asm, provided by the Android Gradle plugin).
// It rewrites, in classes inside the white list (system property welvilio_white_list, comma
// separated package prefixes; all classes when unset):
//  - WebView.setWebViewClient(client) -> WebViewInstrumentation.setsetWebViewClient(webView, client)
//  - onProgressChanged(WebView,int) of a direct WebChromeClient subclass: first calls
//    WebViewInstrumentation.setProgressChanged(webView, progress)
//  - onPageFinished(WebView,String) of a direct WebViewClient subclass: first calls
//    WebViewInstrumentation.webViewPageFinished(this, webView)
// Calls through a WebView subclass type are left alone (the hierarchy is not known here). A class
// ASM cannot read is returned unchanged.
package com.welvilio.compile;

import com.welvilio.compile.util.SystemErrLog;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassWriteDispatcher {
    private static final String WEBVIEW = "android/webkit/WebView";
    private static final String WEBVIEW_CLIENT = "android/webkit/WebViewClient";
    private static final String CHROME_CLIENT = "android/webkit/WebChromeClient";
    private static final String INSTRUMENTATION = "com/welvilio/agent/android/instrumentation/WebViewInstrumentation";

    private final SystemErrLog log;

    public ClassWriteDispatcher(SystemErrLog log) {
        this.log = log;
    }

    public byte[] visitClassBytes(InputStream input) throws IOException {
        byte[] bytes = readAll(input);
        try {
            ClassReader reader = new ClassReader(bytes);
            if (!inWhiteList(reader.getClassName())) {
                return bytes;
            }
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            WebViewClassVisitor visitor = new WebViewClassVisitor(writer);
            reader.accept(visitor, 0);
            if (!visitor.changed) {
                return bytes;
            }
            log.d("instrumented " + reader.getClassName());
            return writer.toByteArray();
        } catch (RuntimeException e) {
            log.e("skip class", e);
            return bytes;
        }
    }

    private static boolean inWhiteList(String internalName) {
        // 不插桩探针自身
        if (internalName.startsWith("com/welvilio/")) {
            return false;
        }
        String list = System.getProperty(MyPremain.WHITE_LIST);
        if (list == null || list.trim().length() == 0) {
            return true;
        }
        String name = internalName.replace('/', '.');
        for (String prefix : list.split(",")) {
            prefix = prefix.trim();
            if (prefix.length() > 0 && name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = input.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    private static class WebViewClassVisitor extends ClassVisitor {
        boolean changed;
        private String superName;

        WebViewClassVisitor(ClassVisitor cv) {
            super(Opcodes.ASM9, cv);
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.superName = superName;
            super.visit(version, access, name, signature, superName, interfaces);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
            MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
            boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
            final boolean progressHook = !isStatic && CHROME_CLIENT.equals(superName)
                    && "onProgressChanged".equals(name) && "(Landroid/webkit/WebView;I)V".equals(descriptor);
            final boolean finishedHook = !isStatic && WEBVIEW_CLIENT.equals(superName)
                    && "onPageFinished".equals(name) && "(Landroid/webkit/WebView;Ljava/lang/String;)V".equals(descriptor);
            return new MethodVisitor(Opcodes.ASM9, mv) {
                @Override
                public void visitCode() {
                    super.visitCode();
                    if (progressHook) {
                        super.visitVarInsn(Opcodes.ALOAD, 1);
                        super.visitVarInsn(Opcodes.ILOAD, 2);
                        super.visitMethodInsn(Opcodes.INVOKESTATIC, INSTRUMENTATION, "setProgressChanged",
                                "(Landroid/webkit/WebView;I)V", false);
                        changed = true;
                    } else if (finishedHook) {
                        super.visitVarInsn(Opcodes.ALOAD, 0);
                        super.visitVarInsn(Opcodes.ALOAD, 1);
                        super.visitMethodInsn(Opcodes.INVOKESTATIC, INSTRUMENTATION, "webViewPageFinished",
                                "(Ljava/lang/Object;Landroid/webkit/WebView;)V", false);
                        changed = true;
                    }
                }

                @Override
                public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
                    // 参数栈 (webView, client) 与静态方法一致，直接替换指令
                    if (opcode == Opcodes.INVOKEVIRTUAL && WEBVIEW.equals(owner) && "setWebViewClient".equals(name)
                            && "(Landroid/webkit/WebViewClient;)V".equals(descriptor)) {
                        super.visitMethodInsn(Opcodes.INVOKESTATIC, INSTRUMENTATION, "setsetWebViewClient",
                                "(Landroid/webkit/WebView;Landroid/webkit/WebViewClient;)V", false);
                        changed = true;
                        return;
                    }
                    super.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
                }
            };
        }
    }
}
