/*
 * Warns that special items do not work on seven numbered anarchies, through two paths. The
 * listener registered in the constructor checks each incoming game message for a matching command
 * and warns each time it finds one. onTick reads the sidebar title through getCurrentMode and
 * warns when that title contains a listed number. The three fields are tick state: a new title
 * resets them, and they are also reset whenever field_1687 is null. Chat output and the sound are
 * queued through execute rather than run inline.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5250;
import net.minecraft.class_8646;

public class AnarchyWarningModule extends ModuleBase {
    /**
     * Matching is by substring, so a title holding "1060" still counts as 106. Set.of has no fixed
     * iteration order, so when a title contains two listed numbers, either one may be found first.
     */
    private static final Set<String> BAD_ANARCHIES = Set.of("106","107","212","213","214","308","309");
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. find() matches anywhere in the text and the pattern has
     * no end boundary, so "/an1070" matches and so does "/anarchy309".
     */
    private static final Pattern COMMAND_PATTERN = Pattern.compile("/(?:anarchy|an)(?:106|107|212|213|214|308|309)", 2);

    /**
     * Set once three warnings have been shown for the current title. After that, no more warnings
     * appear until the title changes or field_1687 becomes null.
     */
    private boolean alreadyWarned = false;
    /**
     * Last non-null title seen. A null title leaves it unchanged, so a title that disappears and
     * comes back the same does not restart the warnings.
     */
    private String lastMode = null;
    private int warnCount = 0;

    public AnarchyWarningModule() {
        // While the module is on, every incoming game message naming one of these anarchy commands
        // triggers a warning and a sound, with no limit on how often.
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            String msg = message.getString().toLowerCase();

            Matcher matcher = COMMAND_PATTERN.matcher(msg);
            if (isEnable() && matcher.find()) {
                sendCommandWarning();
                playWarningSound();
            }
        });
    }

    @Subscribe
    public void onTick(TickEvent event) {
        // Clearing everything here lets the warnings show again in full on the next join.
        if (class_310.method_1551().field_1687 == null) {
            alreadyWarned = false;
            lastMode = null;
            warnCount = 0;
            return;
        }

        String currentMode = getCurrentMode();

        // Any change to a new non-null title restarts the count, even when the new title is not a
        // listed anarchy.
        if (currentMode != null && !currentMode.equals(lastMode)) {
            alreadyWarned = false;
            warnCount = 0;
            lastMode = currentMode;
        }

        // One warning per tick until the count reaches three. On a new bad title, ticks 1, 2 and 3
        // each warn, and at tick 3 warnCount becomes 3 and sets alreadyWarned.
        if (currentMode != null && containsBadAnarchy(currentMode) && !alreadyWarned) {
            sendWarning(currentMode);
            playWarningSound();
            warnCount++;

            if (warnCount >= 3) {
                alreadyWarned = true;
            }
        }
    }

    private boolean containsBadAnarchy(String text) {
        return BAD_ANARCHIES.stream().anyMatch(text::contains);
    }

    private String getCurrentMode() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return null;

        class_266 sidebar = client.field_1687.method_8428()
                .method_1189(class_8646.field_45157);

        // Returns the objective's display text, or null when no objective is shown in the
        // field_45157 slot.
        return sidebar != null ? sidebar.method_1114().getString() : null;
    }

    private void playWarningSound() {
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            client.method_1483().method_4873(class_1109.method_47978(class_3417.field_14622, 1.0F));
        });
    }

    private void sendWarning(String modeName) {
        class_310.method_1551().execute(() -> {
            class_5250 message = class_2561.method_43470("⚠ ")
                    .method_27695(class_124.field_1061, class_124.field_1067)
                    .method_10852(
                            class_2561.method_43470("ВНИМАНИЕ! ")
                                    .method_27695(class_124.field_1054, class_124.field_1067)
                    )
                    .method_10852(
                            class_2561.method_43470("На Анархии " + extractNumber(modeName) + " не работают специальные предметы!")
                                    .method_27692(class_124.field_1068)
                    );

            class_310.method_1551().field_1705.method_1743().method_1812(message);
        });
    }

    private void sendCommandWarning() {
        class_310.method_1551().execute(() -> {
            class_5250 message = class_2561.method_43470("⚠ ")
                    .method_27695(class_124.field_1061, class_124.field_1067)
                    .method_10852(
                            class_2561.method_43470("ВНИМАНИЕ! ")
                                    .method_27695(class_124.field_1061, class_124.field_1067)
                    )
                    .method_10852(
                            class_2561.method_43470("На этой анархии не работают специальные предметы!")
                                    .method_27692(class_124.field_1065)
                    );

            class_310.method_1551().field_1705.method_1743().method_1812(message);
        });
    }

    /**
     * Returns the first listed number found in Set order. The "???" result cannot come from
     * onTick, because containsBadAnarchy has already passed there.
     */
    private String extractNumber(String mode) {
        for (String anarchy : BAD_ANARCHIES) {
            if (mode.contains(anarchy)) {
                return anarchy;
            }
        }
        return "???";
    }
}
