/*
 * A client-side binder proxy for the IDynamiteLoader interface. Each method takes a fresh parcel
 * from zza(), writes the context wrapper, module id and other arguments in a fixed order, and
 * sends the parcel through zzB with a transaction code. It then unwraps the reply into an
 * IObjectWrapper through WrapperParcels. The remote side reads arguments by position and
 * dispatches on the code, so changing the write order or a code number would call a different
 * remote method or misread its arguments.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import remote.WrapperParcels;

public final class DynamiteLoaderV1Proxy extends zza {
    public DynamiteLoaderV1Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper loadModuleWithVersion(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, contextWrapper);
        parcel.writeString(moduleId);
        parcel.writeInt(version);
        zzc.zze(parcel, extraWrapper);
        // Code 8 sends the extra wrapper after the version, where code 4 in loadModule stops at
        // the version.
        return WrapperParcels.readObjectWrapper(zzB(8, parcel));
    }

    public final IObjectWrapper loadModule(IObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, contextWrapper);
        parcel.writeString(moduleId);
        parcel.writeInt(version);
        return WrapperParcels.readObjectWrapper(zzB(4, parcel));
    }

    public final IObjectWrapper loadModuleLazily(IObjectWrapper contextWrapper, String moduleId, boolean flag, long value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, contextWrapper);
        parcel.writeString(moduleId);
        // The boolean goes over the wire as the int 1 or 0, followed by the long, under code 7.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return WrapperParcels.readObjectWrapper(zzB(7, parcel));
    }

    /**
     * Uses code 2 with the same three arguments as loadModule, so only the code tells the two
     * calls apart.
     */
    public final IObjectWrapper getModuleVersion(IObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, contextWrapper);
        parcel.writeString(moduleId);
        parcel.writeInt(version);
        return WrapperParcels.readObjectWrapper(zzB(2, parcel));
    }
}
