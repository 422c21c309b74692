// Stand-in for the host application's plug-in extension type (a marker; the plug-in has none).
package com.leonardo.infrastructure.plugins.interfaces;

public interface IExtension {
}
