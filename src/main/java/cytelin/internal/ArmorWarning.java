package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

public class ArmorWarning extends ModuleBase {
   private static final int[] THRESHOLDS = new int[]{7, 10, 17};
   private static final class_1304[] ARMOR_SLOTS = new class_1304[]{
         class_1304.field_6169,
         class_1304.field_6174,
         class_1304.field_6172,
         class_1304.field_6166
   };

   private final Map<class_1304, WarnedItem> warnedItems = new EnumMap<>(class_1304.class);

   @Subscribe
   public void onTick(TickEvent e) {
      if (class_310.method_1551().field_1687 == null || class_310.method_1551().field_1724 == null) {
         return;
      }

      for (class_1304 slot : ARMOR_SLOTS) {
         class_1799 stack = class_310.method_1551().field_1724.method_6118(slot);
         if (stack.method_7960() || !stack.method_7963() || stack.method_7936() <= 0) {
            this.warnedItems.remove(slot);
            continue;
         }

         int maxDamage = stack.method_7936();
         int durabilityPercent = (int) Math.ceil((double) (maxDamage - stack.method_7919()) / maxDamage * 100.0D);
         int reachedThreshold = this.getReachedThreshold(durabilityPercent);
         String signature = this.getSignature(stack);

         WarnedItem warned = this.warnedItems.get(slot);
         // a repaired or different item starts over with no warnings shown
         if (warned == null || !warned.signature.equals(signature) || durabilityPercent > THRESHOLDS[THRESHOLDS.length - 1]) {
            warned = new WarnedItem(signature, 0);
            this.warnedItems.put(slot, warned);
         }

         if (reachedThreshold != 0 && warned.lastThreshold != reachedThreshold) {
            this.notifyArmor(stack, reachedThreshold);
            warned.lastThreshold = reachedThreshold;
         }
      }
   }

   private int getReachedThreshold(int percentLeft) {
      for (int threshold : THRESHOLDS) {
         if (percentLeft <= threshold) {
            return threshold;
         }
      }
      return 0;
   }

   private String getSignature(class_1799 item) {
      return item.method_7909() + ":" + item.method_7964().getString() + ":" + item.method_7936();
   }

   private void notifyArmor(class_1799 item, int percent) {
      class_5250 notification = class_2561.method_43470(item.method_7964().getString()).method_27692(class_124.field_1065)
            .method_10852(class_2561.method_43470(" скоро сломается " + percent + "%").method_27692(class_124.field_1068));

      CyteLin.getInstance().getNotificationManager().add(item.method_7972(), notification);
   }

   @Override
   public void onDisable() {
      this.warnedItems.clear();
      super.onDisable();
   }

   private static class WarnedItem {
      private final String signature;
      private int lastThreshold;

      private WarnedItem(String signature, int lastThreshold) {
         this.signature = signature;
         this.lastThreshold = lastThreshold;
      }
   }
}
