/*
 * Hands a link or an existing file's absolute path to the Windows rundll32 url.dll
 * FileProtocolHandler, which opens it with the program associated with it; exec returns without
 * waiting for that process.
 */
package cytelin.internal;

import java.io.File;
import java.io.IOException;

public class BrowserLauncher {
    public static void run(String link) throws IOException {
        try {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + link);
        } catch (Throwable e) {
            throw e;
        }
    }

    public void run(File file) throws IOException {
        try {
            // A missing path is not launched: a Russian notice naming the path is printed and the
            // method returns normally.
            if(file.exists()) {
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + file.getAbsolutePath());
            } else {
                System.out.println("Не удалось открыть -> " + file.getAbsolutePath() + ". Причина -> файл или путь не найден.");
            }

        } catch (Throwable e) {
            throw e;
        }
    }
}
