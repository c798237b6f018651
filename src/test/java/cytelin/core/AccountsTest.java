package cytelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

import ru.telranex.ias.account.Account;
import ru.telranex.ias.config.IASStorage;
import standin.Launcher;
import standin.Play;

/**
 * The account screen, played from the main menu at 960x540 (scaled): the account button of the menu at (505, 346);
 * on the account screen the name box at (400, 438), add (570, 438), Microsoft (602, 438), random nick (632, 438),
 * rows from y 135, 30 apart, each with its delete icon at x 620.
 */
class AccountsTest {
    /**
     * These are names only, in stored order, so the assertions check both which accounts exist and
     * their order.
     */
    private static List<String> accounts() {
        return IASStorage.ACCOUNTS.stream().map(Account::name).toList();
    }

    private static String screen(Launcher game) {
        return game.client.field_1755.getClass().getSimpleName();
    }

    /** Ticks until the screen is the account list again (the login and the Microsoft sign-in run off the client thread). */
    private static void tickUntil(Launcher game, java.util.function.BooleanSupplier done) throws InterruptedException {
        // This waits at most 200 ticks about 10 ms apart, roughly two seconds. Running out does
        // not fail here; the assertions that follow do.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Play.run(game, "tick");
        }
    }

    @Test
    void addRemoveLogInAndKeepAccountsAcrossAStart() throws Exception {
        Path dir = Play.newGameDir();
        Launcher game = Play.boot(dir);
        Play.run(game, "frame", "click 505 346", "frame");
        assertEquals("AddAccountScreen", screen(game));

        // The empty box is tried with both Enter and the add button, and neither may add an
        // account.
        Play.run(game, "click 400 438", "key ENTER", "click 570 438", "frame");
        assertEquals(List.of(), accounts(), "an empty name is refused, by the button and by Enter");

        Play.run(game, "click 400 438", "type Steve", "click 570 438", "frame",
                "click 400 438", "type Alex", "key ENTER", "frame",
                "click 632 438", "frame");
        List<String> added = accounts();
        assertEquals(3, added.size());
        assertEquals(List.of("Steve", "Alex"), added.subList(0, 2));
        assertTrue(added.get(2).length() >= 3, "a random nick: " + added.get(2));

        // Rows start at y 135, 30 apart, so y 179 lies in the second row, Alex's, at its delete
        // icon.
        Play.run(game, "frame 5", "click 620 179", "frame");
        assertEquals(List.of("Steve", added.get(2)), accounts(), "Alex's row was removed");

        // y 149 lies in the first row, Steve's, and clicking a row logs in with that account.
        Play.run(game, "click 400 149");
        tickUntil(game, () -> screen(game).equals("AddAccountScreen"));
        assertEquals("Steve", class_310.method_1551().method_1548().method_1676(), "logged in as Steve");

        // Microsoft sign-in is not available here: it ends in the screen's error(), which drops the sign-in
        // overlay, so the list takes input again (while the overlay is up, clicks only look for Cancel).
        Play.run(game, "click 602 438");
        tickUntil(game, () -> {
            // This is retried each tick because clicks reach the name box only once the sign-in
            // overlay is gone.
            Play.run(game, "click 400 438", "type Ms", "click 570 438");
            return accounts().contains("Ms");
        });
        assertTrue(accounts().contains("Ms"), "the Microsoft sign-in ended in error");

        Play.run(game, "quit");
        Play.boot(dir);
        // After the restart, the order left by the removal and the later add must still hold.
        assertEquals(List.of("Steve", added.get(2), "Ms"), accounts(), "a second start loads the saved accounts");
    }
}
