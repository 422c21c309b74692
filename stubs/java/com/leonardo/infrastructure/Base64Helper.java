// Stand-in for the host application's Base64 helper.
package com.leonardo.infrastructure;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Helper {

    private Base64Helper() {
    }

    /** Decodes b64 to UTF-8 text (the code asks for String.class only). */
    public static Object fromBase64(String b64, Class<?> as) {
        return new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
    }
}
