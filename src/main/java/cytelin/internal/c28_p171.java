package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

public final class c28_p171 {
    final List<c29_p171> capes = new ArrayList<>();

    public void init() {
        this.capes.add(new c340_p304());
        this.capes.add(new c343_p304());
        this.capes.add(new c341_p304());
        this.capes.add(new c344_p304());
        this.capes.add(new c342_p304());
        this.capes.add(new c416_p396());
        this.capes.add(new c419_p396());
        this.capes.add(new c417_p396());
        this.capes.add(new c418_p396());
        this.capes.add(new c540_p426());
        this.capes.add(new c547_p426());
        this.capes.add(new c533_p426());


        c360_p817.getInstance().getEventBus().register(this);
    }

    public c29_p171[] getBaseModulesFromCategory(c112_p136 category) {
        return this.capes.stream()
                .filter(module -> module.getCosmeticType() == category)
                .toArray(c29_p171[]::new);
    }

    public List<c29_p171> getCapes() {
        return capes;
    }
}
