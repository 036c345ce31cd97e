/*
 * A binder proxy for IDynamiteLoaderV2 with the same structure as the V1 proxy. Both methods write
 * the context wrapper, module id, version and extra wrapper in that order, and send them under
 * transaction code 3 or 2.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import remote.WrapperParcels;

public final class DynamiteLoaderV2Proxy extends zza {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleWithVersion(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, contextWrapper);
        parcel.writeString(moduleId);
        parcel.writeInt(version);
        zzc.zze(parcel, extraWrapper);
        return WrapperParcels.readObjectWrapper(zzB(3, parcel));
    }

    /**
     * Its arguments match loadModuleWithVersion exactly, so the code passed to zzB is all that
     * selects this remote method.
     */
    public final IObjectWrapper getModuleVersionV2(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, contextWrapper);
        parcel.writeString(moduleId);
        parcel.writeInt(version);
        zzc.zze(parcel, extraWrapper);
        return WrapperParcels.readObjectWrapper(zzB(2, parcel));
    }
}
