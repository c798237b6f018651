package cytelin.internal;

public class ViewModelModule extends c357_p476 {

    /**
     * These are public so other code can read them. Each is limited to -2..2 and starts at 0.
     */
    public final c7_p480 mainX = new c7_p480("Main X").range(-2.0F, 2.0F).setValue(0.0F);
    public final c7_p480 mainY = new c7_p480("Main Y").range(-2.0F, 2.0F).setValue(0.0F);
    public final c7_p480 mainZ = new c7_p480("Main Z").range(-2.0F, 2.0F).setValue(0.0F);

    public final c7_p480 offX = new c7_p480("Off X").range(-2.0F, 2.0F).setValue(0.0F);
    public final c7_p480 offY = new c7_p480("Off Y").range(-2.0F, 2.0F).setValue(0.0F);
    public final c7_p480 offZ = new c7_p480("Off Z").range(-2.0F, 2.0F).setValue(0.0F);

    public ViewModelModule() {
        super.setName("ViewModel");
        super.setDescription("Changes hand position");

        super.setup(mainX, mainY, mainZ, offX, offY, offZ);
    }

    /**
     * Returns whatever instance finds for this class. Callers may need a null check, as
     * ParticlesModule does.
     */
    public static ViewModelModule getInstance() {
        return instance(ViewModelModule.class);
    }
}
