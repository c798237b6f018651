/*
 * Every five seconds, while a player, world and network handler exist, sends the "bal" and "clan
 * top" commands, reads the server's chat replies from incoming chat packets, and sends "clan
 * invest" with the configured amount once the reported balance exceeds it. onTick and
 * handleChatMessage share a set of flags: startInvestCycle sets the waits, the chat handler stores
 * the balance line and sets balanceReady, and onTick invests once the delay has passed and no
 * invest reply is pending. Replies showing there is no clan, or that the clan balance limit is
 * reached, notify the player and disable the module. Timeouts end a wait when its reply never
 * comes.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7439;

public class AutoInvest extends ModuleBase {

    /**
     * A new cycle starts once 5000 ms have passed since lastCycleAt. onEnable sets lastCycleAt to
     * 0, so the first tick after enabling starts a cycle at once.
     */
    private static final long CYCLE_DELAY_MS = 5000L;
    /**
     * Investing waits 1250 ms after the balance reply arrives, and investReadyAt is pushed another
     * 1250 ms past each invest sent.
     */
    private static final long INVEST_DELAY_MS = 1250L;
    private static final long CLAN_TOP_TIMEOUT_MS = 1500L;
    private static final long INVEST_RESPONSE_TIMEOUT_MS = 1500L;

    /**
     * The target ranges from 1000 to 100,000,000 and defaults to 1,000,000. It is rounded to a
     * whole number wherever it is used.
     */
    private final SliderSetting amount = new SliderSetting("Баланс").range(1000, 100_000_000).setValue(1_000_000F);

    private String balanceMessageRaw;
    private boolean waitingForBalance;
    private boolean waitingForClanTop;
    private boolean waitingForInvestResponse;
    /**
     * Starts true and is set back to true each cycle. Only the clan-command hint seen while
     * waiting for clan top sets it false, and that blocks investing.
     */
    private boolean hasClan = true;
    private boolean cannotInvest;
    private boolean balanceReady;

    private long lastCycleAt;
    private long investReadyAt;
    private long clanTopStartedAt;
    private long investResponseStartedAt;

    public AutoInvest() {
        setup(amount);
    }

    @Override
    public void onEnable() {
        super.onEnable();
        resetState();
        lastCycleAt = 0;
    }

    @Override
    public void onDisable() {
        resetState();
        super.onDisable();
    }

    @Subscribe
    public void onTick(TickEvent event) {
        // Without a player, world or network handler, every flag is cleared, so no half-finished
        // cycle survives a disconnect.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null
                || class_310.method_1551().method_1562() == null) {
            resetState();
            return;
        }

        long now = System.currentTimeMillis();

        if (now - lastCycleAt >= CYCLE_DELAY_MS) {
            startInvestCycle(now);
            lastCycleAt = now;
        }

        // If no no-clan hint arrives within 1500 ms, the wait ends with hasClan still true, so
        // investing can go ahead.
        if (waitingForClanTop && now - clanTopStartedAt >= CLAN_TOP_TIMEOUT_MS) {
            waitingForClanTop = false;
        }

        // This timeout also clears cannotInvest, so a "cannot top up" line that is never followed
        // by the limit line is forgotten.
        if (waitingForInvestResponse && now - investResponseStartedAt >= INVEST_RESPONSE_TIMEOUT_MS) {
            waitingForInvestResponse = false;
            cannotInvest = false;
        }

        // balanceReady is cleared before the comparison, so each balance reply leads to at most
        // one invest attempt.
        if (balanceReady && !waitingForBalance && hasClan && now >= investReadyAt && !waitingForInvestResponse) {
            long balance = parseNumber(balanceMessageRaw);
            long target = Math.round(amount.getValue());
            balanceReady = false;

            // Example: a balance of 2500000 against a target of 1000000 sends "clan invest
            // 1000000". A balance equal to the target sends nothing.
            if (balance > target && target > 0) {
                sendCommand("clan invest " + target);
                waitingForInvestResponse = true;
                cannotInvest = false;
                investResponseStartedAt = now;
                investReadyAt = now + INVEST_DELAY_MS;
            }
        }
    }

    @Subscribe
    public void onPacket(PacketEvent event) {
        // Only received packets are inspected; outgoing packets are ignored.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null
                || event.getType() != PacketEvent.PacketType.Receive) {
            return;
        }

        if (event.getPacket() instanceof class_7439 packet) {
            handleChatMessage(packet);
        }
    }

    private void handleChatMessage(class_7439 packet) {
        String rawMessage = packet.comp_763().getString();
        // Matching uses the text returned by class_124.method_539 and falls back to the raw string
        // if that is null.
        String cleaned = class_124.method_539(rawMessage);
        if (cleaned == null) {
            cleaned = rawMessage;
        }

        // Locale.ROOT keeps the case-insensitive matching independent of the system locale.
        String lower = cleaned.toLowerCase(Locale.ROOT);

        // Only a balance line that arrives during the wait counts. Clearing waitingForBalance
        // makes later balance lines in the same cycle be ignored.
        if (waitingForBalance && lower.contains("ваш баланс")) {
            balanceMessageRaw = cleaned;
            balanceReady = true;
            waitingForBalance = false;
            investReadyAt = System.currentTimeMillis() + INVEST_DELAY_MS;
        }

        // A hint listing clan commands means the player is not in a clan
        if (waitingForClanTop && lower.contains("кланам:")) {
            hasClan = false;
        }

        // This hint only shows the notice. Disabling happens on the "/clan top" line, so the
        // notice appears once for each hint line that arrives.
        if (waitingForClanTop && !hasClan && lower.contains("/clan create")) {
            notify("У вас нет клана. Создайте его и перезапустите функцию");
        }

        // The return skips the invest checks below for this message.
        if (waitingForClanTop && !hasClan && lower.contains("/clan top")) {
            balanceReady = false;
            waitingForClanTop = false;
            notify("У вас нет клана. Создайте его и перезапустите функцию");
            setEnable(false);
            return;
        }

        // cannotInvest must be set by an earlier line before the limit line is acted on, so both
        // lines have to arrive in that order within one invest wait.
        if (waitingForInvestResponse && lower.contains("вы не можете пополнить баланс")) {
            cannotInvest = true;
        }

        if (waitingForInvestResponse && cannotInvest && lower.contains("максимальный баланс клана")) {
            // Commas are removed from the text after the colon. Example: "…клана: 5,000,000"
            // becomes 5000000.
            notify("Ваш лимит баланса - " + extractTextAfterColon(cleaned).replace(",", "")
                    + ", вы пытаетесь пополнить баланс клана на $" + Math.round(amount.getValue()));
            notify("Прокачайте клан и перезапустите функцию");

            balanceReady = false;
            waitingForInvestResponse = false;
            cannotInvest = false;
            setEnable(false);
        }
    }

    // Requests balance and clan info; the replies are picked up in handleChatMessage
    private void startInvestCycle(long now) {
        // Each cycle drops the previous balance, any pending invest wait and the no-clan result,
        // so it starts fresh.
        balanceMessageRaw = null;
        balanceReady = false;
        waitingForBalance = true;
        waitingForClanTop = true;
        waitingForInvestResponse = false;
        cannotInvest = false;
        hasClan = true;
        clanTopStartedAt = now;

        sendCommand("bal");
        sendCommand("clan top");
    }

    /**
     * lastCycleAt is left alone here, so the cycle timing carries on across resets.
     */
    private void resetState() {
        balanceMessageRaw = null;
        waitingForBalance = false;
        waitingForClanTop = false;
        waitingForInvestResponse = false;
        hasClan = true;
        cannotInvest = false;
        balanceReady = false;
        investReadyAt = 0;
        clanTopStartedAt = 0;
        investResponseStartedAt = 0;
    }

    /**
     * Keeps every digit in the message and joins them, so "Ваш баланс: $1,234,567" gives 1234567.
     * Null, empty or digit-free input gives 0, as does a digit run too long for a long.
     */
    private long parseNumber(String message) {
        if (message == null || message.isEmpty()) {
            return 0;
        }
        String clean = message.replaceAll("[^0-9]", "");
        if (clean.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(clean);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Returns the trimmed text after the first colon. If there is no colon, or the colon is the
     * last character, the whole message is returned.
     */
    private String extractTextAfterColon(String message) {
        int idx = message.indexOf(':');
        if (idx >= 0 && idx + 1 < message.length()) {
            return message.substring(idx + 1).trim();
        }
        return message;
    }

    /**
     * The command is dropped without notice when no network handler exists.
     */
    private void sendCommand(String command) {
        if (class_310.method_1551().method_1562() != null) {
            class_310.method_1551().method_1562().method_45730(command);
        }
    }

    /**
     * The prefixed message goes to the chat HUD only if that HUD exists. The notification-manager
     * entry is added in every case.
     */
    private void notify(String message) {
        if (class_310.method_1551().field_1705 != null) {
            class_310.method_1551().field_1705.method_1743()
                    .method_1812(class_2561.method_43470("[AutoInvest] " + message));
        }
        CyteLin.getInstance().getNotificationManager().add(new class_1799(class_1802.field_8687), class_2561.method_43470(message));
    }
}
