// Stand-in for the host application's plug-in entry point: the host creates the plug-in through
// its public no-argument constructor and calls init().
package com.leonardo.infrastructure.plugins.interfaces;

import java.util.List;
import java.util.Set;

public interface IPluginEntryPoint {

    void init();

    Set<String> getDependencies();

    String getDescription();

    List<IExtension> getExtensions();

    String getName();

    String getTitle();
}
