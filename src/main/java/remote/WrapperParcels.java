package remote;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Reads object wrappers out of binder reply parcels.
 */
public final class WrapperParcels {
    private WrapperParcels() {
    }

    /** Reads the wrapper's binder from the reply, then recycles the reply. */
    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled here. Read anything else from it first, and never touch it
        // afterwards.
        reply.recycle();
        return wrapper;
    }
}
