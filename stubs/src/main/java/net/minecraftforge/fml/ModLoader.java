// Stand-in for the host: Forge's mod loader. Starts the mods on the classpath once per JVM, as Forge does:
// constructs each @Mod class, registers its @Mod.EventBusSubscriber classes on their bus, fires the registry events
// (blocks, items, then the rest), EntityAttributeCreationEvent, common setup and the client events.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<Object> MODS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /** The constructed @Mod instances. */
    public static List<Object> getMods() {
        return Collections.unmodifiableList(MODS);
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<Class<?>> classes = scanModClasses();
        // All mods share this one bus, whereas Forge gives each mod container its own mod event
        // bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> cls : classes) {
            if (cls.isAnnotationPresent(Mod.class)) {
                try {
                    MODS.add(cls.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not construct mod " + cls.getName(), e);
                }
            }
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.inLoadOrder()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        modBus.post(new FMLCommonSetupEvent());
        // The renderer and client setup events fire here in every run, while Forge posts them only
        // on the client dist.
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new FMLClientSetupEvent());
    }

    /** Every class under a classpath root that holds META-INF/mods.toml, as Forge finds its mods. */
    private static List<Class<?>> scanModClasses() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                if ("jar".equals(url.getProtocol())) {
                    String file = url.getPath().substring(0, url.getPath().indexOf("!/"));
                    try (JarFile jar = new JarFile(Paths.get(new URL(file).toURI()).toFile())) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
                    }
                } else {
                    Path root = Paths.get(url.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(p -> p.toString().endsWith(".class"))
                                .map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                                .forEach(names::add);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not scan the mods", e);
        }
        Collections.sort(names);
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be linked here (e.g. a mixin target) holds no mod or subscriber
            }
        }
        return classes;
    }
}
