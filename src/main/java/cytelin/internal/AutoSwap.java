package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class AutoSwap extends ModuleBase {
   private final List<String> allowedServers = Arrays.asList(
         "localhost", "bpvp.su", "bworld.pro", "sworld.space", "mc.prostotrainer.space", "ru.prostotrainer.space", "eu.prostotrainer.space",
         "play.funtime.su", "play2.funtime.su", "mc.funtime.su", "tcp.funtime.sh", "tt.funtime.su",
         "neo.funtime.sh",
         "funtime.su",
         "mc.space-times.ru",
         "mc.warptime.ru",
         "mc.spookytime.ru",
         "pvp.thunderhack.pw",
         "play.skytime.su",
         "gulpvp.pw",
         "funtime",
         "spookytime",
         "mc.spookytime.net",
         "mixergrief",
         "artygrief",
         "dreamworld",
         "ragetime"
   );
   private final ModeSetting swapFrom = new ModeSetting("От", "Тотем", "Сфера");
   private final ModeSetting swapTo = new ModeSetting("На", "Тотем", "Сфера");
   private final BindSetting swapButton = new BindSetting("Кнопка свапа", "Клавиша для запуска свапа");

   private boolean waitingForSwap;
   private long swapReadyAt;
   private class_2561 pendingTargetText;
   private MovementState movementState;
   private boolean swapKeyLatch;
   public AutoSwap() {
      this.setName("AutoSwap");
      this.setDescription("Автоматически свапает предмет в левую руку");
      this.setup(this.swapFrom, this.swapTo, this.swapButton);
   }

   @Override
   public void onDisable() {
      this.restoreMovementState();
      this.resetSwapState();
      super.onDisable();
   }

   @Subscribe
   public void onTick(TickEvent event) {
      this.updateSwapTrigger();

      if (!this.waitingForSwap) {
         return;
      }

      this.freezeMovement();

      if (!this.isAllowedServer()
         || class_310.method_1551().field_1724 == null
         || class_310.method_1551().field_1687 == null
         || class_310.method_1551().field_1761 == null
         || class_310.method_1551().field_1755 != null
      ) {
         this.restoreMovementState();
         this.resetSwapState();
         return;
      }

      if (System.currentTimeMillis() < this.swapReadyAt) {
         return;
      }

      this.performSwap();
      this.restoreMovementState();
      this.resetSwapState();
   }

   private void performSwap() {
      class_746 player = class_310.method_1551().field_1724;
      if (player == null || class_310.method_1551().field_1761 == null) {
         return;
      }

      SwapKind selectedFrom = this.getSelectedKind(this.swapFrom);
      SwapKind selectedTo = this.getSelectedKind(this.swapTo);
      if (selectedFrom == null || selectedTo == null) {
         return;
      }

      SwapKind targetKind = this.resolveTargetKind(selectedFrom, selectedTo, player.method_6079());
      if (targetKind == null) {
         return;
      }

      int inventoryIndex = this.findInventoryIndex(targetKind);
      if (inventoryIndex == -1) {
         this.sendActionbar(Translations.get("module.autoswap.message.item_missing", Translations.get(targetKind.displayName)));
         return;
      }

      this.pendingTargetText = player.method_31548().method_5438(inventoryIndex).method_7964();
      this.freezeMovement();
      this.swapFromSlot(inventoryIndex);
      this.sendSwapActionbar();
   }

   private void swapFromSlot(int inventoryIndex) {
      int screenHandlerSlot = this.inventoryIndexToScreenSlot(inventoryIndex);
      // button 40 swaps the clicked slot with the offhand
      class_310.method_1551().field_1761.method_2906(
            class_310.method_1551().field_1724.field_7498.field_7763,
            screenHandlerSlot,
            40,
            class_1713.field_7791,
            class_310.method_1551().field_1724
      );
   }

   private SwapKind resolveTargetKind(SwapKind selectedFrom, SwapKind selectedTo, class_1799 offhand) {
      if (selectedFrom == selectedTo) {
         return selectedFrom;
      }
      if (this.matches(offhand, selectedFrom)) {
         return selectedTo;
      }
      if (this.matches(offhand, selectedTo)) {
         return selectedFrom;
      }

      this.sendActionbar(Translations.get(
            "module.autoswap.message.offhand_missing",
            Translations.get(selectedFrom.displayName),
            Translations.get(selectedTo.displayName)
      ));
      return null;
   }

   private void updateSwapTrigger() {
      if (!this.isEnable()
            || class_310.method_1551().method_22683() == null
            || class_310.method_1551().field_1755 != null
      ) {
         this.swapKeyLatch = false;
         return;
      }

      if (this.waitingForSwap) {
         return;
      }

      int key = this.swapButton.getKey();
      if (key <= 0) {
         this.swapKeyLatch = false;
         return;
      }

      boolean pressed = GLFW.glfwGetKey(class_310.method_1551().method_22683().method_4490(), key) == GLFW.GLFW_PRESS;
      if (pressed && !this.swapKeyLatch) {
         this.startSwap();
      }

      this.swapKeyLatch = pressed;
   }

   private void startSwap() {
      if (!this.isAllowedServer()
         || class_310.method_1551().field_1724 == null
         || class_310.method_1551().field_1687 == null
         || class_310.method_1551().field_1761 == null
         || class_310.method_1551().field_1755 != null
      ) {
         return;
      }

      this.movementState = this.captureMovementState();
      this.waitingForSwap = true;
      this.swapReadyAt = System.currentTimeMillis() + 50;
   }

   private boolean isAllowedServer() {
      if (class_310.method_1551().method_1542()) {
         return true;
      }

      if (class_310.method_1551().method_1558() == null) {
         return false;
      }

      String serverAddress = class_310.method_1551().method_1558().field_3761.toLowerCase();
      return this.allowedServers.stream().anyMatch(serverAddress::contains);
   }

   private void freezeMovement() {
      class_310.method_1551().field_1690.field_1894.method_23481(false);
      class_310.method_1551().field_1690.field_1881.method_23481(false);
      class_310.method_1551().field_1690.field_1913.method_23481(false);
      class_310.method_1551().field_1690.field_1849.method_23481(false);
      class_310.method_1551().field_1690.field_1903.method_23481(false);
      class_310.method_1551().field_1690.field_1867.method_23481(false);
      class_310.method_1551().field_1724.method_5728(false);
      class_310.method_1551().field_1724.method_6100(false);
   }

   private void restoreMovementState() {
      if (this.movementState == null) {
         return;
      }

      class_310.method_1551().field_1690.field_1894.method_23481(this.movementState.forward);
      class_310.method_1551().field_1690.field_1881.method_23481(this.movementState.back);
      class_310.method_1551().field_1690.field_1913.method_23481(this.movementState.left);
      class_310.method_1551().field_1690.field_1849.method_23481(this.movementState.right);
      class_310.method_1551().field_1690.field_1903.method_23481(this.movementState.jump);
      class_310.method_1551().field_1690.field_1867.method_23481(this.movementState.sprint);
      this.movementState = null;
   }

   private void sendSwapActionbar() {
      if (class_310.method_1551().field_1724 == null) {
         return;
      }

      class_5250 text = class_2561.method_43470(Translations.get("module.autoswap.message.swapped_to"))
            .method_10852(this.pendingTargetText != null ? this.pendingTargetText : class_2561.method_43470(""));
      class_310.method_1551().field_1724.method_7353(text, true);
   }

   private void sendActionbar(String message) {
      if (class_310.method_1551().field_1724 != null) {
         class_310.method_1551().field_1724.method_7353(class_2561.method_43470(message), true);
      }
   }

   private SwapKind getSelectedKind(ModeSetting setting) {
      if (setting.is("Тотем")) {
         return SwapKind.TOTEM;
      }
      if (setting.is("Сфера")) {
         return SwapKind.SPHERE;
      }
      return null;
   }

   private int findInventoryIndex(SwapKind kind) {
      for (int i = 0; i < 36; i++) {
         if (this.matches(class_310.method_1551().field_1724.method_31548().method_5438(i), kind)) {
            return i;
         }
      }
      return -1;
   }

   private boolean matches(class_1799 stack, SwapKind kind) {
      if (stack == null || stack.method_7960()) {
         return false;
      }

      return switch (kind) {
         case TOTEM -> stack.method_7909() == class_1802.field_8288;
         case SPHERE -> stack.method_7909() == class_1802.field_8575;
      };
   }

   // hotbar indices 0-8 sit at slots 36-44 of the player screen handler
   private int inventoryIndexToScreenSlot(int inventoryIndex) {
      return inventoryIndex >= 0 && inventoryIndex <= 8 ? 36 + inventoryIndex : inventoryIndex;
   }

   private MovementState captureMovementState() {
      return new MovementState(
            class_310.method_1551().field_1690.field_1894.method_1434(),
            class_310.method_1551().field_1690.field_1881.method_1434(),
            class_310.method_1551().field_1690.field_1913.method_1434(),
            class_310.method_1551().field_1690.field_1849.method_1434(),
            class_310.method_1551().field_1690.field_1903.method_1434(),
            class_310.method_1551().field_1690.field_1867.method_1434()
      );
   }

   private void resetSwapState() {
      this.waitingForSwap = false;
      this.swapReadyAt = 0L;
      this.pendingTargetText = null;
   }

   private static class MovementState {
      private final boolean forward;
      private final boolean back;
      private final boolean left;
      private final boolean right;
      private final boolean jump;
      private final boolean sprint;

      MovementState(boolean forward, boolean back, boolean left, boolean right, boolean jump, boolean sprint) {
         this.forward = forward;
         this.back = back;
         this.left = left;
         this.right = right;
         this.jump = jump;
         this.sprint = sprint;
      }
   }

   private enum SwapKind {
      TOTEM("Тотем"),
      SPHERE("Сфера");

      private final String displayName;

      SwapKind(String displayName) {
         this.displayName = displayName;
      }
   }
}
