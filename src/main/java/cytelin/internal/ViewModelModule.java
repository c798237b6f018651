/*
 * Exposes six public sliders, each ranging from −2 to 2 with a default of 0. They hold X, Y and Z
 * offsets for the main and off positions, and other code can read them through getInstance. This
 * class itself only registers them with a name and description.
 */
package cytelin.internal;

public class ViewModelModule extends ModuleBase {

    /**
     * Public and final, so readers hold the same slider objects that setup registers.
     */
    public final SliderSetting mainX = new SliderSetting("Main X").range(-2.0F, 2.0F).setValue(0.0F);
    public final SliderSetting mainY = new SliderSetting("Main Y").range(-2.0F, 2.0F).setValue(0.0F);
    public final SliderSetting mainZ = new SliderSetting("Main Z").range(-2.0F, 2.0F).setValue(0.0F);

    public final SliderSetting offX = new SliderSetting("Off X").range(-2.0F, 2.0F).setValue(0.0F);
    public final SliderSetting offY = new SliderSetting("Off Y").range(-2.0F, 2.0F).setValue(0.0F);
    public final SliderSetting offZ = new SliderSetting("Off Z").range(-2.0F, 2.0F).setValue(0.0F);

    public ViewModelModule() {
        super.setName("ViewModel");
        super.setDescription("Changes hand position");

        super.setup(mainX, mainY, mainZ, offX, offY, offZ);
    }

    /**
     * Returns whatever instance() yields for this class, which callers should check against null.
     */
    public static ViewModelModule getInstance() {
        return instance(ViewModelModule.class);
    }
}
