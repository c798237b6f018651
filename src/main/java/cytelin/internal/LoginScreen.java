package cytelin.internal;

import java.awt.Color;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.loader.impl.util.StringUtil;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telranex.ias.IAS;
import ru.telranex.ias.auth.LoginData;
import ru.telranex.ias.auth.handlers.LoginHandler;

/**
 * Login screen opened by an account row. The account logs in through it as its LoginHandler: each
 * stage is shown, and on success the client's session is switched through AccountSwitcher and the
 * account list comes back. Cancel (or closing) marks the login cancelled and goes back to the list.
 */
public class LoginScreen extends class_437 implements LoginHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("CyteLin/Login");
    private final AddAccountScreen parent;
    // Written from the login thread and read on the render thread.
    private volatile String stage;
    /**
     * Also read from the login thread through cancelled(), so it is volatile like stage.
     */
    private volatile boolean cancelled = false;

    public LoginScreen(final AddAccountScreen parent) {
        super(class_2561.method_30163("Login"));
        this.parent = parent;
        // Shown until the login reports its first stage.
        this.stage = class_2561.method_43469("ias.login.start").getString();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Same layout as the account list's sign-in overlay: the stage wrapped at 40 characters,
        // lines 10 px apart above the centre, Cancel just below the last line.
        RenderHelper.drawRoundedRect(context, 0, 0, this.field_22789, this.field_22790, 0f, new Color(-871559400, true));
        int wI = 0;
        // The stage is wrapped at 40 characters. The line count sets the text height and the
        // Cancel button position.
        final String[] wrappedMessages = StringUtil.wrapLines(this.stage, 40).split("\n");
        for (final String w : wrappedMessages) {
            RenderHelper.drawText(Fonts.MEDIUM.get(), w, 8.0f, this.field_22789 / 2f, this.field_22790 / 2f - wrappedMessages.length * 10 + wI++ * 10, new Color(217, 217, 217));
        }
        RenderHelper.drawRoundedRect(this.field_22789 / 2f - 30.0f, this.field_22790 / 2f + wrappedMessages.length * 10, 60.0f, 20f, 6.0f, new Color(255, 255, 255, 15));
        RenderHelper.drawBorder(this.field_22789 / 2f - 30.0f, this.field_22790 / 2f + wrappedMessages.length * 10, 60.0f, 20f, 6.0f, new Color(255, 255, 255, 20));
        RenderHelper.drawText(Fonts.MEDIUM.get(), "Cancel", 8.0f, this.field_22789 / 2f - 1.0f, this.field_22790 / 2f + wrappedMessages.length * 10 + 5.0f, new Color(217, 217, 217));
    }

    @Override
    public boolean method_25402(final double mouseX, final double mouseY, final int button) {
        // Same rectangle as the drawn Cancel button, recomputed from the current stage. A stage
        // change between frame and click can move it.
        if (GuiMath.isInPosition(this.field_22789 / 2f - 30.0f, this.field_22790 / 2f + StringUtil.wrapLines(this.stage, 40).split("\n").length * 10, 60.0f, 20f, (float)mouseX, (float)mouseY)) {
            this.method_25419();
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Closing never leaves the account screen: it cancels the login and goes back to the list.
     */
    @Override
    public void method_25419() {
        this.cancelled = true;
        // Leaves at once even while the login thread runs. Only the flag tells that thread to
        // stop.
        class_310.method_1551().method_1507(this.parent);
    }

    @Override
    public boolean cancelled() {
        return this.cancelled;
    }

    @Override
    public void stage(@NotNull final String stage, @Nullable final Object @NotNull ... args) {
        // Stage keys are translated here, and args fill the key's placeholders.
        this.stage = class_2561.method_43469(stage, args).getString();
    }

    /**
     * This screen has no password field, so an account that asks for one fails its login.
     */
    @Override
    public @NotNull CompletableFuture<String> password() {
        return CompletableFuture.failedFuture(new UnsupportedOperationException("No password input on the login screen."));
    }

    /**
     * save is true when the login changed the account (for example refreshed its tokens), so the
     * accounts are written again. The session is switched off the render thread; once the client
     * has taken it the list comes back, unless the login was cancelled meanwhile.
     */
    @Override
    public void success(@NotNull final LoginData data, final boolean save) {
        if (save) {
            IAS.saveStorage();
        }
        // Shown while the session switches, replacing the previous stage.
        stage("ias.login.switch", data.name());
        final class_310 client = class_310.method_1551();
        // The client is the executor, so the screen change runs on the client thread.
        AccountSwitcher.switchAccount(client, data).thenRunAsync(() -> {
            if (!this.cancelled) {
                client.method_1507(this.parent);
            }
        }, client).exceptionally(t -> {
            error(t);
            return null;
        });
    }

    @Override
    public void error(@NotNull final Throwable e) {
        LOGGER.error("Unable to log in.", e);
        // String.valueOf, so a null message shows as "null" rather than failing.
        stage("ias.error", String.valueOf(e.getMessage()));
    }
}
