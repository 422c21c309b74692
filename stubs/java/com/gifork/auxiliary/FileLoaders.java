// Stand-in for the host application's file helpers.
package com.gifork.auxiliary;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileLoaders {

    private FileLoaders() {
    }

    /** Writes text to file (UTF-8), replacing it. */
    public static void saveTxt(String file, String text) {
        try {
            Files.write(Paths.get(file), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
