/*
 * Owns the list of cosmetics. init fills it with a fixed set of instances and registers the
 * manager on the event bus. getCapes hands out that same list, which BaseCape.setEnable scans, and
 * getBaseModulesFromCategory picks out one CosmeticType.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

public final class CapeManager {
    final List<BaseCape> capes = new ArrayList<>();

    /**
     * Each call appends all instances again, so a second init leaves duplicates.
     */
    public void init() {
        this.capes.add(new AkvichCape());
        this.capes.add(new CyteLinCape());
        this.capes.add(new MoonlightCape());
        this.capes.add(new PetushokCape());
        this.capes.add(new SkyCape());
        this.capes.add(new DarkWings());
        this.capes.add(new PixelWings());
        this.capes.add(new WingsSteveCyteLin());
        this.capes.add(new WingsSteveV1());
        this.capes.add(new CustomHatModule());
        this.capes.add(new VoxelHat());
        this.capes.add(new TankHat());


        CyteLin.getInstance().getEventBus().register(this);
    }

    /**
     * Returns a new array in list order, empty when no cosmetic has the given type.
     */
    public BaseCape[] getBaseModulesFromCategory(CosmeticType category) {
        return this.capes.stream()
                .filter(module -> module.getCosmeticType() == category)
                .toArray(BaseCape[]::new);
    }

    public List<BaseCape> getCapes() {
        return capes;
    }
}
