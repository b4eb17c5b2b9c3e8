/*
 * Binder interface for a Custom Tabs service, where Stub.Proxy wraps a remote IBinder and turns
 * each call into a transaction. Each proxy method obtains a request and a reply Parcel, writes the
 * interface token and then its arguments, and transacts. It rethrows any remote exception through
 * readException and reads a nonzero int as true. Both Parcels are recycled in finally, even when
 * transact throws.
 */
package customtabs.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService
        extends IInterface {
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        public static final int defaultTransaction = 0;

        public static class Proxy implements ICustomTabsService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires callback to be an ICustomTabsCallback.Stub; any other
                    // implementation throws ClassCastException before anything is sent.
                    data.writeStrongBinder((ICustomTabsCallback.Stub) callback);
                    // Transaction code 3 selects newSession on the remote side; flags 0 makes the
                    // call synchronous, so reply is filled before transact returns.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // Code 2 selects warmup, so the codes must match the remote side's numbering
                    // exactly.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
