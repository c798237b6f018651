package cytelin.internal;

/**
 * The friend list's owner. Nothing reads or changes friends yet, so it holds nothing.
 */
public class FriendManager {
}
