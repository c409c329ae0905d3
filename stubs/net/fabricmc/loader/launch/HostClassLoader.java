// Plain stand-in for Fabric Loader's class loading: the JVM's system class loader, defining the game and the mod
// child-first and passing every class through Mixin's transformer.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class HostClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.", "net.fabricmc.loader.launch."};

    static HostClassLoader instance;
    private IMixinTransformer transformer;
    private boolean booting;

    static {
        registerAsParallelCapable();
    }

    public HostClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = readClass(name);
                if (bytes == null) {
                    return super.loadClass(name, resolve);
                }
                byte[] woven = transform(name, bytes);
                c = defineClass(name, woven, 0, woven.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    private synchronized byte[] transform(String name, byte[] bytes) {
        if (booting) {
            return bytes;
        }
        if (transformer == null) {
            booting = true;
            try {
                bootMixin();
            } finally {
                booting = false;
            }
        }
        return transformer.transformClassBytes(name, name, bytes);
    }

    private void bootMixin() {
        MixinBootstrap.init();
        try {
            Enumeration<URL> mods = getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (InputStream in = mods.nextElement().openStream()) {
                    JsonElement mixins = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().get("mixins");
                    if (mixins != null) {
                        // Each mixins entry is read as a plain string; fabric.mod.json may also
                        // give an object naming a config and an environment, which this stub does
                        // not accept.
                        mixins.getAsJsonArray().forEach(config -> Mixins.addConfiguration(config.getAsString()));
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mixin could not start", e);
        }
        transformer = HostMixinService.transformerFactory.createTransformer();
    }

    static byte[] readClass(String name) {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }
}
