package cytelin.internal;

public class PlaceholderEvent extends c308_p291 {
}
