// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath, applies the mixins it names to
// every class loaded from then on, then runs its main and client entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.Map;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.include.com.google.gson.Gson;

public final class StandInLoader {
    private static boolean launched;

    /** Loads the mod once per JVM; later calls do nothing. Call it before anything touches a player class. */
    @SuppressWarnings("unchecked")
    public static synchronized void launch() throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        Map<String, Object> mod;
        try (Reader reader = new InputStreamReader(
                StandInLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new Gson().fromJson(reader, Map.class);
        }

        MixinBootstrap.init();
        // Unlike Fabric Loader, which also accepts an object with config and environment fields,
        // each mixin entry here must be a plain string.
        for (Object config : (List<Object>) mod.get("mixins")) {
            Mixins.addConfiguration((String) config);
        }
        IMixinTransformer transformer = ((MixinHost) MixinService.getService()).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> defined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || defined != null || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/")) {
                    return null;
                }
                String className = name.replace('/', '.');
                return transformer.transformClassBytes(className, className, bytes);
            }
        });

        // Only main and client entrypoints run, each as a plain class name; Fabric Loader also
        // accepts adapter objects.
        Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.get("entrypoints");
        for (String main : entrypoints.get("main")) {
            ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
        }
        for (String client : entrypoints.get("client")) {
            ((ClientModInitializer) Class.forName(client).getConstructor().newInstance()).onInitializeClient();
        }
    }
}
