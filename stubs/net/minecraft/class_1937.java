/* Stand-in of the game, not Minecraft itself: World (net.minecraft.world.World), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A world: its entities, time, weather and the blocks placed in it (everything else is air). It implements the mod's
 * MessagePrinter, which the mod's WorldMixin adds to it in the game.
 */
public abstract class class_1937 implements class_1922, cytelin.internal.MessagePrinter {
    final List<class_1297> entities = new ArrayList<>();
    private final java.util.Map<class_2338, class_2680> blocks = new java.util.HashMap<>();
    private final class_269 scoreboard = new class_269();
    private final class_8109 damageSources = new class_8109();
    protected long time;
    protected long timeOfDay;
    private float rainGradient;
    private float thunderGradient;

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) {
                players.add(player);
            }
        }
        return players;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && intersects(box, entity.method_5829()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    static boolean intersects(class_238 a, class_238 b) {
        return a.field_1323 < b.field_1320 && a.field_1320 > b.field_1323
                && a.field_1322 < b.field_1325 && a.field_1325 > b.field_1322
                && a.field_1321 < b.field_1324 && a.field_1324 > b.field_1321;
    }

    public class_1297 getEntityById(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    /** setBlockState: places a block (air removes it). */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
        }
        // This always reports success, while the game's setBlockState returns false for a position
        // outside the height limit or for an unchanged state.
        return true;
    }

    /**
     * raycast: walks the ray in small steps and stops in the first placed block, on the face it entered through;
     * with no block on the way it misses.
     */
    @Override
    public class_3965 method_17742(class_3959 context) {
        class_243 step = context.end.method_1020(context.start);
        int steps = (int) Math.ceil(Math.sqrt(step.method_1027()) / 0.01);
        class_2338 previous = class_2338.method_49638(context.start);
        for (int i = 1; i <= steps; i++) {
            class_243 point = context.start.method_1019(step.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(point);
            // Any non-air block stops the ray as a full cube, and the context's shape and fluid
            // modes go unused, whereas the game traces each block's own shape.
            if (!method_8320(pos).method_26215()) {
                class_2350 side = pos.method_10263() != previous.method_10263() ? (pos.method_10263() > previous.method_10263() ? class_2350.field_11039 : class_2350.field_11034)
                        : pos.method_10264() != previous.method_10264() ? (pos.method_10264() > previous.method_10264() ? class_2350.field_11033 : class_2350.field_11036)
                        : pos.method_10260() > previous.method_10260() ? class_2350.field_11043 : class_2350.field_11035;
                return new class_3965(point, side, pos, false);
            }
            previous = pos;
        }
        // A miss always faces up here, while the game takes the direction from the ray.
        return new class_3965(context.end, class_2350.field_11036, class_2338.method_49638(context.end), true);
    }

    public int method_31607() {
        // The bottom is fixed here, while the game takes it from the dimension.
        return -64;
    }

    public class_269 method_8428() {
        return scoreboard;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("[sound] %s at %.1f %.1f %.1f%n", sound, x, y, z);
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(source, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /** getTime. */
    public long method_8510() {
        return time;
    }

    /** getTimeOfDay. */
    public long method_8532() {
        return timeOfDay;
    }

    /** getRainGradient. */
    public float method_8430(float delta) {
        // The delta is ignored here, while the game interpolates between the last gradient and the
        // current one.
        return rainGradient;
    }

    /** getThunderGradient. */
    public float method_8478(float delta) {
        return thunderGradient;
    }

    public void method_8519(float rainGradient) {
        this.rainGradient = rainGradient;
    }

    public void method_8496(float thunderGradient) {
        this.thunderGradient = thunderGradient;
    }
}
