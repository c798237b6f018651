/*
 * Holds the state of one cosmetic: its two strings, CosmeticType, enabled flag, key code, type
 * number, settings list and image size. As long as toggling goes through setEnable, at most one
 * cosmetic per CosmeticType is enabled. Turning one on walks the cape manager's list and switches
 * off the others of the same type before the new flag is stored. The flag change then runs
 * onEnable or onDisable, which register or unregister the object with the event bus, so only
 * enabled cosmetics get events.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCape {
    String stiv,name;
    CosmeticType cosmeticType;
    boolean enable;
    int key = -1;
    int type = 1;
    public List<Setting> settings = new ArrayList<>();

    // Размеры изображения
    public float imgWidth = 30.0f;
    public float imgHeight = 60.0f;

    public BaseCape(String stiv, String name, CosmeticType cosmeticType) {
        this.stiv = stiv;
        this.name = name;
        this.cosmeticType = cosmeticType;
    }

    public void setEnable(boolean mode) {
        // Returning on an unchanged state keeps the object from being registered on the bus twice,
        // or unregistered when it never was.
        if (this.enable == mode) return;

        // Если текущая функция ВКЛЮЧАЕТСЯ, выключаем все другие функции того же типа
        if (mode) {
            CyteLin.getInstance()
                    .getCapesManager()
                    .getCapes()
                    .forEach(module -> {
                        // Each nested setEnable(false) takes the disable path, which skips this
                        // scan, so the walk goes no deeper than one level.
                        if (module != this &&
                                module.getCosmeticType() == this.getCosmeticType() &&
                                module.isEnable()) {
                            // Принудительно выключаем текущую активную функцию
                            module.setEnable(false);
                        }
                    });
        }

        // Устанавливаем новое состояние и вызываем хуки жизненного цикла
        this.enable = mode;
        if (mode) {
            onEnable();
        } else {
            onDisable();
        }
    }
    /**
     * An override that does not call super leaves the object off the event bus.
     */
    public void onEnable(){
        CyteLin.getInstance().getEventBus().register(this);
    }

    public void onDisable(){
        CyteLin.getInstance().getEventBus().unregister(this);
    }

    public String getStiv() {
        return stiv;
    }

    public void setStiv(String stiv) {
        this.stiv = stiv;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CosmeticType getCosmeticType() {
        return cosmeticType;
    }


    public boolean isEnable() {
        return enable;
    }

    public int getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Setting> getSettings() {
        return settings;
    }

    // Getters for image size
    public float getImgWidth() {
        return imgWidth;
    }

    public float getImgHeight() {
        return imgHeight;
    }

    // Setters for image size
    public void setImgWidth(float imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(float imgHeight) {
        this.imgHeight = imgHeight;
    }
}
