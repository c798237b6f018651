/*
 * Holds the settings for how dropped items are drawn: a regular or flat 2D mode and whether to
 * remove the bobbing motion on the ground. Other code reads these through the query methods and
 * the shared instance.
 */
package cytelin.internal;

public class ItemPhysicModule extends ModuleBase {
    private final ModeSetting mode = new ModeSetting("Mode", "Обычный", "2D");
    private final BooleanSetting removeBob = new BooleanSetting("Убрать подпрыгивание", "Не подпрыгивать на земле").setValue(true);

    public ItemPhysicModule() {
        setName("ItemPhysic");
        setDescription("Изменяет отображение предметов на земле");
        setup(mode, removeBob);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        // Each enable sets removeBob back to true, discarding an earlier false choice.
        removeBob.setValue(true);
    }

    public boolean isRegularMode() {
        return mode.is("Обычный");
    }

    public boolean isFlat2DMode() {
        return mode.is("2D");
    }

    public boolean shouldRemoveBob() {
        return removeBob.isValue();
    }

    public static ItemPhysicModule getInstance() {
        return instance(ItemPhysicModule.class);
    }
}
