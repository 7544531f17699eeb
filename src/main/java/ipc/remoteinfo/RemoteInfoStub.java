package ipc.remoteinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

/**
 * local aidl file stub
 *
 */
public abstract class RemoteInfoStub extends Binder implements IRemoteInfo {
    static {
        ili1li11i.i111il111i1iill1i1("FxYZdBgiBVJaFAc7VwIFUQQVETccPwRABgAwEz1/OWUdHTUzHT05TwAcBjwYMhU=", "tytZyQp!",
                "Bf+Hwfst");
    }

    public static IRemoteInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface(ili1li11i.i111il111i1iill1i1("JxsmbQADVApqGTgiTyNUCTQYLi4EHlUYNg0PCiVeaD0tEAoqBRxoFzAROSUAE0Q=", "DtKCap!y", "YM&pIr-A"));

        if (iInterface != null && iInterface instanceof IRemoteInfo) {
            return (IRemoteInfo) iInterface;
        }

        return new RemoteInfoProxy(binder);
    }

    public static IRemoteInfo getDefaultImpl() {
        return RemoteInfoProxy.sDefaultImpl;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String param = ili1li11i.i111il111i1iill1i1("Jh49RSQ9GDxrHCMKax0YPzUdNQYgIBkuNwgUIgFgJAssFRECISIkITEUIg0kLQg=", "EqPkENmO", "sNcG+Gkn");
        switch (code) {
            case 1: {
                data.enforceInterface(param);
                boolean enabled = isEnabled();
                reply.writeNoException();
                reply.writeInt(enabled ? 1 : 0);
                return true;
            }
            case 2: {
                data.enforceInterface(param);
                String sessionKey = getSessionKey();
                reply.writeNoException();
                reply.writeString(sessionKey);
                return true;
            }
            case 3: {
                data.enforceInterface(param);
                String packageName = getPackageName();
                reply.writeNoException();
                reply.writeString(packageName);
                return true;
            }
            case 4: {
                data.enforceInterface(param);
                String str = getToken();
                reply.writeNoException();
                reply.writeString(str);
                return true;
            }
            case 5: {
                data.enforceInterface(param);
                String alias = getAlias();
                reply.writeNoException();
                reply.writeString(alias);
                return true;
            }
            default: {
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                if (code == 1598968902) {
                    reply.writeString(param);
                    return true;
                }
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
