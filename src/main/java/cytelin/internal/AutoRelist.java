package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_310;

/**
 * Relists on a timer. Every 60 s it sends "ah", clicks slot 46 and then slot 52 in the opened
 * screen, closes it and schedules the next run 60 s later. A stage that stalls for more than 5 s
 * also starts the next cycle.
 */
public class AutoRelist extends ModuleBase {
   private static final long RELIST_DELAY_MS = 60_000L;
   private static final long WARNING_MS = 15_000L;
   private static final long WARNING_SHOW_MS = 2_800L;
   private static final long FIRST_CLICK_DELAY_MS = 550L;
   private static final long SECOND_CLICK_DELAY_MS = 850L;
   private static final long SCREEN_TIMEOUT_MS = 5_000L;
   private static final int FIRST_SLOT = 46;
   private static final int SECOND_SLOT = 52;
   private static final String WATERMARK_WARNING = "Auto Resil скоро перевыставит через 15 секунд";
   /**
    * Set by the last constructed instance, and read by getWatermarkMessage.
    */
   private static AutoRelist instance;

   private Stage stage = Stage.WAITING;
   private long nextRelistAt;
   private long stageStartedAt;
   private long warningVisibleUntil;
   private boolean warningShown;

   public AutoRelist() {
      instance = this;
      this.scheduleNext();
   }

   /**
    * This getter has side effects. The first call in the last 15 s of a wait marks the warning as
    * shown and keeps returning it for 2.8 s. Example: relist due at T, first call at T - 14000,
    * warning shown until T - 11200. With no call in that window, no warning appears in that cycle.
    */
   public static String getWatermarkMessage() {
      if (instance == null || !instance.isEnable() || instance.stage != Stage.WAITING) {
         return "";
      }

      long now = System.currentTimeMillis();
      if (now < instance.warningVisibleUntil) {
         return WATERMARK_WARNING;
      }

      long msLeft = instance.nextRelistAt - now;
      if (msLeft > 0 && msLeft <= WARNING_MS && !instance.warningShown) {
         instance.warningShown = true;
         instance.warningVisibleUntil = now + WARNING_SHOW_MS;
         return WATERMARK_WARNING;
      }

      return "";
   }

   @Override
   public void onEnable() {
      super.onEnable();
      // Enabling waits a full 60 s before the first relist.
      this.scheduleNext();
      this.stage = Stage.WAITING;
   }

   @Override
   public void onDisable() {
      this.stage = Stage.WAITING;
      this.warningVisibleUntil = 0L;
      this.warningShown = false;
      super.onDisable();
   }

   @Subscribe
   public void tick(TickEvent tickEvent) {
      if (class_310.method_1551().field_1724 == null
            || class_310.method_1551().field_1687 == null
            || class_310.method_1551().method_1562() == null
            || class_310.method_1551().field_1761 == null) {
         return;
      }

      long now = System.currentTimeMillis();
      switch (this.stage) {
         case WAITING -> {
            if (this.nextRelistAt == 0L) {
               this.scheduleNext();
            }
            if (now >= this.nextRelistAt) {
               // opens the auction house screen
               class_310.method_1551().method_1562().method_45730("ah");
               this.stage = Stage.WAITING_SCREEN;
               this.stageStartedAt = now;
               this.warningVisibleUntil = 0L;
            }
         }
         case WAITING_SCREEN -> {
            // The timeout counts from stageStartedAt, so it covers both waiting for a screen and
            // the click delay.
            if (this.isTimedOut(now)) {
               this.resetCycle(now);
               break;
            }
            // Any open screen counts, and the first click waits at least 550 ms after the command.
            if (class_310.method_1551().field_1755 != null && now - this.stageStartedAt >= FIRST_CLICK_DELAY_MS) {
               if (this.clickSlot(FIRST_SLOT)) {
                  this.stage = Stage.FIRST_CLICKED;
                  this.stageStartedAt = now;
               }
            }
         }
         case FIRST_CLICKED -> {
            if (this.isTimedOut(now)) {
               this.resetCycle(now);
               break;
            }
            if (class_310.method_1551().field_1755 != null && now - this.stageStartedAt >= SECOND_CLICK_DELAY_MS) {
               if (this.clickSlot(SECOND_SLOT)) {
                  class_310.method_1551().method_1507(null);
                  // After the second click the screen is closed, and the next relist is 60 s from
                  // now.
                  this.resetCycle(now);
               }
            }
         }
      }
   }

   private boolean clickSlot(int slot) {
      class_1703 handler = class_310.method_1551().field_1724.field_7512;
      // Returns false for a slot the current handler lacks. The stage is then unchanged, so the
      // click is retried each tick until the timeout.
      if (handler == null || slot < 0 || slot >= handler.field_7761.size()) {
         return false;
      }

      class_310.method_1551().field_1761.method_2906(
            handler.field_7763,
            slot,
            0,
            class_1713.field_7790,
            class_310.method_1551().field_1724
      );
      return true;
   }

   private boolean isTimedOut(long now) {
      // The stage times out only after strictly more than 5000 ms.
      return now - this.stageStartedAt > SCREEN_TIMEOUT_MS;
   }

   private void resetCycle(long now) {
      this.stage = Stage.WAITING;
      this.nextRelistAt = now + RELIST_DELAY_MS;
      this.stageStartedAt = 0L;
      this.warningVisibleUntil = 0L;
      this.warningShown = false;
   }

   private void scheduleNext() {
      this.nextRelistAt = System.currentTimeMillis() + RELIST_DELAY_MS;
      this.stageStartedAt = 0L;
      this.warningVisibleUntil = 0L;
      this.warningShown = false;
   }

   private enum Stage {
      WAITING,
      WAITING_SCREEN,
      FIRST_CLICKED
   }
}
