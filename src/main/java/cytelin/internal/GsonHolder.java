package cytelin.internal;

import com.google.gson.Gson;

/**
 * Holder for gson
 */
public interface GsonHolder {
    Gson gson = new Gson();
}
