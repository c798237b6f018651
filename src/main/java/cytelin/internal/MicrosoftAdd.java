package cytelin.internal;

/**
 * The Microsoft-add part of the account screen, which AddAccountScreen keeps as microsoftAdd. The
 * Microsoft sign-in itself runs through AddAccountScreen (its client() and server() flows, with the
 * screen as the CreateHandler), so nothing more is asked of this class.
 */
public class MicrosoftAdd {
}
