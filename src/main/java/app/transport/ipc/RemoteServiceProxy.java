/*
 * Base for Binder client proxies. It holds the remote IBinder and the interface descriptor, and
 * offers helpers that send a request Parcel and handle the reply. Callers obtain a request from
 * obtainRequestParcel or newRequestParcel, which write the interface token first. They then write
 * their arguments and pass the request with a method code to one transact helper, which recycles
 * the request. A reply that a helper returns becomes the caller's to read and recycle.
 */
package app.transport.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceProxy implements IInterface {

    public final int version;

    public final IBinder binder;
    public final String interfaceDescriptor;

    public RemoteServiceProxy(IBinder binder, String interfaceDescriptor, int version) {
        super();
        this.version = version;

        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

   
    /**
     * Makes a two-way call (flags 0). readException rethrows any exception the remote side wrote
     * into the reply. On a runtime failure the reply is recycled before the rethrow; on success
     * the caller owns it.
     */
    public Parcel transactForResult(Parcel data, int method) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled in every case, so callers must not touch data after the
            // call.
            data.recycle();
        }
    }

  
    public Parcel transactAndReadReply(Parcel data, int method) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(method, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            // Checked exceptions such as RemoteException pass through sneakyThrow unchanged, which
            // lets this method omit a throws clause.
            throw sneakyThrow(t);
        }
    }

   
    public Parcel transactAndReadReplyUnchecked(Parcel data, int method) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(method, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

   
    /**
     * Checks only the exception status of the reply, then recycles both parcels whatever the
     * outcome.
     */
    public void transactAndDiscard(Parcel data, int method) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(method, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

 
    public void transactOneway(Parcel data, int method) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY: the call returns without waiting for the remote side, so no
            // reply parcel is needed.
            binder.transact(method, data, null, 1);
        } finally {
            data.recycle();
        }
    }

   
    public void transactVoidChecked(Parcel data, int method) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(method, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

  
    public Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The token must come first so the remote stub can verify the interface before reading any
        // arguments.
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        switch (version) {
            case 0:
                return this.binder;
            case 1:
                return this.binder;
            case 2:
                return this.binder;
            default:
                return this.binder;
        }
    }

    
    public Parcel newRequestParcel() {
        switch (version) {
            case 1:
            {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(interfaceDescriptor);
                return parcel;
            }
            default:
            {
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(interfaceDescriptor);
                return parcel;
            }
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception escapes without being
        // wrapped. The RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

}
