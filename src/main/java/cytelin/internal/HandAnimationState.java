/*
 * Holds the current and previous hand animation as static state through Lombok's UtilityClass. set
 * replaces only the current one.
 */
package cytelin.internal;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.UtilityClass;

@UtilityClass
public class HandAnimationState {
    @Getter
    @Setter
    private HandAnimation currentType = HandAnimation.DEFAULT;
    @Getter
    @Setter
    private HandAnimation prev = HandAnimation.HAND;
    public void set(HandAnimation type) {
        currentType = type;
    }
}
