package ipc.remoteflag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

/**
 * aidl生成的存根
 *
 */
public abstract class RemoteFlagStub extends Binder implements IRemoteFlag {
    static {
        ili1li11i.i111il111i1iill1i1("DQoUfS8ZIR0dSxYjPxghERgMGjZ0FywQAks2Iz8YAREYDBo2ExIgGhoMHzo/BBYRHBMQMD8=", "neySZvEt","ucIKgfOm");
    }

    public static IRemoteFlag asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface(
                ili1li11i.i111il111i1iill1i1("NCUCYwAHDQ0kZAA9EAYNASEjDChbCQAAO2QgPRAGLQEhIwwoPAwMCiMjCSQQGjoBJTwGLhA=", "WJoMuhid", "MmWm$Xhz"));

        if (iInterface != null && iInterface instanceof IRemoteFlag) {
            return (IRemoteFlag) iInterface;
        }

        return new RemoteFlagProxy(binder);
    }

    public static IRemoteFlag getDefaultImpl() {
        return RemoteFlagProxy.sDefaultImpl;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        String param = ili1li11i.i111il111i1iill1i1("DU4KVjkpByUdDwgIKSgHKRhIBB1iJwooAg8oCCkoJykYSAQdBSIGIhpIAREpNDApHFcOGyk=",
                "n!gxLFcL", "QVy-kUIP");
        switch (i) {
            case 1: {
                parcel.enforceInterface(param);
                String label = getLabel();
                reply.writeNoException();
                reply.writeString(label);
                return true;
            }
            case 2: {
                parcel.enforceInterface(param);
                boolean ready = isReady();
                reply.writeNoException();
                reply.writeInt(ready ? 1 : 0);
                return true;
            }
            default: {
                return super.onTransact(i, parcel, reply, flags);
            }
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            case 1598968902:
            {
                reply.writeString(param);
                return true;
            }
        }
    }
}
