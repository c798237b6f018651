package cytelin.visuals.b;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_286;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

class ScratchW2bTest {
    static long drawn(Launcher game, String... a) {
        long before = class_286.drawnVertices;
        Play.run(game, a);
        return class_286.drawnVertices - before;
    }

    @Test
    void explore() throws Exception {
        Path dir = Play.newGameDir();
        Files.createDirectories(dir.resolve("cytelin/config"));
        Files.copy(Path.of("/tmp/w2b_vis.cytelin"), dir.resolve("cytelin/config/vis.cytelin"));
        Launcher game = Play.boot(dir);
        Play.run(game, "join", "chat .cfg load vis");
        System.out.println("base " + drawn(game, "tick", "frame"));
        int[] keys = {320, 321, 322, 323, 324, 325, 326, 327, 328, 329, 295, 296, 297, 298, 299};
        String[] names = {"NoRender","Optimization","Particles","Prediction","SelfNameTag","SwingAnimation","TargetESP","Trails","TotemParticles","ViewModel","3DHands","ShaderHands","WorldParticles","PlayerShrink","Emotes"};
        for (int i = 0; i < keys.length; i++) {
            Play.run(game, "key " + keys[i]);
            System.out.println(names[i] + " on: " + drawn(game, "tick", "frame") + " " + drawn(game, "tick", "frame"));
            Play.run(game, "key " + keys[i]);
        }
        Play.run(game, "give snowball", "key 323");
        System.out.println("prediction snowball " + drawn(game, "frame"));
        System.out.println("prediction snowball again " + drawn(game, "frame") + " " + drawn(game, "frame"));
        Play.run(game, "key 323");
        System.out.println("prediction off " + drawn(game, "frame") + " " + drawn(game, "frame"));
        Play.run(game, "key 323");
        Play.run(game, "block 0 1 5", "block -1 1 5");
        System.out.println("prediction snowball block " + drawn(game, "frame"));
        System.out.println("state " + game.client.field_1687.method_8320(new net.minecraft.class_2338(0,1,5)).method_26215() + " eye " + game.client.field_1724.method_5836(1f) + " look " + game.client.field_1724.method_5828(1f));
        System.out.println("ray " + game.client.field_1687.method_17742(new net.minecraft.class_3959(new net.minecraft.class_243(0,1.5,0), new net.minecraft.class_243(0,1.5,7), net.minecraft.class_3959.class_3960.field_17558, net.minecraft.class_3959.class_242.field_1348, game.client.field_1724)).method_17783());
        Play.run(game, "key 323", "spawn Bob", "key 328");
        System.out.println("totem before " + drawn(game, "frame"));
        Play.run(game, "status Bob 35");
        System.out.println("totem after " + drawn(game, "frame"));
        Play.run(game, "key 328", "key 322", "attack Bob");
        System.out.println("particles hit " + drawn(game, "tick", "frame"));
    }
}
