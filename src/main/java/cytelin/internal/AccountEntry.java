/*
 * Draws one stored account as a row of the account list and turns left clicks on that row into a
 * login, a removal request or nothing. AddAccountScreen sets x, y, width and height on each frame
 * before calling render. Render eases xanim and yanim toward those values so rows slide when their
 * slots move, and click hit-tests the eased position rather than the target. Removal takes two
 * steps: a click on the trailing icon only sets removed, and the screen's later call to isRemoved
 * deletes the account from IASStorage.ACCOUNTS and saves storage.
 */
package cytelin.internal;

import com.mojang.authlib.GameProfile;

import java.awt.Color;

import net.minecraft.class_310;

import ru.telranex.ias.IAS;
import ru.telranex.ias.account.Account;
import ru.telranex.ias.account.OfflineAccount;
import ru.telranex.ias.auth.LoginData;
import ru.telranex.ias.config.IASStorage;

public class AccountEntry extends BaseElement {
    /**
     * The stored account shown by this row; its name, skin and insecure flag drive both drawing
     * and the login path.
     */
    public final Account account;
    private final AddAccountScreen parent;

    /**
     * -999f means no position yet, so render snaps to the first assigned slot instead of sliding
     * in from far off-screen.
     */
    float xanim = -999f;
    float yanim = -999f;
    float selectanim = 0f;
    float favoriteanim = 0f;
    boolean removed = false;
    /**
     * Set while a background login for this row is running and cleared in the finally block, so
     * repeated clicks cannot queue a second login.
     */
    private boolean loggingIn = false;

    public AccountEntry(final Account account,final AddAccountScreen parent) {
        this.account = account;
        this.parent = parent;
    }

    @Override
    public void render(int mouseX, int mouseY) {
        // The row counts as selected when the current session's name equals this account's name,
        // ignoring case.
        final boolean equalsIgnoreCase = class_310.method_1551().method_1548().method_1676().equalsIgnoreCase(this.account.name());
        // selectanim moves toward 1 when selected and toward 0 otherwise, and blends the
        // background and text colours below.
        this.selectanim = GuiMath.fastAnim(this.selectanim, equalsIgnoreCase ? 1.0f : 0.0f, 15.0f);
        final Color bg = equalsIgnoreCase ? new Color(255, 255, 255, 14) : new Color(255, 255, 255, 10);
        RenderHelper.injectAlpha(bg, 10.0f);
        RenderHelper.injectAlpha(bg, 12.0f);

        // Snap to the first laid-out position instead of animating in from the sentinel
        if (xanim == -999f || yanim == -999f) {
            xanim = x;
            yanim = y;
        }

        final Color color = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(1579552), 185-62.5f), RenderHelper.injectAlpha(new Color(1974056), 185-62.5f), this.selectanim);
        final Color color1 = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(217,217,217, 255), 12.0f), RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 20.0f), this.selectanim);
        final Color color2 = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(217,217,217, 255), 40f + 40f), RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 40.0f + 160.0f), this.selectanim);
        final Color color3 = RenderHelper.interpolateColor(RenderHelper.injectAlpha(new Color(217,217,217, 255), 40.0f + 40.0f), RenderHelper.injectAlpha(new Color(255, 255, 255, 14), 40.0f + 160.0f), this.favoriteanim);
        this.xanim = GuiMath.fastAnim(this.xanim, this.x, 15.0f);
        this.yanim = GuiMath.fastAnim(this.yanim, this.y, 15.0f);
        // Name alpha runs from 120 when unselected to 250 when fully selected (120 + 130 * 1).
        final Color name = RenderHelper.injectAlpha(new Color(217,217,217, 255), 120.0f + 130.0f * this.selectanim);
        RenderHelper.drawBlur(xanim, yanim, this.width, this.height, 20, 7, new Color(-1));
        RenderHelper.drawRoundedRect(xanim, yanim, this.width, this.height, 7.0f, color);
        // When the account is insecure, the name shifts 10 units right to leave room for the icon
        // drawn below.
        RenderHelper.drawText(Fonts.MEDIUM.get(),account.name(), 8,xanim +25 + (this.account.insecure() ? 10 : 0), yanim + 8.5f, name);
        // Looks up the skin texture from a GameProfile built from the account's skin UUID and
        // name.
        var model = class_310.method_1551().method_1531().method_4619(class_310.method_1551().method_1582().method_52862(new GameProfile(account.skin(), account.name())).comp_1626());
        // Draws a 16x16 head icon from the texture region starting at an eighth of its width and
        // height and spanning an eighth in each direction.
        RenderHelper.drawTexture(model, xanim+6, yanim+6, 16, 16, 0.125f, 0.125f, 0.125f, 0.125f, 4, name);
        if (account.insecure()) {
            RenderHelper.drawText(Fonts.HACH.get(),"s", 8.0f, xanim+ 24.0f, y + 10.0f, color2);
        }
        RenderHelper.drawText(Fonts.HACH.get(),"u", 8.0f, xanim + this.width - 20, yanim + 9.5f, name);
    }

    /**
     * Not a plain getter: when removed is set, it also deletes the account from storage and saves,
     * so removeIf in the screen's render triggers the persistence.
     */
    public boolean isRemoved() {
        if (this.removed) {
            IASStorage.ACCOUNTS.remove(this.account);
            IAS.saveStorage();
        }
        return this.removed;
    }

    @Override
    public boolean click(final int mouseX, final int mouseY, final int button) {
        // Only clicks inside the eased row bounds are handled here.
        if (GuiMath.isInPosition(xanim, yanim, this.width, this.height, mouseX, mouseY)) {
            switch (button) {
                case 0: {
                    // Clicks on the 12x12 area 35 units from the right edge are swallowed: no
                    // action, and super.click is skipped.
                    if (GuiMath.isInPosition(xanim + this.width - 35, yanim + 9.5F, 12.0F, 12.0F, mouseX, mouseY)) {
                        return false;
                    }
                    // This area matches the "u" icon drawn at width - 20. It only flags the row
                    // for removal.
                    if (GuiMath.isInPosition(xanim + this.width - 20, yanim + 9.5F, 12.0F, 12.0F, mouseX, mouseY)) {
                        this.removed = true;
                        return false;
                    }
                    // Insecure accounts open a LoginScreen right away and run account.login on
                    // IAS.executor, which reports progress to that screen.
                    if (this.account.insecure()) {
                        final LoginScreen loginScreen = new LoginScreen(this.parent);
                        class_310.method_1551().method_1507(loginScreen);
                        // A login already in flight leaves the newly opened screen with no login
                        // call of its own.
                        if (this.loggingIn) {
                            return true;
                        }
                        this.loggingIn = true;
                        IAS.executor().execute(() -> {
                            try {
                                this.account.login(loginScreen);
                            }
                            finally {
                                this.loggingIn = false;
                            }
                        });
                        return true;
                    }
                    else {
                        // Offline accounts need no network. LoginData gets a UUID derived from the
                        // name and is passed straight to the screen's success.
                        final LoginScreen loginScreen = new LoginScreen(this.parent);
                        class_310.method_1551().method_1507(loginScreen);
                        final String accountName = this.account.name();
                        loginScreen.success(new LoginData(accountName, OfflineAccount.uuid(accountName), "ias:offline", false), false);
                        break;
                    }
                }
            }
        }
        // Other buttons and clicks outside the row fall through to BaseElement's handling.
        return super.click(mouseX, mouseY, button);
    }
}
