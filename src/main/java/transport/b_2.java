package transport;

import com.google.android.gms.common.internal.Objects;

/**
 * Builds an object's toString from its named values, handing on to basement's ToStringHelper.
 */
public final class b_2 {
    private final Objects.ToStringHelper helper;

    public b_2(Object owner) {
        this.helper = Objects.toStringHelper(owner);
    }

    public b_2 c(Object value, String name) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}
