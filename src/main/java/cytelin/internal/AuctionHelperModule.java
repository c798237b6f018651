package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_310;

public class AuctionHelperModule extends ModuleBase {
    /**
     * The open key is shown only while function 0 is enabled.
     */
    MultiSelectSetting fuctions = MultiSelectSetting.create("modules.utility.auchelper.functions", List.of("modules.utility.auchelper.searchItem"));
    BindSetting searchItem = new BindSetting("modules.utility.auchelper.openKey","modules.utility.auchelper.openKey.description").visible(() -> fuctions.isEnable(0));

    public AuctionHelperModule() {
        setup(fuctions,searchItem);
    }

    @Subscribe
    public void onKey(KeyEvent key) {
        if (class_310.method_1551().field_1724 == null) return;
        // Every key event is ignored while function 0 is off.
        if (!fuctions.isEnable(0)) return;

        class_1799 stack = class_310.method_1551().field_1724.method_6047();
        // The name is cleaned on each key event, even when it is not the search key. Format codes,
        // the first "[★]", a leading "[tag] ", and every "xxx", "123" and "gg" are removed, then
        // the result is trimmed.
        String processedName = stack.method_7964().getString()
                .replaceAll("§[0-9a-fk-or]", "")
                .replaceFirst("\\[★\\]", "")
                .replaceFirst("^\\[[^]]+]\\s*", "")
                .replace("xxx", "")
                .replace("123", "")
                .replace("gg", "")
                .trim();

        if (key.isKeyDown(searchItem.getKey())) {
            // An empty main hand prints an error instead of searching.
            if (stack.method_7960()){
                MessagePrinter.print(Symbol.NOTSUCCESS_BRACKET.icon + Translations.get("modules.utility.auchelper.error"));
            } else {
                class_310.method_1551().method_1562().method_45730("ah search "+processedName);
            }
        }
    }
}
