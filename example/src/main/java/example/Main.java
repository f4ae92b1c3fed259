// The example: plays the host that loads the mod (see ../shared/host.md), then runs the lines typed on standard input.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import cursedfate.network.CursedfateModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Static KEY_MAPPINGS and loaded are shared by every caller in the JVM, so tests see one set of
 * loaded mods while each start call builds a new server.
 */
public class Main {
    /** The client's controls: every key mapping registered. */
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    /**
     * load sets this to true before any scanning, so a later call returns at once even if the
     * first load threw partway.
     */
    private static boolean loaded;

    /** Loads, once, every mod among the compiled classes, as Forge does. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        // Files.walk lists every file under the location Main was loaded from, so that location
        // must be a directory tree of compiled classes.
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Sorted paths make mods get built and subscribers registered in the same order on
            // every run.
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().toList()) {
                // The path under the root with separators turned into dots is the binary name plus
                // suffix: example/Main.class becomes example.Main.class, then example.Main once
                // the suffix is cut.
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                // Passing false loads each class without running its static initializer, so
                // scanning alone starts no mod code.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Main.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            // Every @Mod class is built through a public no-argument constructor before any event
            // is posted, so whatever a constructor attaches to the mod bus is there for the three
            // events below.
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            // bus() MOD means the mod bus; any other value means MinecraftForge.EVENT_BUS, where
            // run posts the client tick events.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Order matters: registration, then common setup, then key mappings, which fills
        // KEY_MAPPINGS for the press lines to search.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
    }

    /** Starts a server and logs one player in, its client connected. */
    public static ServerPlayer start() throws Exception {
        load();
        ServerPlayer player = new MinecraftServer().login("Dev");
        // connectedPlayer is one static field, so each start call points it at the newest player.
        SimpleChannel.connectedPlayer = player;
        return player;
    }

    /** Runs one line as the player would. */
    public static void run(ServerPlayer player, String line) throws Exception {
        MinecraftServer server = player.m_20194_();
        // Trimming and then splitting on runs of spaces turns "wait   5" into wait and 5; a line
        // of only spaces yields one empty word and reaches the default branch.
        String[] words = line.trim().split(" +");
        // The slash test reads the untrimmed line, and the whole line, slash included, goes to the
        // dispatcher.
        if (line.startsWith("/")) {
            server.m_129892_().m_230957_(player.createCommandSourceStack(), line);
            return;
        }
        switch (words[0]) {
            case "press" -> {
                // GLFW's letter keys have the codes of their capital letters.
                int key = Character.toUpperCase(words[1].charAt(0));
                // "press h" gives 'H', code 72; every mapping with that code is clicked, then a
                // full client tick, START then END, is posted so END handlers see the click.
                KEY_MAPPINGS.stream().filter(mapping -> mapping.getKeyCode() == key).forEach(KeyMapping::click);
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
            case "wait" -> {
                // A count of zero or less runs no tick; a word that is not an integer throws,
                // which main prints as an Error line.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
            }
            case "set" -> {
                CursedfateModVariables.PlayerVariables vars = player.getCapability(CursedfateModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow();
                Field field = vars.getClass().getField(words[1]);
                Class<?> type = field.getType();
                // The field's type picks the parser: double, boolean (anything but "true" in any
                // case is false), String, or else an item id wrapped in an ItemStack.
                field.set(vars, type == double.class ? (Object) Double.parseDouble(words[2])
                        : type == boolean.class ? (Object) Boolean.parseBoolean(words[2])
                        : type == String.class ? words[2]
                        : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[2]))));
                // The typed text is echoed, not the parsed value.
                System.out.println(words[1] + " = " + words[2]);
            }
            case "goto" -> player.changeDimension(server.getLevel(words[1]));
            case "attack" -> {
                LivingEntity mob = new LivingEntity(player.m_9236_(), "Zombie");
                mob.m_6469_(mob.m_269291_().playerAttack(player), Float.parseFloat(words[1]));
            }
            default -> System.out.println("Unknown line: " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        ServerPlayer player = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            // An exception from one line is printed and reading goes on with the next line.
            try {
                run(player, line);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
