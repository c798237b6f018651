/*
 * Builds the account-manager screen: a scrollable panel of AccountEntry rows over an animated
 * background, a username field with buttons for adding an offline account, starting Microsoft
 * sign-in or adding a random name, and an overlay that shows sign-in progress. update rebuilds the
 * rows from IASStorage.ACCOUNTS whenever the stored list changes, and init runs it first.
 * Microsoft sign-in goes through server(), which runs an MSAuthServer on IAS.executor and then
 * opens and copies the auth URL on the client thread. As a CreateHandler, this class gets stage,
 * success and error callbacks that set the overlay text, store the new account or hide the
 * overlay.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.loader.impl.util.StringUtil;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telranex.ias.IAS;
import ru.telranex.ias.account.Account;
import ru.telranex.ias.account.MicrosoftAccount;
import ru.telranex.ias.account.OfflineAccount;
import ru.telranex.ias.auth.handlers.CreateHandler;
import ru.telranex.ias.auth.microsoft.MSAuthClient;
import ru.telranex.ias.auth.microsoft.MSAuthServer;
import ru.telranex.ias.auth.microsoft.fields.DeviceAuth;
import ru.telranex.ias.config.IASStorage;
import ru.telranex.ias.crypt.DummyCrypt;

import org.lwjgl.glfw.GLFW;

public class AddAccountScreen extends class_437 implements CreateHandler{
	private AnimatedGif loadingGif;
    final MicrosoftAdd microsoftAdd;

    public AddAccountScreen()
    {
        super(class_2561.method_30163("t.me/example_channel"));
        microsoftAdd = new MicrosoftAdd();
    }
    protected void method_25426() {
        // If no theme flag is set, gifname stays empty and the path becomes "gifs/.gif".
        String gifname = "";
        if (MainMenuTheme.fire) {gifname = "fox-minecraft";}
        else if (MainMenuTheme.sakura) {gifname = "sakura";}
        else if (MainMenuTheme.calma) {gifname = "calma";}
        else if (MainMenuTheme.crimson) {gifname = "crimson";}
        // Background gif is stretched to the screen width at a 1920x1080 aspect ratio, centered vertically
        this.loadingGif = new AnimatedGif(CyteLin.id("gifs/" + gifname+ ".gif"), -2.0f, Display.sr.getScaledHeight() / 2.0f - Display.sr.getScaledWidth() / 1920.0f * 1080.0f / 2.0f - 2.0f, Display.sr.getScaledWidth() + 4.0f, Display.sr.getScaledWidth() / 1920.0f * 1080.0f + 4.0f);
       // Fills the rows before the first render.
       update();
    }

    /**
     * Builds every entry anew, so per-row animation state is lost and each new row starts at its
     * position sentinel.
     */
    public void update() {
        accounts.clear();
        for (final Account account : IASStorage.ACCOUNTS) {
            this.accounts.add(new AccountEntry(account, this));
        }
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // openAnimation approaches 1 and drives the black fade-in drawn at the end of render.
        this.openAnimation = GuiMath.fastAnim(this.openAnimation, 1.0f, 12.0f);
        this.loadingGif.render(context);
        // The blur and tinted rectangle cover the same stretched rectangle as the gif, darkening
        // the background behind the panel.
        RenderHelper.drawBlur(context, -2.0f, Display.sr.getScaledHeight() / 2.0f - Display.sr.getScaledWidth() / 1920.0f * 1080.0f / 2.0f - 2.0f, (float)Display.sr.getScaledWidth()+ 4.0f, Display.sr.getScaledWidth() / 1920.0f * 1080.0f + 4.0f, 30.0f, 0f, new Color(-1, true));
        RenderHelper.drawRoundedRect(context, -2.0f, Display.sr.getScaledHeight() / 2.0f - Display.sr.getScaledWidth() / 1920.0f * 1080.0f / 2.0f - 2.0f, (float)Display.sr.getScaledWidth()+ 4.0f, Display.sr.getScaledWidth() / 1920.0f * 1080.0f + 4.0f, 0f, new Color(-871559400, true));

        final Color panel = RenderHelper.injectAlpha(new Color(1579552), 185-2.5f);
        final Color inputColor = RenderHelper.injectAlpha(new Color(255, 255, 255, 10), 10+2.0f);
        final Color loginColor = RenderHelper.injectAlpha(new Color(1579552), 185-2.5f);
        final Color loginColor1 = RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 15+3.0f);
        final float panelWidth = 330.0f;

        RenderHelper.drawRoundedRect(field_22789 / 2F - panelWidth / 2F, field_22790 / 2F - 150, panelWidth, 300, 8, panel);


        // The input box is panelWidth / 1.38, about 239 units wide. The three square buttons sit
        // after it at offsets +4, +35.5 and +65.5.
        RenderHelper.drawRoundedRect(this.field_22789 / 2f - panelWidth / 2f, this.field_22790 / 2f + 156.0f, panelWidth / 1.38f, 25.0f, 6.0f, panel);

        // inputanim follows the pixel width of the typed name, so the caret slides to the end of
        // the text.
        this.inputanim = GuiMath.fastAnim(this.inputanim, Fonts.MEDIUM.get().getWidth(name, 9.0f),15.0f);
        final Color iconColor = RenderHelper.injectAlpha(new Color(217, 217, 217), 40.0f + 60.0f);
        RenderHelper.drawText(Fonts.HACH.get(),"e", 10.0f, this.field_22789 /2f - panelWidth / 2f+ 6, this.field_22790 / 2f + 163.0f, iconColor);
        // Shows the "Username" placeholder only while not typing and with an empty name.
        RenderHelper.drawText(Fonts.MEDIUM.get(), this.writing || !this.name.isEmpty() ? this.name : "Username",9.0f, this.field_22789 / 2f- panelWidth/2f+ 18.0f, this.field_22790 / 2f + 162.5f, iconColor);
        if (this.writing) {
            RenderHelper.drawRoundedRect(this.field_22789 / 2f - panelWidth / 2f + 18.0f + this.inputanim + 2.0f, this.field_22790 / 2f + 164, 2.0f, 8.0f, 0.0f, iconColor);
        }


        final Color login = RenderHelper.interpolateColor(loginColor, RenderHelper.injectAlpha(new Color(30,30,40), 185-2.5f), this.hoverLogin);
        final Color loginBorder = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 75), RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 180), this.hoverLogin);
        RenderHelper.drawRoundedRect(this.field_22789 / 2f - panelWidth / 2f + panelWidth / 1.38f + 4.0f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, 6.0f, login);
        RenderHelper.drawText(Fonts.HACH.get(), "q", 9.0f, this.field_22789 / 2f - panelWidth/2f + panelWidth/1.38f + 15.5f - 5.0f, this.field_22790 / 2f + 164, loginBorder);

        final Color loginMicrosoft = RenderHelper.interpolateColor(loginColor, RenderHelper.injectAlpha(new Color(30,30,40), 185-2.5f), this.hoverMicrosoft);
        final Color borderMicrosoft = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 75), RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 180), this.hoverMicrosoft);
        RenderHelper.drawRoundedRect(this.field_22789 / 2f - panelWidth / 2f + panelWidth / 1.38f + 35.5f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, 6.0f, loginMicrosoft);
        RenderHelper.drawText(Fonts.HACH.get(), "s", 9.0f, this.field_22789 / 2f - panelWidth/2f + panelWidth/1.38f + 46.5f - 5.0f, this.field_22790 / 2f + 164, borderMicrosoft);

        final Color bgRandomAlt = RenderHelper.interpolateColor(loginColor, RenderHelper.injectAlpha(new Color(30,30,40), 185-2.5f), this.hoverRandom);
        final Color borderRandomAlt = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 75), RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 180), this.hoverRandom);
        RenderHelper.drawRoundedRect(this.field_22789 / 2f - panelWidth / 2f + panelWidth / 1.38f + 65.5f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, 8.0f, bgRandomAlt);
        RenderHelper.drawText(Fonts.HACH.get(), "r", 9.0f, this.field_22789 / 2f - panelWidth/2f + panelWidth/1.38f + 77.5f - 5.0f, this.field_22790 / 2f + 164, borderRandomAlt);

        // Clips the rows to the 300-unit-tall panel so scrolled rows outside it are hidden.
        ScissorStack.push(this.field_22789 / 2f - panelWidth / 2f, this.field_22790 / 2f - 150, panelWidth, 300);

        // Each row takes 28 + 2 = 30 units, so row i sits at height / 4 + 30i + scrollAnim. After
        // the loop, y is 30 times the row count and serves as the content height for scroll
        // clamping.
        float y = 0;
        for (final AccountEntry entry : this.accounts) {
            entry.x = this.field_22789 / 2f - panelWidth / 2f + 10;
            entry.y = this.field_22790 / 4f + y + this.scrollAnim;
            entry.width = panelWidth - 20.0f;
            entry.height = 28;
            entry.render(mouseX, mouseY);
            y += entry.height + 2;
        }

        ScissorStack.pop();
        // The progress overlay fades with stageanim and is drawn only above 0.07, so it keeps
        // showing briefly after stageoverlay turns false.
        this.stageanim = GuiMath.fastAnim(this.stageanim, this.stageoverlay ? 1.0f : 0.0f, 15.0f);
        if (this.stageanim > 0.07) {
            final Color bg = RenderHelper.injectAlpha(Color.WHITE, 255 * this.stageanim);
            RenderHelper.drawBlur(0, 0, this.field_22789, this.field_22790, 10.0f, 0f, bg);
            int wI = 0;
            final String[] wrappedMessages = StringUtil.wrapLines(AddAccountScreen.stage, 40).split("\n");
            for (final String w : wrappedMessages) {
                RenderHelper.drawText(Fonts.MEDIUM.get(),w, 8.0f, this.field_22789 / 2f, this.field_22790 / 2f - wrappedMessages.length * 10 + wI++ * 10, RenderHelper.injectAlpha(new Color(217, 217, 217), 255 * this.stageanim));
            }
            final Color background = RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 15f * this.stageanim);
            final Color border = RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 20f * this.stageanim);
            RenderHelper.drawRoundedRect(this.field_22789 / 2f - 30.0f, this.field_22790 / 2f + wrappedMessages.length * 10, 60.0f, 20f, 6.0f, background);
            RenderHelper.drawBorder(this.field_22789 / 2f - 30.0f, this.field_22790 / 2f + wrappedMessages.length * 10, 60.0f, 20f, 6.0f, border);
            RenderHelper.drawText(Fonts.MEDIUM.get(),"Cancel", 8.0f, this.field_22789 / 2f - 1.0f, this.field_22790 / 2f + wrappedMessages.length * 10 + 5.0f, RenderHelper.injectAlpha(new Color(217, 217, 217), 255 * this.stageanim));
        }

        // Hover values update after drawing, so button colours follow the mouse one frame late.
        this.hoverLogin = GuiMath.fastAnim(this.hoverLogin, (GuiMath.isInPosition(this.field_22789 / 2f - panelWidth / 2f + panelWidth / 1.38f + 4.0f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, mouseX, mouseY)) ? 1.0f : 0.0f, 15.0f);
        this.hoverMicrosoft = GuiMath.fastAnim(this.hoverMicrosoft, (GuiMath.isInPosition(this.field_22789 / 2f - panelWidth / 2f + panelWidth/1.38f + 35.5f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, mouseX, mouseY)) ? 1.0f : 0.0f, 15.0f);
        this.hoverRandom = GuiMath.fastAnim(this.hoverRandom,(GuiMath.isInPosition(this.field_22789 / 2f- panelWidth / 2f +panelWidth/1.38f + 65.5f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, mouseX, mouseY)) ? 1.0f : 0.0f, 15.0f);
        // Each isRemoved call deletes flagged accounts from storage as a side effect.
        // CopyOnWriteArrayList keeps this removal from disturbing iteration elsewhere.
        this.accounts.removeIf(AccountEntry::isRemoved);
        // scrollAnim chases scroll, then scroll is clamped against this frame's content height, so
        // wheel input beyond the limit is undone on the next frame.
        this.scrollAnim = GuiMath.fastAnim(this.scrollAnim, this.scroll, 15.0f);
        this.scroll = GuiMath.clampScroll(y, 120, this.scroll);


        // The fade is 1 - openAnimation clamped to [0, 1]; for example, openAnimation 0.5 gives
        // black at alpha 110 (220 * 0.5).
        final float inverseOpenAnimation = class_3532.method_15363(1.0F - this.openAnimation, 0f, 1.0f);
        if (inverseOpenAnimation > 0.01f) {
            RenderHelper.drawRoundedRect(context, 0,0, this.field_22789,this.field_22790, 0f, new Color(0,0,0,(int) (220f*inverseOpenAnimation)));
        }
    }

    public boolean method_25401(final double mouseX, final double mouseY, final double horizontalAmount, final double verticalAmount) {
        // Each wheel step moves the target by 15 units, and render clamps and eases it.
        this.scroll += (float)(verticalAmount * 15.0);
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    public boolean method_25402(final double mouseX, final double mouseY, final int button) {	
        // While the sign-in overlay is up, a click only checks Cancel. Cancel closes authclient and
        // server where they exist and hides the overlay.
        if (stageoverlay) {
            // Cancel's hit box uses the same wrapped-line count as render, so it follows the drawn
            // button.
            if (GuiMath.isInPosition(this.field_22789 / 2f - 30.0f, this.field_22790 / 2f + StringUtil.wrapLines(AddAccountScreen.stage, 40).split("\n").length * 10, 60.0f, 20f, (float)mouseX, (float)mouseY)) {
            	if (authclient != null) {
            	    authclient.close();
            	}
            	if (server != null) {
            	    server.close();
            	}
                stageoverlay = false;
            }
            // Every other click is ignored while the overlay is up.
            return super.method_25402(mouseX, mouseY, button);
        }
        final float panelWidth = 330.0f;
        // A 140x25 area 200 units below the centre returns to MainMenuTheme.
        if (GuiMath.isInPosition(field_22789 / 2F - 70F, field_22790 / 2F + 200F, 140, 25, (float)mouseX,(float) mouseY)) {
        	class_310.method_1551().method_1507(new MainMenuTheme());
        }
        // Clicking the username field toggles typing, and clicking anywhere else ends it.
        if (GuiMath.isInPosition(this.field_22789 / 2f - panelWidth / 2.0f, this.field_22790 / 2f + 156.0f, panelWidth / 1.38f, 25.0f, (float)mouseX, (float)mouseY)) {
            this.writing = !this.writing;
        }
        else {
            this.writing = false;
        }
        // Adds an offline account only for a non-empty name, then clears the field and rebuilds
        // the rows.
        if (GuiMath.isInPosition(this.field_22789 / 2f- panelWidth/2.0f + panelWidth/1.38f + 4.0f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, (float)mouseX,(float) mouseY) && !this.name.isEmpty()) {
            IASStorage.ACCOUNTS.add(new OfflineAccount(this.name, null, false));
            IAS.saveStorage();
            this.name = "";
            this.update();
        }
        // Adds an offline account with a generated name and returns early, so the later checks do
        // not see this click.
        if (GuiMath.isInPosition(this.field_22789 / 2f- panelWidth/2.0f + panelWidth /1.38f + 65.5f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, (float)mouseX,(float) mouseY)) {
            IASStorage.ACCOUNTS.add(new OfflineAccount(AddAccountScreen.generator.build(), null, false));
            IAS.saveStorage();
            this.update();
            return super.method_25402(mouseX, mouseY, button);
        }
        // Starts the Microsoft sign-in server flow and shows the overlay.
        if (GuiMath.isInPosition(this.field_22789 / 2f - panelWidth/2.0f + panelWidth /1.38f + 35.5f, this.field_22790 / 2f + 156.0f, 25.0f, 25.0f, (float)mouseX,(float) mouseY)){
            this.server();
            System.out.println("starting server");


        }
        // Rows get clicks only inside the panel rectangle, and each row then checks its own
        // bounds.
        if (GuiMath.isInPosition(this.field_22789 / 2f - panelWidth / 2.0f, this.field_22790 / 2f - 150, panelWidth, 300, (float)mouseX,(float) mouseY)) {
            final Iterator<AccountEntry> iterator = this.accounts.iterator();
            while (iterator.hasNext()) {
                iterator.next().click((int)mouseX, (int)mouseY, button);
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean cancelled() {
        return false;
    }

    @Override
    public void stage(@NotNull final String stage, @Nullable final Object @NotNull ... args) {
        // Translates the stage key with its arguments into the static text that render wraps and
        // shows in the overlay.
        AddAccountScreen.stage = class_2561.method_43469(stage, args).getString();
    }

    @Override
    public void success(@NotNull final MicrosoftAccount account) {
        IASStorage.ACCOUNTS.add(account);
        IAS.saveStorage();
        this.stageoverlay = false;
        this.update();
    }

    @Override
    public void error(@NotNull final Throwable error) {
        // Only hides the overlay; the error itself is not shown on this screen.
        this.stageoverlay = false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys count only while the field is active. Enter adds an offline account like the button
        // does, and Backspace drops the last character.
        if (writing) {
            switch (keyCode) {
                // Enter
                case GLFW.GLFW_KEY_ENTER: {
                    if (!this.name.isEmpty()) {
                        IASStorage.ACCOUNTS.add(new OfflineAccount(this.name, null, false));
                        IAS.saveStorage();
                        this.name = "";
                        this.update();
                    }
                    break;
                }
                // Backspace
                case GLFW.GLFW_KEY_BACKSPACE: {
                    if (!this.name.isEmpty()) {
                        this.name = this.name.substring(0, this.name.length() - 1);
                        break;
                    }
                    break;
                }
            }
        }
        return super.method_25404(keyCode,scanCode, modifiers);
    }

    public boolean method_25400(char chr, int modifiers) {
        // Names are capped at 16 characters; later characters are ignored.
        if (this.writing && this.name.length() < 16) {
            this.name += chr;
        }
        return super.method_25400(chr, modifiers);
    }

    /**
     * Device-code flow: when MSAuthClient.start completes, it sets the stage text with the link
     * and code, opens the link and copies the user code to the clipboard on the client thread.
     * Failures anywhere go to error, which hides the overlay.
     */
    public void client() {
        try {
            assert this.authclient != null;
            this.stageoverlay = true;
            this.authclient = new MSAuthClient(DummyCrypt.INSTANCE, this);
            this.authclient.start().thenAcceptAsync((final DeviceAuth auth) -> {
                stage("ias.login.linkClient", class_2561.method_43470(auth.uri().toString()).method_27692(class_124.field_1065), class_2561.method_43470(auth.user()).method_27692(class_124.field_1065));
                class_156.method_668().method_670(auth.uri().toString());
                class_310.method_1551().field_1774.method_1455(auth.user());
            }, class_310.method_1551())
                    .exceptionally((t) -> {
                        error(new RuntimeException("Unable to handle client.", t));
                        return null;
                    });
        } catch (final Throwable t) {
            error(new RuntimeException("Unable to create client.", t));
        }
    }

    /**
     * Runs MSAuthServer.run on IAS.executor. After it returns, it sets the stage text and opens
     * and copies authUrl on the client thread, and exceptions from either step go to error.
     */
    public void server() {
        try {
        	this.stageoverlay = true;
            this.server = new MSAuthServer(class_2561.method_43470("ias.login.done").getString(), DummyCrypt.INSTANCE, this);
            CompletableFuture.runAsync(() -> this.server.run(), IAS.executor())
                    .thenRunAsync(() -> {
                        stage("ias.login.link");
                        final String s = this.server.authUrl();
                        class_156.method_668().method_670(s);
                        class_310.method_1551().field_1774.method_1455(s);
                        System.out.println("sosok1");
                    }, class_310.method_1551())
                    .exceptionally((t) -> {
                        error(new RuntimeException("Unable to handle server.", t));
                        return null;
                    });
        } catch (final Throwable t) {
            error(new RuntimeException("Unable to create server.", t));
        }
    }
    
    /**
     * Static, so the stage text is shared by every instance of the screen and kept after it
     * closes.
     */
    public static String stage = "";
	public static NicknameGenerator generator = new NicknameGenerator();
	public static CopyOnWriteArrayList<Runnable> tasks = new CopyOnWriteArrayList<>();
    /**
     * A copy-on-write list, so removeIf in render and iteration in the click handler never throw
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<AccountEntry> accounts = new CopyOnWriteArrayList<>();
    String name = "";
    boolean writing = false;
    float inputanim = 0.0f;
    float stageanim = 0.0f;
    boolean stageoverlay = false;
    /**
     * scroll is the clamped target offset and scrollAnim is the eased value used for row
     * positions.
     */
    float scroll;
    float scrollAnim;
    private float openAnimation = 0f;
    private float hoverLogin;
    private float hoverRandom;
    private float hoverMicrosoft;
    /**
     * Kept so Cancel can close an active client or server; each stays null until its flow starts.
     */
    MSAuthClient authclient = null;
    MSAuthServer server = null;
}
