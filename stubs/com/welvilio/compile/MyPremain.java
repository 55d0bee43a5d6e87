// Stand-in for the welvilio agent's build-time entry com.welvilio.compile.MyPremain: the agent's
// compile library is not in the tree nor served by any registry. Written from its only caller,
// WelvilioPluginExtensions.afterExecute, which hands it each merged AndroidManifest.xml. It reads
// the app package from the manifest and, unless the build script already called filter(), makes
// that package the white list that ClassWriteDispatcher instruments.
package com.welvilio.compile;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class MyPremain {
    public static final String WHITE_LIST = "welvilio_white_list";

    public static void agentmain(String manifestPath) {
        try {
            File manifest = new File(manifestPath);
            if (!manifest.isFile()) {
                return;
            }
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest).getDocumentElement();
            String pkg = root.getAttribute("package");
            if (pkg != null && pkg.length() > 0 && System.getProperty(WHITE_LIST) == null) {
                System.setProperty(WHITE_LIST, pkg);
            }
        } catch (Exception e) {
            System.err.println("[welvilio] cannot read " + manifestPath + ": " + e);
        }
    }
}
