// Stand-in for Fabric Loader's part (loading the mod and applying its mixins); see shared/HOST.md section 1.
package standin.loader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the game stand-in's, the console's and the mod's classes itself (child-first) from the
 * launcher's class path, each through Mixin's transformer; the JDK, the libraries and this package
 * come from the parent. A class that no one has may be one that Mixin generates.
 * Resources come from the parent.
 */
public final class TransformingClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String[] PARENT_FIRST = {
            "java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "com.llamalad7.", "org.objectweb.asm.",
            "org.slf4j.", "com.google.", "org.jetbrains.", "org.jspecify.", "org.junit.",
            "standin.loader.",
    };

    private final IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("standin-transforming", parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = parentFirst(name) ? fromParent(name) : fromClassPath(name);
                if (c == null) {
                    c = generated(name);
                }
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    private static boolean parentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private Class<?> fromParent(String name) {
        try {
            return getParent().loadClass(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Child-first: the class file from the class path, transformed; else the parent's. */
    private Class<?> fromClassPath(String name) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || "jrt".equals(url.getProtocol())) {
            return fromParent(name); // not ours: the JDK's (a module of its own) or nobody's
        }
        byte[] bytes;
        try (InputStream in = url.openStream()) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        bytes = transformer.transformClassBytes(name, name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** A class that no one has: Mixin may generate it (null bytes in, class bytes out). */
    private Class<?> generated(String name) throws ClassNotFoundException {
        byte[] bytes = transformer.transformClassBytes(name, name, null);
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }
}
