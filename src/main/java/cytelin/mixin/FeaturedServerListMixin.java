/*
 * Pins two featured entries to positions 0 and 1 of field_3749 and blocks edits to them. After
 * method_2981 returns and before method_2987 runs, cytelin$ensureFeatured repairs each slot from
 * FeaturedServer's name and address, drops duplicates, moves a match out of field_39438, and
 * records the chosen objects in cytelin$featured. Removal, replacement at an index, and the
 * two-index method_2985 are cancelled at their head when they touch a featured entry.
 */
package cytelin.mixin;

import java.util.Iterator;
import java.util.List;

import cytelin.internal.FeaturedServer;

import net.minecraft.class_641;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_641.class, remap = false)
public abstract class FeaturedServerListMixin {
    @Shadow
    @Final
    private List<class_642> field_3749;

    @Shadow
    @Final
    private List<class_642> field_39438;

    @Unique
    private class_642[] cytelin$featured;

    @Unique
    private boolean cytelin$ensureFeatured() {
        if (cytelin$featured == null) {
            cytelin$featured = new class_642[2];
        }

        boolean changed = false;
        for (int i = 0; i < 2; i++) {
            // Calling cytelin$ensureEntry before the || keeps both slots processed even after slot
            // 0 reports a change. Slot 0 runs first, so slot 1's insert at index 1 never exceeds
            // the list size.
            changed = cytelin$ensureEntry(i) || changed;
        }
        return changed;
    }

    @Unique
    private boolean cytelin$ensureEntry(int i) {
        class_642 existing = null;
        for (class_642 entry : this.field_3749) {
            // Matching the remembered object by identity keeps the same instance for the slot even
            // when FeaturedServer.index no longer reports i for it.
            if (FeaturedServer.index(entry) == i || entry == this.cytelin$featured[i]) {
                existing = entry;
                break;
            }
        }

        if (existing == null) {
            for (class_642 entry : this.field_39438) {
                if (FeaturedServer.index(entry) == i) {
                    existing = entry;
                    break;
                }
            }
        }

        boolean changed = false;
        if (existing == null) {
            existing = new class_642(FeaturedServer.name(i), FeaturedServer.address(i), class_642.class_8678.field_45611);
            changed = true;
        }

        if (!FeaturedServer.name(i).equals(existing.field_3752)) {
            existing.field_3752 = FeaturedServer.name(i);
            changed = true;
        }

        if (!FeaturedServer.address(i).equals(existing.field_3761)) {
            existing.field_3761 = FeaturedServer.address(i);
            changed = true;
        }

        this.cytelin$featured[i] = existing;

        // Walks backwards so each removal leaves the unvisited indices unchanged; any other entry
        // claiming slot i is dropped as a duplicate.
        for (int j = this.field_3749.size() - 1; j >= 0; j--) {
            class_642 entry = this.field_3749.get(j);
            if (entry != existing && FeaturedServer.index(entry) == i) {
                this.field_3749.remove(j);
                changed = true;
            }
        }

        // Clears every slot-i entry from field_39438, including one just adopted from there; that
        // entry is re-added to field_3749 below.
        for (int j = this.field_39438.size() - 1; j >= 0; j--) {
            if (FeaturedServer.index(this.field_39438.get(j)) == i) {
                this.field_39438.remove(j);
                changed = true;
            }
        }

        // Example for slot 1 with [F0, X, F1]: get(1) is X, so F1 is removed and inserted at 1,
        // giving [F0, F1, X]. For an entry not yet in the list, remove does nothing.
        boolean hasCorrectEntry = this.field_3749.size() > i && this.field_3749.get(i) == existing;
        if (!hasCorrectEntry) {
            this.field_3749.remove(existing);
            this.field_3749.add(i, existing);
            changed = true;
        }

        return changed;
    }

    /**
     * Saves only when something changed. The save re-enters cytelin$onSave, whose second pass
     * finds everything in place.
     */
    @Inject(method = "method_2981()V", at = @At("RETURN"), remap = false)
    private void cytelin$onLoad(CallbackInfo info) {
        if (this.cytelin$ensureFeatured()) {
            ((class_641) (Object) this).method_2987();
        }
    }

    @Inject(method = "method_2987()V", at = @At("HEAD"), remap = false)
    private void cytelin$onSave(CallbackInfo info) {
        this.cytelin$ensureFeatured();
    }

    @Inject(method = "method_2983(Lnet/minecraft/class_642;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void cytelin$protectRemoval(class_642 server, CallbackInfo info) {
        // && binds tighter than ||, so the identity checks run only once cytelin$featured exists;
        // any hit cancels the removal.
        if (FeaturedServer.matches(server) || this.cytelin$featured != null && (server == this.cytelin$featured[0] || server == this.cytelin$featured[1])) {
            info.cancel();
        }
    }

    @Inject(method = "method_2980(ILnet/minecraft/class_642;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void cytelin$protectReplacement(int index, class_642 server, CallbackInfo info) {
        // The bounds check before get keeps an out-of-range index from throwing here; such calls
        // go on to the original method.
        if (index >= 0 && index < this.field_3749.size() && FeaturedServer.matches(this.field_3749.get(index))) {
            info.cancel();
        }
    }

    @Inject(method = "method_2985(II)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void cytelin$keepFirst(int first, int second, CallbackInfo info) {
        // Cancels if either index holds a matching entry; an out-of-range index lets the call
        // through unchanged.
        if (first >= 0 && first < this.field_3749.size() && second >= 0 && second < this.field_3749.size()
                && (FeaturedServer.matches(this.field_3749.get(first)) || FeaturedServer.matches(this.field_3749.get(second)))) {
            info.cancel();
        }
    }
}
