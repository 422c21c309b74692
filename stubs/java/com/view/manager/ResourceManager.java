// Stand-in for the host application's resource manager: the resources root is the setting
// RESOURCES_PATH (default: the working directory), always returned with a trailing separator.
package com.view.manager;

import java.io.File;

import com.gifork.auxiliary.ConfigurationFile;

public final class ResourceManager {

    private ResourceManager() {
    }

    public static String getResourcesPath() {
        String path = ConfigurationFile.getProperties("RESOURCES_PATH", ".");
        if (path.isEmpty()) {
            path = ".";
        }
        return path.endsWith("/") || path.endsWith(File.separator) ? path : path + File.separator;
    }
}
