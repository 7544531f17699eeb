package ipc.remoteinfo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.tongdun.android.shell.i111il111i1iill1i1.ili1li11i;

/**
 * local aidl file proxy
 *
 */
class RemoteInfoProxy implements IRemoteInfo {
    private IBinder mRemote;
    public static IRemoteInfo sDefaultImpl;

    RemoteInfoProxy(IBinder iBinder) {
        mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("CSMjdCkrMCNEIT07ZgswIBogKzctNjExGDUKEwx2DBQDKA8zLDQMPh4pPDwpOyA=",
                    "jLNZHXEP", "EmrEkyyF"));
            if (!mRemote.transact(1, data, reply, 0) && RemoteInfoStub.getDefaultImpl() != null) {
                return RemoteInfoStub.getDefaultImpl().isEnabled();
            }

            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getSessionKey() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String securityKey;

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("OS4AbTkcJSV0LB4idjwlJiotCC49ASQ3KDgpChxBGRIzJSwqPAMZOC4kHyU5DDU=",
                    "ZAmCXoPV", "ifZDJQxE"));
            if (!mRemote.transact(2, data, reply, 0)) {
                if (RemoteInfoStub.getDefaultImpl() != null) {
                    securityKey = RemoteInfoStub.getDefaultImpl().getSessionKey();
                    return securityKey;
                }
            }

            reply.readException();
            securityKey = reply.readString();
            return securityKey;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getPackageName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String str;

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("FQksbw8gH1dYCzIgQAAfVAYKJCwLPR5FBB8FCCp9I2AfAgAoCj8jSgIDMycPMA8=",
                    "vfAAnSj$", "SY$vofxD"));
            if (!mRemote.transact(3, data, reply, 0)) {
                if (RemoteInfoStub.getDefaultImpl() != null) {
                    str = RemoteInfoStub.getDefaultImpl().getPackageName();
                    return str;
                }
            }
            reply.readException();
            str = reply.readString();
            return str;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getToken() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String str;

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("Ey0dRi5SOiFeLwMJYXI6IgAuFQUqTzszAjs0IQsPBhYZJjEBK00GPAQnAg4uQio=",
                    "pBphO!OR", "plGWvXNY"));
            if (!mRemote.transact(4, data, reply, 0)) {
                if (RemoteInfoStub.getDefaultImpl() != null) {
                    str = RemoteInfoStub.getDefaultImpl().getToken();
                    return str;
                }
            }
            reply.readException();
            str = reply.readString();
            return str;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getAlias() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String str;

        try {
            data.writeInterfaceToken(ili1li11i.i111il111i1iill1i1("IgoBViEAPx5vCB8ZbiA/HTEJCRUlHT4MMxwoMQRdAykoAS0RJB8DAzUAHh4hEC8=",
                    "Aelx@sJm", "OTyOdI$A"));
            if (!mRemote.transact(5, data, reply, 0)) {
                if (RemoteInfoStub.getDefaultImpl() != null) {
                    str = RemoteInfoStub.getDefaultImpl().getAlias();
                    return str;
                }
            }
            reply.readException();
            str = reply.readString();
            return str;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
