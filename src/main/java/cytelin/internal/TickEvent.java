package cytelin.internal;

public class TickEvent extends c308_p291 {
}
