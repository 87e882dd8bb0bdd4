package framework.core.base.util;

import java.util.UUID;

public final class IdGenerator {
    public static String generateUuid() {
        // A random version 4 UUID, 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }
}
